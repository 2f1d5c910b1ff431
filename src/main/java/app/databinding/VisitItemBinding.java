/*
 * Abstract data binding for a row of the doctor consultation list, inflated from
 * item_doctor_consultation. It exposes the avatar, four text views and the row container, and
 * declares setters for the list's view model and the row's visit, which VisitItemBindingImpl
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lorvabex.professionals.models.ModelVisit;
import net.lorvabex.professionals.ui.fragments.doctor.doctor_consultations.presentations.DoctorConsultationsViewModel;

public abstract class VisitItemBinding extends ViewDataBinding {

    public final CircleImageView avatarImage;

    public final TextView nameText;

    public final TextView dateText;

    public final TextView weightText;

    public final TextView genderText;

    public final ConstraintLayout containerLayout;

    public DoctorConsultationsViewModel viewModel;

    public ModelVisit visit;

    public VisitItemBinding(Object component, View view, CircleImageView avatarImage, TextView nameText, TextView dateText, TextView weightText, TextView genderText, ConstraintLayout containerLayout) {
        // DEFAULT_FLAGS, which is 0, is the number of observable local fields, so no observable is
        // watched through this base.
        super(component, view, DEFAULT_FLAGS);

        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.dateText = dateText;
        this.weightText = weightText;
        this.genderText = genderText;
        this.containerLayout = containerLayout;
    }

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    public abstract void setViewModel(DoctorConsultationsViewModel viewModel);

    public abstract void setVisit(ModelVisit visit);

    /**
     * Returns the binding built by ViewDataBinding.inflateInternal for this layout; with
     * attachToRoot true the row is added to root.
     */
    public static VisitItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VisitItemBinding>inflateInternal(inflater, net.lorvabex.professionals.R.layout.item_doctor_consultation, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent, so no parent layout parameters apply and nothing is attached.
     */
    public static VisitItemBinding inflate(android.view.LayoutInflater inflater) {
        return ViewDataBinding.<VisitItemBinding>inflateInternal(inflater, net.lorvabex.professionals.R.layout.item_doctor_consultation, null, false, null);
    }
}
