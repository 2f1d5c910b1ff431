/*
 * Runs the doctor's screen for finishing a visit: capturing a prescription photo, answering
 * whether a follow-up is needed and for how long, uploading both, and then showing a success panel
 * or a bank-details prompt. setupViews reads the visit id, image path and visit type from the
 * arguments and picks which panels show. The Yes/No handlers, the capture result and the delete
 * handler share prescriptionPath, followUpAnswer, followUpRequired and selectedFollowUpIndex to
 * decide when Submit is enabled. Submit either uploads the image as multipart form data or
 * requests the visit's prescriptions, and a successful upload goes through fetchVisitIfNeeded,
 * which checks a stored flag before asking for the bank account status. Photos come from
 * ImagePickerActivity after camera and storage permissions are granted, and return under request
 * code 100.
 */
package net.lorvabex.professionals.ui.fragments.doctor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener;

import avatar.LetterAvatar;

import app.common.BitmapUtils;
import app.common.DurationFormatter;
import app.common.FileUtil;
import app.common.GlideImageLoader;
import app.common.TextFormatter;

import api2.BaseFragment;
import api2.SnackbarFragmentCallback;

import app.adapters.AttachmentAdapter;
import app.adapters.FollowUpDurationAdapter;

import app.api.DoctorApi;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.doctor.callbacks.BitmapSaveTarget;
import app.doctor.callbacks.ImagePickerCallback;
import app.doctor.callbacks.OtpVerificationFragment;
import app.doctor.callbacks.VisitResponseCallback;
import app.doctor.callbacks.VisitResponseCallback;
import app.doctor.callbacks.WithdrawalStatusCallback;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.network.api.NetworkHelper;
import app.network.api.PrescriptionApi;

import app.core.PreferenceStore;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.ModelVisit;
import net.lorvabex.professionals.ui.activities.DashboardActivity;
import net.lorvabex.professionals.ui.activities.ImagePickerActivity;

import models.FollowUpOption;

/**
 * Fragment that is also its own follow-up duration listener, attachment listener and
 * multi-permission listener, so the adapters and the storage permission request call back into
 * this same instance.
 */
@SuppressLint("NonConstantResourceId")
public class UploadPrescriptionFragment extends BaseFragment implements FollowUpDurationAdapter.OnFollowUpDurationListener, AttachmentAdapter.AttachmentListener, MultiplePermissionsListener {

    public static final int permissionFlag = 0;
    @BindView(R.id.clVisit) public ConstraintLayout clVisit;
    @BindView(R.id.followUpDurationLayout) public ConstraintLayout followUpDurationLayout;
    @BindView(R.id.llRetake) public LinearLayout llRetake;
    @BindView(R.id.prescriptionLayout) public ConstraintLayout prescriptionLayout;
    @BindView(R.id.btnSubmit) public Button btnSubmit;
    @BindView(R.id.btnBackToQueue) public Button btnBackToQueue;
    @BindView(R.id.txtYes) public TextView txtYes;
    @BindView(R.id.txtNo) public TextView txtNo;
    @BindView(R.id.rvFollowUp) public RecyclerView rvFollowUp;
    @BindView(R.id.clProblemDescription) public ConstraintLayout clProblemDescription;
    @BindView(R.id.clAddWithdrawDetails) public ConstraintLayout clAddWithdrawDetails;
    @BindView(R.id.btnAddWithdrawDetails) public Button btnAddWithdrawDetails;
    @BindView(R.id.btnAddLater) public Button btnAddLater;
    @BindView(R.id.txtAttachment) public TextView txtAttachment;
    @BindView(R.id.layoutDownloadPreviewRoot) public ConstraintLayout layoutDownloadPreviewRoot;
    @BindView(R.id.imgLastPrescription) public ImageView imgLastPrescription;
    @BindView(R.id.txtUploadingPrescription) public TextView txtUploadingPrescription;
    @BindView(R.id.btnTakePhoto) public Button btnTakePhoto;
    @BindView(R.id.txtTakePicture) public TextView txtTakePicture;
    @BindView(R.id.imgDoc) public ImageView imgDoc;
    @BindView(R.id.rvAttachment) public RecyclerView rvAttachment;
    @BindView(R.id.txtProblem) public TextView txtProblem;
    @BindView(R.id.txtProblemDescription) public TextView txtProblemDescription;
    @BindView(R.id.imgPatient) public ImageView imgPatient;
    @BindView(R.id.txtDateOfPrescription) public TextView txtDateOfPrescription;
    @BindView(R.id.txtPrescriptionTitle) public TextView txtPrescriptionTitle;
    @BindView(R.id.txtOthers) public TextView txtOthers;
    @BindView(R.id.txtPatientName) public TextView txtPatientName;
    @BindView(R.id.imgArrow) public ImageView imgArrow;
    @BindView(R.id.txtReport) public TextView txtReport;
    @BindView(R.id.txtLoading) public TextView txtLoading;
    @BindView(R.id.imgLoading) public ImageView imgLoading;
    @BindView(R.id.imgGreenTick) public ImageView imgGreenTick;
    @BindView(R.id.prescriptionUploadedSuccessLayout) public ConstraintLayout uploadingLayout;
    @BindView(R.id.prescriptionUploadedLayout) public ConstraintLayout uploadedPrescriptionLayout;
    @BindView(R.id.imgPrescription) public ImageView imgPrescription;
    @BindView(R.id.imgDelete) public ImageView imgDelete;
    @BindView(R.id.txtDoesPatientRequire) public TextView txtDoesPatientRequire;
    @BindView(R.id.txtScreenTitle) public TextView txtScreenTitle;


