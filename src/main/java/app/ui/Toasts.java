package app.ui;

import app.util.ToastUtils;

/**
 * The app's toasts under the name CallbackRouter uses: the same toasts as ToastUtils
 * (showSuccess, showError, showMessage), whose static forms it inherits.
 */
public final class Toasts extends ToastUtils {
    private Toasts() {
    }
}
