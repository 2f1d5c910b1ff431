/*
 * Routes callbacks from Android permission requests, Firebase and Play services tasks, LiveData,
 * RxJava, a time picker and a network helper to the screens and view models that own them. Each
 * instance pairs a target object with an integer kind, both fixed at construction. Each callback
 * casts the target to the one type it expects. Where one callback method serves several screens,
 * it switches on kind, and the default branch takes every unlisted kind. A wrong pairing of kind
 * and target is not caught when the adapter is built; it fails with a ClassCastException when the
 * callback fires. Most branches update the target's fields, loading indicators or views, or show
 * toasts.
 */
package app.callbacks;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;

import app.adapters.VetSpecialtyAdapter;
import resource.ApiResource;
import app.audiocall.AudioCallFragment;
import app.auth.AuthenticationViewModel;
import galteren.DashboardViewModel;
import app.common.ClickListener;
import app.common.CommonUtil;
import app.common.PermissionHelper;
import consultation.PrescriptionFragment;
import app.consultation.ReceiveCallFragment;
import app.core.PreferenceStore;
import app.core.AppConfig;
import app.databinding.FragmentDoctorHomeBinding;
import dialogs.LoadingDialog;
import display.WindowLayoutActivity;
import app.doctor.callbacks.ChatFragment;
import app.doctor.callbacks.PostConsultationFragment;
import app.doctor.home.DoctorHomeFragment;
import app.network.api.NetworkHelper;
import app.otp.SimpleLoginVerificationFragment;
import app.patientinfo.dialog.DialogUpdatePatientInfo;
import patientqueue.PatientQueueFragment;
import app.login.recovery.ForgotPasswordViewModel;
import app.signup.UploadProfilePictureFragment;
import speciality.upload.AppointmentListFragment;
import app.util.ToastUtils;
import app.consultation2.VeterinaryTypeSelectionFragment;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;

import j1.o1_2;
import j1.s1_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import okhttp3.ResponseBody;
import com.google.gson.internal.LinkedTreeMap;

import nc.u_2;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.app.DocTimeApp;
import net.lorvabex.professionals.ext.model.Data;
import net.lorvabex.professionals.ext.model.ModelPrescriptionResponse;
import net.lorvabex.professionals.models.BaseModel;
import net.lorvabex.professionals.models.ModelAverageVideoCallRatio;
import net.lorvabex.professionals.models.ModelAverageVideoCallRatioResponse;
import net.lorvabex.professionals.models.ModelPatient;
import net.lorvabex.professionals.models.ModelQueue;
import net.lorvabex.professionals.models.ModelSpecialtyListResponse;
import net.lorvabex.professionals.models.ModelSpecialtyProof;
import net.lorvabex.professionals.models.SimpleAuthOtpResponse;
import net.lorvabex.professionals.models.appointment.Prescription;
import net.lorvabex.professionals.ui.activities.LoginActivity;
import net.lorvabex.professionals.ui.fragments.doctor.UploadPrescriptionFragment;
import net.lorvabex.professionals.ui.fragments.doctor.patient_queue.model.ModelAudioConnectionResponse;

import org.json.JSONException;
import org.json.JSONObject;
import org.linphone.core.RegistrationState;

import app.callbacks2.t_2;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;

/**
 * Implements every callback interface at once, so one adapter type can be registered in many
 * places. Which interface methods make sense for an instance depends only on its target type and
 * kind. Calling any other method throws ClassCastException at its first cast.
 */
public final class ListenerAdapter implements u5.b_2.a_2, t_2.a_2, a8.a_2, Continuation, y8.a_2.a_3, OnSuccessListener, com.wdullaer.materialdatetimepicker.time.d_2.b_2, Observer, io.reactivex.functions.Consumer, NetworkHelper.ErrorCallback, NetworkHelper.SuccessCallback, OnFailureListener, FragmentResultListener, androidx.activity.result.ActivityResultCallback {
  /**
   * Object the callbacks act on. Its runtime type must match the cast in the branch that kind
   * selects: for example a PermissionHelper for onActivityResult, or a CountDownLatch for then
   * with kind 4.
   */
  public final Object target;
  /**
   * Selects the branch in methods that switch: 11 in accept; 16 in onSuccess3; 10, 15, 17, 18, 19,
   * 20 and 24 in onChanged; 22 in onFailure; 7 in onSuccess; 4 and 5 in then. Any other value
   * takes that method's default branch and is never ignored.
   */
  public final int kind;

  /**
   * Stores both values without checks, so a null target only shows up when a callback dereferences
   * it.
   */
  public ListenerAdapter(Object target, int kind) {
    this.kind=kind; this.target=target;
  }