    public boolean followUpRequired = false;
    /**
     * Set to true only when setupViews shows an image passed in the arguments; onClickNo uses it
     * to tell the follow-up-only flow (false) from the prescription flow. Deleting the image does
     * not reset it.
     */
    public boolean hasPrescriptionImage;
    /**
     * Path of the image to upload, where an empty string means no image; onClickDeleteImage clears
     * it and onActivityResult sets it to the saved temp file.
     */
    public String prescriptionPath;
    public Bitmap prescriptionBitmap;
    /**
     * Tri-state answer to the follow-up question: null until Yes or No is tapped, then true or
     * false. onActivityResult enables Submit only once it is non-null.
     */
    public Boolean followUpAnswer = null;
    /**
     * Parallel arrays: the option at index i shows followUpDayLabels[i] and carries
     * followUpDayValues[i] days. Both hold six entries, so the three-column grid lays them out in
     * two rows.
     */
    public final int[] followUpDayValues = {3, 7, 14, 21, 30, 60};
    public final String[] followUpDayLabels = {"3 days", "7 days", "14 Days", "21 days", "1 Month", "2 Months"};
    /**
     * selectedFollowUpIndex is -1 while no duration is picked, and onClickYes and onClickSubmit
     * treat -1 as missing. A visitType of 4, 5 or 6 makes setupViews show only the upload result.
     */
    public int visitId, selectedFollowUpIndex = -1, visitType = 0, selectedDuration;
    public FollowUpDurationAdapter followUpAdapter;
    public ModelVisit visit;
    /**
     * Starts true; each accepted tap on the visit card flips it and shows or hides the problem
     * description.
     */
    public boolean isProblemCollapsed = true;
    /**
     * URL loaded when saving a preview after storage permission is granted. It starts empty rather
     * than null, so the no-prescription toast appears only if it is later set to null.
     */
    public String previewUrl = "";
    /**
     * The preview's mode (0 unless set) and the id of the visit whose attachment it shows; set when
     * an attachment preview opens.
     */
    public int previewMode, previewPrescriptionId;

    public UploadPrescriptionFragment() {
    }

