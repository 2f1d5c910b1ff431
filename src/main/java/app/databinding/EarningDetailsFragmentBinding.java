/*
 * Drives the earning details screen with Android data binding: it maps the inflated tree into view
 * fields, watches the view model's days and selected-date StateFlows and its earnings LiveData,
 * and pushes their values into texts, two RecyclerView adapters and two included layouts. Each
 * change sets a bit in dirtyFlags under this object's lock and asks for a rebind; executeBindings
 * later takes and clears the bits and redoes just the sections whose masks match. Nothing from the
 * view model is shown until setViewModel is called, and the toolbar's navigation listener is set
 * only on a full rebind.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;

import app.ui.adapters.ConsultationAdapter;
import app.ui.adapters.EarningDetailsAdapter;
import app.callbacks.EarningsClickListener;
import app.earnings.models.EarningDetails;
import app.earnings.models.EarningsResponse;
import app.util.ToastUtils;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.ui.fragments.doctor.earning_details.EarningDetailsViewModel;
import resource.ApiResource;
import app.common.TextFormatter;
import app.common.ClickListener;

public final class EarningDetailsFragmentBinding
        extends EarningDetailsBinding
        implements EarningsClickListener.EarningsClickHandler
{
    /**
     * Tells mapBindings which slots of the 21-slot bindings array receive included layouts instead
     * of plain views.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view IDs that have no binding expression to their slots, 10 through 20, so mapBindings
     * can place them.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Built in the constructor with this binding as its handler and reused for the toolbar
     * listener on every full rebind.
     */
    public final EarningsClickListener clickHandler;
    // Bits: 0x1 days, 0x2 selected date, 0x4 generic message, 0x8 earnings,
    // 0x10 loading state, 0x20 view model, 0x40 full rebind.
    public long dirtyFlags = -1L;

    static
    {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(21);
        INCLUDES = includes;
        // Under slot 2, the inner ConstraintLayout, the generic_message and loading_state layouts
        // go into slots 8 and 9.
        INCLUDES.setIncludes(2, new String[]{"generic_message", "loading_state"}, new int[]{8, 9},
                new int[]{R.layout.generic_message, R.layout.loading_state});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.appbar, 10);
        VIEW_IDS.put(R.id.top_layout, 11);
        VIEW_IDS.put(R.id.top_guideline, 12);
        VIEW_IDS.put(R.id.bottom_guideline, 13);
        VIEW_IDS.put(R.id.start_guideline, 14);
        VIEW_IDS.put(R.id.end_guideline, 15);
        VIEW_IDS.put(R.id.center_guideline, 16);
        VIEW_IDS.put(R.id.third_guideline, 17);
        VIEW_IDS.put(R.id.view_separator, 18);
        VIEW_IDS.put(R.id.guideline_1, 19);
        VIEW_IDS.put(R.id.guideline_2, 20);
    }

    public EarningDetailsFragmentBinding(DataBindingComponent bindingComponent, View root)
    {
        // mapBindings walks the root once and returns an array of 21 slots, filled by tag or by
        // VIEW_IDS, which the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21,
                INCLUDES, VIEW_IDS));
    }

    private EarningDetailsFragmentBinding(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings)
    {
        // Slot order: 1 toolbar, 3 and 7 the two lists, 4 to 6 the three texts, 8 and 9 the
        // included bindings.
        super(bindingComponent, root, (LoadingStateBindingBase) bindings[9],
                (QueueStatusBinding) bindings[8],
                (RecyclerView) bindings[7], (RecyclerView) bindings[3],
                (MaterialToolbar) bindings[1], (TextView) bindings[5],
                (TextView) bindings[4], (TextView) bindings[6]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[10];
        Guideline bottomGuideline = (Guideline) bindings[13];
        Guideline centerGuideline = (Guideline) bindings[16];
        Guideline endGuideline = (Guideline) bindings[15];
        Guideline guideline1 = (Guideline) bindings[19];
        Guideline guideline2 = (Guideline) bindings[20];
        Guideline startGuideline = (Guideline) bindings[14];
        Guideline thirdGuideline = (Guideline) bindings[17];
        Guideline topGuideline = (Guideline) bindings[12];
        ConstraintLayout topLayout = (ConstraintLayout) bindings[11];
        View viewSeparator = (View) bindings[18];
        // Marks the included binding as a child so its rebinds and lifecycle owner follow this
        // binding.
        setContainedBinding(this.loadingState);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        setContainedBinding(this.genericMessage);
        // Clears the tags mapBindings matched on, since they are only needed during mapping.
        this.earningsList.setTag(null);
        this.consultationList.setTag(null);
        this.toolbar.setTag(null);
        this.summaryText.setTag(null);
        this.netEarnedText.setTag(null);
        this.consultationsLabel.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view.
        root.setTag(R.id.dataBinding, this);
        clickHandler = new EarningsClickListener(this);
        // Replaces the initial -1 with just the full-rebind bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void onNavigationClick()
    {
        // Reads the field once so a concurrent setViewModel cannot swap it between the check and
        // the use.
        EarningDetailsViewModel viewModel = mViewModel;
        boolean viewModelDotNull = viewModel != null ?
                true
                : false;
        if (viewModelDotNull)
        {
            // trySendBlocking can block the calling thread until the channel takes the value.
            kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(viewModel.dayChannel, Unit.INSTANCE);
        }
    }

    @Override
    public final void executeBindings()
    {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change arriving during the rest
        // of this pass sets a fresh bit and triggers another pass rather than being lost.
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EarningDetailsViewModel viewModel = mViewModel;
        List getDays = null;
        String getNetEarnedOn = null;
        ApiResource apiResource = null;
        List getPayment = null;
        SpannableStringBuilder earnedMoney = null;
        String getConsultation = null;
        // 0x6b is the union of the three source masks below, each of which also holds 0x20 (view
        // model) and 0x40 (full rebind); for example a days change alone, flags 0x01, matches only
        // 0x61 of the three, so the date text and earnings are left as they are.
        if ((dirtyFlags & 0x6bL) != 0)
        {
            if ((dirtyFlags & 0x61L) != 0)
            {
                StateFlow days;
                if (viewModel != null)
                {
                    days = viewModel.days;
                }
                else
                {
                    days = null;
                }
                // Moves slot 0's observer to the current flow, or drops it when the view model is
                // null, so later emissions reach onChangeViewModelDays.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, days);
                if (days != null)
                {
                    getDays = (List) days.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0)
            {
                StateFlow selectedDate;
                if (viewModel != null)
                {
                    selectedDate = viewModel.selectedDate;
                }
                else
                {
                    selectedDate = null;
                }
                // Slot 1, reported by onChangeViewModelSelectedDate; with no view model,
                // formatDateString is given null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, selectedDate);
                getNetEarnedOn = "Net earned on " + ToastUtils.formatDateString(
                        selectedDate != null ? (String) selectedDate.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0)
            {
                LiveData earnings;
                if (viewModel != null)
                {
                    earnings = viewModel.earnings;
                }
                else
                {
                    earnings = null;
                }
                // Slot 3 is a LiveData, so it only delivers changes while the lifecycle owner
                // given to setLifecycleOwner is active.
                updateLiveDataRegistration(3, earnings);
                if (earnings != null)
                {
                    apiResource = (ApiResource) earnings.getValue();
                }
                // Each level may be null (no value yet, no data, no details), leaving netIncome,
                // visits and getPayment null.
                EarningsResponse earningsResponse = null;
                if (apiResource != null)
                {
                    earningsResponse = (EarningsResponse) apiResource.data;
                }
                EarningDetails earningDetails = null;
                if (earningsResponse != null)
                {
                    earningDetails = earningsResponse.getData();
                }
                Double netIncome = null;
                Integer visits = null;
                if (earningDetails != null)
                {
                    netIncome = earningDetails.getNetIncome();
                    visits = earningDetails.getTotalVisits();
                    getPayment = earningDetails.getPayments();
                }
                // safeUnbox turns a missing net income into 0.0, so the summary still gets a
                // formatted amount.
                double d = safeUnbox(netIncome);
                String getVisit = visits != null ? visits.toString() : null;
                earnedMoney = TextFormatter.formatMoneySpan(d, 0.7F, 0);
                getConsultation = "List of consultations (" + getVisit + ")";
            }
        }

        // The same mask guards the work above, so apiResource, getPayment, earnedMoney and
        // getConsultation hold this pass's values here.
        if ((dirtyFlags & 0x68L) != 0)
        {
            this.loadingState.setLoadingState(apiResource);
            this.genericMessage.setItems(getPayment);
            this.genericMessage.setStatus(apiResource);

            RecyclerView consultationList = this.earningsList;
            // The adapter is created on the first pass only; later passes reuse it and just submit
            // the new list.
            if (consultationList.getAdapter() == null)
            {
                consultationList.setAdapter(new ConsultationAdapter());
            }
            // A null payments list becomes the empty list, so the adapter always receives a
            // non-null list.
            if (getPayment == null)
            {
                getPayment = EmptyList.INSTANCE;
            }
            RecyclerView.Adapter gAdapter = consultationList.getAdapter();
            ListAdapter adapter3 = null;

            // If another kind of adapter was set on this list, no list is submitted.
            if(gAdapter instanceof ConsultationAdapter)
            {
                adapter3 = (ConsultationAdapter) gAdapter;
            }

            if(adapter3 != null)
                adapter3.submitList(getPayment);

            TextViewBindingAdapter.setText(summaryText, earnedMoney);
            TextViewBindingAdapter.setText(consultationsLabel, getConsultation);
        }
        if ((dirtyFlags & 0x61L) != 0)
        {
            RecyclerView consultationEarning = this.consultationList;
            // On the first pass the adapter is built with the view model and the list scrolls to
            // the view model's selectedDay index; later passes only submit the list and turn off
            // item animations.
            if(consultationEarning.getAdapter() == null)
            {
                // Create Adapter
                consultationEarning.setAdapter(new EarningDetailsAdapter(viewModel));
                if (getDays == null)
                {
                    getDays = EmptyList.INSTANCE;
                }
                RecyclerView.Adapter earningDetailsAdapter = consultationEarning.getAdapter();
                ListAdapter adapter2 = null;

                if(earningDetailsAdapter instanceof EarningDetailsAdapter)
                {
                    adapter2 = (EarningDetailsAdapter) earningDetailsAdapter;
                }

                if(adapter2 != null)
                    adapter2.submitList(getDays);

                consultationEarning.scrollToPosition(((Number) viewModel.selectedDay.getValue()).intValue());
            }else
            {
                if(getDays == null)
                    getDays = EmptyList.INSTANCE;

                RecyclerView.Adapter earningDetailsAdapter = consultationEarning.getAdapter();
                ListAdapter adapter2 = null;

                if(earningDetailsAdapter instanceof EarningDetailsAdapter)
                {
                    adapter2 = (EarningDetailsAdapter) earningDetailsAdapter;
                }

                if(adapter2 != null)
                    adapter2.submitList(getDays);

                consultationEarning.setItemAnimator(null);
            }
        }
        // 0x40 is set only by invalidateAll, so the navigation listener is attached on full
        // rebinds and not on every data change.
        if ((dirtyFlags & 0x40L) != 0) {

            MaterialToolbar mToolbar = this.toolbar;
            EarningsClickListener clickListener = null;
            clickListener = this.clickHandler;

            // Wraps clickHandler with source ID 0.
            mToolbar.setNavigationOnClickListener(new ClickListener(clickListener, 0));

        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.netEarnedText, getNetEarnedOn);
        }
        // Included layouts run their own pending bindings after this binding's values are set.
        executeBindingsOn(genericMessage);
        executeBindingsOn(this.loadingState);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or either included layout does.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.genericMessage.hasPendingBindings()) {
            return true;
        }
        if (this.loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites, not ORs, the flags with the full-rebind bit; since every mask in
            // executeBindings includes 0x40, all sections rerun.
            this.dirtyFlags = 64L;
        }
        this.genericMessage.invalidateAll();
        this.loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int mode) {
        // Local field IDs: 0 days, 1 selected date, 2 generic message, 3 earnings, 4 loading
        // state; any other ID reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        return onChangeLoadingState(((LoadingStateBindingBase) object), (int) mode);
                    }
                    return onChangeViewModelEarnings(((LiveData) object), (int) mode);
                }
                return onChangeGenericMessage((QueueStatusBinding) object, mode);
            }
            return onChangeViewModelSelectedDate((MutableStateFlow) object, (int) mode);
        }
        return onChangeViewModelDays((MutableStateFlow) object, (int) mode);
    }

    public boolean onChangeViewModelEarnings(LiveData localFieldId, int mode) {
        // Mode 0 is the only change kind acted on; each of these handlers sets its source's dirty
        // bit and returns true, which makes the caller request a rebind.
        if (mode == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public boolean onChangeLoadingState(LoadingStateBindingBase localFieldId, int mode) {
        if (mode == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    public boolean onChangeGenericMessage(QueueStatusBinding localFieldId, int mode) {
        if (mode == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public boolean onChangeViewModelSelectedDate(MutableStateFlow localFieldId, int mode) {
        if (mode == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public boolean onChangeViewModelDays(MutableStateFlow localFieldId, int mode) {
        if (mode == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on so both included layouts observe their LiveData under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.genericMessage.setLifecycleOwner(lifecycleOwner);
        this.loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable ID 7 is the only one this layout accepts; any other returns false so the caller
        // knows it was not set.
        if (7 == variableId) {
            setViewModel((EarningDetailsViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setViewModel(EarningDetailsViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // 0x20 falls inside the days, selected-date and earnings masks, so the next pass
            // re-reads and re-registers all three sources but leaves the toolbar listener alone.
            this.dirtyFlags |= 0x20L;
        }
        // Tells observers of variable 7 that it changed before the rebind is queued.
        notifyPropertyChanged(7);
        requestRebind();
    }
}
