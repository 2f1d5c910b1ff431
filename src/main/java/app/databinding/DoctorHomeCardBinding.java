/*
 * Data binding for a card that shows an image and a message taken from the view model's ratioState
 * flow. Setting the view model, a new value on that flow, or invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the bits under the same
 * lock, re-registers the flow observer for the current view model, and pushes the current value's
 * cardCode and message into the views. Bit 1 marks the flow, bit 2 the view model and bit 4 a full
 * refresh.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.DataBindingComponent;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.common.GlideImageLoader;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.ui.fragments.doctor.home.presentations.DoctorHomeViewModel;
import ui.ShareState;

public final class DoctorHomeCardBinding extends DoctorHomeBindingBase  {

    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    static {
        viewIds = new SparseIntArray();
        // Puts the button with this id in slot 3 of the four-slot array built by mapBindings,
        // where the private constructor picks it up as the share button.
        viewIds.put(R.id.btn_shareYourDigitalCard, 3);
    }

    public DoctorHomeCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private DoctorHomeCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        // The -1 is replaced straight away by invalidateAll, which leaves only the full-refresh
        // bit 4 set.
        this.mDirtyFlags = -1;
        this.ivIcon.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.tvMessage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(DoctorHomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Property id 7 is the same id setVariable accepts for the view model.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onRatioStateChange((kotlinx.coroutines.flow.StateFlow)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onRatioStateChange(kotlinx.coroutines.flow.StateFlow object, int fieldId) {
        // Only fieldId 0 marks the flow dirty; any other field id is reported as not handled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;

    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DoctorHomeViewModel viewModel = this.viewModel;

        String imageUrl = null;
        String label = null;
        if ((dirtyFlags & 7L) != 0) {
            kotlinx.coroutines.flow.MutableStateFlow ratioState = ((viewModel) != null) ? viewModel.ratioState : null;
            // Registers local field 0 on the current flow, so its new values reach onFieldChange
            // with localFieldId 0; with a null view model the flow is null and the earlier
            // registration is removed.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, ratioState);

            ShareState value = ((ratioState) != null) ? (ShareState) ratioState.getValue() : null;

            // With no view model or no value, both strings stay null: the message text is then
            // cleared, while the image keeps what it last showed because loading is skipped for a
            // null url.
            if (value != null) {
                imageUrl = value.cardCode;
                label = value.message;
            }
        }

        if ((dirtyFlags & 7L) != 0) {
            ImageView image = this.ivIcon;
            if (imageUrl != null) {
                Context context = image.getContext();
                GlideImageLoader.loadImage(context, image, imageUrl);
            }
            TextViewBindingAdapter.setText(this.tvMessage, label);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((DoctorHomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
