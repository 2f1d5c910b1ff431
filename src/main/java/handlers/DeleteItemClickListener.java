package handlers;

import android.content.Context;
import android.view.View;

import entities.DegreeModel;
import entities.PrescriptionModel;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.ui.fragments.doctor.ProfileDashboardFragment;

/**
 * The delete icon of an experience (kind 5) or degree (kind 6) row on the profile dashboard: asks
 * through the profile's confirm dialog, whose confirm (ProfileDialogClickListener) sends the DELETE
 * and reloads the profile.
 */
public final class DeleteItemClickListener implements View.OnClickListener {
    public final ProfileDashboardFragment fragment;
    public final Object item;
    public final int kind;

    public DeleteItemClickListener(ProfileDashboardFragment fragment, Object item, int kind) {
        this.fragment = fragment;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = fragment.requireContext();
        // ProfileDialogClickListener: action 1 deletes a degree, 2 an experience.
        if (kind == 6) {
            fragment.showConfirmDialog(context.getString(R.string.btn_confirm_delete),
                    context.getString(R.string.message_are_you_sure_delete), 1, ((DegreeModel) item).id);
        } else {
            fragment.showConfirmDialog(context.getString(R.string.btn_confirm_delete),
                    context.getString(R.string.message_are_you_sure_delete), 2, ((PrescriptionModel) item).id);
        }
    }
}
