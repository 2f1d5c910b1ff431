package callbacks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.io.File;

import app.callbacks.CallbackDispatcher;
import app.callbacks2.CallbackRouter;
import app.common.BitmapUtils;
import app.network.api.NetworkHelper;
import app.network.api.PrescriptionApi;
import choices.BooleanChoice;
import listeners.ChoiceListener;
import net.lorvabex.professionals.ui.fragments.doctor.SignatureFragment;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The signature screen's save confirmation: on confirm, the drawn signature is saved as an image
 * and uploaded as the doctor's "signature" document; the reply comes back to the fragment
 * (CallbackRouter on success, CallbackDispatcher on error). Cancel leaves the pad as it is.
 */
public final class SignatureConfirmCallback implements ChoiceListener {
    public final SignatureFragment fragment;

    public SignatureConfirmCallback(SignatureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChoice(Object choice) {
        if (choice != BooleanChoice.TRUE || fragment.signaturePad == null || fragment.getContext() == null) {
            return;
        }
        // The pad is drawn onto a white bitmap so the strokes keep their look in the saved image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(fragment.signaturePad.getWidth(), 1),
                Math.max(fragment.signaturePad.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        fragment.signaturePad.draw(canvas);
        String path = BitmapUtils.saveTempImage(fragment.getContext(), bitmap);
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("signature", file.getName(), requestFile);
        fragment.showLoading();
        NetworkHelper.enqueue(
                NetworkHelper.createClient(fragment.getContext()).create(PrescriptionApi.class).uploadDocuments(part),
                new CallbackRouter(fragment, 0),
                new CallbackDispatcher(fragment, 0));
    }
}
