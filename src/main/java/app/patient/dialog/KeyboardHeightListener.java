/*
 * Moves the add-medicine fragment's scroll view clear of the keyboard. Each height callback stores
 * the new height on the fragment and applies it as the scroll view's bottom margin.
 */
package app.patient.dialog;

import android.os.Parcelable;
import android.util.Log;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

import helpers.LoadingDialogHelper;
import net.lorvabex.professionals.eprescription.fragments.EPrescriptionAddMedicineFragment;

public final class KeyboardHeightListener implements LoadingDialogHelper.HeightObserver {
    public final EPrescriptionAddMedicineFragment fragment;

    @Override
    public final void onHeightChanged(int height) {
        EPrescriptionAddMedicineFragment fragment = this.fragment;
        Parcelable.Creator<EPrescriptionAddMedicineFragment> creator = EPrescriptionAddMedicineFragment.CREATOR;
        Objects.requireNonNull(fragment);
        // Logs the previous height, because the assignment comes after this line.
        Log.d("KeyboardHeight", "init: " + fragment.keyboardHeight);
        fragment.keyboardHeight = height;
        // The cast requires the scroll view's params to be ConstraintLayout params. Left, top and
        // right margins are reset to 0, e.g. a height of 800 gives margins (0, 0, 0, 800).
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) fragment.scrollView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, fragment.keyboardHeight);
        // Setting the params again makes the view apply the changed margin.
        fragment.scrollView.setLayoutParams(layoutParams);
    }

    public KeyboardHeightListener(EPrescriptionAddMedicineFragment fragment) {
        this.fragment = fragment;
    }
}
