/*
 * Abstract data binding for a test-and-package item holding a back button, title and subtitle
 * text, plus item and viewModel variables. It passes 0 as the local field count to
 * ViewDataBinding; subclasses implement the three setters, and setPosition has no field here to
 * store its value.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.lorvabex.professionals.eprescription.fragments.test_and_packages.TestAndPackagesViewModel;
import testpackages.adapter.TestAndPackagesItem.PackageItem;

public abstract class TestAndPackagesBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public final ImageView backButton;

    public final TextView titleText;

    public final TextView subtitleText;

    public PackageItem item;

    public TestAndPackagesViewModel viewModel;

    public TestAndPackagesBinding(Object bindingComponent, View root, ImageView backButton, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setItem(PackageItem item);

    public abstract void setPosition(Integer position);

    public abstract void setViewModel(TestAndPackagesViewModel viewModel);
}