  /**
   * Splits the permission map into granted and denied names. With nothing denied, the helper's
   * callback gets true; otherwise it gets false with the denied list, and a Snackbar points to app
   * settings. For example {A=true, B=false} yields onResult(false, [B]) plus the Snackbar.
   */
  @Override
  public final void onActivityResult(Object result) {
    PermissionHelper helper = (PermissionHelper) this.target;
    Map<String, Boolean> results = (Map<String, Boolean>) result;
    ArrayList<String> granted = new ArrayList<>();
    ArrayList<String> denied = new ArrayList<>();
    for (Map.Entry<String, Boolean> entry : results.entrySet()) {
      String permission = entry.getKey();
      // Each flag is unboxed here, so the map must not hold null values.
      if (entry.getValue()) {
        granted.add(permission);
        continue;
      }
      denied.add(permission);
    }
    // An empty result map also lands here and reports success.
    if (denied.isEmpty()) {
      PermissionHelper.PermissionResultListener callback = helper.getCallback();
      if (callback != null) {
        // On success the second argument is u_2.f rather than the granted list built above.
        callback.onResult(true, u_2.f);
      }
    } else {
      PermissionHelper.PermissionResultListener callback = helper.getCallback();
      if (callback != null) {
        // The callback fires before any view lookup, so it runs even when no Snackbar can be
        // shown.
        callback.onResult(false, denied);
      }
      androidx.appcompat.app.AppCompatActivity activity = helper.getActivity();
      View view;
      // The activity's content view is preferred. The fragment's root is the fallback when there
      // is no activity or it has no content view; requireView throws IllegalStateException if that
      // fragment's view does not exist.
      if (activity == null || (view = activity.findViewById(android.R.id.content)) == null) {
        Fragment fragment = helper.getFragment();
        if (fragment != null) {
          view = fragment.requireView();
        } else {
          view = null;
        }
      }
      if (view != null) {
        // Duration 0 is Snackbar.LENGTH_LONG.
        Snackbar snackbar = Snackbar.make(view, "Please grant permission in app settings", 0);
        // The OK action is a ClickListener built with the helper and kind 1; what it does is
        // decided by that class.
        snackbar.setAction("OK", new ClickListener(helper, 1));
        snackbar.show();
      }
    }
  }

  /**
   * Kind 11 passes the emitted value to the activity's window layout handler together with the
   * activity lifecycle, and does nothing if the handler is null. Every other kind ignores the
   * value and only sets f to false on the target.
   */
  @Override
  public final void accept(Object result) {
    switch (this.kind) {
      case 11: {
        WindowLayoutActivity activity = (WindowLayoutActivity) this.target;
        s1_2 handler = activity.windowLayoutHandler;
        if (handler != null) {
          handler.b(activity.getLifecycle(), (o1_2) result);
        }
        return;
      }
      default: {
        yc.s_2 isSuccess = (yc.s_2) this.target;
        isSuccess.f = false;
        return;
      }
    }
  }

  /**
   * Groups cursor rows by the long in column 0, adding a t_2.b_2 built from columns 1 and 2 to the
   * set stored under that id. The set is created the first time an id appears. Rows (5,a,b) and
   * (5,c,d) both end up in the set under key 5. The cursor is read from its current position to
   * the end and is not closed here. The method always returns null.
   */
  @Override
  public final Object apply(Object result) {
    Map metadata = (Map) this.target;
    Cursor cursor = (Cursor) result;
    while (cursor.moveToNext()) {
      long id = cursor.getLong(0);
      // The long id is boxed to Long for both get and put, so the map must be keyed by Long for
      // lookups to match.
      Set set = (Set) metadata.get(id);
      if (set == null) {
        set = new HashSet<>();
        metadata.put(id, set);
      }
      set.add(new t_2.b_2(cursor.getString(1), cursor.getString(2)));
    }
    return null;
  }

  @Override
  public final void onFragmentResult(String requestKey, Bundle result) {
    ReceiveCallFragment fragment = (ReceiveCallFragment) this.target;
    ModelPatient patient = (ModelPatient) result.getSerializable("key_patient");
    Objects.requireNonNull(patient);
    fragment.patientPersonId = patient.personId;
  }

  @Override
  public final void onError(ResponseBody errorBody, String errorMessage) {
    ChatFragment fragment = (ChatFragment) this.target;
    Log.e("Q#_chat_attach", "response error");
    try {
      // ResponseBody.string() consumes the body, so it cannot be read a second time afterwards.
      JSONObject object = new JSONObject(errorBody.string());
      String message;
      // has() guards getString, which would throw JSONException for a missing key.
      if (object.has("message")) {
        message = object.getString("message");
      } else {
        message = null;
      }
      // An empty message counts as missing, so "" falls through to errorMessage.
      if (message != null && message.length() > 0) {
        ToastUtils.showError(fragment.context, message);
      } else if (errorMessage != null && errorMessage.length() > 0) {
        ToastUtils.showError(fragment.context, errorMessage);
      }
    } catch (IOException | JSONException e) {
      e.printStackTrace();
      Log.e("Q#_chat_attach", "response error try catch");
      ToastUtils.showError(fragment.context, fragment.defaultErrorMessage);
    }
  }

