/*
 * Routes activity-result and fragment-result callbacks to one of several owners, chosen by the
 * integer passed with the target. The activity-result path treats the target as an ImagePicker for
 * kinds 0 and 27, and as a PermissionHelper for every other kind. It then forwards the outcome to
 * that owner's listener. The fragment-result path always treats the target as a MaterialSpinner.
 * The kind must match the target's type, or the casts throw ClassCastException.
 */
package app.common;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import xyz.arifz.materialspinner.SearchResultListener;
import xyz.arifz.materialspinner.MaterialSpinner;

public final class CallbackAdapter implements ActivityResultCallback, FragmentResultListener {
    /**
     * Selects the branch in onActivityResult; only 0 and 27 are special-cased, and any other value
     * means a permission result.
     */
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object target, int id) {
        this.kind = id;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 0: {
                ImagePicker imagePicker = (ImagePicker) target;
                ActivityResult activityResult = (ActivityResult) result;
                // -1 is Activity.RESULT_OK, so a cancelled pick never reaches the listener; a null
                // listener also drops the result without notice.
                if (activityResult.getResultCode() == -1) {
                    IntentHandler listener = imagePicker.callback;
                    if (listener != null) {
                        listener.launchIntent(activityResult.getData());
                    }
                }
                break;
            }
            case 27: {
                // The PDF launcher: an OK result's intent goes to the picker's handleResult.
                ImagePicker imagePicker = (ImagePicker) target;
                ActivityResult activityResult = (ActivityResult) result;
                if (activityResult.getResultCode() == -1) {
                    IntentHandler listener = imagePicker.callback;
                    if (listener != null) {
                        listener.handleResult(activityResult.getData());
                    }
                }
                break;
            }
            default: {
                PermissionHelper permissionHelper = (PermissionHelper) target;
                // The result is unboxed to boolean, so the launcher for these kinds must deliver a
                // Boolean.
                boolean isAllGranted = (Boolean) result;
                if (isAllGranted) {
                    PermissionHelper.PermissionResultListener listener = permissionHelper.callback;
                    if (listener != null) {
                        // Both outcomes pass the same EMPTY collection; only the flag tells the
                        // listener whether the request was granted.
                        listener.onResult(true, util.CollectionUtils.EMPTY);
                    }
                } else {
                    // Some permissions are denied
                    PermissionHelper.PermissionResultListener listener = permissionHelper.callback;
                    if (listener != null) {
                        listener.onResult(false, util.CollectionUtils.EMPTY);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        MaterialSpinner spinner = (MaterialSpinner) target;
        int i10 = MaterialSpinner.U0;
        // The text is set on the spinner first, then the same string goes to the listener; a
        // missing key gives null for both.
        String selectedItem = result.getString("selected_item");
        spinner.setText(selectedItem);
        int selectedPosition = result.getInt("selected_position");
        SearchResultListener listener = spinner.T0;
        if (listener != null) {
            listener.onItemSelected(selectedItem);
        }
    }
}
