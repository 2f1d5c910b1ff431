/*
 * Shows specialty proofs as cards, each with a name, a status badge, an icon, and buttons to
 * upload, view or delete the proof's document. Button presses are reported to a
 * ProofActionListener. Each bind first resets the optional views to a default state and then
 * changes only the ones the approval status needs, so a recycled card does not carry over the
 * previous proof's layout. onCreateViewHolder confirms that every view the card layout needs is
 * present before it builds the binding, and throws naming the first absent one. The click
 * listeners are created on each bind and given this adapter, the proof and the position.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import api2.BaseBindingAdapter;

import app.common.CommonUtil;
import app.databinding.ItemAreaOfExpertiseBinding;
import app.ui.actions.PdfItemClickListener;

import com.google.android.flexbox.FlexboxLayout;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.Icon;
import net.lorvabex.professionals.models.ModelSpecialtyProof;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class SpecialtyProofAdapter extends BaseBindingAdapter {
    /**
     * Final and checked for null in the constructor, so a click listener can call it without a
     * null check; the delete button's ClickActionListener calls it with DELETE.
     */
    public final ProofActionListener listener;

    public interface ProofActionListener {
        void onProofAction(ModelSpecialtyProof modelSpecialtyProof, SpecialtyProofAction specialtyProofAction);
    }

    /**
     * ClickActionListener sends DELETE; the upload and view-document buttons use their own
     * listener classes, which receive the same adapter, proof and position.
     */
    public enum SpecialtyProofAction {
        DELETE, UPLOAD, VIEW
    }

    public SpecialtyProofAdapter(ProofActionListener proofActionListener) {
        // A null listener throws here, before any row can be bound.
        Intrinsics.checkNotNullParameter(proofActionListener, "listener");
        this.listener = proofActionListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        // The element at the position must be a ModelSpecialtyProof. The fixed defaults that
        // follow (subtitle hidden, upload shown, view-document hidden, reason hidden) are set
        // before the status check so that each branch only changes what differs from them.
        ModelSpecialtyProof modelSpecialtyProof = (ModelSpecialtyProof) this.items.get(position);
        ((ItemAreaOfExpertiseBinding) bindingViewHolder.binding).title.setText(String.valueOf(modelSpecialtyProof.getName()));
        ((ItemAreaOfExpertiseBinding) bindingViewHolder.binding).subtitle.setVisibility(View.GONE);
        ((ItemAreaOfExpertiseBinding) bindingViewHolder.binding).upload.setVisibility(View.VISIBLE);
        ((ItemAreaOfExpertiseBinding) bindingViewHolder.binding).viewDocument.setVisibility(View.GONE);
        ((ItemAreaOfExpertiseBinding) bindingViewHolder.binding).reasonLayout.setVisibility(View.GONE);
        // The status selects the card state. "approved" is green; "pending" is yellow, hides
        // upload and shows view-document; "not_verified" is red with upload; any other value,
        // including a null status that String.valueOf turns into "null", is red with upload and a
        // reason block that shows the proof's note.
        if (Intrinsics.areEqual(String.valueOf(modelSpecialtyProof.getApprovalStatus()), "approved")) {
            ((ItemAreaOfExpertiseBinding) bindingViewHolder.binding).status.setBackground(ContextCompat.getDrawable(bindingViewHolder.itemView.getContext(), R.drawable.bg_green_r30));
            // Only the value 1 counts as auto-verified. The card then shows a fixed explanation in
            // the subtitle and hides upload, and view-document stays hidden from the defaults. Any
            // other value shows view-document, and upload stays visible.
            if (modelSpecialtyProof.isAutoVerified() == 1) {
                ((ItemAreaOfExpertiseBinding) bindingViewHolder.binding).subtitle.setVisibility(View.VISIBLE);
                ((ItemAreaOfExpertiseBinding) bindingViewHolder.binding).upload.setVisibility(View.GONE);
                ((ItemAreaOfExpertiseBinding) bindingViewHolder.binding).subtitle.setText("Because of your educational qualification, no verification document is required.");
            } else {
                ((ItemAreaOfExpertiseBinding) bindingViewHolder.binding).viewDocument.setVisibility(View.VISIBLE);
            }
        } else if (Intrinsics.areEqual(String.valueOf(modelSpecialtyProof.getApprovalStatus()), "pending")) {
            ((ItemAreaOfExpertiseBinding) bindingViewHolder.binding).status.setBackground(ContextCompat.getDrawable(bindingViewHolder.itemView.getContext(), R.drawable.bg_yellow_r30));
            ((ItemAreaOfExpertiseBinding) bindingViewHolder.binding).upload.setVisibility(View.GONE);
            ((ItemAreaOfExpertiseBinding) bindingViewHolder.binding).viewDocument.setVisibility(View.VISIBLE);
        } else if (Intrinsics.areEqual(String.valueOf(modelSpecialtyProof.getApprovalStatus()), "not_verified")) {
            ((ItemAreaOfExpertiseBinding) bindingViewHolder.binding).status.setBackground(ContextCompat.getDrawable(bindingViewHolder.itemView.getContext(), R.drawable.bg_red_r30));
            ((ItemAreaOfExpertiseBinding) bindingViewHolder.binding).upload.setVisibility(View.VISIBLE);
        } else {
            ((ItemAreaOfExpertiseBinding) bindingViewHolder.binding).status.setBackground(ContextCompat.getDrawable(bindingViewHolder.itemView.getContext(), R.drawable.bg_red_r30));
            ((ItemAreaOfExpertiseBinding) bindingViewHolder.binding).upload.setVisibility(View.VISIBLE);
            ((ItemAreaOfExpertiseBinding) bindingViewHolder.binding).reasonLayout.setVisibility(View.VISIBLE);
            ((ItemAreaOfExpertiseBinding) bindingViewHolder.binding).reasonSubtitle.setText(modelSpecialtyProof.getNote());
        }
        // The icon is loaded after the status views are set, so a failed icon request cannot leave
        // the badge and buttons in a stale state.
        Context context = bindingViewHolder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
        ImageView imageView = ((ItemAreaOfExpertiseBinding) bindingViewHolder.binding).medIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.medIcon");
        Icon icon = modelSpecialtyProof.getIcon();
        // A proof with no icon gives a null src. Glide treats a null model as a failed load, and
        // since only a placeholder is set here, that placeholder is what shows.
        String src = icon != null ? icon.getSrc() : null;
        // checkNotNull throws if the placeholder drawable cannot be resolved, before any request
        // is made.
        Drawable drawable = ContextCompat.getDrawable(bindingViewHolder.itemView.getContext(), R.drawable.ic_no_specailty_viewholder);
        kotlin.jvm.internal.Intrinsics.checkNotNull(drawable);
        try {
            // DiskCacheStrategy.DATA keeps the original downloaded data on disk rather than the
            // resized result. The try only catches exceptions thrown while the request is being
            // set up; failures during the load are reported through Glide itself.
            com.bumptech.glide.Glide.with(context).load(src).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).placeholder(drawable).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The badge text follows the same status string as the branches above, so "not_verified"
        // is shown as "not verified" after capitalizing.
        TextView textView = ((ItemAreaOfExpertiseBinding) bindingViewHolder.binding).status;
        String approvalStatus = String.valueOf(modelSpecialtyProof.getApprovalStatus());
        kotlin.jvm.internal.Intrinsics.checkNotNull(approvalStatus);
        // After the text is set, three new listeners replace any from an earlier bind: delete,
        // upload and view-document. Each one holds this proof and its position.
        textView.setText(CommonUtil.INSTANCE.getCapitalize(approvalStatus.replace("_", " ")));
        ((ItemAreaOfExpertiseBinding) bindingViewHolder.binding).deleteButton.setOnClickListener(new ClickActionListener(this, modelSpecialtyProof, position));
        ((ItemAreaOfExpertiseBinding) bindingViewHolder.binding).upload.setOnClickListener(new ItemClickListener(this, modelSpecialtyProof, position));
        ((ItemAreaOfExpertiseBinding) bindingViewHolder.binding).viewDocument.setOnClickListener(new PdfItemClickListener(this, modelSpecialtyProof, position, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The parent is used only for layout parameters; with attachToRoot false, RecyclerView
        // adds the view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_area_of_expertise, viewGroup, false);
        // missingId is moved to each id before it is checked, so the exception names the first
        // absent view in this order. For example, if everything up to status is found but subtitle
        // is missing, the message names subtitle. The guidelines, the flex box, the icon, the
        // reason title, view2, the view button title and the view icon are required but are not
        // kept in the binding.
        int missingId = R.id.button_title;
        if (((TextView) com.bumptech.glide.e_2.i(inflate, R.id.button_title)) != null) {
            missingId = R.id.center_guide;
            if (((Guideline) com.bumptech.glide.e_2.i(inflate, R.id.center_guide)) != null) {
                missingId = R.id.delete;
                ImageButton imageButton = (ImageButton) com.bumptech.glide.e_2.i(inflate, R.id.delete);
                if (imageButton != null) {
                    missingId = R.id.flex_name;
                    if (((FlexboxLayout) com.bumptech.glide.e_2.i(inflate, R.id.flex_name)) != null) {
                        missingId = R.id.gd_left;
                        if (((Guideline) com.bumptech.glide.e_2.i(inflate, R.id.gd_left)) != null) {
                            missingId = R.id.gd_right;
                            if (((Guideline) com.bumptech.glide.e_2.i(inflate, R.id.gd_right)) != null) {
                                missingId = com.youth.banner.R.id.icon;
                                if (((ImageView) com.bumptech.glide.e_2.i(inflate, com.youth.banner.R.id.icon)) != null) {
                                    missingId = R.id.ll_reason;
                                    LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.e_2.i(inflate, R.id.ll_reason);
                                    if (linearLayout != null) {
                                        missingId = R.id.med_icon;
                                        ImageView imageView = (ImageView) com.bumptech.glide.e_2.i(inflate, R.id.med_icon);
                                        if (imageView != null) {
                                            missingId = R.id.reason_subtitle;
                                            TextView textView = (TextView) com.bumptech.glide.e_2.i(inflate, R.id.reason_subtitle);
                                            if (textView != null) {
                                                missingId = R.id.reason_title;
                                                if (((TextView) com.bumptech.glide.e_2.i(inflate, R.id.reason_title)) != null) {
                                                    missingId = R.id.status;
                                                    TextView textView2 = (TextView) com.bumptech.glide.e_2.i(inflate, R.id.status);
                                                    if (textView2 != null) {
                                                        missingId = R.id.subtitle;
                                                        TextView textView3 = (TextView) com.bumptech.glide.e_2.i(inflate, R.id.subtitle);
                                                        if (textView3 != null) {
                                                            missingId = com.youth.banner.R.id.title;
                                                            TextView textView4 = (TextView) com.bumptech.glide.e_2.i(inflate, com.youth.banner.R.id.title);
                                                            if (textView4 != null) {
                                                                missingId = R.id.upload;
                                                                LinearLayout linearLayout2 = (LinearLayout) com.bumptech.glide.e_2.i(inflate, R.id.upload);
                                                                if (linearLayout2 != null) {
                                                                    missingId = R.id.view2;
                                                                    if (com.bumptech.glide.e_2.i(inflate, R.id.view2) != null) {
                                                                        missingId = R.id.view_button_title;
                                                                        if (((TextView) com.bumptech.glide.e_2.i(inflate, R.id.view_button_title)) != null) {
                                                                            missingId = R.id.view_document;
                                                                            LinearLayout linearLayout3 = (LinearLayout) com.bumptech.glide.e_2.i(inflate, R.id.view_document);
                                                                            if (linearLayout3 != null) {
                                                                                missingId = R.id.view_icon;
                                                                                if (((ImageView) com.bumptech.glide.e_2.i(inflate, R.id.view_icon)) != null) {
                                                                                    // Reached only when every lookup above returned a
                                                                                    // non-null value; the root is cast to
                                                                                    // ConstraintLayout, so the layout's root must be
                                                                                    // one.
                                                                                    return new BindingViewHolder(new ItemAreaOfExpertiseBinding((ConstraintLayout) inflate, imageButton, linearLayout, imageView, textView, textView2, textView3, textView4, linearLayout2, linearLayout3));
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the id's full resource name, so the message names the missing view
        // rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