  /**
   * Builds a g_2 from the layout's current time, then a candidate that keeps fields f and h and
   * puts value between them. Returns the negation of L0 for that candidate with argument 1.
   */
  @Override
  public final boolean f(int value) {
    RadialPickerLayout layout = (RadialPickerLayout) this.target;
    com.wdullaer.materialdatetimepicker.time.g_2 current = new com.wdullaer.materialdatetimepicker.time.g_2(layout.getTime());
    com.wdullaer.materialdatetimepicker.time.g_2 candidate = new com.wdullaer.materialdatetimepicker.time.g_2(current.f,
        value, current.h);
    return !com.wdullaer.materialdatetimepicker.time.f_2.of(layout).L0(candidate, 1);
  }

  @Override
  public final void onSuccess3(LinkedTreeMap result) {
    switch (this.kind) {
      case 16: {
        UploadPrescriptionFragment fragment = (UploadPrescriptionFragment) this.target;
        if (result != null) {
          fragment.dismissLoading();
          fragment.setLoading(false);
        }
        return;
      }
      default: {
        UploadProfilePictureFragment fragment = (UploadProfilePictureFragment) this.target;
        if (result != null) {
          fragment.hideLoading();
          // String.valueOf turns a missing message into the text "null".
          ToastUtils.showSuccess(fragment.context, String.valueOf(result.get("message")));
          try {
            // Walks data, then user, then profile_photo. A missing level or wrong type throws
            // inside the try and only logs, leaving the stored user unchanged.
            LinkedTreeMap data = (LinkedTreeMap) result.get("data");
            Objects.requireNonNull(data);
            LinkedTreeMap user = (LinkedTreeMap) data.get("user");
            Objects.requireNonNull(user);
            Object photo = user.get("profile_photo");
            if (photo != null) {
              // The in-memory user is updated first and then persisted, so both copies hold the
              // new photo.
              AppConfig.getInstance().user.photo = photo.toString();
              PreferenceStore.saveUser(fragment.getContext(), AppConfig.getInstance().user);
            }
          } catch (Exception e) {
            Log.e("Q#_", "unable to read profile picture from response");
          }
          // Runs whether or not a photo was found, as long as the result was non-null.
          fragment.onProfilePhotoUpdated();
        }
        return;
      }
    }
  }

  @Override
  public final void i(y8.b_2 provider) {
    t8.c_2 holder = (t8.c_2) this.target;
    // get() is called once, and that same value is stored in c before a() runs on it.
    t7.a_2 value = (t7.a_2) provider.get();
    holder.c.set(value);
    value.a();
  }

