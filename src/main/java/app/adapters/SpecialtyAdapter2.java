/*
 * Shows the user's specialties, each with a coloured status badge. Each bind reads the stored user
 * to choose the line of text: the specialty name for veterinarians and the profession name for
 * everyone else. The approval status then picks the badge background, green for "approved", yellow
 * for "pending" and red for anything else. The same status, with underscores replaced by spaces
 * and passed through the capitalize helper, becomes the badge text. onCreateViewHolder builds a
 * binding only when the circle, status and title views are all present.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import api2.BaseBindingAdapter;

import app.common.CommonUtil;
import app.core.PreferenceStore;
import app.databinding.DoctorHeaderBinding;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.ModelSpecialty;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class SpecialtyAdapter2 extends BaseBindingAdapter {
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        // items comes from the base adapter, and the element at the position must be a
        // ModelSpecialty.
        ModelSpecialty modelSpecialty = (ModelSpecialty) this.items.get(position);
        // The stored user is read again on every bind, and its doctor must not be null. A null
        // consultAs, or any value other than exactly "veterinarian", takes the profession-name
        // branch.
        if (Intrinsics.areEqual(PreferenceStore.getUser(bindingViewHolder.itemView.getContext()).doctor.consultAs, "veterinarian")) {
            ((DoctorHeaderBinding) bindingViewHolder.binding).subtitleView.setText(String.valueOf(modelSpecialty.getName()));
        } else {
            ((DoctorHeaderBinding) bindingViewHolder.binding).subtitleView.setText(String.valueOf(modelSpecialty.getProfessionName()));
        }

        // String.valueOf turns a null status into the text "null", so a missing status reaches the
        // red branch rather than throwing.
        if (Intrinsics.areEqual(String.valueOf(modelSpecialty.getApprovalStatus()), "approved")) {
            ((DoctorHeaderBinding) bindingViewHolder.binding).titleView.setBackground(ContextCompat.getDrawable(bindingViewHolder.itemView.getContext(), R.drawable.bg_green_r30));
        } else if (Intrinsics.areEqual(String.valueOf(modelSpecialty.getApprovalStatus()), "pending")) {
            ((DoctorHeaderBinding) bindingViewHolder.binding).titleView.setBackground(ContextCompat.getDrawable(bindingViewHolder.itemView.getContext(), R.drawable.bg_yellow_r30));
        } else {
            ((DoctorHeaderBinding) bindingViewHolder.binding).titleView.setBackground(ContextCompat.getDrawable(bindingViewHolder.itemView.getContext(), R.drawable.bg_red_r30));
        }
        TextView textView = ((DoctorHeaderBinding) bindingViewHolder.binding).titleView;
        String approvalStatus = String.valueOf(modelSpecialty.getApprovalStatus());
        kotlin.jvm.internal.Intrinsics.checkNotNull(approvalStatus);
        // For example, "not_verified" becomes "not verified" before it is capitalized.
        textView.setText(CommonUtil.INSTANCE.getCapitalize(approvalStatus.replace("_", " ")));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_specialty_list, viewGroup, false);
        // The circle image is required but is not kept in the binding. missingId follows the id
        // being checked, so the exception names the first view that is absent.
        int missingId = R.id.circle;
        if (((ImageView) com.bumptech.glide.e_2.i(inflate, R.id.circle)) != null) {
            missingId = R.id.status;
            TextView textView = (TextView) com.bumptech.glide.e_2.i(inflate, R.id.status);
            if (textView != null) {
                missingId = com.youth.banner.R.id.title;
                TextView textView2 = (TextView) com.bumptech.glide.e_2.i(inflate, com.youth.banner.R.id.title);
                if (textView2 != null) {
                    return new BindingViewHolder(new DoctorHeaderBinding((ConstraintLayout) inflate, textView, textView2));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
