/*
 * A one-argument function that tags a camera intent with request code 101, starts it through the
 * owning ImagePicker's camera launcher and returns Unit.
 */
package app.common;

import android.content.Intent;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class CameraIntentLauncher extends Lambda implements Function1 {
    public final ImagePicker imagePicker;

    public CameraIntentLauncher(ImagePicker imagePicker) {
        super(1);
        this.imagePicker = imagePicker;
    }

    @Override
    public final Object invoke(Object obj) {
        Intent intent = (Intent) obj;
        // A null intent throws here, before anything is launched.
        Intrinsics.checkNotNullParameter(intent, "it");
        intent.putExtra("REQUEST_CODE", 101);
        this.imagePicker.cameraLauncher.launch(intent);
        return Unit.INSTANCE;
    }
}
