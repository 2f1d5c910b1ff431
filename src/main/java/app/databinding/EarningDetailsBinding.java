/*
 * Declares the view fields and view model slot shared by the earning details screen's data
 * binding; the concrete subclass maps inflated views into these fields and implements setViewModel
 * to trigger a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import net.lorvabex.professionals.ui.fragments.doctor.earning_details.EarningDetailsViewModel;

public abstract class EarningDetailsBinding extends ViewDataBinding {
    /**
     * loadingState and genericMessage are nested bindings of included layouts; the subclass
     * executes and invalidates them together with its own.
     */
    public final LoadingStateBindingBase loadingState;
    public final QueueStatusBinding genericMessage;
    public final RecyclerView earningsList;
    public final RecyclerView consultationList;
    public final MaterialToolbar toolbar;
    public final TextView summaryText;
    public final TextView netEarnedText;
    public final TextView consultationsLabel;
    /**
     * Set only through setViewModel and read by executeBindings.
     */
    public EarningDetailsViewModel mViewModel;
    public EarningDetailsBinding(Object component, View view,
                                 LoadingStateBindingBase loadingState, QueueStatusBinding genericMessage,
                                 RecyclerView earningsList, RecyclerView consultationList, MaterialToolbar toolbar,
                                 TextView summaryText, TextView netEarnedText, TextView consultationsLabel)
    {
        // Reserves five observed-field slots, which the subclass's onFieldChange numbers 0 to 4.
        super(component, view, 5);
        this.loadingState = loadingState;
        this.genericMessage = genericMessage;
        this.earningsList = earningsList;
        this.consultationList = consultationList;
        this.toolbar = toolbar;
        this.summaryText = summaryText;
        this.netEarnedText = netEarnedText;
        this.consultationsLabel = consultationsLabel;
    }

    public abstract void setViewModel(EarningDetailsViewModel viewModel);
}
