/*
 * Holds direct references to one card's views, so filling a row needs no repeated lookups. The
 * constructor only stores what it is given, and getRoot returns the card's top ConstraintLayout.
 * Whoever constructs it must pass views that all belong to the same inflated card, or filling the
 * fields will change views of another row.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_doctor_card: one doctor of the referral doctor list, with photo, rating,
 * degrees, experience, specialties and last work place. The list adapter looks the views up and
 * hands over the ones it fills.
 */
public final class ItemDoctorCardBinding implements ViewBinding {
    /**
     * root is the view getRoot hands out, the one a holder or parent places on screen.
     */
    public final ConstraintLayout root;
    public final View bgView;
    public final ImageView imgDoctor;
    /**
     * rvSpecialty is a list nested inside the card; its adapter and layout manager are set by
     * whoever fills the card.
     */
    public final RecyclerView rvSpecialty;
    public final ImageView star1;
    public final TextView txtDegreeName;
    public final TextView txtDoctorName;
    public final TextView txtExpYears;
    public final TextView txtRating;
    public final TextView txtTotalRating;
    public final TextView txtTraining;
    public final TextView txtWorkingHospital;
    public final TextView txtWorkingIn;

    /**
     * Fields are assigned in parameter order with no null checks, so a null passed here only shows
     * when that field is used.
     */
    public ItemDoctorCardBinding(ConstraintLayout root, View bgView, ImageView imgDoctor, RecyclerView rvSpecialty,
                                 ImageView star1, TextView txtDegreeName, TextView txtDoctorName, TextView txtExpYears,
                                 TextView txtRating, TextView txtTotalRating, TextView txtTraining,
                                 TextView txtWorkingHospital, TextView txtWorkingIn) {
        this.root = root;
        this.bgView = bgView;
        this.imgDoctor = imgDoctor;
        this.rvSpecialty = rvSpecialty;
        this.star1 = star1;
        this.txtDegreeName = txtDegreeName;
        this.txtDoctorName = txtDoctorName;
        this.txtExpYears = txtExpYears;
        this.txtRating = txtRating;
        this.txtTotalRating = txtTotalRating;
        this.txtTraining = txtTraining;
        this.txtWorkingHospital = txtWorkingHospital;
        this.txtWorkingIn = txtWorkingIn;
    }

    /**
     * Returns the stored root as given; it is null only if the constructor was given null.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
