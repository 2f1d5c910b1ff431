/*
 * A single click handler serves two controls of the upload fragment, chosen by `action`. One opens
 * the document-type drop-down. The other validates the selection and uploads the speciality proof.
 * Upload reads fields set elsewhere on the fragment: selectedDocumentType, specialty, and isPdf
 * with either fileUri or bitmap. It builds a multipart request from the type, the specialty id and
 * a file part, runs it through a new NetworkRequestHelper, and observes that helper's LiveData
 * through a CallbackRouter bound to the fragment.
 */
package speciality.upload;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;

import api2.BaseBindingFragment2;

import app.callbacks2.CallbackRouter;

import app.common.FileUtil;

import app.databinding.UploadSpecialityDocumentBinding;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.ModelSpecialtyProof;
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper;
import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance;
import net.lorvabex.professionals.networking.retrofit_latest.api.specialty_proof.UploadSpecialtyApi;

import app.util.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public final class UploadClickListener implements View.OnClickListener {
    // 0 opens the document type drop-down, any other value uploads the proof
    public final int action;
    public final UploadSpecialityDocumentFragment fragment;

    public UploadClickListener(UploadSpecialityDocumentFragment fragment, int index) {
        this.action = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BaseBindingFragment2 binding = this.fragment;
                UploadSpecialityDocumentFragment.Companion factory = UploadSpecialityDocumentFragment.Companion;
                Intrinsics.checkNotNullParameter(binding, "this$0");
                // The fragment's binding must exist, so this only works while its view is created.
                AutoCompleteTextView spinner = ((UploadSpecialityDocumentBinding) binding.getBinding()).documentType.spinner;
                Intrinsics.checkNotNull(spinner);
                spinner.showDropDown();
                return;
            default:
                UploadSpecialityDocumentFragment outerFragment = this.fragment;
                UploadSpecialityDocumentFragment.Companion factory2 = UploadSpecialityDocumentFragment.Companion;
                Intrinsics.checkNotNullParameter(outerFragment, "this$0");
                // The type is checked first, so when neither a type nor a document is chosen, only
                // the type message is shown.
                if (outerFragment.selectedDocumentType == null) {
                    Context context = outerFragment.context;
                    Intrinsics.checkNotNull(context);
                    ToastUtils.showErrorToast(context, "You haven't selected your document type!!");
                    return;
                }
                // The check depends on the mode set by FilePickerCallback: file mode needs
                // fileUri, and image mode needs bitmap.
                if (outerFragment.isPdf ? outerFragment.fileUri == null : outerFragment.bitmap == null) {
                    Context context = outerFragment.context;
                    Intrinsics.checkNotNull(context);
                    ToastUtils.showErrorToast(context, "You haven't selected any document!!");
                    return;
                }
                RequestBody.Companion companion = RequestBody.Companion;
                MediaType mediaType = MultipartBody.FORM;
                String str = outerFragment.selectedDocumentType;
                Intrinsics.checkNotNull(str);
                // The chosen type string is sent as a plain form field using the multipart form
                // media type.
                RequestBody value = RequestBody.create(str, mediaType);
                RetroFitInstance.Companion companion2 = RetroFitInstance.Companion;
                Context context = outerFragment.context;
                Intrinsics.checkNotNull(context);
                UploadSpecialtyApi api = companion2.getInstance(context).create(UploadSpecialtyApi.class);
                Application application = outerFragment.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
                NetworkRequestHelper networkRequestHelper = new NetworkRequestHelper(application);
                // Specialty is not validated above with a message; it must already be set, or
                // checkNotNull throws.
                ModelSpecialtyProof speciality = outerFragment.specialty;
                Intrinsics.checkNotNull(speciality);
                // The id is sent as text, so a value of 12 becomes "12".
                String specality_id = String.valueOf(speciality.getValue());
                MultipartBody.Part part = null;
                File file;
                RequestBody requestBody;
                if (outerFragment.isPdf) {
                    // In file mode the Uri is turned into a File. Its media type comes from the
                    // content resolver, and when the resolver knows no type, the body is created
                    // with a null media type.
                    file = FileUtil.getFile(application, outerFragment.fileUri);
                    Intrinsics.checkNotNullExpressionValue(file, "uri2File(fileUri)");
                    Context context2 = outerFragment.context;
                    Intrinsics.checkNotNull(context2);
                    ContentResolver contentResolver = context2.getContentResolver();
                    Uri fileUri = outerFragment.fileUri;
                    Intrinsics.checkNotNull(fileUri);
                    String type = contentResolver.getType(fileUri);
                    MediaType value_type = null;
                    if (type != null) {
                        MediaType.Companion companion3 = MediaType.Companion;
                        value_type = MediaType.get(type);
                    }
                    requestBody = RequestBody.create(file, value_type);
                } else {
                    // The picked image is written to a temporary JPEG before it is attached
                    Context context2 = outerFragment.context;
                    // Images go into an "images" folder under the app's files directory, created
                    // if missing; if creation fails, the write below fails and is handled by its
                    // catch.
                    File filesDir = new File(outerFragment.context.getFilesDir().toString() + "/images");
                    if (!filesDir.exists()) {
                        filesDir.mkdirs();
                    }
                    // The millisecond timestamp keeps file names distinct between uploads, and a
                    // file already using the name is removed first.
                    File tempFile = new File(filesDir, "tmp" + System.currentTimeMillis() + ".jpg");
                    if (tempFile.exists()) {
                        tempFile.delete();
                    }
                    try (FileOutputStream out = new FileOutputStream(tempFile)) {
                        Bitmap bitmap = outerFragment.bitmap;
                        // The image is written as full-quality JPEG. A false result from compress,
                        // a null bitmap or any write error ends in the catch, which deletes the
                        // partial file, shows a message and returns before any request is sent.
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                            throw new IOException("Image could not be written");
                        }
                        out.flush();
                        out.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        tempFile.delete();
                        ToastUtils.showErrorToast(context2, "Your document could not be prepared!!");
                        return;
                    }
                    String filepath = tempFile.getPath();
                    // The written file is opened again through FileUtil, using a file Uri built
                    // from its path.
                    file = FileUtil.getFile(context2, Uri.fromFile(new File(filepath)));
                    Intrinsics.checkNotNullExpressionValue(file, "getFile(\n               …          )\n            )");
                    MediaType.Companion companion4 = MediaType.Companion;
                    MediaType value_type2 = MediaType.get("image/*");
                    requestBody = RequestBody.create(file, value_type2);
                }
                try {
                    // The file name is URL-encoded for the "speciality_proof" part, so "tmp 1.jpg"
                    // becomes "tmp+1.jpg". If encoding fails, the part stays null and the request
                    // below is still sent.
                    part = MultipartBody.Part.createFormData("speciality_proof", URLEncoder.encode(file.getName(), "utf-8"), requestBody);
                } catch (UnsupportedEncodingException ex2) {
                    Context context3 = outerFragment.context;
                    Intrinsics.checkNotNull(context3);
                    ToastUtils.showMessage(context3, context3.getString(R.string.message_pdf_name), false);
                    ex2.printStackTrace();
                }
                // The request is started before its LiveData is observed. The fragment is the
                // lifecycle owner, so results are delivered only while the fragment's lifecycle is
                // active.
                networkRequestHelper.execute(api.uploadSpecialtyProof(specality_id, value, part));
                networkRequestHelper.liveData.observe(outerFragment, new CallbackRouter(outerFragment, 11));
                return;
        }
    }
}
