package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import net.lorvabex.professionals.R;

/**
 * Full-screen translucent loading dialog showing a text label and a Lottie animation.
 */
public final class LoadingDialog {

    public final Dialog dialog;
    public final LottieAnimationView lottieView;

    /*
     * Constructor
     * Default contentView: dialog_loading
     * Default ID Text: R.id.txt_loading
     * Default ID Icon: R.id.lt_loading
     * */
    public LoadingDialog(Context context, boolean isCancelable, String text) {
        // Translucent theme with no title bar, so only the layout content is visible over the
        // screen.
        dialog = new Dialog(context, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCancelable(isCancelable);

        TextView title = (TextView) dialog.findViewById(R.id.txt_loading);
        lottieView = (LottieAnimationView) dialog.findViewById(R.id.lt_loading);

        title.setText(text);
    }

    public final void dismiss() {
        // Stop animation on dismiss
        lottieView.clearAnimation();

        // Dismissing only when showing avoids calling dismiss on a dialog that is already closed.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /*
     * Dismiss the dialog only if the activity is not null and not destroyed
     * */
    public final void dismissIfAlive(Activity activity) {
        // A destroyed activity's window is gone, so nothing is touched in that case, not even the
        // animation.
        if (activity != null && !activity.isDestroyed()) {
            // Stop animation on dismiss
            lottieView.clearAnimation();

            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        }
    }

    /*
     * Returns the state of the dialog either if it is showing or not
     * */
    public final boolean isShowing() {
        return dialog.isShowing();
    }

    /*
     * Show the dialog
     * */
    public final void show() {
        dialog.show();
    }
}
