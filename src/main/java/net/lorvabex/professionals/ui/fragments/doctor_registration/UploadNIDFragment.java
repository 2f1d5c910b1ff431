/*
 * Runs the NID step of doctor registration: the user picks a photo, which is re-saved as a
 * temporary image file and posted as a multipart upload while a loading dialog shows. onCreate
 * must create the ImagePicker before any tap reaches onClickTapHere, because both the picker
 * callbacks and uploadIdentityImage use it. The next button moves on to
 * UploadProfilePictureFragment.
 */
package net.lorvabex.professionals.ui.fragments.doctor_registration;


import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ToastUtils;

import app.network.api.PrescriptionApi;
import app.network.api.NetworkHelper;

import app.common.ImagePicker;
import app.common.FileUtil;
import app.common.BitmapUtils;
import app.common.IntentHandler;

import api2.BaseFragment;

import dialogs.LoadingDialog;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.ui.activities.DoctorRegistrationActivity;

import app.core.AppConfig;

import callbacks.NidUploadSuccessHandler;
import callbacks.RequestErrorHandler;

import app.consultation2.ConsultationFragment;

import app.signup.UploadProfilePictureFragment;

import java.io.File;

@SuppressLint("NonConstantResourceId")
public class UploadNIDFragment extends BaseFragment {

  @BindView(R.id.btn_next)
  public Button btnNext;
  @BindView(R.id.img_nid)
  public ImageView imgNid;
  public static final int DEFAULT_REQUEST_CODE = 0;
  public ImagePicker imagePicker = null;
  @BindView(R.id.txt_need_of_nid_photo)
  public TextView txtNeedOfNid;

  /**
   * The picked image is decoded to a bitmap and then written back out as a temporary file, so the
   * upload always sends that file rather than reading the picked URI directly.
   */
  public static void uploadIdentityImage(UploadNIDFragment fragment, Uri imageUri) {
    // The dialog is shown before the decode and the save, and it is handed to both network
    // handlers.
    LoadingDialog loadingDialog = new LoadingDialog(fragment.context, false,
        fragment.requireContext().getString(R.string.uploading_nid));
    loadingDialog.show();

    Bitmap bitmap = fragment.imagePicker.loadBitmapFromUri(imageUri);
    String path = BitmapUtils.saveTempImage(fragment.context, bitmap);
    File selectedImage = FileUtil.getFile(fragment.context, Uri.fromFile(new File(path)));
    Log.d("UploadFile", "addAttachmentsMultipart: " + selectedImage);
    RequestBody requestFile = RequestBody
        .create(MediaType.parse("image/*"), selectedImage);
    MultipartBody.Part body = MultipartBody.Part
        .createFormData("identity_back", selectedImage.getName(), requestFile);

    // The uploadDocuments call is passed to NetworkHelper.enqueue with a success handler and an
    // error handler; both receive this fragment and the dialog, and the error handler also
    // receives 3.
    NetworkHelper.enqueue(
        NetworkHelper.createClient(fragment.getContext())
            .create(PrescriptionApi.class)
            .uploadDocuments(body),
        new NidUploadSuccessHandler(fragment, loadingDialog),
        new RequestErrorHandler(fragment, loadingDialog, 3));
  }

  @Override
  public final int getLayoutResId() {
    return R.layout.fragment_upload_nid;
  }

  @OnClick(R.id.btn_next)
  public void onClickNext() {
    Bundle bundle = new Bundle();
    Fragment fragment = new UploadProfilePictureFragment();
    bundle.putInt("g", 1);
    fragment.setArguments(bundle);
    addFragment(fragment, "E");
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    imagePicker = new ImagePicker(requireContext(), this);
  }

  @Override
  public final void initData() {

  }

  @Override
  public final void setupViews() {
    // The string resource is parsed as HTML, so any tags in it are shown as styling rather than as
    // literal text.
    txtNeedOfNid.setText(Html.fromHtml(getString(R.string.new_text)));

    // The host must be a DoctorRegistrationActivity, or this cast throws; when the fragment is
    // detached, getActivity is null and the top layout is left alone.
    if (getActivity() != null) {
      ((DoctorRegistrationActivity) getActivity()).hideTopLayout();
    }
    AppConfig appConfig = AppConfig.instance;
  }

  @OnClick(R.id.img_back)
  public void onClickBack() {
    replaceFragment(ConsultationFragment.newInstance(true), "M");
  }

  @OnClick(R.id.btn_tap_here)
  public void onClickTapHere() {
    // pickImage is called with false; both delivery callbacks upload the image URI they find and
    // show the toast Invalid photo when there is none.
    imagePicker.pickImage(false, new IntentHandler() {
      @Override
      public void launchIntent(Intent intent) {
        if (intent != null && intent.getData() != null) {
          Uri uri = intent.getData();
          uploadIdentityImage(UploadNIDFragment.this, uri);
        } else {
          ToastUtils.showToast(requireContext(), "Invalid photo");
        }
      }

      @Override
      public void dispatchIntent(Intent intent) {
        // Unlike launchIntent, this also accepts a result that carries its image only in ClipData
        // and uses the first item; for example, two clip items and no data URI upload only the
        // first.
        if (intent != null && intent.getData() != null) {
          Uri uri = intent.getData();
          uploadIdentityImage(UploadNIDFragment.this, uri);
        } else if (intent != null && intent.getClipData() != null
            && intent.getClipData().getItemAt(0).getUri() != null) {
          Uri uri = intent.getClipData().getItemAt(0).getUri();
          uploadIdentityImage(UploadNIDFragment.this, uri);
        } else {
          ToastUtils.showToast(requireContext(), "Invalid photo");
        }
      }

      @Override
      public void handleResult(Intent intent) {

      }
    });

  }
}
