/*
 * Abstract data binding for a single test row with an icon and a title. It holds the
 * TestAndPackagesViewModel and the TestItem as public fields for subclasses to bind, and
 * subclasses implement the three setters. The 0 passed to ViewDataBinding reserves no observable
 * slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.lorvabex.professionals.eprescription.fragments.test_and_packages.TestAndPackagesViewModel;
import testpackages.adapter.TestAndPackagesItem;

public abstract class InvestigationTestItemBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public TestAndPackagesViewModel viewModel;
    public TestAndPackagesItem.TestItem item;
    public final ImageView icon;
    public final TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public InvestigationTestItemBindingBase(Object obj, View view, ImageView imageView, TextView textView) {
        super(obj, view, 0);
        this.icon = imageView;
        this.titleView = textView;
    }

    public abstract void setItem(TestAndPackagesItem.TestItem testItem);

    public abstract void setPosition(Integer num);

    public abstract void setViewModel(TestAndPackagesViewModel testAndPackagesViewModel);
}
