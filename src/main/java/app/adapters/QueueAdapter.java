/*
 * Binds ModelQueue entries to patient rows in a RecyclerView through a RowPatientBinding that
 * onCreateViewHolder builds and checks view by view. onBindViewHolder fills the row header from
 * the visit and patient. It then applies the expanded or collapsed state through
 * updateExpandedView and attaches per-row click listeners. Last, it builds fresh nested photo and
 * PDF adapters from the visit's attachments. The adapter registers itself as the listener of those
 * nested adapters and forwards image previews and PDF clicks to the QueueListener as CLICK_IMAGE
 * and CLICK_PDF actions. onCreateViewHolder also saves the parent's context in the inherited
 * context field before rows are bound.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import actions.MultiClickListener;
import avatar.LetterAvatar;
import api2.BaseBindingAdapter;
import app.common.CommonUtil;
import app.common.DateTimeUtil;
import net.lorvabex.professionals.models.ModelVisit.Attachment;
import databinding.RowPatientBinding;
import enums.EnumValues;
import app.adapters.ItemClickListener;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.ModelQueue;
import net.lorvabex.professionals.models.ModelVisit;
import strings.StringExtensions;
import kotlin.text.StringsKt;

/**
 * Serves as the listener for every row's nested photo and PDF adapters, so clicks inside those
 * lists reach this adapter first.
 */
public final class QueueAdapter extends BaseBindingAdapter implements PhotoAttachmentAdapter.PhotoAttachmentListener, PdfAttachmentAdapter.PdfAttachmentListener {
    /**
     * Receives every row action; set once in the constructor.
     */
    public final QueueListener listener;

    /**
     * Actions reported to QueueListener; the methods of this class send CLICK_IMAGE and CLICK_PDF
     * themselves, and the rest go through the row click listeners.
     */
    public enum ClickAction {
        CLICK_IMAGE, CLICK_IMAGE_CLOSE, CLICK_PDF, CLICK_PDF_CLOSE, CLICK_CALL, CLICK_RX, CLICK_CHAT, CLICK_E_PRESCRIPTION
    }

    public interface QueueListener {
        /**
         * obj carries the action's payload, such as the image list for CLICK_IMAGE or the
         * Attachment for CLICK_PDF.
         */
        void onQueueAction(ClickAction clickAction, int position, Object obj);
    }

    public QueueAdapter(QueueAdapter.QueueListener listener) {
        this.listener = listener;
    }

    /**
     * Applies a row's expanded or collapsed state from model.getExpanded(); onBindViewHolder calls
     * it on every bind so a recycled row takes the state of its new item.
     */
    public void updateExpandedView(RowPatientBinding inner, ModelQueue model) {
        if (model.getExpanded()) {
            inner.clDetailsPart.setVisibility(View.VISIBLE);
            inner.imgExpand.setVisibility(View.GONE);
            inner.separatorLine.setVisibility(View.VISIBLE);
            // Symptoms count as absent when null, empty or the literal text "null", so a value
            // stored as that string is never shown.
            if (model.visit.symptoms != null && !model.visit.symptoms.isEmpty() && !Objects.equals(model.visit.symptoms, "null")) {
                inner.txtProblemDescription.setText(model.visit.symptoms);
                inner.groupProblem.setVisibility(View.VISIBLE);
            } else {
                inner.groupProblem.setVisibility(View.GONE);
                inner.txtProblemDescription.setVisibility(View.GONE);
            }
            // The attachments section is hidden when the list is null, prints as "null", or is
            // empty; the photo and PDF sections are toggled on their own in onBindViewHolder.
            if (model.visit.attachments == null || Objects.equals(model.visit.attachments.toString(), "null") || model.visit.attachments.isEmpty()) {
                inner.clAttachments.setVisibility(View.GONE);
            } else {
                inner.clAttachments.setVisibility(View.VISIBLE);
            }
        } else {
            // Collapsed rows show the expand icon and hide the details and separator; the problem
            // and attachment views keep whatever visibility they last had.
            inner.imgExpand.setVisibility(View.VISIBLE);
            inner.clDetailsPart.setVisibility(View.GONE);
            inner.separatorLine.setVisibility(View.GONE);
        }
    }