  /**
   * Dispatches LiveData values by kind. Kinds 10, 17, 19, 20 and the default receive an
   * ApiResource; 15 and 18 receive a registration event; 24 receives a BaseModel.
   */
  @Override
  public final void onChanged(Object result) {
    switch (this.kind) {
      case 10: {
        DialogUpdatePatientInfo dialog = (DialogUpdatePatientInfo) this.target;
        ApiResource resource = (ApiResource) result;
        // The branches act on the int from t.g_2.c. 0 publishes the update and closes the dialog;
        // 1 toasts the message and closes the dialog; 2 shows the loading dialog; 3 and 4 only
        // dismiss it. Any other value does nothing.
        int status = t.g_2.c(resource.status);
        if (status == 0) {
          mc.h_2[] pairs = new mc.h_2[1];
          pairs[0] = new mc.h_2("key_patient_updated", Boolean.TRUE);
          Bundle bundle = com.bumptech.glide.f_2.c(pairs);
          // Sends key_patient_updated=true under request key patient_update to the parent fragment
          // manager before the dialog dismisses itself.
          dialog.getParentFragmentManager().setFragmentResult("patient_update", bundle);
          LoadingDialog loadingDialog = dialog.loadingDialog;
          if (loadingDialog != null) {
            loadingDialog.dismiss();
          }
          dialog.dismiss();
        } else if (status == 1) {
          LoadingDialog loadingDialog = dialog.loadingDialog;
          if (loadingDialog != null) {
            loadingDialog.dismiss();
          }
          // The dialog also closes on error, after the toast.
          ToastUtils.showError(dialog.requireContext(), resource.message);
          dialog.dismiss();
        } else if (status == 2) {
          LoadingDialog loadingDialog = dialog.loadingDialog;
          if (loadingDialog != null) {
            loadingDialog.show();
          }
        } else if (status == 3 || status == 4) {
          LoadingDialog loadingDialog = dialog.loadingDialog;
          if (loadingDialog != null) {
            loadingDialog.dismiss();
          }
        }
        return;
      }
      case 15: {
        PostConsultationFragment fragment = (PostConsultationFragment) this.target;
        app.call.model.RegistrationEvent event = (app.call.model.RegistrationEvent) result;
        String tag = fragment.logTag;
        StringBuilder builder = new StringBuilder("initObservers: ");
        RegistrationState state = event != null ? event.state : null;
        Log.d(tag, builder.append(state != null ? state.name() : null).toString());
        int mapped;
        if (state == null) {
          mapped = -1;
        } else {
          // The state's ordinal is mapped through the fragment's switch table. Below, 2 opens the
          // audio call and 3 reports failure. 4, 5 and a null state (-1) just hide loading. Any
          // other mapped value returns early and leaves loading shown.
          mapped = PostConsultationFragment.WhenMappings.$SwitchMap$org$linphone$core$RegistrationState[state.ordinal()];
        }
        if (mapped != -1) {
          if (mapped == 2) {
            fragment.hideLoading();
            // The call screen opens only if a connection response is already stored on the
            // fragment; otherwise a failure toast appears.
            if (fragment.audioConnectionResponse != null) {
              fragment.prepareCall();
              DashboardViewModel callController = fragment.callController;
              if (callController != null) {
                // The controller is stopped after prepareCall and before the call fragment
                // replaces the screen.
                callController.stop();
              }
              ModelQueue queue = fragment.queue;
              ModelAudioConnectionResponse response = fragment.audioConnectionResponse;
              Bundle bundle = new Bundle();
              bundle.putSerializable("key_queue", queue);
              bundle.putSerializable("key_audio_connection_res", response);
              // The call fragment receives the queue and connection response under key_queue and
              // key_audio_connection_res and is opened with tag FAC.
              Fragment callFragment = new AudioCallFragment();
              callFragment.setArguments(bundle);
              fragment.openFragment(callFragment, "FAC");
              return;
            }
            Context context = fragment.context;
            Objects.requireNonNull(context);
            ToastUtils.showError(context, "Call failed. Retry again.");
            return;
          }
          if (mapped == 3) {
            fragment.hideLoading();
            Context context = fragment.context;
            Objects.requireNonNull(context);
            ToastUtils.showError(context, "Call failed. Retry again.");
            return;
          }
          if (mapped != 4 && mapped != 5) {
            return;
          }
        }
        fragment.hideLoading();
        return;
      }
      case 17: {
        DoctorHomeFragment fragment = (DoctorHomeFragment) this.target;
        ApiResource resource = (ApiResource) result;
        // Only status 0 updates the card; every other status leaves it as it was.
        if (t.g_2.c(resource.status) == 0) {
          ModelAverageVideoCallRatioResponse response = (ModelAverageVideoCallRatioResponse) resource.data;
          if ((response != null ? response.getAverageVideoCallData() : null) != null) {
            ModelAverageVideoCallRatio callData = ((ModelAverageVideoCallRatioResponse) resource.data)
                .getAverageVideoCallData();
            // When neither the all-time nor the n-days ratio is present, the whole average-call
            // card is hidden.
            if (callData.getAllTimeRation() == null && callData.getNDaysRation() == null) {
              FragmentDoctorHomeBinding binding = (FragmentDoctorHomeBinding) Objects.requireNonNull(fragment.binding);
              binding.averageCallRatio.a().setVisibility(View.GONE);
            } else {
              ModelAverageVideoCallRatio.AllTimeRation allTime = callData.getAllTimeRation();
              String nDaysMinutes = "0";
              if (allTime == null) {
                FragmentDoctorHomeBinding binding = (FragmentDoctorHomeBinding) Objects.requireNonNull(fragment.binding);
                ((ConstraintLayout) binding.averageCallRatio.allTimeContainer).setVisibility(View.GONE);
              } else {
                String minutes = "0";
                String seconds = "0";
                ModelAverageVideoCallRatio.Duration duration = allTime.getDuration();
                if (duration != null && duration.getValue() != null) {
                  // Formatting with Locale.US and two decimals always uses "." as the separator:
                  // 4.5 becomes "4.50". The text is passed to mf.p.P0 with "." as separator; when
                  // exactly two parts come back, they become minutes and seconds.
                  List list = mf.p.P0(String.format(Locale.US, "%.2f", duration.getValue()), new String[]{"."});
                  // Any part count other than two keeps the "0" defaults.
                  if (list != null && !list.isEmpty() && list.size() == 2) {
                    minutes = (String) list.get(0);
                    seconds = (String) list.get(1);
                  }
                }
                FragmentDoctorHomeBinding binding = (FragmentDoctorHomeBinding) Objects.requireNonNull(fragment.binding);
                ((ConstraintLayout) binding.averageCallRatio.allTimeContainer).setVisibility(View.VISIBLE);
                ModelAverageVideoCallRatio.Ratio ratio = allTime.getRatio();
                String durationLabel = duration != null ? duration.getLabel() : null;
                String ratioLabel = ratio != null ? ratio.getLabel() : null;
                // The two labels are rated by fragment.evaluate and converted by t.g_2.c. 0 and 1
                // show the duration in green, and 1 also adds a note with the inadequate
                // percentage. 2 and 3 show a colored ratio badge. Any other value leaves the texts
                // untouched.
                int rating = t.g_2.c(fragment.evaluate(durationLabel, ratioLabel));
                TextView durationText = (TextView) binding.averageCallRatio.allTimeDurationText;
                TextView ratioText = (TextView) binding.averageCallRatio.allTimeRatioText;
                if (rating == 0) {
                  durationText.setText(minutes + " m " + seconds + " s");
                  durationText.setTextColor(ContextCompat.getColor(Objects.requireNonNull(fragment.context), R.color.color_green));
                  ratioText.setVisibility(View.GONE);
                } else if (rating == 1) {
                  durationText.setText(minutes + " m " + seconds + " s");
                  durationText.setTextColor(ContextCompat.getColor(Objects.requireNonNull(fragment.context), R.color.color_green));
                  ratioText.setVisibility(View.GONE);
                  int inadequate = 0;
                  if ((ratio != null ? ratio.getPercentage() : null) != null) {
                    // The inadequate share is 100 minus the truncated percentage: 72.9 gives 100 -
                    // 72 = 28. A missing percentage shows 0.
                    inadequate = 100 - (int) ratio.getPercentage().doubleValue();
                  }
                  TextView noteText = (TextView) binding.averageCallRatio.allTimeNoteText;
                  noteText.setVisibility(View.VISIBLE);
                  noteText.setText(fragment.getString(R.string.fmt_n_percentage_of_yout_consultation_not_adequate,
                      String.valueOf(inadequate)));
                } else if (rating == 2 || rating == 3) {
                  // 2 marks a warning (orange), 3 a bad result (red)
                  int textColor = rating == 2 ? R.color.colorFFA300 : R.color.color_original_red;
                  int badgeColor = rating == 2 ? R.color.colorFFA3001A : R.color.colorFF00001A;
                  durationText.setText(minutes + " m " + seconds + " s");
                  durationText.setTextColor(ContextCompat.getColor(Objects.requireNonNull(fragment.context), textColor));
                  ratioText.setText(fragment.formatLabel(String.valueOf(ratio != null ? ratio.getLabel() : null)));
                  ratioText.setVisibility(View.VISIBLE);
                  Drawable background = ratioText.getBackground();
                  // The badge's existing background drawable is tinted with badgeColor through a
                  // filter from f0.a_2.a, while the text itself uses textColor.
                  background.setColorFilter(f0.a_2.a(ContextCompat.getColor(Objects.requireNonNull(fragment.context), badgeColor)));
                  ratioText.setTextColor(ContextCompat.getColor(Objects.requireNonNull(fragment.context), textColor));
                }
              }
              // The n-days block follows the all-time block but also shows the day count. Its
              // minutes default is the nDaysMinutes declared before the all-time branch.
              if (callData.getNDaysRation() == null) {
                FragmentDoctorHomeBinding binding = (FragmentDoctorHomeBinding) Objects.requireNonNull(fragment.binding);
                binding.averageCallRatio.nDaysContainer.setVisibility(View.GONE);
              } else {
                ModelAverageVideoCallRatio.NDaysRation nDays = callData.getNDaysRation();
                String nDaysSeconds = "0";
                ModelAverageVideoCallRatio.Duration duration = nDays.getDuration();
                if (duration != null && duration.getValue() != null) {
                  List list = mf.p.P0(String.format(Locale.US, "%.2f", duration.getValue()), new String[]{"."});
                  if (list != null && !list.isEmpty() && list.size() == 2) {
                    // Like the all-time case, a value of 12.25 becomes "12.25" before being passed
                    // to mf.p.P0.
                    nDaysMinutes = (String) list.get(0);
                    nDaysSeconds = (String) list.get(1);
                  }
                }
                FragmentDoctorHomeBinding binding = (FragmentDoctorHomeBinding) Objects.requireNonNull(fragment.binding);
                binding.averageCallRatio.nDaysContainer.setVisibility(View.VISIBLE);
                binding.averageCallRatio.nDaysText.setText(String.valueOf(nDays.getDays()));
                ModelAverageVideoCallRatio.Ratio ratio = nDays.getRatio();
                String durationLabel = duration != null ? duration.getLabel() : null;
                String ratioLabel = ratio != null ? ratio.getLabel() : null;
                // Same rating rules as the all-time block, applied to the n-days labels and views.
                int rating = t.g_2.c(fragment.evaluate(durationLabel, ratioLabel));
                TextView durationText = binding.averageCallRatio.nDaysDurationText;
                TextView ratioText = (TextView) binding.averageCallRatio.nDaysRatioText;
                if (rating == 0) {
                  durationText.setText(nDaysMinutes + " m " + nDaysSeconds + " s");
                  durationText.setTextColor(ContextCompat.getColor(Objects.requireNonNull(fragment.context), R.color.color_green));
                  ratioText.setVisibility(View.GONE);
                } else if (rating == 1) {
                  durationText.setText(nDaysMinutes + " m " + nDaysSeconds + " s");
                  durationText.setTextColor(ContextCompat.getColor(Objects.requireNonNull(fragment.context), R.color.color_green));
                  ratioText.setVisibility(View.GONE);
                  int inadequate = 0;
                  if ((ratio != null ? ratio.getPercentage() : null) != null) {
                    inadequate = 100 - (int) ratio.getPercentage().doubleValue();
                  }
                  TextView noteText = (TextView) binding.averageCallRatio.nDaysNoteText;
                  noteText.setVisibility(View.VISIBLE);
                  noteText.setText(fragment.getString(R.string.fmt_n_percentage_of_yout_consultation_not_adequate,
                      String.valueOf(inadequate)));
                } else if (rating == 2 || rating == 3) {
                  // 2 marks a warning (orange), 3 a bad result (red)
                  int textColor = rating == 2 ? R.color.colorFFA300 : R.color.color_original_red;
                  int badgeColor = rating == 2 ? R.color.colorFFA3001A : R.color.colorFF00001A;
                  durationText.setText(nDaysMinutes + " m " + nDaysSeconds + " s");
                  durationText.setTextColor(ContextCompat.getColor(Objects.requireNonNull(fragment.context), textColor));
                  ratioText.setText(fragment.formatLabel(String.valueOf(ratio != null ? ratio.getLabel() : null)));
                  ratioText.setVisibility(View.VISIBLE);
                  Drawable background = ratioText.getBackground();
                  background.setColorFilter(f0.a_2.a(ContextCompat.getColor(Objects.requireNonNull(fragment.context), badgeColor)));
                  ratioText.setTextColor(ContextCompat.getColor(Objects.requireNonNull(fragment.context), textColor));
                }
              }
            }
          }
        }
        return;
      }
      case 18: {
        PatientQueueFragment fragment = (PatientQueueFragment) this.target;
        app.call.model.RegistrationEvent event = (app.call.model.RegistrationEvent) result;
        RegistrationState state = event != null ? event.state : null;
        Log.d("PQF", new StringBuilder().append("initObservers:SIP state ")
            .append(state != null ? state.name() : null).append(' ').toString());
        int mapped;
        if (state == null) {
          mapped = -1;
        } else {
          mapped = PatientQueueFragment.WhenMappings.$SwitchMap$org$linphone$core$RegistrationState[state.ordinal()];
        }
        // Unlike kind 15, states 4 and 5 show a generic error toast before hiding loading. Mapped
        // values outside -1 to 5 do nothing here, so loading stays shown.
        if (mapped == -1) {
          fragment.hideLoading();
        } else if (mapped == 2) {
          fragment.hideLoading();
          StringBuilder builder = new StringBuilder().append("initObservers: ");
          ModelQueue queue = fragment.selectedQueue;
          String queueJson = null;
          if (queue != null) {
            // The queue is serialized only for the debug log line; a null queue logs "null".
            queueJson = CommonUtil.toJsonOf(queue);
          }
          Log.d("PQF", builder.append(queueJson).toString());
          ModelAudioConnectionResponse response = fragment.audioConnectionResponse;
          // This path opens the call directly, without the prepareCall and controller stop done in
          // kind 15.
          if (response != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_queue", fragment.selectedQueue);
            bundle.putSerializable("key_audio_connection_res", response);
            Fragment callFragment = new AudioCallFragment();
            callFragment.setArguments(bundle);
            fragment.openFragment(callFragment, "FAC");
          } else {
            Context context = fragment.context;
            Objects.requireNonNull(context);
            ToastUtils.showError(context, "Call failed. Retry again.");
          }
        } else if (mapped == 3) {
          fragment.hideLoading();
          Context context = fragment.context;
          Objects.requireNonNull(context);
          ToastUtils.showError(context, "Call failed. Retry again.");
        } else if (mapped == 4 || mapped == 5) {
          Context context = fragment.context;
          Objects.requireNonNull(context);
          ToastUtils.showError(context, "Something went wrong...");
          fragment.hideLoading();
        }
        return;
      }
      case 19: {
        AppointmentListFragment fragment = (AppointmentListFragment) this.target;
        ApiResource resource = (ApiResource) result;
        int status = t.g_2.c(resource.status);
        if (status == 0) {
          fragment.hideLoading();
          ArrayList selected = fragment.selectedSpecialties;
          if (selected == null) {
            // Throws the same error as reading an uninitialized Kotlin lateinit property; throw
            // null is never reached, because that call always throws.
            Intrinsics.throwUninitializedPropertyAccessException("selectedSpecialties");
            throw null;
          }
          Object data = resource.data;
          Objects.requireNonNull(data);
          Iterable specialty = ((ModelSpecialtyListResponse) data).getSpecialty();
          Objects.requireNonNull(specialty);
          // Presizes the list to the specialty count when the Iterable is a Collection, otherwise
          // to 10.
          ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(specialty, 10));
          for (ModelSpecialtyProof proof : (Iterable<ModelSpecialtyProof>) specialty) {
            String name = proof.getName();
            // A specialty without a name throws NullPointerException, and none of the names are
            // added.
            Objects.requireNonNull(name);
            names.add(name);
          }
          // Names are appended to any existing entries, so a repeated success adds the same names
          // again.
          selected.addAll(names);
        } else if (status == 2) {
          fragment.showLoading();
        } else if (status == 1 || status == 3) {
          fragment.hideLoading();
        }
        return;
      }
      case 20: {
        VeterinaryTypeSelectionFragment fragment = (VeterinaryTypeSelectionFragment) this.target;
        ApiResource resource = (ApiResource) result;
        int status = t.g_2.c(resource.status);
        if (status == 0) {
          fragment.hideLoading();
          // successCount goes up once for each success value the observer receives.
          fragment.successCount++;
          ToastUtils.showSuccess(fragment.context, resource.message);
        } else if (status == 2) {
          fragment.showLoading();
        } else if (status == 1 || status == 3) {
          fragment.hideLoading();
          ToastUtils.showError(fragment.context, resource.message);
          int position = fragment.selectedPosition;
          // Any position from 0 upward is unchecked on failure.
          if (position >= 0) {
            // Without an adapter there is nothing to uncheck, so the failure only shows the toast.
            VetSpecialtyAdapter adapter = fragment.adapter;
            if (adapter != null) {
              adapter.setChecked(position, false);
            }
          }
        }
        return;
      }
      case 24: {
        SimpleLoginVerificationFragment fragment = (SimpleLoginVerificationFragment) this.target;
        BaseModel model = (BaseModel) result;
        fragment.hideLoading();
        // Loading is hidden before the check. A 200 code hands the model to onOtpVerified, which
        // needs it to be a SimpleAuthOtpResponse at runtime or the cast throws. Any other code
        // shows the model's message.
        if (model.getStatusCode() == 200) {
          fragment.hideLoading();
          fragment.onOtpVerified((SimpleAuthOtpResponse) model);
        } else {
          fragment.showError(model.getMessage());
        }
        return;
      }
      default: {
        PrescriptionFragment fragment = (PrescriptionFragment) this.target;
        ApiResource resource = (ApiResource) result;
        // On success, stores response.prescription.prescription on the fragment, after logging the
        // previous value as JSON. A null at any level leaves the field unchanged.
        if (t.g_2.c(resource.status) == 0) {
          ModelPrescriptionResponse response = (ModelPrescriptionResponse) resource.data;
          Data data;
          Prescription prescription;
          if (response != null && (data = response.getPrescription()) != null) {
            prescription = data.getPrescription();
          } else {
            prescription = null;
          }
          if (prescription != null) {
            Log.d(PrescriptionFragment.TAG,
                new StringBuilder("initObservers: ").append(PreferenceStore.getJsonMapper().toJson(fragment.prescription))
                .toString());
            fragment.prescription = ((ModelPrescriptionResponse) resource.data).getPrescription().getPrescription();
          }
        }
        return;
      }
    }
  }

  /**
   * Both kinds turn only t8.i_2 failures into a BaseModel, using a status code from
   * CommonUtil.statusCodeOf and the exception's message, and post it to the view model's
   * responseLiveData. Any other exception is dropped and nothing is posted.
   */
  @Override
  public final void onFailure(Exception e) {
    switch (this.kind) {
      case 22: {
        ForgotPasswordViewModel viewModel = (ForgotPasswordViewModel) this.target;
        if (e instanceof t8.i_2) {
          t8.i_2.a_2 code = ((t8.i_2) e).f;
          BaseModel model = new BaseModel();
          model.setStatusCode(CommonUtil.statusCodeOf(code));
          // If reading the message throws, the application's generic try-again string is used
          // instead.
          try {
            model.setMessage(e.getMessage());
          } catch (Exception ex) {
            model.setMessage(((DocTimeApp) viewModel.application)
                .getString(R.string.message_something_went_wrong_try_again_later));
          }
          // postValue allows this to run off the main thread. Observers get the value later on the
          // main thread, and posts made before it is delivered keep only the latest.
          viewModel.responseLiveData.postValue(model);
        }
        return;
      }
      default: {
        AuthenticationViewModel viewModel = (AuthenticationViewModel) this.target;
        if (e instanceof t8.i_2) {
          String tag = viewModel.tag;
          StringBuilder builder = new StringBuilder("code: ");
          t8.i_2 exception = (t8.i_2) e;
          // Logs the error code and localized message under the view model's tag before converting
          // them.
          Log.d(tag, builder.append(exception.f).append(", message: ").append(exception.getLocalizedMessage()).toString());
          t8.i_2.a_2 code = exception.f;
          BaseModel model = new BaseModel();
          model.setStatusCode(CommonUtil.statusCodeOf(code));
          try {
            model.setMessage(((t8.i_2) e).getLocalizedMessage());
          } catch (Exception ex) {
            model.setMessage(((DocTimeApp) viewModel.getApplication())
                .getString(R.string.message_something_went_wrong_try_again_later));
          }
          viewModel.responseLiveData.postValue(model);
        }
        return;
      }
    }
  }

  /**
   * Kind 7 hands the result to the messaging topics sync. Every other kind handles the result of a
   * dynamic link lookup for LoginActivity.
   */
  @Override
  public final void onSuccess(Object result) {
    switch (this.kind) {
      case 7: {
        FirebaseMessaging messaging = (FirebaseMessaging) this.target;
        // Starts a sync with zero delay only when auto-init is on, a topic operation is pending and
        // no sync is already running (the topics subscriber's steps, which the library keeps
        // package-private).
        com.google.firebase.messaging.FirebaseMessagingInternals.startTopicsSyncIfNecessary(messaging, result);
        return;
      }
      default: {
        LoginActivity activity = (LoginActivity) this.target;
        PendingDynamicLinkData linkData = (PendingDynamicLinkData) result;
        // A missing link result and any error while handling it both go to routeAfterLogin; a
        // link object without a URL still calls performDynamicAndAppLinkOperation with null.
        if (linkData != null) {
          try {
            Uri uri = linkData.getLink();
            // The URI is handed over unchanged; LoginActivity decides what to do with it.
            activity.performDynamicAndAppLinkOperation(uri);
          } catch (Exception e) {
            activity.routeAfterLogin();
          }
        } else {
          Log.d("LoginActivity", "DeepLink not found");
          activity.routeAfterLogin();
        }
        return;
      }
    }
  }

  /**
   * Kind 4 counts the latch down once per completed task, whatever its outcome. Kind 5 copies the
   * task's outcome into the completion source. The default turns a registration Bundle into a
   * token string or an IOException.
   */
  @Override
  public final Object then(Task task) throws Exception {
    switch (this.kind) {
      case 4: {
        ((CountDownLatch) this.target).countDown();
        return null;
      }
      case 5: {
        TaskCompletionSource source = (TaskCompletionSource) this.target;
        // trySetResult and trySetException do not throw if the source is already complete, so a
        // later delivery is ignored. A task that is neither successful nor failed with an
        // exception, such as a cancelled one, leaves the source untouched.
        if (task.isSuccessful()) {
          source.trySetResult(task.getResult());
        } else if (task.getException() != null) {
          source.trySetException(task.getException());
        }
        return null;
      }
      default: {
        // getResult(IOException.class) rethrows an IOException failure as is, and wraps any other
        // failure in RuntimeExecutionException.
        Bundle result = ((Task<Bundle>) task).getResult(IOException.class);
        if (result == null) {
          throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // Keys are checked in order: registration_id, then unregistered, then error. Only
        // unregistered="x" returns "x". Only error="RST" throws INSTANCE_ID_RESET. error="FOO"
        // throws IOException("FOO"). An empty bundle logs a warning and throws
        // SERVICE_NOT_AVAILABLE.
        String string = result.getString("registration_id");
        if (string == null) {
          string = result.getString("unregistered");
          if (string == null) {
            String error = result.getString("error");
            if ("RST".equals(error)) {
              throw new IOException("INSTANCE_ID_RESET");
            }
            if (error != null) {
              throw new IOException(error);
            }
            Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
            throw new IOException("SERVICE_NOT_AVAILABLE");
          }
        }
        return string;
      }
    }
  }

  @Override
  public final Object b() {
    // e() runs on the target each time b() is called; nothing is cached here.
    return ((t5.c_2) this.target).e();
  }

  /**
   * Forwards the bundle to h() on the target's field b, which is read at each call.
   */
  @Override
  public final void h(Bundle result) {
    ((y7.a_2) this.target).b.h(result);
  }
}
