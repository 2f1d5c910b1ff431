/*
 * Handles the intent that comes back from picking a profile image and passes the result to the
 * host fragment's photo upload. One path reads the picked URI, decodes it into a bitmap with the
 * host's image loader, saves it as a temporary file, and uploads that file's URI. The other path
 * uploads the URI from the intent directly, and falls back to the first clip item. Both paths show
 * an error toast when no usable URI is found.
 */
package app.signup;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

import app.common.BitmapUtils;
import app.common.ImagePicker;
import app.common.IntentHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.util.ToastUtils;

/**
 * Holds only the upload fragment it reports to. Every path ends either in
 * UploadProfilePictureFragment.uploadPhoto or in an error toast on that fragment's context.
 */
public final class ImagePickResultListener implements IntentHandler {
    public final UploadProfilePictureFragment host;

    public ImagePickResultListener(UploadProfilePictureFragment host) {
        this.host = host;
    }

    @Override
    public final void launchIntent(Intent intent) {
        // The Unit variable below serves only as a success flag: it is set once an upload starts,
        // so the toast at the end is skipped.
        Bitmap loadBitmapFromUri;
        String saveTempImage;
        Unit unit = null;
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                UploadProfilePictureFragment uploadProfilePictureFragment = this.host;
                // The host's loader can be null; in that case the bitmap stays null and is still
                // handed to saveTempImage.
                ImagePicker imagePicker = uploadProfilePictureFragment.imageLoader;
                if (imagePicker == null) {
                    loadBitmapFromUri = null;
                } else {
                    loadBitmapFromUri = imagePicker.loadBitmapFromUri(data);
                }
                // The image is re-encoded into a temporary file, and the file URI replaces the
                // picker's original URI. The upload then reads a local copy.
                saveTempImage = BitmapUtils.saveTempImage(uploadProfilePictureFragment.context, loadBitmapFromUri);
                Uri fromFile = Uri.fromFile(new File(saveTempImage));
                Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(File(newPath))");
                UploadProfilePictureFragment.uploadPhoto(uploadProfilePictureFragment, fromFile);
                unit = Unit.INSTANCE;
            }
        }
        if (unit != null) {
            return;
        }
        // Reached when the intent or its data URI is null; no upload has happened.
        ToastUtils.showError(this.host.requireContext(), "Invalid image");
    }

    /**
     * Intentionally empty; results for this listener arrive through launchIntent or
     * dispatchIntent.
     */
    @Override
    public final void handleResult(Intent intent) {
    }

    /**
     * Unlike launchIntent, this uploads the picked URI as is, with no decode or temporary copy.
     */
    @Override
    public final void dispatchIntent(Intent intent) {
        Unit unit;
        Uri data;
        if (intent != null && (data = intent.getData()) != null) {
            UploadProfilePictureFragment.uploadPhoto(this.host, data);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit != null) {
            return;
        }
        // No direct data; fall back to the first clip item
        UploadProfilePictureFragment uploadProfilePictureFragment = this.host;
        Unit clipUnit = null;
        if (intent != null) {
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                // Only the first clip item is used; any further selected items are ignored.
                ClipData.Item itemAt = clipData.getItemAt(0);
                if (itemAt != null) {
                    Uri uri = itemAt.getUri();
                    if (uri != null) {
                        UploadProfilePictureFragment.uploadPhoto(uploadProfilePictureFragment, uri);
                        clipUnit = Unit.INSTANCE;
                    }
                }
            }
        }
        // Reached when neither the data URI nor a first clip item URI exists.
        if (clipUnit == null) {
            ToastUtils.showError(uploadProfilePictureFragment.requireContext(), "Invalid image path");
        }
    }
}
