/*
 * Routes clicks from several fragments through one listener. The constructor stores a target
 * fragment and an integer kind, and onClick casts target to the fragment type that kind selects,
 * so a mismatched pair fails with a ClassCastException on the first click. Kind 0 validates and
 * submits the bio from EditBioFragment. Kinds 1 and 2 pop the back stack of FaqFragment and
 * PaymentHistoryFragment, 3 calls requestOtp on OtpVerifyFragment and 4 calls requestPermissions
 * on PatientProfileFragment. Every other value calls receiveVideoCall2 on ReceiveCallFragment.
 */
package app.profile.edit;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.api.DoctorApi2;
import app.api.ValidatingCallback1;

import api2.BaseApiClient;
import api2.BaseFragmentNewViewBinding;

import auth.OtpVerifyFragment;

import kotlin.jvm.internal.Intrinsics;

import app.consultation.PatientProfileFragment;
import app.consultation.ReceiveCallFragment;

import app.databinding.FragmentEditBioBinding;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ToastUtils;
import androidx.viewbinding.ViewBinding;
/**
 * One click listener shared by several fragments; {@code kind} selects the
 * fragment and the action to run.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch of onClick; any value other than 0 to 4, negative ones included, falls to
     * the default branch.
     */
    public final int kind;
    /**
     * Fragment the click acts on; its runtime type must match the one kind selects.
     */
    public final BaseFragmentNewViewBinding target;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                EditBioFragment fragment = (EditBioFragment) target;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // Bios longer than 1000 characters are refused locally with an error toast and no
                // request; exactly 1000 characters passes.
                if (((FragmentEditBioBinding) binding).etBio.getText().toString().length() > 1000) {
                    Context context = fragment.context;
                    Intrinsics.checkNotNull(context);
                    ToastUtils.showError(context, "Bio description must be less than or equal to 1000 characters.");
                    break;
                }
                Context context2 = fragment.context;
                Intrinsics.checkNotNull(context2);
                // the shared client is created on first use
                if (DoctorApi2.instance == null) {
                    // Double-checked creation under the class lock keeps concurrent first clicks
                    // from building two DoctorApi2 instances, and the outer check skips the lock
                    // once the instance exists.
                    synchronized (DoctorApi2.class) {
                        if (DoctorApi2.instance == null) {
                            DoctorApi2.instance = new DoctorApi2(context2);
                        }
                    }
                }
                BaseApiClient client = DoctorApi2.instance;
                Intrinsics.checkNotNull(client);
                // The shared client is pointed at this fragment's context before use, because
                // buildHeaders below reads the context back from the client.
                client.updateContext(context2);
                BaseApiClient baseApiClient = DoctorApi2.instance;
                Intrinsics.checkNotNull(baseApiClient);
                ViewBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                String bio = ((FragmentEditBioBinding) binding2).etBio.getText().toString();
                BioCallback callback = new BioCallback(fragment);
                Intrinsics.checkNotNullParameter(bio, "bio");
                // An empty bio sends nothing and shows no message. Any other text, for example 12
                // characters, is sent as a JSON object with one "bio" field.
                if (bio.length() != 0) {
                    JSONObject body = new JSONObject();
                    try {
                        body.put("bio", bio);
                    } catch (JSONException e) {
                        // If put fails, the trace is printed and the request is still sent with
                        // the body as built.
                        e.printStackTrace();
                    }
                    // ValidatingCallback1 wraps BioCallback, which toasts the result and leaves
                    // the screen on success.
                    baseApiClient.sendRequest(baseApiClient.buildUrl("doctors/bio"), 2, "BY", body, baseApiClient.buildHeaders(baseApiClient.getContext()), true, new ValidatingCallback1(callback));
                    break;
                } else {
                    break;
                }
            }
            case 1: {
                Fragment fragment2 = (FaqFragment) target;
                int DEFAULT = FaqFragment.defaultIndex;

                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // getFragmentManager is null when the fragment is not attached, so the click then
                // does nothing.
                if (fragment2.getFragmentManager() != null) {
                    FragmentManager fragmentManager = fragment2.getFragmentManager();
                    Intrinsics.checkNotNull(fragmentManager);
                    fragmentManager.popBackStack();
                    break;
                }
                break;
            }
            case 2: {
                Fragment fragment3 = (PaymentHistoryFragment) target;
                int DEFAULT2 = PaymentHistoryFragment.defaultFlag;

                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                if (fragment3.getFragmentManager() != null) {
                    FragmentManager fragmentManager2 = fragment3.getFragmentManager();
                    Intrinsics.checkNotNull(fragmentManager2);
                    fragmentManager2.popBackStack();
                    break;
                }
                break;
            }
            case 3: {
                OtpVerifyFragment fragment4 = (OtpVerifyFragment) target;
                int INITIAL_VALUE = OtpVerifyFragment.INITIAL_VALUE;

                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                fragment4.requestOtp();
                break;
            }
            case 4: {
                PatientProfileFragment fragment5 = (PatientProfileFragment) target;
                PatientProfileFragment.Companion companion = PatientProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment5, "this$0");
                fragment5.requestPermissions();
                break;
            }
            default: {
                ReceiveCallFragment fragment6 = (ReceiveCallFragment) target;
                ReceiveCallFragment.Companion companion2 = ReceiveCallFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment6, "this$0");
                fragment6.receiveVideoCall2();
                break;
            }
        }
    }

    public ClickDispatcher(BaseFragmentNewViewBinding target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
