/*
 * Wires the prescription upload screen to its fragment. The constructor looks up each required
 * view in the source hierarchy, casts it to its widget type and stores it in a field of the target
 * fragment. For interactive views it also attaches a debouncing listener that calls one handler
 * method on that same fragment. Lookups run once, in the order written, so every field is set
 * before the constructor returns. All listeners share the one target fragment and keep a reference
 * to it for as long as the views hold them, since unbind clears nothing.
 */
package net.lorvabex.professionals.ui.fragments.doctor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import net.lorvabex.professionals.R;

import binding.ViewBindingUtils;

public class UploadPrescriptionFragment_ViewBinding implements Unbinder {
  /**
   * The source must already contain every id looked up below. The target both receives the fields
   * and supplies the handlers that the listeners call.
   */
  public UploadPrescriptionFragment_ViewBinding(final UploadPrescriptionFragment target,
      View source) {
    // Scratch reference reused by each clickable lookup. It is assigned inline inside the castView
    // call so the very next line can attach a listener to the same view without a second lookup.
    View view;
    // Pattern for clickable views: findRequiredView takes the source, the id and a description
    // naming the field and its handler method. castView then takes the found view, the same id, a
    // field-only description and the expected class, and returns the view typed as a LinearLayout
    // here.
    target.llRetake = ViewBindingUtils.castView(view=ViewBindingUtils.findRequiredView(source, R.id.ll_re_take, "field 'llRetake' and method 'onClickReTake'"), R.id.ll_re_take, "field 'llRetake'", LinearLayout.class);
    // Set immediately, before the next clickable lookup reassigns view; moving this line further
    // down would attach the re-take handler to a different widget.
    view.setOnClickListener(new ReTakeClickListener(target));
    // Plain field binding with no listener: the lookup result goes straight into castView and view
    // is left untouched.
    target.followUpDurationLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.follow_up_duration_layout, "field 'followUpDurationLayout'"), R.id.follow_up_duration_layout, "field 'followUpDurationLayout'", ConstraintLayout.class);
    target.uploadingLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.uploading_layout, "field 'uploadingLayout'"), R.id.uploading_layout, "field 'uploadingLayout'", ConstraintLayout.class);
    target.prescriptionLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.cl_prescription, "field 'prescriptionLayout'"), R.id.cl_prescription, "field 'prescriptionLayout'", ConstraintLayout.class);
    target.uploadedPrescriptionLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.dashed_layout, "field 'uploadedPrescriptionLayout'"), R.id.dashed_layout, "field 'uploadedPrescriptionLayout'", ConstraintLayout.class);
    target.clAddWithdrawDetails = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.cl_add_withdraw_details, "field 'clAddWithdrawDetails'"), R.id.cl_add_withdraw_details, "field 'clAddWithdrawDetails'", ConstraintLayout.class);
    // The report text works as a button; a tap reaches onClickReport through ReportClickListener.
    target.txtReport = ViewBindingUtils.castView(view=ViewBindingUtils.findRequiredView(source, R.id.txt_report_issue, "field 'txtReport' and method 'onClickReport'"), R.id.txt_report_issue, "field 'txtReport'", TextView.class);
    view.setOnClickListener(new ReportClickListener(target));
    target.txtTakePicture = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_please_take_a_picture, "field 'txtTakePicture'"), R.id.txt_please_take_a_picture, "field 'txtTakePicture'", TextView.class);
    // The Yes and No texts are bound back to back, each with its own listener, so the fragment
    // receives onClickYes and onClickNo separately.
    target.txtYes = ViewBindingUtils.castView(view=ViewBindingUtils.findRequiredView(source, R.id.txt_yes, "field 'txtYes' and method 'onClickYes'"), R.id.txt_yes, "field 'txtYes'", TextView.class);
    view.setOnClickListener(new YesClickListener(target));
    target.txtNo = ViewBindingUtils.castView(view=ViewBindingUtils.findRequiredView(source, R.id.txt_no, "field 'txtNo' and method 'onClickNo'"), R.id.txt_no, "field 'txtNo'", TextView.class);
    view.setOnClickListener(new NoClickListener(target));
    target.txtUploadingPrescription = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_uploading_prescription, "field 'txtUploadingPrescription'"), R.id.txt_uploading_prescription, "field 'txtUploadingPrescription'", TextView.class);
    target.txtDoesPatientRequire = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_does_this_patient_require, "field 'txtDoesPatientRequire'"), R.id.txt_does_this_patient_require, "field 'txtDoesPatientRequire'", TextView.class);
    target.txtScreenTitle = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_prescription_and_follow_up, "field 'txtScreenTitle'"), R.id.txt_prescription_and_follow_up, "field 'txtScreenTitle'", TextView.class);
    // img_prescription_, with the trailing underscore, is a different id from img_prescription,
    // which is bound further down to imgLastPrescription. Swapping the two ids would put each
    // ImageView in the other's field.
    target.imgPrescription = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.img_prescription_, "field 'imgPrescription'"), R.id.img_prescription_, "field 'imgPrescription'", ImageView.class);
    // A tap on the delete icon reaches onClickDeleteImage through DeleteImageClickListener.
    target.imgDelete = ViewBindingUtils.castView(view=ViewBindingUtils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onClickDeleteImage'"), R.id.img_delete, "field 'imgDelete'", ImageView.class);
    view.setOnClickListener(new DeleteImageClickListener(target));
    target.imgDoc = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.img_doc, "field 'imgDoc'"), R.id.img_doc, "field 'imgDoc'", ImageView.class);
    target.imgLoading = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.img_loader_gif, "field 'imgLoading'"), R.id.img_loader_gif, "field 'imgLoading'", ImageView.class);
    target.imgGreenTick = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.img_green_tick, "field 'imgGreenTick'"), R.id.img_green_tick, "field 'imgGreenTick'", ImageView.class);
    // The take, submit, back-to-queue, add-later and add-now buttons each get their own listener.
    // btnAddWithdrawDetails is the button wired to onClickAddNow.
    target.btnTakePhoto = ViewBindingUtils.castView(view=ViewBindingUtils.findRequiredView(source, R.id.btn_take_photo, "field 'btnTakePhoto' and method 'onClickTake'"), R.id.btn_take_photo, "field 'btnTakePhoto'", Button.class);
    view.setOnClickListener(new TakePhotoClickListener(target));
    target.btnSubmit = ViewBindingUtils.castView(view=ViewBindingUtils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClickSubmit'"), R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new SubmitClickListener(target));
    target.btnBackToQueue = ViewBindingUtils.castView(view=ViewBindingUtils.findRequiredView(source, R.id.btn_back_to_queue, "field 'btnBackToQueue' and method 'onClickBackToQueue'"), R.id.btn_back_to_queue, "field 'btnBackToQueue'", Button.class);
    view.setOnClickListener(new BackToQueueClickListener(target));
    // Both RecyclerView fields, rvFollowUp here and rvAttachment below, are only bound. A layout
    // manager and an adapter still have to be set on them before they can show any items.
    target.rvFollowUp = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.rv_follow_up_duration, "field 'rvFollowUp'"), R.id.rv_follow_up_duration, "field 'rvFollowUp'", RecyclerView.class);
    target.btnAddLater = ViewBindingUtils.castView(view=ViewBindingUtils.findRequiredView(source, R.id.btn_add_later, "field 'btnAddLater' and method 'onClickAddLater'"), R.id.btn_add_later, "field 'btnAddLater'", Button.class);
    view.setOnClickListener(new AddLaterClickListener(target));
    target.btnAddWithdrawDetails = ViewBindingUtils.castView(view=ViewBindingUtils.findRequiredView(source, R.id.btn_add_withdraw_details, "field 'btnAddWithdrawDetails' and method 'onClickAddNow'"), R.id.btn_add_withdraw_details, "field 'btnAddWithdrawDetails'", Button.class);
    view.setOnClickListener(new AddNowClickListener(target));
    target.txtPatientName = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_patient_name, "field 'txtPatientName'"), R.id.txt_patient_name, "field 'txtPatientName'", TextView.class);
    target.rvAttachment = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.rv_attachment, "field 'rvAttachment'"), R.id.rv_attachment, "field 'rvAttachment'", RecyclerView.class);
    target.imgPatient = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.img_patient, "field 'imgPatient'"), R.id.img_patient, "field 'imgPatient'", ImageView.class);
    target.txtOthers = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_others, "field 'txtOthers'"), R.id.txt_others, "field 'txtOthers'", TextView.class);
    target.txtProblem = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_problem, "field 'txtProblem'"), R.id.txt_problem, "field 'txtProblem'", TextView.class);
    target.txtAttachment = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_attachment, "field 'txtAttachment'"), R.id.txt_attachment, "field 'txtAttachment'", TextView.class);
    target.txtProblemDescription = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_problem_description, "field 'txtProblemDescription'"), R.id.txt_problem_description, "field 'txtProblemDescription'", TextView.class);
    target.imgArrow = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'"), R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    // The whole visit info container is clickable and routes to onClickClVisitInfo through
    // VisitInfoClickListener.
    target.clVisit = ViewBindingUtils.castView(view=ViewBindingUtils.findRequiredView(source, R.id.cl_visit_info, "field 'clVisit' and method 'onClickClVisitInfo'"), R.id.cl_visit_info, "field 'clVisit'", ConstraintLayout.class);
    view.setOnClickListener(new VisitInfoClickListener(target));
    target.clProblemDescription = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.cl_problem_description, "field 'clProblemDescription'"), R.id.cl_problem_description, "field 'clProblemDescription'", ConstraintLayout.class);
    // The generic layout_root id is stored as layoutDownloadPreviewRoot.
    target.layoutDownloadPreviewRoot = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.layout_root, "field 'layoutDownloadPreviewRoot'"), R.id.layout_root, "field 'layoutDownloadPreviewRoot'", ConstraintLayout.class);
    target.txtLoading = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_loading, "field 'txtLoading'"), R.id.txt_loading, "field 'txtLoading'", TextView.class);
    target.txtPrescriptionTitle = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_title_last_prescription, "field 'txtPrescriptionTitle'"), R.id.txt_title_last_prescription, "field 'txtPrescriptionTitle'", TextView.class);
    target.txtDateOfPrescription = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_date, "field 'txtDateOfPrescription'"), R.id.txt_date, "field 'txtDateOfPrescription'", TextView.class);
    target.imgLastPrescription = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.img_prescription, "field 'imgLastPrescription'"), R.id.img_prescription, "field 'imgLastPrescription'", ImageView.class);
    // The last three views get listeners but no fields. Each lookup result is used only to attach
    // BackClickListener, DownloadClickListener or ClosePreviewClickListener, so the fragment has
    // no field through which to reach these views.
    ViewBindingUtils.findRequiredView(source, R.id.img_back_button, "method 'onClickBack'").setOnClickListener(new BackClickListener(target));
    ViewBindingUtils.findRequiredView(source, R.id.ll_btn_download, "method 'downloadPrescriptionClicked'").setOnClickListener(new DownloadClickListener(target));
    ViewBindingUtils.findRequiredView(source, R.id.img_close, "method 'closeDownloadPreview'").setOnClickListener(new ClosePreviewClickListener(target));
  }

  /**
   * The body is empty, so calling unbind leaves every field assigned above and every listener
   * attached.
   */
  @Override
  public void unbind() {
  }
}