    /**
     * Packs the arguments under the keys setupViews reads back: "vid" for the visit id, "bmp" for
     * the image path and "bff" for the visit type. A null path leads to the follow-up-only layout,
     * an empty one to the prescription layout without an image.
     */
    public static UploadPrescriptionFragment newInstance(int visitId, String prescriptionPath, int visitType) {
        UploadPrescriptionFragment fragment = new UploadPrescriptionFragment();
        Bundle args = new Bundle();
        args.putInt("vid", visitId);
        args.putString("bmp", prescriptionPath);
        args.putInt("bff", visitType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_upload_prescription;
    }

    @Override
    public final void setupViews() {
        // Arguments are optional; without them visitId and visitType keep 0 and prescriptionPath
        // stays null, which also takes the follow-up-only branch below.
        if (getArguments() != null) {
            visitId = getArguments().getInt("vid");
            prescriptionPath = getArguments().getString("bmp");
            visitType = getArguments().getInt("bff");
        }
        // without a prescription image, load the visit of the pending prescription
        if (prescriptionPath == null || prescriptionPath.isEmpty()) {
            clVisit.setVisibility(View.VISIBLE);
            showLoading();
            dismissLoading();
            // The card is made visible before the reply arrives; the response is handled by a
            // VisitResponseCallback that is given this fragment.
            DoctorApi.getInstance(context).getPendingPrescriptions(new VisitResponseCallback(this));
        } else {
            clVisit.setVisibility(View.GONE);
        }

        // The host is cast to DashboardActivity, so any other host would throw here; the bottom
        // navigation and toolbar stay hidden for this screen.
        if (getActivity() != null) {
            ((DashboardActivity) getActivity()).hideBottomNavigation();
            ((DashboardActivity) getActivity()).hideToolbar();
        }

        // for these visit types only the upload result is shown
        if (visitType == 4
                || visitType == 5
                || visitType == 6) {

            // For these types nothing is uploaded from this screen; showUploadResult(false)
            // switches the panel straight to its success text, green tick and back-to-queue
            // button.
            uploadingLayout.setVisibility(View.VISIBLE);

            showUploadResult(false);

        } else {

            if (prescriptionPath != null && !prescriptionPath.isEmpty()) {
                txtScreenTitle.setText(getString(R.string.prescription_and_follow_up));
                prescriptionLayout.setVisibility(View.VISIBLE);
                uploadedPrescriptionLayout.setVisibility(View.VISIBLE);
                imgPrescription.setVisibility(View.VISIBLE);
                // Decodes the file as stored; unlike the capture path in onActivityResult, no
                // orientation fix or scaling is applied here.
                prescriptionBitmap = BitmapFactory.decodeFile(prescriptionPath);
                imgPrescription.setImageBitmap(prescriptionBitmap);
                btnTakePhoto.setVisibility(View.GONE);
                imgDoc.setVisibility(View.GONE);
                txtTakePicture.setVisibility(View.GONE);
                imgDelete.setVisibility(View.VISIBLE);
                llRetake.setVisibility(View.VISIBLE);
                hasPrescriptionImage = true;
                // This enable is undone by disableSubmitButton below, so Submit always starts
                // disabled and becomes enabled only through the Yes/No handlers or a new capture.
                enableSubmitButton();
            } else if (prescriptionPath != null) {
                prescriptionLayout.setVisibility(View.VISIBLE);
                uploadedPrescriptionLayout.setVisibility(View.VISIBLE);
            } else {
                hasPrescriptionImage = false;
                txtScreenTitle.setText(getString(R.string.label_follow_up));
                prescriptionLayout.setVisibility(View.GONE);
                uploadedPrescriptionLayout.setVisibility(View.GONE);
                // Set to empty so that later checks testing for both null and empty see no image.
                prescriptionPath = "";
            }

            disableSubmitButton();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            followUpAdapter = new FollowUpDurationAdapter(context, this);

            followUpAdapter.clearItems();

            // Builds one FollowUpOption per index from the parallel arrays; for example index 4
            // gives 30 days labelled "1 Month".
            for (int i = 0; i < followUpDayLabels.length; i++) {
                FollowUpOption option = new FollowUpOption();
                option.days = followUpDayValues[i];
                option.label = followUpDayLabels[i];
                followUpAdapter.addItems(option);
            }
            rvFollowUp.setOverScrollMode(View.OVER_SCROLL_NEVER);
            rvFollowUp.setHasFixedSize(true);
            rvFollowUp.setLayoutManager(gridLayoutManager);
            rvFollowUp.setAdapter(followUpAdapter);
        }

        // The storage permission result goes both to this fragment's onPermissionsChecked and, on
        // any denial, to an indefinite snackbar on the download preview with a button that opens
        // settings.
        permissionListener = new CompositeMultiplePermissionsListener(this, SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
                .with(layoutDownloadPreviewRoot, context.getString(R.string.message_storage_permission_for_prescription))
                .withOpenSettingsButton(getString(R.string.btn_settings))
                .withDuration(Snackbar.LENGTH_INDEFINITE)
                .withCallback(new SnackbarFragmentCallback(this))
                .build());
    }

    /**
     * Static helper that fills the visit card from fragment.visit, or hides the card when no visit
     * is set. The arrow starts rotated 180 degrees, and onClickClVisitInfo turns it by a further
     * 180 on each toggle.
     */
    public static void populateVisit(UploadPrescriptionFragment fragment) {
        if (fragment.visit != null) {
            fragment.clVisit.setVisibility(View.VISIBLE);
            fragment.imgArrow.setRotation(180);
            if (fragment.visit.name != null) {
                fragment.txtPatientName.setText(fragment.visit.name);
            } else {
                fragment.txtPatientName.setText("");
            }

            // The letter avatar falls back to the word "Patient" when the name is null or empty,
            // and serves as Glide's placeholder while the photo loads.
            BitmapDrawable placeholder = LetterAvatar.INSTANCE.createDefaultLetterIcon(fragment.context,
                    (fragment.visit.name != null && !fragment.visit.name.isEmpty()) ? fragment.visit.name : "Patient");
            // Glide errors are only printed, so a failed photo load leaves the rest of the card to
            // be filled.
            try {
                Glide.with(fragment.context).load(fragment.visit.photo)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(placeholder).into(fragment.imgPatient);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String patientAge = "";
            StringBuilder patientDetails = new StringBuilder();
            if (fragment.visit.gender != null && !fragment.visit.gender.isEmpty())
                patientDetails.append(fragment.visit.gender);
            // The " | " separator is added before age and weight only after an earlier part.
            if (fragment.visit.age > 0) {
                if (patientDetails.length() > 0) patientDetails.append(" | ");
                patientAge = DurationFormatter.formatDuration(fragment.context, fragment.visit.age, fragment.visit.ageMonth);
                patientDetails.append(patientAge);
            }
            if (fragment.visit.weight != null && !fragment.visit.weight.isEmpty()) {
                if (patientDetails.length() > 0) patientDetails.append(" | ");
                patientDetails.append(fragment.visit.weight);
                patientDetails.append(" kg");
            }
            // For example gender "Female", a positive age and weight "62" give "Female | <age
            // text> | 62 kg", where DurationFormatter supplies the age text from age and ageMonth;
            // with no gender and age 0 the line is just "62 kg".
            String patientInfo = patientDetails.toString();
            fragment.txtOthers.setText(patientInfo);

            // With neither symptoms nor attachments there is nothing to expand, so the arrow is
            // hidden; onClickClVisitInfo makes the same check and ignores the tap.
            if ((fragment.visit.symptoms == null || fragment.visit.symptoms.isEmpty())
                    && (fragment.visit.attachments == null || fragment.visit.attachments.size() <= 0)) {
                fragment.imgArrow.setVisibility(View.GONE);
            }

            if (fragment.visit.symptoms != null && !fragment.visit.symptoms.isEmpty()) {
                fragment.txtProblem.setVisibility(View.VISIBLE);
                fragment.txtProblemDescription.setVisibility(View.VISIBLE);
                fragment.txtProblemDescription.setText(fragment.visit.symptoms);
            } else {
                fragment.txtProblem.setVisibility(View.GONE);
                fragment.txtProblemDescription.setVisibility(View.GONE);
            }

            // Attachments are listed horizontally by their src values, and the adapter receives
            // this fragment as its listener.
            if (fragment.visit.attachments != null && fragment.visit.attachments.size() > 0) {
                fragment.rvAttachment.setVisibility(View.VISIBLE);
                fragment.txtAttachment.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.context, RecyclerView.HORIZONTAL, false);
                AttachmentAdapter attachmentAdapter = new AttachmentAdapter(fragment.context, fragment);
                fragment.rvAttachment.setOverScrollMode(View.OVER_SCROLL_NEVER);
                fragment.rvAttachment.setHasFixedSize(true);
                fragment.rvAttachment.setLayoutManager(linearLayoutManager);
                if (fragment.visit != null) {
                    for (int i = 0; i < fragment.visit.attachments.size(); i++) {
                        attachmentAdapter.addItems(fragment.visit.attachments.get(i).src);
                    }
                }
                fragment.rvAttachment.setAdapter(attachmentAdapter);
            } else {
                fragment.rvAttachment.setVisibility(View.GONE);
                fragment.txtAttachment.setVisibility(View.GONE);
            }

        } else {
            fragment.clVisit.setVisibility(View.GONE);
        }
    }

    /**
     * Greys the button's background and disables it; enableSubmitButton is the blue, enabled
     * counterpart.
     */
    public final void disableSubmitButton() {
        TextFormatter.tintDrawable(context, btnSubmit.getBackground(), R.color.color_light_grey);
        btnSubmit.setEnabled(false);
    }

    @Override
    public final void initData() {

    }

    /**
     * Records both the answer and the flag, and shows the duration grid only for Yes. A No does
     * not reset selectedFollowUpIndex.
     */
    public final void setFollowUpRequired(boolean followUpRequired) {
        this.followUpAnswer = followUpRequired;
        this.followUpRequired = followUpRequired;
        if (followUpRequired) {
            followUpDurationLayout.setVisibility(View.VISIBLE);
        } else {
            followUpDurationLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @OnClick(R.id.txtYes)
    public void onClickYes() {
        TextFormatter.tintDrawable(context, txtYes.getBackground(), R.color.color_green);
        txtYes.setTextColor(ContextCompat.getColor(context, R.color.color_white));
        txtNo.setBackground(ContextCompat.getDrawable(context, R.drawable.ripple_white_stroke_light_grey));
        txtNo.setTextColor(ContextCompat.getColor(context, R.color.color_black));

        setFollowUpRequired(true);

        // Yes needs both an image and a picked duration; for example an image with
        // selectedFollowUpIndex still -1 keeps Submit disabled. Because the path is checked, Yes
        // also keeps Submit disabled when there is no image.
        if (prescriptionPath == null || prescriptionPath.isEmpty() || selectedFollowUpIndex == -1) {
            disableSubmitButton();
        } else {
            enableSubmitButton();
        }

    }

    public final void enableSubmitButton() {
        TextFormatter.tintDrawable(context, btnSubmit.getBackground(), R.color.color_blue);
        btnSubmit.setEnabled(true);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @OnClick(R.id.txtNo)
    public void onClickNo() {
        // followUpRequired is cleared here; onClickYes sets it through setFollowUpRequired.
        followUpRequired = false;
        TextFormatter.tintDrawable(context, txtNo.getBackground(), R.color.color_reddish);
        txtNo.setTextColor(ContextCompat.getColor(context, R.color.color_white));
        txtYes.setBackground(ContextCompat.getDrawable(context, R.drawable.ripple_white_stroke_light_grey));
        txtYes.setTextColor(ContextCompat.getColor(context, R.color.color_black));
        setFollowUpRequired(false);

        // No enables Submit in the follow-up-only flow whatever the path holds; in the
        // prescription flow it does so only while an image path is present, so after a delete
        // Submit stays disabled.
        if (!hasPrescriptionImage) {
            enableSubmitButton();
        } else if (prescriptionPath != null && !prescriptionPath.isEmpty()) {
            enableSubmitButton();
        }
    }

    @OnClick(R.id.imgDelete)
    public void onClickDeleteImage() {
        // Clearing the path is what makes the Submit checks and onClickNo treat the image as gone;
        // hasPrescriptionImage is left unchanged.
        prescriptionPath = "";
        imgPrescription.setVisibility(View.GONE);
        imgDoc.setVisibility(View.VISIBLE);
        txtTakePicture.setVisibility(View.VISIBLE);
        imgDelete.setVisibility(View.GONE);
        llRetake.setVisibility(View.GONE);
        btnTakePhoto.setVisibility(View.VISIBLE);
        disableSubmitButton();
    }

    @OnClick(R.id.btnSubmit)
    public void onClickSubmit() {
        // The flag becomes true when no follow-up is required or a duration has been picked. With
        // Yes and no duration, only a warning toast is shown and nothing is sent.
        boolean isPrescriptionPicked = false;
        if (followUpRequired) {
            if (selectedFollowUpIndex == -1) {
                ToastUtils.showWarningToast(context, context.getString(R.string.required_follow_up_duration));
            } else {
                isPrescriptionPicked = true;
            }

        } else isPrescriptionPicked = true;

        if (isPrescriptionPicked) {
            // An image path uploads the prescription; without one, the visit's prescriptions are
            // requested instead, with the reply handled by VisitResponseCallback.
            if (prescriptionPath != null && !prescriptionPath.isEmpty()) {
                uploadPrescription(prescriptionPath);
            } else {
                DoctorApi.getInstance(context).getVisitPrescriptions(visitId, new VisitResponseCallback(this));
            }
        }
    }


    @OnClick(R.id.btnBackToQueue)
    public void onClickBackToQueue() {
        navigateToDashboard();
    }

    @OnClick(R.id.txtReport)
    public void onClickReport() {
    }

    @OnClick(R.id.imgLastPrescription)
    public void downloadPrescriptionClicked() {
        if (getActivity() == null) {
            return;
        }
        // Requests storage write permission through the composite listener built in setupViews, so
        // the result arrives at onPermissionsChecked below and any denial also raises the settings
        // snackbar.
        Dexter.withActivity(getActivity())
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(permissionListener)
                .check();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // Only a full grant proceeds; Glide then loads previewUrl as a bitmap into a
        // BitmapSaveTarget that is given this fragment.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            if (previewUrl != null) {
                try {
                    Glide.with(context).asBitmap().load(previewUrl)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(new BitmapSaveTarget(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.showInfo(context, context.getString(R.string.message_no_prescription_available));
            }
        }
    }

    @OnClick(R.id.layoutDownloadPreviewRoot)
    public void closeDownloadPreview() {
        layoutDownloadPreviewRoot.setVisibility(View.GONE);
    }

    @Override
    public final boolean handleBackPressed() {
        // Returns true while the upload result panel or the bank-details prompt is showing, and
        // false otherwise.
        return uploadingLayout.getVisibility() == View.VISIBLE || clAddWithdrawDetails.getVisibility() == View.VISIBLE;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 is the one openImagePicker starts ImagePickerActivity with, and the
        // picked image arrives as a Uri under the "path" extra.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            try {
                Uri path = data.getParcelableExtra("path");
                prescriptionBitmap = BitmapUtils.loadBitmap(context.getContentResolver(), path);
                if (prescriptionBitmap == null) {
                    ToastUtils.showError(context, context.getString(R.string.message_bitmap_null));
                    imgDoc.setVisibility(View.VISIBLE);
                    txtTakePicture.setVisibility(View.VISIBLE);
                    imgDelete.setVisibility(View.GONE);
                    llRetake.setVisibility(View.GONE);
                    disableSubmitButton();
                } else {
                    // Orientation is fixed before scaling, then the bitmap is scaled with a 1000
                    // by 1000 bound and written to a temp file whose path becomes prescriptionPath
                    // for the upload.
                    prescriptionBitmap = BitmapUtils.fixOrientation(context.getContentResolver(), prescriptionBitmap, path);
                    prescriptionBitmap = BitmapUtils.scaleBitmap(prescriptionBitmap, 1000, 1000);
                    imgPrescription.setVisibility(View.VISIBLE);
                    imgPrescription.setImageBitmap(prescriptionBitmap);
                    prescriptionPath = BitmapUtils.saveTempImage(context, prescriptionBitmap);
                    btnTakePhoto.setVisibility(View.GONE);
                    imgDoc.setVisibility(View.GONE);
                    txtTakePicture.setVisibility(View.GONE);
                    imgDelete.setVisibility(View.VISIBLE);
                    llRetake.setVisibility(View.VISIBLE);
                    // Submit is enabled only once the follow-up question is answered. After Yes it
                    // needs followUpRequired and a saved path, but not a picked duration, which
                    // onClickSubmit checks instead; after No it needs only the path. With no
                    // answer yet the button is left as it was.
                    if (followUpAnswer != null && followUpAnswer) {
                        if (followUpRequired) {
                            if (prescriptionPath != null && !prescriptionPath.isEmpty()) {
                                enableSubmitButton();
                            }
                        }
                    } else if (followUpAnswer != null) {
                        if (prescriptionPath != null && !prescriptionPath.isEmpty()) {
                            enableSubmitButton();
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showError(context, context.getString(R.string.message_bitmap_null));
            }
        }
    }

    /**
     * Unsubscribes the activity's channels before starting the dashboard activity; nothing happens
     * while the fragment is detached.
     */
    public final void navigateToDashboard() {
        if (getActivity() != null) {
            ((DashboardActivity) getActivity()).unsubscribeChannels();
            ((DashboardActivity) getActivity()).startActivityWithDashboardScreen(DashboardActivity.class, 1, "dashboard_activity_initial_screen", "X");
        }
    }

    @OnClick(R.id.btnTakePhoto)
    public void onClickTake() {
        requestCameraPermissions();
    }

    @OnClick(R.id.llRetake)
    public void onClickReTake() {
        requestCameraPermissions();
    }

    /**
     * Both take and retake go through here. Camera and storage write permissions are requested
     * together, and only a full grant opens the picker dialog, whose choice is handled by
     * ImagePickerCallback.
     */
    public final void requestCameraPermissions() {
        if (getActivity() == null) {
            return;
        }
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            if (getActivity() != null)
                                ImagePickerActivity.showPickerDialog(getActivity(), false, new ImagePickerCallback(UploadPrescriptionFragment.this));
                        }

                        // Checked apart from the grant above: a permanent denial shows an error
                        // toast, while an ordinary denial shows nothing.
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            ToastUtils.showError(context, context.getString(R.string.message_permission_permanently_denied));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues without showing a rationale, so the system prompt appears
                        // directly.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Same behaviour for the storage request used by the download preview.
        permissionToken.continuePermissionRequest();
    }

    /**
     * Static launcher for ImagePickerActivity, whose result returns to this fragment's
     * onActivityResult under request code 100. When the fragment is detached, no activity is
     * started; openCameraOnStart only changes "a" and adds "j", and the other extras are always
     * the same.
     */
    public static void openImagePicker(UploadPrescriptionFragment fragment, boolean openCameraOnStart) {
        Activity activity = null;
        if (fragment.getActivity() != null) {
            activity = fragment.getActivity();
            Intent intent = new Intent(activity, ImagePickerActivity.class);
            if (openCameraOnStart) {
                intent.putExtra("a", 1);
                intent.putExtra("j", false);
            } else {
                intent.putExtra("a", 0);
            }
            intent.putExtra("d", false);
            intent.putExtra("b", 1);
            intent.putExtra("c", 1);
            intent.putExtra("i", true);
            fragment.startActivityForResult(intent, 100);
        }
    }

    @OnClick(R.id.imgBack)
    public void onClickBack() {
        if (getFragmentManager() != null)
            getFragmentManager().popBackStack();
    }

    @OnClick(R.id.clVisit)
    public void onClickClVisitInfo() {

        if (visit == null) {
            return;
        }

        // Same emptiness check as populateVisit, so a card with nothing to expand ignores taps.
        if (((visit.symptoms == null || visit.symptoms.isEmpty()) && (visit.attachments == null || visit.attachments.size() <= 0))) {
            return;
        }

        // Start a delayed transition
        TransitionManager.beginDelayedTransition(
                clProblemDescription,
                new AutoTransition());

        // Determine the visibility state and start the visibility animation and animate the arrow's rotation angle
        if (isProblemCollapsed) {
            // The delayed transition begun above must come before this visibility change so that
            // AutoTransition animates it. For example, starting collapsed, the first tap shows the
            // description and turns the arrow from 180 to 360 degrees over 200 ms, and the next
            // tap hides it and turns the arrow on to 540.
            imgArrow.setVisibility(View.VISIBLE);
            imgArrow.animate().rotationBy(180).setDuration(200).start();
            clProblemDescription.setVisibility(View.VISIBLE);

        } else {
            imgArrow.setVisibility(View.VISIBLE);
            imgArrow.animate().rotationBy(180).setDuration(200).start();
            clProblemDescription.setVisibility(View.GONE);
        }
        // Toggle the boolean variable
        isProblemCollapsed = !isProblemCollapsed;
    }

    /**
     * With false, the uploading panel switches to its success state: success text, loader hidden,
     * green tick and the back-to-queue button. With true, the screen is left for the dashboard
     * instead.
     */
    public final void showUploadResult(boolean skipDashboard) {
        if (!skipDashboard) {
            txtUploadingPrescription.setText(context.getString(R.string.prescription_successfully_uploaded));
            imgLoading.setVisibility(View.GONE);
            imgGreenTick.setVisibility(View.VISIBLE);
            btnBackToQueue.setVisibility(View.VISIBLE);
        } else {
            navigateToDashboard();
        }
    }

    /** Whether a request of this screen is still in flight. */
    public boolean loading;

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Shows the uploading panel with the GIF loader, then sends the image file as multipart form
     * data. On success the flow continues in fetchVisitIfNeeded(false); on failure the panel is
     * hidden and the message is logged, with the form and Submit button left as they were.
     */
    public final void uploadPrescription(String prescriptionPath) {

        uploadingLayout.setVisibility(View.VISIBLE);

        GlideImageLoader.loadImage(context, imgLoading, R.raw.gif_loader);

        // The path is turned into a file Uri and resolved back to a File through FileUtil before
        // the request body is built.
        Uri uri = Uri.fromFile(new File(prescriptionPath));
        File file = FileUtil.getFile(context, uri);
        // The multipart request sends the image as "prescription_image". The duration field
        // carries selectedFollowUpIndex, which holds the number of days of the picked option, and
        // it is sent only when followUpRequired is true.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        RequestBody selectedDuration = RequestBody.create(MultipartBody.FORM, String.valueOf(selectedFollowUpIndex));
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("prescription_image", file.getName(), requestFile);

        NetworkHelper.enqueue(
                NetworkHelper
                        .createClient(context)
                        .create(PrescriptionApi.class)
                        .createPrescription(
                                visitId,
                                imagePart,
                                followUpRequired ? selectedDuration : null,
                                null),
                response -> fetchVisitIfNeeded(false),
                (errorBody, message) -> {
                    uploadingLayout.setVisibility(View.GONE);
                    android.util.Log.e("UploadPrescription", "createPrescription failed: " + message);
                });
    }

    /**
     * Reads the boolean "j" from the private preferences file "A", defaulting to false. When it is
     * false, the bank account status is requested with a WithdrawalStatusCallback given
     * fromWithdraw. When it is true, the result panel is shown directly: false gives the success
     * state and true goes to the dashboard.
     */
    public final void fetchVisitIfNeeded(boolean fromWithdraw) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("A", Context.MODE_PRIVATE);
        boolean pendingBankVerification = sharedPreferences.getBoolean("j", false);

        if (!pendingBankVerification) {
            DoctorApi.getInstance(context).getBankAccountStatus(new WithdrawalStatusCallback(this, fromWithdraw));
        } else {
            showUploadResult(fromWithdraw);
        }
    }

    @OnClick(R.id.btnAddLater)
    public void onClickAddLater() {
        // Dismisses the bank-details prompt and shows the upload success state.
        clAddWithdrawDetails.setVisibility(View.GONE);
        showUploadResult(false);
    }

    @OnClick(R.id.btnAddWithdrawDetails)
    public void onClickAddNow() {
        // The stored user is used directly, so a user must already be saved; the phone goes to
        // OtpVerificationFragment under "c" with "ff" set to 1, and the fragment is added with tag
        // "BA".
        String phone = PreferenceStore.getUser(context).phone;
        Bundle bundle = new Bundle();
        Fragment fragment = new OtpVerificationFragment();
        bundle.putString("c", phone);
        bundle.putInt("ff", 1);
        fragment.setArguments(bundle);
        addFragment(fragment, "BA");
    }

}
