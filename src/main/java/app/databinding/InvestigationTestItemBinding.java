/*
 * Binds one single-test row: the item provides the test name and a selected flag for the icon, and
 * tapping the row passes the item to TestAndPackagesViewModel.onItemClick. Setters mark bits in
 * mDirtyFlags (1 item, 4 view model, 8 full rebind) and request a rebind. executeBindings clears
 * the bits under the lock before updating the views they cover.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.InvestigationClickListener;
import utils.ViewUtils;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.fragments.test_and_packages.TestAndPackagesViewModel;
import net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model.InvestigationTestData;
import testpackages.adapter.TestAndPackagesItem;

public final class InvestigationTestItemBinding extends InvestigationTestItemBindingBase implements InvestigationClickListener.InvestigationClickHandler {
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;
    public final InvestigationClickListener clickCallback;

    public InvestigationTestItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // Three views are mapped, with the root at 0, the icon at 1 and the title at 2, and no
        // includes.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private InvestigationTestItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.icon.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // One listener instance, with this binding as its handler, serves every click on the row.
        this.clickCallback = new InvestigationClickListener(this, 1);
        invalidateAll();
    }

    @Override // callback.InvestigationClickListener.InvestigationClickHandler
    public final void onClick(int i) {
        // Reads the item and view model at click time; without a view model, the tap is ignored.
        TestAndPackagesItem.TestItem testItem = this.item;
        TestAndPackagesViewModel testAndPackagesViewModel = this.viewModel;
        if (testAndPackagesViewModel != null) {
            testAndPackagesViewModel.onItemClick(testItem);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean z = false;
        TestAndPackagesItem.TestItem testItem = this.item;
        // Mask 9 is the item bit or the full-rebind bit, so a view model change alone leaves the
        // views as they are.
        long itemDirty = 9L & j;
        String str = null;
        if (itemDirty != 0L) {
            InvestigationTestData investigationTestData;
            // A null item leaves the icon unselected and clears the title. An item with null data
            // keeps its selected flag but clears the title.
            if (testItem != null) {
                z = testItem.isSelected();
                investigationTestData = testItem.getData();
            } else {
                investigationTestData = null;
            }
            if (investigationTestData != null) {
                str = investigationTestData.getName();
            }
        }
        if (itemDirty != 0L) {
            ViewUtils.setSelected(this.icon, z);
            TextViewBindingAdapter.setText(this.titleView, str);
        }
        // The listener is attached on full rebinds only, because it is the same object every time.
        if ((j & 8L) != 0L) {
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the full-rebind bit, which both masks in executeBindings
            // contain.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // app.databinding.InvestigationTestItemBindingBase
    public final void setItem(TestAndPackagesItem.TestItem testItem) {
        this.item = testItem;
        synchronized (this) {
            // Bit 1 refreshes the title and icon on the next pass. Property id 3 matches the item
            // id in setVariable.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override // app.databinding.InvestigationTestItemBindingBase
    public final void setViewModel(TestAndPackagesViewModel testAndPackagesViewModel) {
        this.viewModel = testAndPackagesViewModel;
        synchronized (this) {
            // No mask tests bit 4; only the click handler reads the view model.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable is registered, so this always returns false.
        return false;
    }

    @Override // app.databinding.InvestigationTestItemBindingBase
    public final void setPosition(Integer num) {}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 3 and 7 map to the item and the view model; other ids return false.
        if (3 == variableId) {
            setItem((TestAndPackagesItem.TestItem) variable);
        } else if (7 == variableId) {
            setViewModel((TestAndPackagesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
