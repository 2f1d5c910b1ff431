/*
 * Abstract data binding for a tests-and-packages screen that exposes its buttons, back image,
 * search view, list, text and three included loading layouts, and declares a setter for its view
 * model. The constructor stores each view under a first name and again under a second name, so
 * both names refer to the same object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.lorvabex.professionals.eprescription.fragments.test_and_packages.TestAndPackagesViewModel;

public abstract class TestAndPackagesBinding2 extends ViewDataBinding {
    public final AppCompatButton filterAllButton;

    public final AppCompatButton filterTestButton;

    public final AppCompatButton filterPackageButton;

    public final ImageView clearIcon;

    /**
     * Bindings of included layouts, all typed as LoadingBindingBase.
     */
    public final LoadingBindingBase chipOne;

    public final LoadingBindingBase chipTwo;

    public final LoadingBindingBase chipThree;

    public final ConstraintLayout contentLayout;

    public final RecyclerView itemsList;

    public final SearchView searchView;

    public final TextView emptyText;

    /**
     * Holds the view model; storing it is left to the subclass's setViewModel.
     */
    public TestAndPackagesViewModel viewModel;

    /*
     * The same views under the names the screen binding (TestAndPackagesBinding3) reads. They
     * follow the order of the constructor's views: the first button is proceed (enabled while
     * items are picked), the other two switch the filter; the image is back, the three loading
     * layouts show the content, filter and error states, and the text shows the search text.
     */
    public final AppCompatButton btnProceed;

    public final AppCompatButton btnSecondFilter;

    public final AppCompatButton btnFirstFilter;

    public final ImageView ivBack;

    public final LoadingBindingBase contentLoading;

    public final LoadingBindingBase filterLoading;

    public final LoadingBindingBase errorLoading;

    /**
     * Holds the contentLayout view passed in, which need not be the view getRoot returns; that one
     * comes from the view argument handed to super.
     */
    public final ConstraintLayout rootLayout;

    public final RecyclerView rvItems;

    public final TextView tvSearchText;

    public TestAndPackagesBinding2(Object component, View view, AppCompatButton filterAllButton, AppCompatButton filterTestButton, AppCompatButton filterPackageButton, ImageView clearIcon, LoadingBindingBase chipOne, LoadingBindingBase chipTwo, LoadingBindingBase chipThree, ConstraintLayout contentLayout, RecyclerView itemsList, SearchView searchView, TextView emptyText) {
        // The 11 tells ViewDataBinding how many observable local field slots the implementing
        // subclass uses.
        super(component, view, 11);

        this.filterAllButton = filterAllButton;
        this.filterTestButton = filterTestButton;
        this.filterPackageButton = filterPackageButton;
        this.clearIcon = clearIcon;
        this.chipOne = chipOne;
        this.chipTwo = chipTwo;
        this.chipThree = chipThree;
        this.contentLayout = contentLayout;
        this.itemsList = itemsList;
        this.searchView = searchView;
        this.emptyText = emptyText;
        // Each alias is a second reference to a view stored above, not a separate view: btnProceed
        // == filterAllButton, so enabling it through either name changes the same button.
        this.btnProceed = filterAllButton;
        this.btnSecondFilter = filterTestButton;
        this.btnFirstFilter = filterPackageButton;
        this.ivBack = clearIcon;
        this.contentLoading = chipOne;
        this.filterLoading = chipTwo;
        this.errorLoading = chipThree;
        this.rootLayout = contentLayout;
        this.rvItems = itemsList;
        this.tvSearchText = emptyText;
    }

    public abstract void setViewModel(TestAndPackagesViewModel viewModel);
}
