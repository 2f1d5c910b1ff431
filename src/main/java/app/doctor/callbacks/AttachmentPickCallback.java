package app.doctor.callbacks;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.common.BitmapUtils;
import app.common.FileUtil;
import app.common.ImagePicker;
import app.common.IntentHandler;

import app.databinding.FragmentChatBinding;

import app.util.ToastUtils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class AttachmentPickCallback implements IntentHandler {
    public final ChatFragment owner;

    public AttachmentPickCallback(ChatFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void launchIntent(Intent intent) {
        // The image comes from the intent's URI; a null intent or missing data goes to the error
        // toast.
        Uri uri = intent != null ? intent.getData() : null;
        if (uri != null) {
            ChatFragment fragment = owner;
            ImagePicker helper = fragment.permissionHelper;
            Bitmap bitmap = helper != null
                    ? helper.loadBitmapFromUri(uri)
                    : null;

            ((FragmentChatBinding) fragment.binding).previewImage.setImageBitmap(bitmap);
            // The upload is built from this re-encoded temp copy of the bitmap, not from the
            // picked URI.
            String imagePath = BitmapUtils.saveTempImage(fragment.context, bitmap);
            Uri imageUri = Uri.fromFile(new File(imagePath));
            File originalFile = FileUtil.resolveFile(fragment.context, imageUri);

            RequestBody filePart = RequestBody.create(
                    originalFile,
                    MediaType.get("image/*")
            );
            fragment.messageBody = filePart;

            // messageCount is the next free slot in multipartParts; it is read here and bumped
            // only after the part is stored, so each attachment gets its own slot.
            MultipartBody.Part[] parts = fragment.multipartParts;
            int index = fragment.messageCount;
            String fileName = originalFile.getName();
            RequestBody body = fragment.messageBody;
            parts[index] = MultipartBody.Part.createFormData("attachments[]", fileName, body);
            fragment.messageCount += 1;
            // messageText is emptied before uploadMessage runs, so that call sees this attachment
            // with no text.
            fragment.messageText = "";
            fragment.uploadMessage();
        } else {
            ToastUtils.showError(owner.context, "Invalid image");
        }
    }

    @Override
    public final void dispatchIntent(Intent intent) {
        // Same flow as launchIntent, but the bitmap is read from the intent itself, such as a
        // gallery result.
        if (intent != null) {
            ChatFragment fragment = owner;
            ImagePicker helper = fragment.permissionHelper;
            Bitmap bitmap = helper != null
                    ? helper.loadBitmapFromIntent(intent)
                    : null;

            ((FragmentChatBinding) fragment.binding).previewImage.setImageBitmap(bitmap);
            String imagePath = BitmapUtils.saveTempImage(fragment.context, bitmap);
            Uri imageUri = Uri.fromFile(new File(imagePath));
            File originalFile = FileUtil.resolveFile(fragment.context, imageUri);

            RequestBody filePart = RequestBody.create(
                    originalFile,
                    MediaType.get("image/*")
            );
            fragment.messageBody = filePart;

            MultipartBody.Part[] parts = fragment.multipartParts;
            int index = fragment.messageCount;
            String fileName = originalFile.getName();
            RequestBody body = fragment.messageBody;
            parts[index] = MultipartBody.Part.createFormData("attachments[]", fileName, body);
            fragment.messageCount += 1;
            fragment.messageText = "";
            fragment.uploadMessage();
        } else {
            ToastUtils.showError(owner.context, "Invalid image");
        }
    }

    @Override
    public final void handleResult(Intent intent) {
        // Any picked file is sent as it is, without decoding or re-encoding it as an image.
        Uri uri = intent != null ? intent.getData() : null;
        if (uri == null) {
            ToastUtils.showError(owner.context, "Invalid file");
            return;
        }
        ChatFragment fragment = owner;
        File originalFile = FileUtil.getFile(fragment.context, uri);
        // The MIME type stays null when there is no context, no resolver, or the resolver does not
        // know the URI; the body is then created with a null media type.
        String originalFileMimeType = null;
        if (fragment.context != null) {
            ContentResolver cr = fragment.context.getContentResolver();
            if (cr != null) {
                originalFileMimeType = cr.getType(uri);
            }
        }

        MediaType mediaType = null;
        if (originalFileMimeType != null) {
            mediaType = MediaType.get(originalFileMimeType);
        }
        RequestBody fileBody = RequestBody.create(originalFile, mediaType);
        fragment.messageBody = fileBody;

        try {
            // The file name is URL-encoded in UTF-8 for the part, e.g. "lab report.pdf" becomes
            // "lab+report.pdf".
            String encodedFileName = URLEncoder.encode(originalFile.getName(), "utf-8");
            MultipartBody.Part[] parts = fragment.multipartParts;
            int index = fragment.messageCount;
            RequestBody body = fragment.messageBody;
            parts[index] = MultipartBody.Part.createFormData("attachments[]", encodedFileName, body);
            fragment.messageCount++;
            fragment.messageText = "";
            fragment.uploadMessage();
        } catch (UnsupportedEncodingException e) {
            ToastUtils.showToast(fragment.context, originalFile.getName(), false);
            e.printStackTrace();
        }
    }
}
