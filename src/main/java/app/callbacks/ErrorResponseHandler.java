/*
 * Serves two unrelated callbacks through one pair of untyped fields. As a dispatchable task, kind
 * 0 submits a Request through the owning ClinicFragment's api and returns the result. Any other
 * kind walks a map of String keys to Integer values and marks each entry invalid in the fragment's
 * cache. As a network error callback, owner must be a LoadingDialog and data a
 * PatientProfileFragment: the dialog is closed, the error body is read as JSON, and a toast shows
 * either the server message or a fallback string.
 */
package app.callbacks;

import android.content.Context;
import android.util.Log;

import app.consultation.PatientProfileFragment;
import app.network.api.NetworkHelper;
import app.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

import dialogs.LoadingDialog;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import logging.ErrorCode;

import net.lorvabex.professionals.R;

import org.json.JSONException;
import org.json.JSONObject;

import requests.Request;

import sync.Client;

public final class ErrorResponseHandler
        implements Client.Dispatchable, NetworkHelper.ErrorCallback {

    public final Object owner;
    public final Object data;
    public final int kind;

    /**
     * a and b are a ClinicFragment with a Request (kind 0) or a Map (other kinds) for runTask, or
     * a LoadingDialog with a PatientProfileFragment for onError. onError ignores kind.
     */
    public ErrorResponseHandler(Object a, Object b, int kind)
    {
        this.kind = kind;
        owner = a;
        data = b;
    }

    @Override
    public final Object runTask() {
        switch(kind)
        {
            case 0:
                return ((ClinicFragment) owner).api.submitRequest(
                        (Request)data
                );

            // Every kind other than 0 ends up here, so a new kind must be handled before this
            // branch.
            default:
                ClinicFragment clinic = (ClinicFragment) owner;
                Map taskParams = (Map)data;

                Objects.requireNonNull(clinic);
                // Each key must be a String and each value an Integer, or the casts throw. An
                // empty map marks nothing, and the method returns null.
                for (Object entryObject : taskParams.entrySet()) {
                    Map.Entry entry = (Map.Entry)entryObject;

                    clinic.cache.markInvalid(
                            ((Integer)entry.getValue()).intValue(), ErrorCode.Reason.INVALID_PAYLOD, (String)entry.getKey()
                    );
                }

            return null;
        }
    }

    @Override
    public final void onError(ResponseBody errorBody, String errorMessage) {
        LoadingDialog loadingDialog = (LoadingDialog) owner;
        PatientProfileFragment patientProfileFragment = (PatientProfileFragment) data;

        // The dialog is dismissed only if it is still showing, so an error that arrives after the
        // dialog has closed is harmless.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        try {
            // string() reads the whole body. An IOException here, or JSON that does not parse,
            // jumps to the catch blocks, which show a fallback toast instead.
            JSONObject jsonObject = new JSONObject(errorBody.string());

            if (jsonObject.has("errors")) {
                Log.e("Q#_patient_prof", "response error: " + jsonObject.getJSONObject("errors"));
            } else {
                Log.e("Q#_patient_prof", "response error");
            }
            // Order of precedence: a JSON message wins over the errorMessage passed in. The
            // generic resource string is used only when both are missing or empty, and without a
            // context that fallback is null.
            if (jsonObject.has("message")) {
                errorMessage = jsonObject.getString("message");

            } else if (errorMessage == null || errorMessage.length() == 0) {
                Context context = patientProfileFragment.profileContext;

                errorMessage = context != null ? context.getString(R.string.message_something_went_wrong_try_again_later) : null;
            }

            ToastUtils.showErrorToast(patientProfileFragment.profileContext, errorMessage);

            // The log line uses the chosen message, and falls back to the plain text when the
            // message is null or empty.
            if (errorMessage != null && errorMessage.length() != 0) {
                Log.e("Q#_patient_prof", errorMessage);
            } else {
                Log.e("Q#_patient_prof", "response error");
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("Q#_patient_prof", "response error try catch");
            Context toastContext = patientProfileFragment.profileContext;
            String fallback = patientProfileFragment.somethingWentWrongMessage;
            String res;
            // On failure the fragment's own somethingWentWrongMessage is preferred. The resource
            // string is used only when that message is null or empty, and then the context must be
            // non-null or checkNotNull throws.
            if (fallback == null || fallback.length() == 0) {
                Context context = patientProfileFragment.profileContext;
                Intrinsics.checkNotNull(context);
                res = context.getString(R.string.message_something_went_wrong_try_again_later);
            } else {
                res = patientProfileFragment.somethingWentWrongMessage;
            }
            ToastUtils.showErrorToast(toastContext, res);
        } catch (JSONException e) {
            // Uses the same fallback choice as the IOException path above.
            e.printStackTrace();
            Log.e("Q#_patient_prof", "response error try catch");
            Context toastContext = patientProfileFragment.profileContext;
            String fallback = patientProfileFragment.somethingWentWrongMessage;
            String res;
            if (fallback == null || fallback.length() == 0) {
                Context context = patientProfileFragment.profileContext;
                Intrinsics.checkNotNull(context);
                res = context.getString(R.string.message_something_went_wrong_try_again_later);
            } else {
                res = patientProfileFragment.somethingWentWrongMessage;
            }
            ToastUtils.showErrorToast(toastContext, res);
        }
    }
}
