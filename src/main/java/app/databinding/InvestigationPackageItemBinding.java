/*
 * Binds one test-package row. The item supplies a name, a joined investigations string and a
 * selected flag, and a click on the row forwards the item to TestAndPackagesViewModel.onItemClick.
 * Setters set bits in mDirtyFlags and request a rebind; executeBindings reads and clears those
 * bits under the lock and refreshes only what they cover. Bit 1 is the item, bit 4 the view model
 * and bit 8 a full rebind from invalidateAll.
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
import net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model.InvestigationPackageData;
import testpackages.adapter.TestAndPackagesItem;

public final class InvestigationPackageItemBinding extends TestAndPackagesBinding implements InvestigationClickListener.InvestigationClickHandler {
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;
    /**
     * Built once in the constructor with this binding as its handler, and attached to the row on
     * full rebinds.
     */
    public final InvestigationClickListener clickCallback;

    public InvestigationPackageItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // Four views are mapped, with no includes and no id-only views. The private constructor
        // unpacks the array by index.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private InvestigationPackageItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        // Sets every bit; invalidateAll below then narrows the flags to the full-rebind bit.
        this.mDirtyFlags = -1;
        this.backButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        // Lets the binding be found from its root view.
        view.setTag(R.id.dataBinding, this);
        this.clickCallback = new InvestigationClickListener(this, 1);
        invalidateAll();
    }

    @Override // callback.InvestigationClickListener.InvestigationClickHandler
    public final void onClick(int i) {
        // The item and view model are read when the click happens, so the latest setItem applies
        // without reattaching the listener. With no view model, the click is dropped; a null item
        // is passed on as is.
        TestAndPackagesItem.PackageItem packageItem = this.item;
        TestAndPackagesViewModel testAndPackagesViewModel = this.viewModel;
        if (testAndPackagesViewModel != null) {
            testAndPackagesViewModel.onItemClick(packageItem);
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
        TestAndPackagesItem.PackageItem packageItem = this.item;
        // Mask 9 is the item bit or the full-rebind bit. The view model bit alone changes no view,
        // since only the click handler reads it.
        long itemDirty = 9L & j;
        String investigations = null;
        String name;
        if (itemDirty != 0L) {
            InvestigationPackageData investigationPackageData;
            // A null item leaves the row unselected with both texts cleared. An item without data
            // keeps its selected flag but clears both texts.
            if (packageItem != null) {
                z = packageItem.isSelected();
                investigationPackageData = packageItem.getData();
            } else {
                investigationPackageData = null;
            }
            if (investigationPackageData != null) {
                name = investigationPackageData.getName();
                investigations = investigationPackageData.getInvestigationsAsString();
            } else {
                name = null;
            }
        } else {
            name = null;
        }
        if (itemDirty != 0L) {
            ViewUtils.setSelected(this.backButton, z);
            TextViewBindingAdapter.setText(this.subtitleText, investigations);
            TextViewBindingAdapter.setText(this.titleText, name);
        }
        // Only a full rebind attaches the click listener; since the listener object never changes,
        // attaching it once is enough.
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
            // Assigning 8 alone triggers both blocks in executeBindings, because mask 9 and mask 8
            // both contain it.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // app.databinding.TestAndPackagesBinding
    public final void setItem(TestAndPackagesItem.PackageItem packageItem) {
        this.item = packageItem;
        synchronized (this) {
            // Bit 1 makes the next pass rebind the texts and selected state. Property id 3 is the
            // same id that setVariable maps to the item.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override // app.databinding.TestAndPackagesBinding
    public final void setViewModel(TestAndPackagesViewModel testAndPackagesViewModel) {
        this.viewModel = testAndPackagesViewModel;
        synchronized (this) {
            // No mask tests bit 4. This stores the view model for the click handler and schedules
            // a pass that updates no view.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable is registered here, so a field change never marks this binding dirty.
        return false;
    }

    @Override // app.databinding.TestAndPackagesBinding
    public final void setPosition(Integer num) {}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 3 sets the item and id 7 the view model; any other id returns false.
        if (3 == variableId) {
            setItem((TestAndPackagesItem.PackageItem) variable);
        } else if (7 == variableId) {
            setViewModel((TestAndPackagesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
