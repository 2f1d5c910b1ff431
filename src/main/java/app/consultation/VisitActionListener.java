/*
 * Handles the two buttons of a ConsultationHistoryFragment visit view, chosen by the type given at
 * construction. Type 0 shows the visit's prescription in an AttachmentDialog, or an error toast
 * when there is none. Any other type opens ReceiptDetailsFragment for the visit's payment. Both
 * paths read the owner's visit at click time, not when the listener was made.
 */
package app.consultation;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.common.CommonUtil;
import app.profile.edit.ReceiptDetailsFragment;

import model.Attachment;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.ModelDoctor;
import net.lorvabex.professionals.models.ModelVisit;
import net.lorvabex.professionals.ui.dialogs.AttachmentDialog;

import app.util.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

final class VisitActionListener implements View.OnClickListener {
    private final ConsultationHistoryFragment owner;
    /**
     * 0 selects the prescription action; every other value, not only 1, selects the receipt
     * action.
     */
    private final int type;

    @Override
    public void onClick(final View v) {
        switch (this.type) {
            case 0: {
                ConsultationHistoryFragment owner = this.owner;
                ConsultationHistoryFragment.Companion companion = ConsultationHistoryFragment.companion;
                ModelVisit visit = owner.visit;
                // visit, prescription, media and a non-empty src must all be present. If any one
                // is missing, the code drops to the no-prescription toast below.
                if (visit != null) {
                    ModelVisit.Prescription2 prescription = visit.prescription;
                    if (prescription != null) {
                        final ModelVisit.Attachment media = prescription.media;
                        if (media != null) {
                            String src = media.src;
                            if (src != null && !src.isEmpty()) {
                                ModelVisit currentVisit = owner.visit;
                                ModelDoctor doctor;
                                String doctorJson;
                                // The doctor is serialized only for the debug log; with no doctor
                                // the log shows null.
                                if (currentVisit != null && (doctor = currentVisit.doctor) != null) {
                                    doctorJson = CommonUtil.toJson(doctor);
                                } else {
                                    doctorJson = null;
                                }
                                Log.d(ConsultationHistoryFragment.TAG, "displayPrescription: " + doctorJson);
                                final Attachment attachment = new Attachment();
                                attachment.id = owner.visit.prescription.media.id;
                                // A media id of 42 becomes the text "42".
                                attachment.idText = String.valueOf(owner.visit.prescription.media.id);
                                // The match is case-sensitive: a media type of "pdf" gives true,
                                // while "PDF" or null gives false.
                                attachment.isPdf = Intrinsics.areEqual(owner.visit.prescription.media.type, "pdf");
                                attachment.src = owner.visit.prescription.media.src;
                                String prescriptionLabel;
                                // A null or empty prescriptionLabel falls back to the
                                // label_prescription string resource.
                                if (owner.prescriptionLabel != null && !owner.prescriptionLabel.isEmpty()) {
                                    prescriptionLabel = owner.prescriptionLabel;
                                } else {
                                    final Context context2 = owner.context;
                                    Intrinsics.checkNotNull(context2);
                                    prescriptionLabel = context2.getString(R.string.label_prescription);
                                }
                                attachment.title = prescriptionLabel;
                                // The dialog needs the host activity's fragment manager, so a
                                // fragment that is no longer added gets a generic error toast
                                // instead.
                                if (owner.isAdded()) {
                                    final FragmentActivity requireActivity = owner.requireActivity();
                                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                                    final Bundle arguments = new Bundle();
                                    arguments.putSerializable("item", attachment);
                                    arguments.putSerializable("is_prescription", Boolean.TRUE);
                                    final AttachmentDialog attachmentDialog = new AttachmentDialog();
                                    attachmentDialog.setArguments(arguments);
                                    // Any exception from show is swallowed, so a failed show
                                    // leaves the screen unchanged and shows no message.
                                    try {
                                        attachmentDialog.show(requireActivity.getSupportFragmentManager(), "ATTACHMENT");
                                        return;
                                    } catch (Exception ex) {
                                        return;
                                    }
                                }
                                final Context context = owner.context;
                                // With no context, the message passed to showError is null.
                                ToastUtils.showError(context, context != null ? context.getString(R.string.something_wrong) : null);
                                return;
                            }
                        }
                    }
                    // Reached when the visit exists but has no usable prescription media. The
                    // message is the same as in the no-visit case below.
                    final Context context5 = owner.context;
                    String message;
                    if (owner.noPrescriptionMessage != null && !owner.noPrescriptionMessage.isEmpty()) {
                        message = owner.noPrescriptionMessage;
                    } else {
                        final Context context6 = owner.context;
                        Intrinsics.checkNotNull(context6);
                        message = context6.getString(R.string.message_no_prescription_available);
                    }
                    ToastUtils.showError(context5, message);
                    return;
                }
                // Reached when no visit is loaded. noPrescriptionMessage is used when non-empty;
                // otherwise the localized string is used.
                final Context context3 = owner.context;
                String message;
                if (owner.noPrescriptionMessage != null && !owner.noPrescriptionMessage.isEmpty()) {
                    message = owner.noPrescriptionMessage;
                } else {
                    final Context context4 = owner.context;
                    Intrinsics.checkNotNull(context4);
                    message = context4.getString(R.string.message_no_prescription_available);
                }
                ToastUtils.showError(context3, message);
                return;
            }
            default: {
                ConsultationHistoryFragment owner = this.owner;
                ConsultationHistoryFragment.Companion companion = ConsultationHistoryFragment.companion;
                owner.currentPage = 1;
                ModelVisit visit = owner.visit;
                // Unlike type 0, a null visit throws here instead of showing a toast.
                Intrinsics.checkNotNull(visit);
                int paymentId = visit.paymentId;
                ModelVisit visit1 = owner.visit;
                Intrinsics.checkNotNull(visit1);
                int visitId = visit1.id;
                Bundle bundle = new Bundle();
                Fragment fragment = new ReceiptDetailsFragment();
                // The receipt fragment receives the payment id under "pid" and the visit id under
                // "vid", for example pid 15 and vid 90, and is shown with tag "AP".
                bundle.putInt("pid", paymentId);
                bundle.putInt("vid", visitId);
                fragment.setArguments(bundle);
                owner.showFragment(fragment, "AP");
                return;
            }
        }
    }

    public VisitActionListener(final ConsultationHistoryFragment owner, final int n) {
        this.type = n;
        this.owner = owner;
    }
}
