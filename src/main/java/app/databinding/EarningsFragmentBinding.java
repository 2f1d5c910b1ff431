/*
 * Binds the earnings screen to an EarningsViewModel. setViewModel and the change callbacks set
 * bits in mDirtyFlags, and requestRebind schedules executeBindings, which reads the view model's
 * state flows and earnings LiveData, formats amounts and labels, and pushes lists into the
 * payments and months RecyclerView adapters. Each source has its own dirty bit, so a change to one
 * flow refreshes only the views that depend on it. Two included layouts, a generic message and a
 * loading state, receive the earnings resource and run at the end of each pass. The toolbar
 * navigation click sends a Unit through the view model's selection channel.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBindingKtx;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.EarningsClickListener;
import app.common.ClickListener;
import app.earnings.MonthYearAdapter;
import app.earnings.PaymentAdapter;
import app.common.TextFormatter;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import resource.ApiResource;
import kotlin.collections.EmptyList;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.earning.EarningsData;
import net.lorvabex.professionals.models.earning.EarningsModel;
import net.lorvabex.professionals.models.earning.Payment;
import net.lorvabex.professionals.ui.fragments.doctor.earning.EarningsViewModel;

public final class EarningsFragmentBinding extends EarningsBinding implements EarningsClickListener.EarningsClickHandler {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0 month flow, 1 generic message binding, 2 month label flow, 3 earnings LiveData, 4
     * year flow, 5 month items flow, 6 loading state binding, 7 view model, 8 full rebind. The
     * flags are only touched inside synchronized(this), and each executeBindings clears them at
     * its start.
     */
    public long mDirtyFlags;
    public final EarningsClickListener clickCallback;

    static {
        // Thirty views are mapped. The layout at index 2 holds two included layouts,
        // generic_message at index 11 and loading_state at index 12, which the private constructor
        // casts to their binding types.
        IncludedLayouts includes = new IncludedLayouts(30);
        sIncludes = includes;
        includes.setIncludes(2, new String[]{"generic_message", "loading_state"}, new int[]{11, 12}, new int[]{R.layout.generic_message, R.layout.loading_state});
        // Views that have ids but no binding expressions get fixed slots 13 to 29, so mapBindings
        // can still place them in the array.
        SparseIntArray includes2 = new SparseIntArray();
        sViewsWithIds = includes2;
        includes2.put(R.id.appbar, 13);
        includes2.put(R.id.top_layout, 14);
        includes2.put(R.id.top_guideline, 15);
        includes2.put(R.id.bottom_guideline, 16);
        includes2.put(R.id.start_guideline, 17);
        includes2.put(R.id.end_guideline, 18);
        includes2.put(R.id.center_guideline, 19);
        includes2.put(R.id.third_guideline, 20);
        includes2.put(R.id.divider, 21);
        includes2.put(R.id.tv_lifetime, 22);
        includes2.put(R.id.guideline_1, 23);
        includes2.put(R.id.guideline_2, 24);
        includes2.put(R.id.tv_daily_breakdown, 25);
        includes2.put(R.id.header_background, 26);
        includes2.put(R.id.tv_header_date, 27);
        includes2.put(R.id.tv_header_consultation_count, 28);
        includes2.put(R.id.tv_header_earned_amount, 29);
    }

    public EarningsFragmentBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated view tree once and returns the 30-slot array that the
        // private constructor unpacks. Each index must match the constants in the static block.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 30, sIncludes, sViewsWithIds));
    }

    private EarningsFragmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (LoadingStateBindingBase) bindings[12], (QueueStatusBinding) bindings[11], (RecyclerView) bindings[10], (RecyclerView) bindings[3], (MaterialToolbar) bindings[1], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[6]);
        AppBarLayout appbar = (AppBarLayout) bindings[13];
        Guideline bottomGuideline = (Guideline) bindings[16];
        Guideline centerGuideline = (Guideline) bindings[19];
        View divider = (View) bindings[21];
        Guideline endGuideline = (Guideline) bindings[18];
        Guideline guideline1 = (Guideline) bindings[23];
        Guideline guideline2 = (Guideline) bindings[24];
        View headerBackground = (View) bindings[26];
        Guideline startGuideline = (Guideline) bindings[17];
        Guideline thirdGuideline = (Guideline) bindings[20];
        Guideline topGuideline = (Guideline) bindings[15];
        ConstraintLayout topLayout = (ConstraintLayout) bindings[14];
        TextView tvDailyBreakdown = (TextView) bindings[25];
        TextView tvHeaderConsultationCount = (TextView) bindings[28];
        TextView tvHeaderDate = (TextView) bindings[27];
        TextView tvHeaderEarnedAmount = (TextView) bindings[29];
        TextView tvLifetime = (TextView) bindings[22];
        // Marks every bit dirty; invalidateAll below then replaces this value with the full-rebind
        // bit alone.
        this.mDirtyFlags = -1;
        // Attaching each included binding to this one routes the child's rebind requests through
        // the parent.
        setContainedBinding(this.includeLoadingState);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        setContainedBinding(this.includeGenericMessage);
        // mapBindings used these tags to find the views, so they are cleared once the views are
        // captured.
        this.rvPayments.setTag(null);
        this.rvMonths.setTag(null);
        this.toolbar.setTag(null);
        this.tvEarnedThisMonth.setTag(null);
        this.tvEarnedIn.setTag(null);
        this.tvTotalEarned.setTag(null);
        this.tvLastMonthEarned.setTag(null);
        this.tvPeriodLabel.setTag(null);
        this.tvVisits.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        view.setTag(R.id.dataBinding, this);
        // Created once, with this binding as its handler. The toolbar listener built in
        // executeBindings wraps it.
        this.clickCallback = new EarningsClickListener(this);
        // Sets only the full-rebind bit. Every mask in executeBindings contains that bit, so the
        // first pass fills every view.
        invalidateAll();
    }

    @Override // app.callbacks.EarningsClickListener.EarningsClickHandler
    public final void onNavigationClick() {
        // The view model is read when the click happens, so the listener needs no rebinding when
        // setViewModel replaces it. With no view model, the click does nothing.
        EarningsViewModel earningsViewModel = this.viewModel;
        if (earningsViewModel != null) {
            // trySendBlocking blocks the calling thread until the channel accepts the Unit or is
            // closed; its result is ignored.
            kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(earningsViewModel.selectionChannel, kotlin.Unit.INSTANCE);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        // Reading and clearing the flags in one locked step means a change arriving during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EarningsViewModel earningsViewModel = this.viewModel;
        String monthsText;
        ApiResource earningsResource;
        String totalEarnedText;
        SpannableStringBuilder earnedThisMonthText;
        String lastMonthEarnedText;
        String visitsText;
        List paymentList;
        List monthItems;
        String earnedInText;
        // each bit of the dirty flags marks one changed source; the masks pick the bindings to refresh
        if ((0x1bdL & j) != 0L) {
            // Mask 0x191 is bits 0, 4, 7 and 8: the month flow, the year flow, a new view model or
            // a full rebind.
            if ((0x191L & j) != 0L) {
                MutableStateFlow monthState;
                MutableStateFlow yearState;
                if (earningsViewModel != null) {
                    monthState = earningsViewModel.currentMonthState;
                    yearState = earningsViewModel.currentYearState;
                } else {
                    monthState = null;
                    yearState = null;
                }
                // Registering in slots 0 and 4 makes later emissions call onFieldChange with those
                // ids. Passing null drops any earlier registration, which happens when there is no
                // view model.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, monthState);
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, yearState);
                String month = monthState != null ? (String) monthState.getValue() : null;
                String year = yearState != null ? (String) yearState.getValue() : null;
                // The label is the words Earned in, then the month, a comma and the year. String
                // concatenation prints a null month or year as the word null.
                earnedInText = "Earned in " + month + ", " + year;
            } else {
                earnedInText = null;
            }
            // Mask 0x184 covers the month label flow (bit 2), a new view model and a full rebind.
            if ((j & 0x184L) != 0L) {
                MutableStateFlow monthsState;
                if (earningsViewModel != null) {
                    monthsState = earningsViewModel.currentMonthLabelState;
                } else {
                    monthsState = null;
                }
                // Slot 2 routes changes of the month label flow to onFieldChange case 2.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, monthsState);
                if (monthsState != null) {
                    monthsText = (String) monthsState.getValue();
                } else {
                    monthsText = null;
                }
            } else {
                monthsText = null;
            }
            ArrayList<Payment> payments;
            // Mask 0x188 covers the earnings LiveData (bit 3), a new view model and a full rebind.
            if ((0x188L & j) != 0L) {
                LiveData earningsLiveData;
                if (earningsViewModel != null) {
                    earningsLiveData = earningsViewModel.earningsLiveData;
                } else {
                    earningsLiveData = null;
                }
                // The LiveData in slot 3 is observed through the lifecycle owner set on this
                // binding.
                updateLiveDataRegistration(3, earningsLiveData);
                if (earningsLiveData != null) {
                    // The resource is kept whole for the two included layouts, while only its data
                    // is unpacked for the text views.
                    earningsResource = (ApiResource) earningsLiveData.getValue();
                } else {
                    earningsResource = null;
                }
                EarningsModel earningsModel;
                if (earningsResource != null) {
                    earningsModel = (EarningsModel) earningsResource.data;
                } else {
                    earningsResource = null;
                    earningsModel = null;
                }
                EarningsData earningsData;
                if (earningsModel != null) {
                    earningsData = earningsModel.getEarningsData();
                } else {
                    earningsData = null;
                }
                Integer totalVisitsThisMonth;
                Double totalEarnedTillNow;
                Double earnedThisMonthTillNow;
                Double totalEarnedLastMonth;
                if (earningsData != null) {
                    payments = earningsData.getPayments();
                    totalVisitsThisMonth = earningsData.getTotalVisitsThisMonth();
                    totalEarnedTillNow = earningsData.getTotalEarnedTillNow();
                    earnedThisMonthTillNow = earningsData.getEarnedThisMonthTillNow();
                    totalEarnedLastMonth = earningsData.getTotalEarnedLastMonth();
                } else {
                    totalEarnedLastMonth = null;
                    payments = null;
                    totalVisitsThisMonth = null;
                    totalEarnedTillNow = null;
                    earnedThisMonthTillNow = null;
                }
                // safeUnbox turns a missing amount into 0.0, so a resource without data is
                // formatted as zero rather than failing.
                double totalEarned = ViewDataBinding.safeUnbox(totalEarnedTillNow);
                double earnedThisMonth = ViewDataBinding.safeUnbox(earnedThisMonthTillNow);
                double lastMonthEarned = ViewDataBinding.safeUnbox(totalEarnedLastMonth);
                String visits = totalVisitsThisMonth != null ? totalVisitsThisMonth.toString() : null;
                totalEarnedText = TextFormatter.formatTaka(totalEarned, true);
                earnedThisMonthText = TextFormatter.formatMoneySpan(earnedThisMonth, 0.7F, 0);
                lastMonthEarnedText = TextFormatter.formatTaka(lastMonthEarned, true);
                // For example, a count of 12 becomes (12 visits). A null count gives empty text,
                // not the word null.
                visitsText = visits != null ? "(" + visits + " visits)" : "";
            } else {
                totalEarnedText = null;
                earnedThisMonthText = null;
                lastMonthEarnedText = null;
                visitsText = null;
                earningsResource = null;
                payments = null;
            }
            // Mask 0x1a0 covers the month items flow (bit 5), a new view model and a full rebind.
            if ((0x1a0L & j) != 0L) {
                MutableStateFlow monthItemsState;
                if (earningsViewModel != null) {
                    monthItemsState = earningsViewModel.monthItems;
                } else {
                    monthItemsState = null;
                }
                // Slot 5 routes month list changes to onFieldChange case 5.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, monthItemsState);
                if (monthItemsState != null) {
                    monthItems = (List) monthItemsState.getValue();
                } else {
                    monthItems = null;
                }
            } else {
                monthItems = null;
            }
            paymentList = payments;
        } else {
            // None of the bits in 0x1bd is set, so only included-binding bits changed. Every
            // derived value stays null, and each view block below is skipped because every mask is
            // a subset of 0x1bd.
            totalEarnedText = null;
            earnedThisMonthText = null;
            monthsText = null;
            monthItems = null;
            earningsResource = null;
            paymentList = null;
            earnedInText = null;
            lastMonthEarnedText = null;
            visitsText = null;
        }
        if ((0x188L & j) != 0L) {
            // Both included layouts get the same resource. The generic message also gets the raw
            // payment list, which may still be null here because the empty-list substitution comes
            // below.
            this.includeLoadingState.setLoadingState(earningsResource);
            this.includeGenericMessage.setItems(paymentList);
            this.includeGenericMessage.setStatus(earningsResource);
            RecyclerView paymentsView = this.rvPayments;
            // The adapter is built once, with the view model current at that time; later passes
            // only submit new lists to it.
            if (paymentsView.getAdapter() == null) {
                paymentsView.setAdapter(new PaymentAdapter(earningsViewModel));
            }
            // A null list is swapped for an empty one, so the adapter always receives a list.
            if (paymentList == null) {
                paymentList = EmptyList.INSTANCE;
            }
            RecyclerView.Adapter adapter = paymentsView.getAdapter();
            ListAdapter listAdapter;
            // If some other adapter was set on the view, the instanceof check leaves the list
            // unsubmitted.
            if (adapter instanceof PaymentAdapter) {
                listAdapter = (PaymentAdapter) adapter;
            } else {
                listAdapter = null;
            }
            if (listAdapter != null) {
                listAdapter.submitList(paymentList);
            }
            TextViewBindingAdapter.setText(this.tvEarnedThisMonth, earnedThisMonthText);
            TextViewBindingAdapter.setText(this.tvTotalEarned, totalEarnedText);
            TextViewBindingAdapter.setText(this.tvLastMonthEarned, lastMonthEarnedText);
            TextViewBindingAdapter.setText(this.tvVisits, visitsText);
        }
        if ((0x1a0L & j) != 0L) {
            RecyclerView monthsView = this.rvMonths;
            if (monthsView.getAdapter() == null) {
                monthsView.setAdapter(new MonthYearAdapter(earningsViewModel));
                if (monthItems == null) {
                    monthItems = EmptyList.INSTANCE;
                }
                RecyclerView.Adapter adapter = monthsView.getAdapter();
                ListAdapter listAdapter;
                if (adapter instanceof MonthYearAdapter) {
                    listAdapter = (MonthYearAdapter) adapter;
                } else {
                    listAdapter = null;
                }
                if (listAdapter != null) {
                    listAdapter.submitList(monthItems);
                }
                // only the first time the adapter is set, jump to the selected month
                monthsView.scrollToPosition(((Number) earningsViewModel.selectedMonthPosition.getValue()).intValue());
            } else {
                // Once the adapter exists, later passes only submit the new month list and issue
                // no scroll.
                if (monthItems == null) {
                    monthItems = EmptyList.INSTANCE;
                }
                RecyclerView.Adapter adapter = monthsView.getAdapter();
                ListAdapter listAdapter;
                if (adapter instanceof MonthYearAdapter) {
                    listAdapter = (MonthYearAdapter) adapter;
                } else {
                    listAdapter = null;
                }
                if (listAdapter != null) {
                    listAdapter.submitList(monthItems);
                }
            }
        }
        // Only invalidateAll sets bit 8, so the navigation listener is attached on full rebinds
        // alone. ClickListener wraps the handler with the argument 0.
        if ((0x100L & j) != 0L) {
            Toolbar toolbar = this.toolbar;
            EarningsClickListener clickAction = this.clickCallback;
            toolbar.setNavigationOnClickListener(new ClickListener(clickAction, 0));
        }
        if ((0x191L & j) != 0L) {
            TextViewBindingAdapter.setText(this.tvEarnedIn, earnedInText);
        }
        if ((j & 0x184L) != 0L) {
            TextViewBindingAdapter.setText(this.tvPeriodLabel, monthsText);
        }
        // The included bindings run after their variables were set above, so they show this pass's
        // resource and list in the same pass.
        executeBindingsOn(this.includeGenericMessage);
        executeBindingsOn(this.includeLoadingState);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including bits 1 and 6, which only mark included-binding
            // changes. After that, each included layout is asked in turn.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeGenericMessage.hasPendingBindings()) {
            return true;
        }
        if (this.includeLoadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Uses assignment, not OR, because every mask contains the full-rebind bit, so that
            // bit alone refreshes everything.
            this.mDirtyFlags = 256L;
        }
        // The included layouts are invalidated too, so a full rebind reaches them as well.
        this.includeGenericMessage.invalidateAll();
        this.includeLoadingState.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = true;
        // The slot id selects the dirty bit, 1 shifted left by the slot. Only field id 0, a
        // whole-object change, marks the binding dirty; any other id returns false, so no rebind
        // is requested.
        switch (i) {
            case 0: {
                StateFlow monthState = (StateFlow) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 1: {
                // Slots 1 and 6 belong to the generic message and loading state bindings. Their
                // bits feed hasPendingBindings but match no mask in executeBindings.
                QueueStatusBinding genericMessage = (QueueStatusBinding) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 2: {
                StateFlow monthsState = (StateFlow) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 3: {
                LiveData earningsLiveData = (LiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 4: {
                StateFlow yearState = (StateFlow) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 5: {
                StateFlow monthItemsState = (StateFlow) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 6: {
                LoadingStateBindingBase loadingState = (LoadingStateBindingBase) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is forwarded because LiveData and StateFlow registrations, here and in the
        // included layouts, only observe while an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeGenericMessage.setLifecycleOwner(lifecycleOwner);
        this.includeLoadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override // app.databinding.EarningsBinding
    public final void setViewModel(EarningsViewModel earningsViewModel) {
        this.viewModel = earningsViewModel;
        synchronized (this) {
            // Bit 7 is in every view-model mask, so the next pass re-registers each flow and the
            // LiveData from the new instance.
            this.mDirtyFlags |= 128;
        }
        // Property id 7 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 7 is known here. Any other id returns false, so the caller learns this layout
        // has no such variable.
        if (7 == variableId) {
            setViewModel((EarningsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
