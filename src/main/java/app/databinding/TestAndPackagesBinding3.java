/*
 * Binds a test and package picker screen to its view model. The views are a back icon, two filter
 * buttons, a search box, a text view that shows the search text flow, a proceed button, a recycler
 * list and three included loading-state layouts. Each observed field has a local index, and a
 * change on index n sets dirty bit 1 << n. The view model is bit 2048, and a full refresh is bit
 * 4096. executeBindings copies and clears the bits, re-reads and re-registers only the flows whose
 * bits are set, and then updates only the views that depend on them. Clicks reach onClick through
 * four listeners whose ids select the view model action.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.fragments.test_and_packages.TestAndPackagesViewModel;

import callback.InvestigationClickListener;
import testpackages.adapter.TestAndPackagesAdapter;
import utils.ViewUtils;
import livedata.EventLiveData;
import app.events.Event;
import resource.ApiResource;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class TestAndPackagesBinding3 extends TestAndPackagesBinding2 implements InvestigationClickListener.InvestigationClickHandler {
    /**
     * The array has sixteen slots. The three loading includes sit inside the root at slot 0 and
     * take slots 8, 9 and 10.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final InvestigationClickListener callback1;
    public final InvestigationClickListener callback2;
    public final InvestigationClickListener callback3;
    public final InvestigationClickListener callback4;
    /**
     * Bits 1 to 1024 follow local indexes 0 to 10, 2048 is the view model and 4096 is a full
     * refresh. The starting value of -1 sets every bit.
     */
    public long mDirtyFlags = -1L;

    public TestAndPackagesBinding3(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 16, sIncludes, sViewsWithIds));
    }

    private TestAndPackagesBinding3(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (AppCompatButton) bindings[7], (AppCompatButton) bindings[4], (AppCompatButton) bindings[3],
                (ImageView) bindings[1], (LoadingBindingBase) bindings[8], (LoadingBindingBase) bindings[9],
                (LoadingBindingBase) bindings[10], (ConstraintLayout) bindings[0], (RecyclerView) bindings[6],
                (SearchView) bindings[2], (TextView) bindings[5]);
        // Clears the layout tags that mapBindings used to find these views.
        this.btnProceed.setTag(null);
        this.btnSecondFilter.setTag(null);
        this.btnFirstFilter.setTag(null);
        this.ivBack.setTag(null);
        // Links each loading include to this binding as a child. A null slot is skipped.
        ViewDataBinding viewDataBinding = this.contentLoading;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        viewDataBinding = this.filterLoading;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        viewDataBinding = this.errorLoading;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        this.rootLayout.setTag(null);
        this.rvItems.setTag(null);
        this.searchView.setTag(null);
        this.tvSearchText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The ids 1 to 4 are the values onClick switches on: 1 back, 2 first
        // filter, 3 second filter, 4 proceed.
        this.callback1 = new InvestigationClickListener(this, 1);
        this.callback4 = new InvestigationClickListener(this, 4);
        this.callback3 = new InvestigationClickListener(this, 3);
        this.callback2 = new InvestigationClickListener(this, 2);
        // Sets the full-refresh bit after all four callbacks exist, because that pass attaches
        // them to the buttons.
        invalidateAll();
    }

    static {
        sIncludes.setIncludes(0, new String[]{"loading_resource", "loading_resource", "loading_resource"}, new int[]{8, 9, 10}, new int[]{R.layout.loading_resource, R.layout.loading_resource, R.layout.loading_resource});
        // The guidelines and the label have ids but no binding expressions, so they are listed
        // here to be collected into slots 11 to 15.
        sViewsWithIds.put(R.id.top_guideline, 11);
        sViewsWithIds.put(R.id.bottom_guideline, 12);
        sViewsWithIds.put(R.id.start_guideline, 13);
        sViewsWithIds.put(R.id.end_guideline, 14);
        sViewsWithIds.put(R.id.tv_investigation_label, 15);
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and causes another rebind.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TestAndPackagesViewModel testAndPackagesViewModel = this.viewModel;
        List list;
        boolean recreateAdapter;
        boolean hasItems;
        ApiResource filterState;
        ApiResource errorState;
        Boolean emptyFlag;
        boolean notEmpty;
        ApiResource contentState;
        String searchText;
        SearchView.OnQueryTextListener onQueryTextListener;
        // Each bit of the dirty flags marks one observed field (or the view model) as changed.
        if ((0x1e6fL & j) != 0L) {
            // 0x1821 is full refresh, view model, results (32) and loading (1). Both flows are
            // read together because the adapter choice and the submitted list are applied as one
            // step below.
            if ((j & 0x1821L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow isLoadingFlow;
                kotlinx.coroutines.flow.StateFlow resultsFlow;
                if (testAndPackagesViewModel != null) {
                    isLoadingFlow = testAndPackagesViewModel.isLoading;
                    resultsFlow = testAndPackagesViewModel.results;
                } else {
                    isLoadingFlow = null;
                    resultsFlow = null;
                }
                // Registration ties indexes 0 and 5 to these flows, so later emissions call
                // onFieldChange with those indexes. Registering a null flow drops the listener.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, isLoadingFlow);
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, resultsFlow);
                Boolean isLoading = isLoadingFlow != null ? (Boolean) isLoadingFlow.getValue() : null;
                if (resultsFlow != null) {
                    list = (List) resultsFlow.getValue();
                } else {
                    list = null;
                }
                // recreateAdapter is true only while the loading value is true. A null loading
                // value unboxes to false.
                recreateAdapter = ViewDataBinding.safeUnbox(isLoading);
            } else {
                recreateAdapter = false;
                list = null;
            }
            // 0x1802 is the search text (2) with the view model and full-refresh bits. The value
            // is later written into tvSearchText.
            if ((j & 0x1802L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow searchTextFlow;
                if (testAndPackagesViewModel != null) {
                    searchTextFlow = testAndPackagesViewModel.searchText;
                } else {
                    searchTextFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, searchTextFlow);
                if (searchTextFlow != null) {
                    searchText = (String) searchTextFlow.getValue();
                } else {
                    searchText = null;
                }
            } else {
                searchText = null;
            }
            // 0x1804 is the visible items (4) with the view model and full-refresh bits. Only
            // whether the list has items is kept, for the proceed button.
            if ((j & 0x1804L) != 0L) {
                kotlinx.coroutines.flow.StateFlow visibleItemsFlow;
                if (testAndPackagesViewModel != null) {
                    visibleItemsFlow = testAndPackagesViewModel.visibleItems;
                } else {
                    visibleItemsFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, visibleItemsFlow);
                List visibleItems;
                if (visibleItemsFlow != null) {
                    visibleItems = (List) visibleItemsFlow.getValue();
                } else {
                    visibleItems = null;
                }
                // A null visible list counts as size 0, so the proceed button ends up disabled.
                if ((visibleItems != null ? visibleItems.size() : 0) > 0) {
                    hasItems = true;
                } else {
                    hasItems = false;
                }
            } else {
                hasItems = false;
            }
            // 0x1808 is the filter state (8). Its value goes to the filter loading include.
            if ((j & 0x1808L) != 0L) {
                kotlinx.coroutines.flow.StateFlow filterStateFlow;
                if (testAndPackagesViewModel != null) {
                    filterStateFlow = testAndPackagesViewModel.filterState;
                } else {
                    filterStateFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, filterStateFlow);
                if (filterStateFlow != null) {
                    filterState = (ApiResource) filterStateFlow.getValue();
                } else {
                    filterState = null;
                }
                if (filterState == null) {
                    filterState = null;
                }
            } else {
                filterState = null;
            }
            // 0x1840 is the error state (64). Its value goes to the error loading include.
            if ((j & 0x1840L) != 0L) {
                kotlinx.coroutines.flow.StateFlow errorStateFlow;
                if (testAndPackagesViewModel != null) {
                    errorStateFlow = testAndPackagesViewModel.errorState;
                } else {
                    errorStateFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, errorStateFlow);
                if (errorStateFlow != null) {
                    errorState = (ApiResource) errorStateFlow.getValue();
                } else {
                    errorState = null;
                }
                if (errorState == null) {
                    errorState = null;
                }
            } else {
                errorState = null;
            }
            // The query listener is a plain field, not a flow, so it is read only on a view model
            // change or a full refresh (0x1800).
            if ((j & 0x1800L) != 0L && testAndPackagesViewModel != null) {
                onQueryTextListener = testAndPackagesViewModel.queryListener;
            } else {
                onQueryTextListener = null;
            }
            // 0x1a00 is the empty flag (512). The flag decides the values given to the two filter
            // buttons.
            if ((j & 0x1a00L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow emptyFlagFlow;
                if (testAndPackagesViewModel != null) {
                    emptyFlagFlow = testAndPackagesViewModel.emptyFlag;
                } else {
                    emptyFlagFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, emptyFlagFlow);
                if (emptyFlagFlow != null) {
                    emptyFlag = (Boolean) emptyFlagFlow.getValue();
                } else {
                    emptyFlag = null;
                }
                // notEmpty is the inverse of the flag, with null treated as false, so a null flag
                // gives notEmpty true.
                notEmpty = !ViewDataBinding.safeUnbox(emptyFlag);
            } else {
                emptyFlag = null;
                notEmpty = false;
            }
            // 0x1c00 is the content state (1024). Its value goes to the content loading include.
            if ((j & 0x1c00L) != 0L) {
                kotlinx.coroutines.flow.StateFlow contentStateFlow;
                if (testAndPackagesViewModel != null) {
                    contentStateFlow = testAndPackagesViewModel.contentState;
                } else {
                    contentStateFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, contentStateFlow);
                if (contentStateFlow != null) {
                    contentState = (ApiResource) contentStateFlow.getValue();
                } else {
                    contentState = null;
                }
                if (contentState == null) {
                    contentState = null;
                }
            } else {
                contentState = null;
            }
        } else {
            // Here only include bits can be set, and every view mask below falls inside 0x1e6f. So
            // each view block is skipped, and only the includes' own bindings run at the end.
            contentState = null;
            searchText = null;
            list = null;
            filterState = null;
            errorState = null;
            emptyFlag = null;
            onQueryTextListener = null;
            recreateAdapter = false;
            notEmpty = false;
            hasItems = false;
        }
        // The proceed button is enabled and restyled only when the visible list has items. The
        // background and text color are swapped together so the look matches the enabled state.
        if ((j & 0x1804L) != 0L) {
            AppCompatButton button = this.btnProceed;
            Intrinsics.checkNotNullParameter(button, "<this>");
            timber.log.Timber.d("isEnabled = " + hasItems);
            button.setEnabled(hasItems);
            if (hasItems) {
                button.setBackground(ContextCompat.getDrawable(button.getContext(), R.drawable.bg_blue_136afb_r4));
                button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.white));
            } else {
                button.setBackground(ContextCompat.getDrawable(button.getContext(), R.drawable.bg_gray_d5d5d5_r4));
                button.setTextColor(ContextCompat.getColor(button.getContext(), R.color._aaaaaa));
            }
        }
        // Runs only on a full refresh. It attaches the four click listeners and gives the list an
        // animator with a zero change duration, so item changes are not cross-faded.
        if ((0x1000L & j) != 0L) {
            this.btnProceed.setOnClickListener(this.callback4);
            this.btnSecondFilter.setOnClickListener(this.callback3);
            this.btnFirstFilter.setOnClickListener(this.callback2);
            this.ivBack.setOnClickListener(this.callback1);
            RecyclerView recyclerView = this.rvItems;
            Intrinsics.checkNotNullParameter(recyclerView, "<this>");
            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
            itemAnimator.setChangeDuration(0L);
            recyclerView.setItemAnimator(itemAnimator);
        }
        if ((j & 0x1a00L) != 0L) {
            // The second filter gets the inverted flag and the first gets the raw flag, so the two
            // buttons get opposite values whenever the flag is not null.
            ViewUtils.setVisible(this.btnSecondFilter, notEmpty);
            ViewUtils.setVisible(this.btnFirstFilter, emptyFlag);
        }
        // Each include takes its state here and applies it when executeBindingsOn runs that
        // include at the end of this pass.
        if ((0x1c00L & j) != 0L) {
            this.contentLoading.setState(contentState);
        }
        if ((j & 0x1808L) != 0L) {
            this.filterLoading.setState(filterState);
        }
        if ((j & 0x1840L) != 0L) {
            this.errorLoading.setState(errorState);
        }
        if ((0x1821L & j) != 0L) {
            RecyclerView recyclerView2 = this.rvItems;
            Intrinsics.checkNotNullParameter(recyclerView2, "<this>");
            // Throws if no view model is set, because the adapter is built from it.
            Intrinsics.checkNotNullParameter(testAndPackagesViewModel, "viewModel");
            // While loading is true, a new adapter replaces the old one on each pass. Otherwise an
            // adapter is created only when the list has none, so the existing adapter keeps its
            // items between results.
            if (recreateAdapter) {
                recyclerView2.setAdapter(new TestAndPackagesAdapter(testAndPackagesViewModel));
            } else if (recyclerView2.getAdapter() == null) {
                recyclerView2.setAdapter(new TestAndPackagesAdapter(testAndPackagesViewModel));
            }
            if (list == null) {
                // A null results list is swapped for kotlin.collections.EmptyList.INSTANCE before submission.
                list = kotlin.collections.EmptyList.INSTANCE;
            }
            RecyclerView.Adapter adapter = recyclerView2.getAdapter();
            // If the adapter is not a TestAndPackagesAdapter, the list is not submitted.
            ListAdapter listAdapter = adapter instanceof TestAndPackagesAdapter ? (TestAndPackagesAdapter) adapter : null;
            if (listAdapter != null) {
                listAdapter.submitList(list);
            }
        }
        if ((0x1800L & j) != 0L) {
            // The listener is set as read, so a null from a missing view model clears the previous
            // listener.
            this.searchView.setOnQueryTextListener(onQueryTextListener);
        }
        if ((j & 0x1802L) != 0L) {
            // The label follows the searchText flow, not the SearchView's own query, so it changes
            // only when that flow emits.
            TextViewBindingAdapter.setText(this.tvSearchText, searchText);
        }
        // The includes run last so they pick up the states set above in this same pass.
        executeBindingsOn(this.contentLoading);
        executeBindingsOn(this.filterLoading);
        executeBindingsOn(this.errorLoading);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit 4096, which every view block's mask contains, so all
            // views rebind. Pending bits are overwritten, but 4096 covers them.
            this.mDirtyFlags = 4096L;
        }
        // Marks the includes dirty as well, so their content refreshes together with this binding.
        this.contentLoading.invalidateAll();
        this.filterLoading.invalidateAll();
        this.errorLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding or any include is dirty, checking the includes in
        // order.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.contentLoading.hasPendingBindings()) {
            return true;
        }
        if (this.filterLoading.hasPendingBindings()) {
            return true;
        }
        if (this.errorLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // The index is the one given at registration. Flows use 0 to 3, 5, 6, 9 and 10, while 4, 7
        // and 8 take a LoadingBindingBase. Each handler sets bit 1 << index. For example, a new
        // value on the results flow arrives at index 5 and sets 32, which matches mask 0x1821, so
        // the adapter block runs again.
        switch (i) {
            case 0:
                return onChangeIsLoading((kotlinx.coroutines.flow.MutableStateFlow) obj, fieldId);
            case 1:
                return onChangeSearchText((kotlinx.coroutines.flow.MutableStateFlow) obj, fieldId);
            case 2:
                return onChangeVisibleItems((kotlinx.coroutines.flow.StateFlow) obj, fieldId);
            case 3:
                return onChangeFilterState((kotlinx.coroutines.flow.StateFlow) obj, fieldId);
            case 4:
                return onChangeFirstLoading((LoadingBindingBase) obj, fieldId);
            case 5:
                return onChangeResults((kotlinx.coroutines.flow.StateFlow) obj, fieldId);
            case 6:
                return onChangeErrorState((kotlinx.coroutines.flow.StateFlow) obj, fieldId);
            case 7:
                return onChangeSecondLoading((LoadingBindingBase) obj, fieldId);
            case 8:
                return onChangeThirdLoading((LoadingBindingBase) obj, fieldId);
            case 9:
                return onChangeEmptyFlag((kotlinx.coroutines.flow.MutableStateFlow) obj, fieldId);
            case 10:
                return onChangeContentState((kotlinx.coroutines.flow.StateFlow) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIsLoading(kotlinx.coroutines.flow.MutableStateFlow flow, int fieldId) {
        // Only field id 0, a change to the whole object, sets the bit. Any other id returns false,
        // so no rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeSearchText(kotlinx.coroutines.flow.MutableStateFlow flow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeVisibleItems(kotlinx.coroutines.flow.StateFlow flow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeFilterState(kotlinx.coroutines.flow.StateFlow flow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * The include handlers set bits 16, 128 and 256. No view block's mask tests these bits, so
     * they only mark the binding as pending.
     */
    private boolean onChangeFirstLoading(LoadingBindingBase loadingBindingBase, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeResults(kotlinx.coroutines.flow.StateFlow flow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeErrorState(kotlinx.coroutines.flow.StateFlow flow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        return true;
    }

    private boolean onChangeSecondLoading(LoadingBindingBase loadingBindingBase, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        return true;
    }

    private boolean onChangeThirdLoading(LoadingBindingBase loadingBindingBase, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        return true;
    }

    private boolean onChangeEmptyFlag(kotlinx.coroutines.flow.MutableStateFlow flow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        return true;
    }

    private boolean onChangeContentState(kotlinx.coroutines.flow.StateFlow flow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // StateFlow registrations collect through the lifecycle owner, so without one the flow
        // listeners deliver no changes. The owner also goes to each include.
        super.setLifecycleOwner(lifecycleOwner);
        this.contentLoading.setLifecycleOwner(lifecycleOwner);
        this.filterLoading.setLifecycleOwner(lifecycleOwner);
        this.errorLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(TestAndPackagesViewModel testAndPackagesViewModel) {
        // Bit 2048 is in every read block's mask, so all flows are re-read and re-registered from
        // the new view model. For example, mask 0x1802 includes 0x800, so the search text is
        // fetched again.
        this.viewModel = testAndPackagesViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void onClick(int i) {
        boolean z = true;
        TestAndPackagesViewModel testAndPackagesViewModel;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        testAndPackagesViewModel = this.viewModel;
                        if (testAndPackagesViewModel == null) {
                            z = false;
                        }
                        if (z) {
                            testAndPackagesViewModel.navigateEvent.setValue(new Event<>());
                        }
                    }
                } else {
                    testAndPackagesViewModel = this.viewModel;
                    if (testAndPackagesViewModel == null) {
                        z = false;
                    }
                    if (z) {
                        testAndPackagesViewModel.selectFilter(2);
                    }
                }
            } else {
                testAndPackagesViewModel = this.viewModel;
                if (testAndPackagesViewModel == null) {
                    z = false;
                }
                if (z) {
                    testAndPackagesViewModel.selectFilter(1);
                }
            }
        } else {
            testAndPackagesViewModel = this.viewModel;
            if (testAndPackagesViewModel == null) {
                z = false;
            }
            if (z) {
                EventLiveData eventLiveData = testAndPackagesViewModel.pendingEvent;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                eventLiveData.setValue(unit);
                testAndPackagesViewModel.doneEvent.setValue(unit);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 7, the view model, is accepted. Other ids return false.
        if (7 == variableId) {
            setViewModel((TestAndPackagesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
