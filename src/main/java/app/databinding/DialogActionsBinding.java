/*
 * Holds direct references to the views of one inflated layout. bind looks up each required child
 * by resource id, wraps the two included form layouts in their own binding classes, and passes
 * everything to the constructor, which only stores it. The first lookup that finds nothing stops
 * the search and throws with the resource name of that id, so a layout that drops or renames any
 * of these ids fails at bind time rather than when a field is later read. getRoot returns the root
 * layout that bind was given.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import net.lorvabex.professionals.R;

public final class DialogActionsBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button tertiaryButton;
    public final ImageView closeIcon;
    /**
     * Bindings of the included layouts, built by bind from the child views with ids
     * layout_bank_form and layout_mobile_form; their inner views are reached through these
     * objects.
     */
    public final FormBinding includedLayout;
    public final EditTextFormBinding contentBinding;
    public final TextView titleText;
    public final TextView messageText;

    /**
     * Stores the views as given, with no null checks; bind is the path that guarantees every
     * argument is non-null.
     */
    public DialogActionsBinding(ConstraintLayout rootLayout, Button primaryButton, Button secondaryButton, Button tertiaryButton, ImageView closeIcon, FormBinding includedLayout, EditTextFormBinding contentBinding, TextView titleText, TextView messageText) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.closeIcon = closeIcon;
        this.includedLayout = includedLayout;
        this.contentBinding = contentBinding;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /** The withdrawal account screen (fragment_my_withdrawal) with its bank and mobile banking forms. */
    public static DialogActionsBinding bind(View rootView) {
        // id always holds the id of the most recent lookup, so after a break it names the view
        // that was missing.
        int id;
        missingId: {
            id = R.id.btn_bank;
            Button bankButton = ViewBindings.findChildViewById(rootView, id);
            if (bankButton == null) {
                break missingId;
            }

            id = R.id.btn_mobile_banking;
            Button mobileBankingButton = ViewBindings.findChildViewById(rootView, id);
            if (mobileBankingButton == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.layout_bank_form;
            View bankForm = ViewBindings.findChildViewById(rootView, id);
            if (bankForm == null) {
                break missingId;
            }
            // Built only after the container view is known to exist, so the included binding never
            // receives null.
            FormBinding bankFormBinding = FormBinding.bindBankForm(bankForm);

            id = R.id.layout_mobile_form;
            View mobileForm = ViewBindings.findChildViewById(rootView, id);
            if (mobileForm == null) {
                break missingId;
            }
            EditTextFormBinding mobileFormBinding = EditTextFormBinding.bind(mobileForm);

            id = R.id.tv_withdrawal_attention;
            TextView attentionText = ViewBindings.findChildViewById(rootView, id);
            if (attentionText == null) {
                break missingId;
            }

            id = R.id.tv_preferred_pay_system;
            TextView preferredPaySystem = ViewBindings.findChildViewById(rootView, id);
            if (preferredPaySystem == null) {
                break missingId;
            }

            // The cast requires the view passed to bind to be a ConstraintLayout; any other type
            // fails with ClassCastException. Views land in fields in call order, e.g. the btn_bank
            // button becomes primaryButton and tv_preferred_pay_system becomes messageText.
            return new DialogActionsBinding((ConstraintLayout) rootView, bankButton, mobileBankingButton,
                    submitButton, closeIcon, bankFormBinding, mobileFormBinding, attentionText, preferredPaySystem);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