    /**
     * Every holder made by onCreateViewHolder is a BindingViewHolder over a RowPatientBinding, so
     * the casts below hold; each visibility is set in both branches so nothing carries over from a
     * recycled row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseBindingAdapter.BindingViewHolder holder1 = (BaseBindingAdapter.BindingViewHolder) holder;
        // The row number is 1-based: position 0 shows "1", position 4 shows "5".
        ModelQueue model = (ModelQueue) items.get(position);

        ((RowPatientBinding) holder1.binding).txtPatientName.setText(model.visit.name);
        ((RowPatientBinding) holder1.binding).txt1.setText(position + 1 + "");
        // age and ageMonth become text through String.valueOf, and weight is trimmed before it
        // goes into the format string; a null weight is passed as null.
        String weight = model.visit.weight;
        ((RowPatientBinding) holder1.binding).txtPatientDetails.setText(getContext().getResources().getString(R.string.txt_patient_gender_age_weight, String.valueOf(model.visit.age), String.valueOf(model.visit.ageMonth), model.visit.gender, weight != null ? StringExtensions.trim(weight).toString() : null));
        // Both branches set the badge, so a recycled row never keeps the previous patient's badge.
        if (model.patient.isPremiumUser) ((RowPatientBinding) holder1.binding).imgPremiumBadge.setVisibility(View.VISIBLE);
        else ((RowPatientBinding) holder1.binding).imgPremiumBadge.setVisibility(View.GONE);
        // match the visit type against the consultation types; unmatched types count as the last one
        int consultationType = 0;
        // A null or empty visit type leaves consultationType at 0, so the follow-up label below
        // stays hidden.
        if (model.visit.type != null && model.visit.type.length() > 0) {
            consultationType = 4;
            for (int value : EnumValues.values(4)) {
                // Case-insensitive prefix test: the visit type must form the start of the string
                // produced for a value, and the first value in the order EnumValues.values returns
                // wins; for example, a visit type equal to a value's full string in any letter
                // case picks that value.
                if (StringsKt.startsWith(com.google.android.gms.internal.measurement.a_2.a(value), model.visit.type, true)) {
                    consultationType = value;
                    break;
                }
            }
        }
        // Only code 2 shows the follow-up label; 0, 4 and any other matched code hide it.
        if (consultationType == 2) {
            ((RowPatientBinding) holder1.binding).txtFollowUp.setVisibility(View.VISIBLE);
        } else ((RowPatientBinding) holder1.binding).txtFollowUp.setVisibility(View.GONE);
        // A missing visit, appointment or start time hides the time label completely instead of
        // showing empty text.
        String visitTime = model.visit != null && model.visit.appointment != null ? model.visit.appointment.fromDatetime : null;
        if (visitTime == null) {
            ((RowPatientBinding) holder1.binding).tvAppointmentTime.setVisibility(View.GONE);
        } else {
            ((RowPatientBinding) holder1.binding).tvAppointmentTime.setVisibility(View.VISIBLE);
            String appointmentTime = null;
            if (model.visit != null && model.visit.appointment != null && model.visit.appointment.fromDatetime != null) {
                // The stored value uses a 24-hour pattern and is rewritten in 12-hour form with a
                // marker; for example, 14:05:00 becomes 02:05 PM under an English default locale,
                // since both formats follow the device locale.
                DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                try {
                    appointmentTime = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(inputFormat.parse(model.visit.appointment.fromDatetime));
                } catch (ParseException e) {
                    // A value that doesn't match the input pattern is not handled here: rethrow
                    // lets the ParseException leave onBindViewHolder unchanged.
                    throw rethrow(e);
                }
            }
            ((RowPatientBinding) holder1.binding).tvAppointmentTime.setText(appointmentTime);
        }

        // The photo URL may be null; the letter avatar built from the visit name serves as the
        // placeholder for the image load.
        String photo = model.visit != null && model.visit.patient != null ? model.visit.patient.photo : null;
        BitmapDrawable letterIcon = LetterAvatar.INSTANCE.createDefaultLetterIcon(getContext(), CommonUtil.INSTANCE.toRoleName(model.visit.name, 2));
        try {
            // DiskCacheStrategy.DATA keeps the downloaded source data on disk, so later binds of
            // the same photo can skip the network; any exception while starting the load is
            // printed and the row still binds.
            Glide.with(getContext()).load(photo).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).placeholder(letterIcon).into(((RowPatientBinding) holder1.binding).imgPatient);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //Show ePrescription Icon
        if (model.visit.status != null && StringsKt.startsWith(model.visit.status, "prescription_writing", true)) {
            ((RowPatientBinding) holder1.binding).imgEPrep.setVisibility(View.VISIBLE);
        } else {
            ((RowPatientBinding) holder1.binding).imgEPrep.setVisibility(View.GONE);
        }

        // Reads the same item as model. The listeners that follow each capture this bind's
        // position together with the model or holder, so rebinding a recycled row replaces them.
        updateExpandedView((RowPatientBinding) holder1.binding, (ModelQueue) this.items.get(position));
        ((RowPatientBinding) holder1.binding).clHeaderPart.setOnClickListener(new MultiClickListener(this, position, holder1, 4));
        ((RowPatientBinding) holder1.binding).llCall.setOnClickListener(new app.adapters3.ClickActionListener(this, position, model, 1));
        ((RowPatientBinding) holder1.binding).imgChat.setOnClickListener(new ClickActionListener(this, position, model));
        ((RowPatientBinding) holder1.binding).imgRx.setOnClickListener(new ItemClickListener(this, position, model, 2));
        ((RowPatientBinding) holder1.binding).imgEPrep.setOnClickListener(new MultiClickListener(this, position, model, 5));
        // Takes createdAt up to its first space and passes that to DateTimeUtil; a null createdAt
        // throws inside the try, is printed, and binding continues with the attachments.
        try {
            String oneWayTime = model.visit.createdAt;
            oneWayTime = oneWayTime.substring(0, StringExtensions.indexOf(oneWayTime, " ", 0, false, 6));
            DateTimeUtil.getDateInDisplayFormat(oneWayTime, getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // New nested adapters are created on every bind. The photo and PDF sections are shown or
        // hidden by whether the row has attachments of that kind.
        if (model.visit.attachments != null && !model.visit.attachments.isEmpty()) {
//            initialize adapter
            PhotoAttachmentAdapter photoAttachmentAdapter = new PhotoAttachmentAdapter(getContext(), this);
//            create layout manager
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
//            set layout manager
            ((RowPatientBinding) holder1.binding).rvAttachments.setLayoutManager(layoutManager);
//            set photo adapter
            ((RowPatientBinding) holder1.binding).rvAttachments.setAdapter(photoAttachmentAdapter);

            // The PDF list scrolls vertically, while the photo list set up just above scrolls
            // horizontally.
            PdfAttachmentAdapter pdfAttachmentAdapter = new PdfAttachmentAdapter(getContext(), this);
            LinearLayoutManager pdfLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            ((RowPatientBinding) holder1.binding).rvPdfAttachments.setLayoutManager(pdfLayoutManager);
            ((RowPatientBinding) holder1.binding).rvPdfAttachments.setAdapter(pdfAttachmentAdapter);
            //add attachments
            boolean hasImages = false;
            // The two flags record which kinds were found, so a section with nothing in it is
            // hidden even when the other kind has items.
            boolean hasPdf = false;
            // Each attachment goes to exactly one list: types starting with "image", ignoring
            // case, go to the photo adapter, and every other type goes to the PDF adapter.
            for (int i = 0; i < model.visit.attachments.size(); i++) {
                ModelVisit.Attachment attachment = model.visit.attachments.get(i);
                String type = attachment.type;
                if (StringsKt.startsWith(type, "image", true)) {
                    // Photos pass only their source URL to the nested adapter.
                    photoAttachmentAdapter.addItems(attachment.src);
                    hasImages = true;
                } else {
                    // Logs each non-image type under the MyQueue tag before it is treated as a
                    // PDF.
                    Log.d("MyQueue", "onBindViewHolder: " + type);
                    // A new Attachment is built for the PDF list with a name made from the id, so
                    // id 7 gives "DT_Attachment_7.pdf", and with url taken from the source.
                    Attachment pdfAttachment = new Attachment();
                    pdfAttachment.name = "DT_Attachment_" + attachment.id + ".pdf";
                    pdfAttachment.url = attachment.src;
                    pdfAttachment.id = attachment.id;
                    pdfAttachmentAdapter.addItems(pdfAttachment);
                    hasPdf = true;
                }
            }
            // Both sections are set on every bind with attachments, so a recycled row drops any
            // section the new item lacks.
            if(hasPdf) {
                ((RowPatientBinding) holder1.binding).llPdfs.setVisibility(View.VISIBLE);
            } else {
                ((RowPatientBinding) holder1.binding).llPdfs.setVisibility(View.GONE);
            }

            if(hasImages) {
                ((RowPatientBinding) holder1.binding).llPhotos.setVisibility(View.VISIBLE);
            } else {
                ((RowPatientBinding) holder1.binding).llPhotos.setVisibility(View.GONE);
            }
        } else {
            ((RowPatientBinding) holder1.binding).llPdfs.setVisibility(View.GONE);
            ((RowPatientBinding) holder1.binding).llPhotos.setVisibility(View.GONE);
        }
    }

    /**
     * Every row uses the row_patient layout, whatever view type is passed in.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Context parentContext = parent.getContext();
        // Saves the parent's context in the inherited context field before any row is bound.
        this.context = parentContext;
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_patient, parent, false);
        // id is set just before each lookup, so when a lookup returns null it still holds that
        // view's resource ID for the error at the end.
        int id = R.id.cl_attachments;
        ConstraintLayout clAttachments = (ConstraintLayout) com.bumptech.glide.e_2.i(itemView, id);
        if (clAttachments != null) {
            id = R.id.cl_buttons;
            // Some views, such as cl_buttons, only have to be present; their lookup results are
            // checked but not passed to the binding.
            if ((ConstraintLayout) com.bumptech.glide.e_2.i(itemView, id) != null) {
                id = R.id.cl_consultation_type;
                if ((ConstraintLayout) com.bumptech.glide.e_2.i(itemView, id) != null) {
                    id = R.id.cl_details_part;
                    ConstraintLayout clDetailsPart = (ConstraintLayout) com.bumptech.glide.e_2.i(itemView, id);
                    if (clDetailsPart != null) {
                        id = R.id.cl_header_part;
                        ConstraintLayout clHeaderPart = (ConstraintLayout) com.bumptech.glide.e_2.i(itemView, id);
                        if (clHeaderPart != null) {
                            // The inflated row's top view is itself the ConstraintLayout used as
                            // the binding root; this cast needs row_patient to have that root
                            // type.
                            ConstraintLayout root = (ConstraintLayout) itemView;
                            id = R.id.constraintLayout7;
                            if ((ConstraintLayout) com.bumptech.glide.e_2.i(itemView, id) != null) {
                                id = R.id.group_problem;
                                Group groupProblems = (Group) com.bumptech.glide.e_2.i(itemView, id);
                                if (groupProblems != null) {
                                    id = R.id.img_chat;
                                    ImageView imgChat = (ImageView) com.bumptech.glide.e_2.i(itemView, id);
                                    if (imgChat != null) {
                                        id = R.id.img_e_prep;
                                        ImageView imgEPrep = (ImageView) com.bumptech.glide.e_2.i(itemView, id);
                                        if (imgEPrep != null) {
                                            id = R.id.img_expand;
                                            ImageView imgExpand = (ImageView) com.bumptech.glide.e_2.i(itemView, id);
                                            if (imgExpand != null) {
                                                id = R.id.img_online;
                                                if ((ImageView) com.bumptech.glide.e_2.i(itemView, id) != null) {
                                                    id = R.id.img_patient;
                                                    ShapeableImageView imgPatient = (ShapeableImageView) com.bumptech.glide.e_2.i(itemView, id);
                                                    if (imgPatient != null) {
                                                        id = R.id.img_premium_badge;
                                                        ImageView imgPremiumBadge = (ImageView) com.bumptech.glide.e_2.i(itemView, id);
                                                        if (imgPremiumBadge != null) {
                                                            id = R.id.img_rx;
                                                            ImageView imgRx = (ImageView) com.bumptech.glide.e_2.i(itemView, id);
                                                            if (imgRx != null) {
                                                                id = R.id.img_video;
                                                                if ((ImageView) com.bumptech.glide.e_2.i(itemView, id) != null) {
                                                                    id = R.id.linearLayout2;
                                                                    if ((LinearLayout) com.bumptech.glide.e_2.i(itemView, id) != null) {
                                                                        id = R.id.ll_call;
                                                                        LinearLayout llCall = (LinearLayout) com.bumptech.glide.e_2.i(itemView, id);
                                                                        if (llCall != null) {
                                                                            id = R.id.ll_pdfs;
                                                                            LinearLayout llPdfs = (LinearLayout) com.bumptech.glide.e_2.i(itemView, id);
                                                                            if (llPdfs != null) {
                                                                                id = R.id.ll_photos;
                                                                                LinearLayout llPhotos = (LinearLayout) com.bumptech.glide.e_2.i(itemView, id);
                                                                                if (llPhotos != null) {
                                                                                    id = R.id.rv_attachments;
                                                                                    RecyclerView rvAttachments = (RecyclerView) com.bumptech.glide.e_2.i(itemView, id);
                                                                                    if (rvAttachments != null) {
                                                                                        id = R.id.rv_pdf_attachments;
                                                                                        RecyclerView rvPdfAttachments = (RecyclerView) com.bumptech.glide.e_2.i(itemView, id);
                                                                                        if (rvPdfAttachments != null) {
                                                                                            id = R.id.separator_line;
                                                                                            View separatorLine = com.bumptech.glide.e_2.i(itemView, id);
                                                                                            if (separatorLine != null) {
                                                                                                id = R.id.tv_appointment_time;
                                                                                                TextView tvAppointmentTime = (TextView) com.bumptech.glide.e_2.i(itemView, id);
                                                                                                if (tvAppointmentTime != null) {
                                                                                                    id = R.id.tv_documents;
                                                                                                    if ((TextView) com.bumptech.glide.e_2.i(itemView, id) != null) {
                                                                                                        id = R.id.tv_photos;
                                                                                                        if ((TextView) com.bumptech.glide.e_2.i(itemView, id) != null) {
                                                                                                            id = R.id.txt_1;
                                                                                                            TextView txt1 = (TextView) com.bumptech.glide.e_2.i(itemView, id);
                                                                                                            if (txt1 != null) {
                                                                                                                id = R.id.txt_call;
                                                                                                                if ((TextView) com.bumptech.glide.e_2.i(itemView, id) != null) {
                                                                                                                    id = R.id.txt_follow_up;
                                                                                                                    TextView txtFollowUp = (TextView) com.bumptech.glide.e_2.i(itemView, id);
                                                                                                                    if (txtFollowUp != null) {
                                                                                                                        id = R.id.txt_paid;
                                                                                                                        if ((TextView) com.bumptech.glide.e_2.i(itemView, id) != null) {
                                                                                                                            id = R.id.txt_patient_details;
                                                                                                                            TextView txtPatientDetails = (TextView) com.bumptech.glide.e_2.i(itemView, id);
                                                                                                                            if (txtPatientDetails != null) {
                                                                                                                                id = R.id.txt_patient_name;
                                                                                                                                TextView txtPatientName = (TextView) com.bumptech.glide.e_2.i(itemView, id);
                                                                                                                                if (txtPatientName != null) {
                                                                                                                                    id = R.id.txt_problem;
                                                                                                                                    if ((TextView) com.bumptech.glide.e_2.i(itemView, id) != null) {
                                                                                                                                        id = R.id.txt_problem_description;
                                                                                                                                        TextView txtProblemDesc = (TextView) com.bumptech.glide.e_2.i(itemView, id);
                                                                                                                                        if (txtProblemDesc != null) {
                                                                                                                                            id = R.id.view_problem;
                                                                                                                                            if (com.bumptech.glide.e_2.i(itemView, id) != null) {
                                                                                                                                                // Reached only when every lookup is non-null; the
                                                                                                                                                // binding receives the root and the kept views in
                                                                                                                                                // this order.
                                                                                                                                                RowPatientBinding binding = new RowPatientBinding(root, clAttachments, clDetailsPart, clHeaderPart, groupProblems, imgChat, imgEPrep, imgExpand, imgPatient, imgPremiumBadge, imgRx, llCall, llPdfs, llPhotos, rvAttachments, rvPdfAttachments, separatorLine, tvAppointmentTime, txt1, txtFollowUp, txtPatientDetails, txtPatientName, txtProblemDesc);
                                                                                                                                                return new BaseBindingAdapter.BindingViewHolder(binding);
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
        // Reached only after a null lookup; getResourceName turns the saved id into a full
        // resource name for the message.
        String name = itemView.getResources().getResourceName(id);
        // A missing view fails row creation at once instead of leaving a null field in the
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }


    @Override
    public void showImagePreview(int position, List<Object> list) {
        // Every row's photo adapter reports to this same adapter, so no queue row index is known
        // here; the position and list are forwarded as given.
        listener.onQueueAction(QueueAdapter.ClickAction.CLICK_IMAGE, position, list);
    }

    @Override
    public void removeImage(int position) {

    }

    @Override
    public void onPdfRemoved() {

    }

    @Override
    public void onPdfClicked(int position, Attachment attachment) {
        // As with images, the position forwarded is the one the PDF adapter supplied, and the
        // Attachment becomes the action's payload.
        listener.onQueueAction(QueueAdapter.ClickAction.CLICK_PDF, position, attachment);
    }

    // throws a checked exception on without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure removes the cast to T at runtime, so the checked exception is thrown as it
        // is. Callers infer T as RuntimeException, and the return type lets them write throw
        // rethrow(e) so the compiler sees that branch end.
        throw (T) thrown;
    }
}
