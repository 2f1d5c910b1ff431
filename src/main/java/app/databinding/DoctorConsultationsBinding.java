/*
 * Binds the doctor consultations screen to DoctorConsultationsViewModel. It collects four
 * StateFlows (empty, active, consultations, refreshing) plus a search query string and an included
 * shimmer layout. Each source owns one bit in dirtyFlags: 1 empty, 2 shimmer child, 4 active, 8
 * consultations, 16 refreshing, 32 query, 64 view model, and 128 for everything. Setters and
 * onFieldChange set bits and request a rebind. executeBindings clears the bits and updates only
 * the views whose mask overlaps them, then flushes the shimmer child. The RecyclerView adapter is
 * created once and fed through coroutines launched in the view model scope.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.consultations.ConsultationsAdapter;
import app.ui.consultations.ViewModelStateCollector;
import app.ui.consultations.VisitListCollector;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import utils.ViewUtils;
import androidx.paging.PagingData;
import net.lorvabex.professionals.models.ModelVisit;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.ui.fragments.doctor.doctor_consultations.presentations.DoctorConsultationsViewModel;

public final class DoctorConsultationsBinding extends DoctorConsultationsBinding2 {

    /**
     * 11 is the bindings array size. The shimmer layout is declared as an include inside the view
     * at index 0 and is placed at slot 5.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts fully dirty. The constructor's invalidateAll() then sets it to 128.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts.setIncludes(0, new String[]{ "shimmer_doctor_consultations" }, new int[]{ 5 }, new int[]{ R.layout.shimmer_doctor_consultations });
        viewsWithIds.put(R.id.layout_top, 6);
        viewsWithIds.put(R.id.txt_recent, 7);
        viewsWithIds.put(R.id.txt_recent_consultation, 8);
        viewsWithIds.put(R.id.loading_remote_video, 9);
        viewsWithIds.put(R.id.txt_no_data, 10);
    }

    public DoctorConsultationsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }

    private DoctorConsultationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (CircleImageView) bindings[1],
                (ConstraintLayout) bindings[4],
                (RecyclerView) bindings[2],
                (SimpleBaseBinding) bindings[5],
                (ProgressBar) bindings[3]);
        // Slots 6–10 come from viewsWithIds and are only looked up here. No field keeps them.
        ConstraintLayout layoutTop = (ConstraintLayout) bindings[6];
        LottieAnimationView loadingRemoteVideo = (LottieAnimationView) bindings[9];
        TextView txtNoData = (TextView) bindings[10];
        TextView txtRecent = (TextView) bindings[7];
        TextView txtRecentConsultation = (TextView) bindings[8];

        profileImage.setTag(null);
        this.root.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rvConsultations.setTag(null);
        // Registers the shimmer binding as a child, so its changes arrive through onFieldChange as
        // local field 1 (bit 2).
        setContainedBinding(shimmerLayout);
        this.syncIndicator.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // 128 is the "rebind everything" bit. Every mask in executeBindings includes it.
        synchronized(this) { dirtyFlags = 128L; }
        // The included layout is invalidated too, so the full refresh reaches it.
        shimmerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) return true;
        }
        // Pending if this binding has dirty bits or the shimmer child still has work.
        return shimmerLayout.hasPendingBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field ID maps to one bit: 0 to 1, 1 to 2, 2 to 4, 3 to 8 and 4 to 16. Only
        // fieldId 0, the whole-object change, marks it dirty.
        switch (localFieldId) {
            case 0: {
                StateFlow<?> emptyFlow = (StateFlow<?>) object;
                if (fieldId == 0) synchronized(this) { dirtyFlags |= 1L; return true; }
                return false;
            }
            case 1: {
                SimpleBaseBinding child = (SimpleBaseBinding) object;
                if (fieldId == 0) synchronized(this) { dirtyFlags |= 2L; return true; }
                return false;
            }
            case 2: {
                StateFlow<?> activeFlow = (StateFlow<?>) object;
                if (fieldId == 0) synchronized(this) { dirtyFlags |= 4L; return true; }
                return false;
            }
            case 3: {
                StateFlow<?> consultationsFlow = (StateFlow<?>) object;
                if (fieldId == 0) synchronized(this) { dirtyFlags |= 8L; return true; }
                return false;
            }
            case 4: {
                StateFlow<?> refreshingFlow = (StateFlow<?>) object;
                if (fieldId == 0) synchronized(this) { dirtyFlags |= 16L; return true; }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child needs the same owner so its own flows are collected only while that owner is
        // active.
        shimmerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setSearchQuery(String value) {
        // Bit 32 drives only the profile image load. Glide uses the query string as the image
        // source.
        this.mSearchQuery = value;
        synchronized(this) { dirtyFlags |= 32L; }
        // 2 and 7 are the property IDs that setVariable also dispatches on.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setViewModel(DoctorConsultationsViewModel value) {
        this.mViewModel = value;
        synchronized(this) { dirtyFlags |= 64L; }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyBits;
        // Takes and clears the bits under the lock, so a setter running during the bind queues
        // another pass instead of being lost.
        synchronized(this) { dirtyBits = dirtyFlags; dirtyFlags = 0L; }

        String currentQuery = mSearchQuery;
        DoctorConsultationsViewModel currentViewModel = mViewModel;
        // 160 = 128 | 32: the image reloads only on a full rebind or a query change.
        long imageDirty = dirtyBits & 160L;

        boolean isEmpty = false;
        PagingData<ModelVisit> consultations = null;
        boolean isRefreshing = false;
        boolean isActive = false;

        // 221 = 128 | 64 | 16 | 8 | 4 | 1: any flow bit, a view model change or a full rebind
        // means the flows must be read.
        if ((dirtyBits & 221L) != 0L) {
            // 193 = 128 | 64 | 1. The same mask gates the empty-state update below.
            if ((dirtyBits & 193L) != 0L) {
                MutableStateFlow<?> flow = (currentViewModel != null) ? currentViewModel.emptyFlow : null;
                // Re-registers local field 0 on the current view model's flow. With a null flow
                // the observation is dropped.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, flow);
                // A null flow or a null value unboxes to false.
                boolean flowValue = ViewDataBinding.safeUnbox(flow != null ? (Boolean) flow.getValue() : null);
                isEmpty = flowValue;
            }
            // 196 = 128 | 64 | 4, for the active flow and the shimmer visibility.
            if ((dirtyBits & 196L) != 0L) {
                MutableStateFlow<?> flow = (currentViewModel != null) ? currentViewModel.activeFlow : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, flow);
                boolean flowValue = ViewDataBinding.safeUnbox(flow != null ? (Boolean) flow.getValue() : null);
                isActive = flowValue;
            }
            // 200 = 128 | 64 | 8, for the paged consultations and the list adapter.
            if ((dirtyBits & 200L) != 0L) {
                StateFlow<?> flow = (currentViewModel != null) ? currentViewModel.getConsultationsFlow() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, flow);
                PagingData<ModelVisit> flowValue = (PagingData<ModelVisit>) (flow != null ? flow.getValue() : null);
                consultations = flowValue;
            }
            // 208 = 128 | 64 | 16, for the refreshing flow and the sync indicator.
            if ((dirtyBits & 208L) != 0L) {
                MutableStateFlow<?> flow = (currentViewModel != null) ? currentViewModel.refreshingFlow : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, flow);
                boolean flowValue = ViewDataBinding.safeUnbox(flow != null ? (Boolean) flow.getValue() : null);
                isRefreshing = flowValue;
            }
        }

        if (imageDirty != 0L) {
            CircleImageView image = profileImage;
            Context context = image.getContext();
            try {
                // DiskCacheStrategy.DATA caches the fetched source data. ic_user shows until the
                // load finishes. Any exception is printed and the bind carries on.
                Glide.with(context).load(currentQuery).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.ic_user).into(image);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if ((dirtyBits & 193L) != 0L) {
            // this.root receives the empty state: isEmpty true passes true to
            // ViewUtils.setVisible.
            ViewUtils.setVisible(this.root, isEmpty);
        }
        if ((dirtyBits & 200L) != 0L) {
            // Attaches the adapter once, then hands it the latest consultations and view model state.
            RecyclerView list = this.rvConsultations;
            if (list.getAdapter() == null) {
                // The adapter is built only when none is attached, so it keeps the view model it
                // was first created with.
                list.setAdapter(new ConsultationsAdapter(currentViewModel));
            }
            RecyclerView.Adapter<?> adapter = list.getAdapter();
            ConsultationsAdapter consultationsAdapter;
            // If some other adapter type is attached, the collectors below receive null.
            if (adapter instanceof ConsultationsAdapter) {
                consultationsAdapter = (ConsultationsAdapter) adapter;
            } else {
                consultationsAdapter = null;
            }
            // consultations can only be non-null when a view model supplied the flow, so the scope
            // lookup below has a view model.
            if (consultations != null) {
                // Each pass through this block launches a new coroutine in the view model scope,
                // with the adapter and this snapshot of paging data.
                BuildersKt.launch(ViewModelKt.getViewModelScope(currentViewModel), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new VisitListCollector(consultationsAdapter, consultations).getBlock());
            }
            if (currentViewModel != null) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(currentViewModel), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new ViewModelStateCollector(consultationsAdapter, currentViewModel).getBlock());
            }
        }
        if ((dirtyBits & 196L) != 0L) {
            // The included shimmer layout shows while the active flow is true.
            ViewUtils.setVisible(shimmerLayout.getRoot(), isActive);
        }
        if ((dirtyBits & 208L) != 0L) {
            ViewUtils.setVisible(this.syncIndicator, isRefreshing);
        }
        // Runs the shimmer child's pending bindings after this binding's own updates.
        executeBindingsOn(shimmerLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ID 2 is the search query and 7 is the view model. Any other ID returns false so
        // the caller knows it was not handled.
        boolean variableSet = true;
        if (2 == variableId) {
            setSearchQuery((String) variable);
        } else if (7 == variableId) {
            setViewModel((DoctorConsultationsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
