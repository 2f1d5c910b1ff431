/*
 * Starts a call for the post-consultation visit once every requested runtime permission is
 * granted. It reads the patient details from the host fragment and makes sure the shared
 * VisitCallApi client exists and uses the fragment's context. It then asks that client to create a
 * call whose reply goes to a CallJoinCallback. A permanently denied permission produces a toast
 * instead.
 */
package app.doctor.callbacks;

import android.content.Context;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import api2.BaseApiClient;
import api2.BaseFragmentNewViewBinding;
import app.api.VisitCallApi;
import kotlin.jvm.internal.Intrinsics;
import app.util.ToastUtils;
import net.lorvabex.professionals.R;

public final class PermissionsListener implements MultiplePermissionsListener {
  public final PostConsultationFragment fragment;

  public PermissionsListener(PostConsultationFragment fragment) {
    this.fragment = fragment;
  }

  @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
  public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
    Intrinsics.checkNotNullParameter(permissions, "permissions");
    Intrinsics.checkNotNullParameter(token, "token");
    // Continues the request at once, so no explanation is shown before it proceeds.
    token.continuePermissionRequest();
  }

  @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
  public final void onPermissionsChecked(MultiplePermissionsReport report) {
    Intrinsics.checkNotNullParameter(report, "report");
    // The granted and permanently-denied checks are independent: a partial grant with no permanent
    // denial does nothing at all.
    if (report.areAllPermissionsGranted()) {
      String valueOf = String.valueOf(this.fragment.visitId);
      PostConsultationFragment postConsultationFragment = this.fragment;
      String str = postConsultationFragment.patientName;
      String str2 = postConsultationFragment.patientPhoto;
      String str3 = postConsultationFragment.patientPhone;
      String str4 = postConsultationFragment.gender;
      int i = postConsultationFragment.age;
      int i2 = postConsultationFragment.ageMonth;
      String str5 = postConsultationFragment.weight;
      boolean z = postConsultationFragment.uploadsEnabled;
      boolean z2 = postConsultationFragment.premiumUser;
      PostConsultationFragment postConsultationFragment2 = this.fragment;
      Context context = postConsultationFragment2.context;
      Intrinsics.checkNotNull(context);
      // Lazily create the shared call API client
      if (VisitCallApi.instance == null) {
        synchronized (VisitCallApi.class) {
          if (VisitCallApi.instance == null) {
            VisitCallApi.instance = new VisitCallApi(context);
          }
        }
      }
      BaseApiClient client = VisitCallApi.instance;
      Intrinsics.checkNotNull(client);
      // Set to this fragment's context before each call, since an existing instance may have been
      // created with another one.
      client.updateContext(context);
      VisitCallApi instance2 = VisitCallApi.instance;
      if (instance2 != null) {
        // The visit id string is both the call request id and the callback's session name. Patient
        // name, photo, phone, gender, age, age in months, weight and the two flags fill the
        // callback's remaining parameters in that order.
        instance2.createCall(valueOf, null, new CallJoinCallback(valueOf, postConsultationFragment2, str, str2, str3, str4, i, i2, str5, z, z2));
      }
    }
    if (report.isAnyPermissionPermanentlyDenied()) {
      BaseFragmentNewViewBinding baseFragmentNewViewBinding = this.fragment;
      Context context2 = baseFragmentNewViewBinding.context;
      Intrinsics.checkNotNull(context2);
      Context context3 = this.fragment.context;
      Intrinsics.checkNotNull(context3);
      ToastUtils.show(context2, context3.getString(R.string.message_permission_permanently_denied));
    }
  }
}
