/*
 * Gives one object five callback roles, reading owner and data as different types in each. As a
 * dispatchable task, it queries a Request through a ClinicFragment's api. As a Task continuation,
 * kind decides between a retry through a service binding and the removal of a key from the pending
 * requests. As error and success callbacks, it reports NID upload failures and saves a new profile
 * photo. Each role casts the fields, so whoever creates it must supply the pair of types that role
 * expects.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.callbacks2.CallbackExecutors;
import app.consultation.PatientProfileFragment;
import app.core.AppConfig;
import app.core.PreferenceStore;
import app.network.api.NetworkHelper;
import app.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import dialogs.LoadingDialog;

import okhttp3.ResponseBody;

import items.ListItem;

import java.io.IOException;
import java.util.Objects;

import com.google.gson.internal.LinkedTreeMap;

import messaging.Continuations;
import messaging.PendingRequests;
import messaging.ServiceHelper;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.ui.fragments.doctor_registration.UploadNIDFragment;

import org.json.JSONException;
import org.json.JSONObject;

import requests.Request;

import sync.Client;

public final class UploadResponseHandler
        implements Client.Dispatchable,
        Continuation,
        NetworkHelper.ErrorCallback,
        NetworkHelper.SuccessCallback,
        ListItem.Listener {

    public final Object owner;
    public final Object data;
    public final int kind;

    /**
     * Only then reads kind: 1 selects the service binding path, and any other value selects the
     * pending request cleanup.
     */
    public UploadResponseHandler(Object a, Object b, int kind)
    {
        this.kind = kind;
        owner = a;
        data = b;
    }

    @Override
    public final Object runTask() {
        // The api's result is returned unchanged to the dispatcher.
        return ((ClinicFragment) owner).api.queryRequest((Request) data);
    }

    @Override
    public final void clearState() {
        if ((androidx.fragment.app.n_2) owner == null) {
            throw null;
        }
    }

    @Override
    public final Object then(Task task) {
        switch(kind)
        {
            case 1:
                Context context = (Context) owner;
                Intent intent = (Intent) data;

                // A second attempt is made only on Android O or later and only when the task's
                // Integer result is 402. It binds to the service with the same intent and
                // continues on the shared executor. Otherwise the original task is returned
                // unchanged.
                if(PlatformVersion.isAtLeastO()
                        && ((Integer)task.getResult()).intValue() == 402)
                {
                    return ServiceHelper.bindToService(context, intent).continueWith(
                            Continuations.executor,
                            CallbackExecutors.resultContinuation
                    );
                }

                return task;

            default:
                PendingRequests pending = (PendingRequests) owner;
                String key = (String) data;

                // The removal happens under the PendingRequests monitor, so it is ordered with any
                // other block that locks the same object.
                synchronized (pending) {
                    pending.requests.remove(key);
                }
                // The task is passed through, so later continuations see its original result.
                return task;
        }
    }

    @Override
    public final void onError(ResponseBody errorBody, String errorMessage) {
        UploadNIDFragment nidFragment = (UploadNIDFragment) owner;
        LoadingDialog loadingDialog = (LoadingDialog) data;

        Objects.requireNonNull(nidFragment);

        // The dialog is dismissed only while it is showing.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        try {
            // Reading or parsing the body can throw. Both cases go to the single catch below,
            // which always shows the generic resource message.
            JSONObject jsonObject = new JSONObject(errorBody.string());

            if (jsonObject.has("errors")) {
                Log.e("Q#_upload_nid", "response error: " + jsonObject.getJSONObject("errors").toString());
            } else {
                Log.e("Q#_upload_nid", "response error");
            }
            // A JSON message replaces the text passed in. The generic string is used only when
            // neither exists. For example, with a body that has no message and an errorMessage of
            // Timeout, the toast shows Timeout.
            if (jsonObject.has("message")) {
                errorMessage = jsonObject.getString("message");

            } else if (errorMessage == null || errorMessage.isEmpty()) {
                errorMessage = nidFragment.context.getString(R.string.message_something_went_wrong_try_again_later);
            }

            ToastUtils.showErrorToast(nidFragment.context, errorMessage);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            Log.e("Q#_upload_nid", "response error try catch");
            Context context = nidFragment.context;
            ToastUtils.showErrorToast(context, context.getString(R.string.message_something_went_wrong_try_again_later));
        }
    }

    @Override
    public final void onSuccess3(LinkedTreeMap response) {
        LoadingDialog loadingDialog = (LoadingDialog) owner;
        PatientProfileFragment fragment = (PatientProfileFragment) data;

        // A null response leaves the dialog showing and saves nothing.
        if (response != null) {
            loadingDialog.dismiss();
            Context context = fragment.profileContext;
            ToastUtils.showSuccessToast(context, String.valueOf(Objects.requireNonNull(response.get("message"))));
            // The response must contain data.user. If either level is missing, checkNotNull throws
            // after the toast and the photo is not saved.
            LinkedTreeMap data = (LinkedTreeMap) response.get("data");
            Intrinsics.checkNotNull(data);
            LinkedTreeMap user = (LinkedTreeMap) data.get("user");
            Intrinsics.checkNotNull(user);
            Object profilePhoto = user.get("profile_photo");
            // The in-memory user is updated and saved to preferences only when profile_photo is
            // present.
            if (profilePhoto != null) {
                AppConfig.getInstance().user.photo = profilePhoto.toString();
                PreferenceStore.saveUser(fragment.getContext(), AppConfig.getInstance().user);
            }
        }
    }
}
