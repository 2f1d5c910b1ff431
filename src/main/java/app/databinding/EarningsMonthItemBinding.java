/*
 * Data binding for one month tile: it shows the item's short month name and year, switches colors
 * and background when the item is selected, and on a click hands the position and item to the view
 * model. Each setter sets its own bit in mDirtyFlags (item 1, position 2, view model 4) and
 * requests a rebind; invalidateAll sets bit 8. executeBindings takes and clears the bits under
 * lock, redraws the tile only when bit 1 or 8 is present, and attaches the click listener only on
 * a full refresh.
 */
package app.databinding;

import androidx.lifecycle.ViewModelKt;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.calendar.MonthYearItem;
import app.filters.CoroutineLauncher;
import callback.InvestigationClickListener;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.ui.fragments.doctor.earning.EarningsViewModel;

public final class EarningsMonthItemBinding extends EarningsSummaryBindingBase implements InvestigationClickListener.InvestigationClickHandler {

    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    /**
     * Created once with this binding as handler and source id 1, and attached to the root view in
     * executeBindings.
     */
    public final InvestigationClickListener mInvestigationOnClickListener;

    public EarningsMonthItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private EarningsMonthItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
        // Overwritten by invalidateAll at the end of the constructor, so the first executeBindings
        // starts from bit 8 plus whatever bits setters add before it runs.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mInvestigationOnClickListener = new InvestigationClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setPosition(Integer Position) {
        this.position = Position;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void setViewModel(EarningsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setItem(MonthYearItem Model) {
        this.item = Model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MonthYearItem model = this.item;

        int selectedFlag = 0;
        boolean selected = false;
        int primaryColor = 0;
        int secondaryColor = 0;
        String year = null;
        String month = null;
        Drawable background = null;
        // Mask 9 means item (1) or full refresh (8); changing only the position or the view model
        // skips this redraw, since neither is shown on the tile.
        if ((dirtyFlags & 9L) != 0) {
            // With a null item, month and year stay null, which clears both texts, and selected
            // stays false, so the tile is drawn in its unselected colors.
            if ((model) != null) {
                year = model.formattedYear();
                selected = model.selected;
                month = model.shortMonthName();
            }

            if (selected)
                selectedFlag = 1;

            if ((dirtyFlags & 9L) != 0) {
                if (selectedFlag != 0) {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;

                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;

                    dirtyFlags |= 256L;
                }
            }

            // Example: a selected item gets white title and subtitle text on the
            // bg_r16_selected_blue background; an unselected one gets a _808080 title, a _262626
            // subtitle and bg_r16_gray_border.
            primaryColor = selectedFlag != 0 ? ViewDataBinding.getColorFromResource(this.tvTitle, R.color.white) : ViewDataBinding.getColorFromResource(this.tvTitle, R.color._808080);
            secondaryColor = selectedFlag != 0 ? ViewDataBinding.getColorFromResource(this.tvSubtitle, R.color.white) : ViewDataBinding.getColorFromResource(this.tvSubtitle, R.color._262626);
            background = AppCompatResources.getDrawable(this.mboundView0.getContext(), selectedFlag != 0 ? R.drawable.bg_r16_selected_blue : R.drawable.bg_r16_gray_border);

        }

        if ((dirtyFlags & 9L) != 0) {
            this.mboundView0.setBackground(background);
            TextViewBindingAdapter.setText(this.tvTitle, month);
            this.tvTitle.setTextColor(primaryColor);
            TextViewBindingAdapter.setText(this.tvSubtitle, year);
            this.tvSubtitle.setTextColor(secondaryColor);
        }

        // The listener is set only on a full refresh, because the same listener object reads item,
        // position and view model at click time.
        if ((dirtyFlags & 8L) != 0) {
            this.mboundView0.setOnClickListener(this.mInvestigationOnClickListener);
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
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * A click does nothing without a view model. Position is unboxed to int, so it must be set
     * before any click while a view model is set.
     */
    @Override
    public void onClick(int sourceId) {
        MonthYearItem model = this.item;
        Integer Position = this.position;
        EarningsViewModel viewModel = this.viewModel;
        boolean hasViewModel = (viewModel) != null;
        if (hasViewModel) {
            int positionValue = Position;
            // OnMonthYearSelected receives the view model, the position and the item, and is
            // passed to CoroutineLauncher.launch along with the view model's viewModelScope.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new app.earnings.OnMonthYearSelected(viewModel, positionValue, model, null), 3);
        }
    }

    /**
     * Ids 5, 7 and 3 match the property ids the setters notify; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setPosition((Integer) variable);
        } else if (7 == variableId) {
            setViewModel((EarningsViewModel) variable);
        } else if (3 == variableId) {
            setItem((MonthYearItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
