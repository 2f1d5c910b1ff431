/*
 * Routes clicks for several unrelated screens through one View.OnClickListener: the kind fixed at
 * construction picks a branch in onClick, and that branch casts target and argument to the types
 * it expects. Kinds 0 to 7 end an audio call, pass a prescription delete, a doctor pick, an
 * expertise removal or a chat tap on to adapter listeners, open experience or qualification
 * editing, or hand a ratio back through a repository callback. Every other kind opens the app's
 * store listing from an AuthenticationFragment. The handler keeps no state beyond its three final
 * fields, so one instance can serve repeated clicks.
 */
package app.audiocall;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import galteren.DashboardViewModel;

import app.adapters.ExpertiseSelectedAdapter;

import java.util.Objects;

import net.lorvabex.professionals.eprescription.models.Rx;
import net.lorvabex.professionals.models.ModelDoctor;
import net.lorvabex.professionals.models.ModelQueue;
import net.lorvabex.professionals.models.ModelVisit;
import net.lorvabex.professionals.models.appointment.ModelBookedAppointment;
import net.lorvabex.professionals.ui.fragments.doctor.ProfileDashboardFragment;
import net.lorvabex.professionals.ui.fragments.doctor.home.presentations.DoctorHomeViewModel;
import net.lorvabex.professionals.ui.fragments.doctor_registration.ExperienceFragment;

import entities.DegreeModel;
import entities.PrescriptionModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.adapters3.RxAdapter;

import app.consultation2.QualificationFragment;

import app.appointments.BookedAppointmentAdapter;

import app.investigation.DoctorListAdapter;

import app.auth.AuthenticationFragment;

import api2.BaseFragment;

import auth.AuthRepository;

import ui.ShareState;

import app.util.ToastUtils;

public final class ClickHandler2  implements  View.OnClickListener{
  @Override
  public void onClick(View view) {
            // Only cases 0 and 7 use selected, and each click runs exactly one case, so it is
            // still null when either of them starts.
            Object selected = null;
            switch (kind) {
                case 0:

                    AudioCallFragment audioCallFragment = (AudioCallFragment) target;

                    Dialog dialog = (Dialog) argument;
                    String callId = audioCallFragment.callId;
                    boolean isEmpty = false;
                    // Without a callId there is nothing to pass to endCall, so this branch hangs
                    // nothing up and shows an error toast instead.
                    if (callId == null || callId.length() == 0) {
                        isEmpty = true;
                    }

                    if (isEmpty == false) {
                        // DashboardViewModel here resolves to the imported galteren type, not the
                        // class of the same name in this package, because a single-type import
                        // takes precedence over same-package types.
                        DashboardViewModel othersFlutterViewModel2 = audioCallFragment.callController;
                        if (othersFlutterViewModel2 != null) {
                            othersFlutterViewModel2.hangUp();
                        }

                        ModelQueue queueItem = audioCallFragment.queueItem;
                        if (queueItem != null) {
                            ModelVisit modelVisit = queueItem.visit;
                            if (modelVisit != null) {
                                selected = modelVisit.id;
                            }
                        }
                        // String.valueOf takes an Object here: a visit id of 42 becomes "42",
                        // while a missing queue item or visit leaves selected null and gives the
                        // text "null".
                        String queueId = String.valueOf(selected);
                        String callId1 = audioCallFragment.callId;
                        Intrinsics.checkNotNull(callId1);
                        audioCallFragment.endCall(queueId, callId1);
                    } else {
                        Context context = audioCallFragment.context;
                        Intrinsics.checkNotNull(context);
                        ToastUtils.showError(context, "Something went wrong");
                    }
                    // Reached on both branches, so the dialog closes after either endCall or the
                    // error toast.
                    dialog.dismiss();
                    break;

                case 1:

                    RxAdapter myFragment = (RxAdapter) target;
                    Rx rx = (Rx) argument;
                    // listener is used without a null check, so the adapter must have one set
                    // before any click arrives.
                    myFragment.listener.onDelete(rx);
                    break;

                case 2:
                    DoctorListAdapter otherDoctorListAdapter = (DoctorListAdapter) target;
                    ModelDoctor modelDoctor = (ModelDoctor) argument;
                    otherDoctorListAdapter.listener.onDoctor(modelDoctor);
                    break;

                case 3:

                    ExpertiseSelectedAdapter.ExpertiseViewHolder viewHolder = (ExpertiseSelectedAdapter.ExpertiseViewHolder) target;
                    ExpertiseSelectedAdapter idChat = (ExpertiseSelectedAdapter) argument;
                    int pos = viewHolder.getBindingAdapterPosition();
                    // -1 is RecyclerView.NO_POSITION, returned when the holder is no longer bound
                    // to a row; the click is dropped rather than removing a wrong row.
                    if (pos != -1) {
                        idChat.listener.onRemove(pos);
                    }
                    break;

                case 4:
                    BookedAppointmentAdapter.BaseViewHolder.BookedViewHolder bookedViewHolder = (BookedAppointmentAdapter.BaseViewHolder.BookedViewHolder) target;
                    ModelBookedAppointment otherMyModelBookedAppointment = (ModelBookedAppointment) argument;
                    // The listener is optional, and with none set the tap does nothing; the 0
                    // passed on is a fixed value, not the row position.
                    Function3 bookedAppClickListener = bookedViewHolder.getClickListener();
                    if (bookedAppClickListener != null) {
                        bookedAppClickListener.invoke(BookedAppointmentAdapter.ClickAction.CLICK_CHAT,0,otherMyModelBookedAppointment);
                    }
                    break;

                case 5:
                    ProfileDashboardFragment profileDashboardFragment = (ProfileDashboardFragment)target;
                    PrescriptionModel educationDetails = (PrescriptionModel)argument;
                    // A null target fails here with NullPointerException before any fragment is
                    // built.
                    Objects.requireNonNull((BaseFragment)profileDashboardFragment);
                    Fragment experienceFragment = (Fragment)ExperienceFragment.newInstance(false, 2, educationDetails);
                    profileDashboardFragment.addFragment(experienceFragment, "I");
                    break;

                case 6:
                    ProfileDashboardFragment ProfileDashboardFragment2 = (ProfileDashboardFragment)target;
                    DegreeModel degree = (DegreeModel)argument;
                    Objects.requireNonNull((BaseFragment)ProfileDashboardFragment2);
                    Bundle bundle = new Bundle();
                    Fragment qual = new QualificationFragment();
                    // The arguments are attached before addFragment, so QualificationFragment has
                    // reg, a and b when it is created.
                    bundle.putBoolean("reg", false);
                    bundle.putInt("a", 2);
                    bundle.putSerializable("b", degree);
                    qual.setArguments(bundle);
                    ProfileDashboardFragment2.addFragment(qual, "G");
                    break;

                case 7:
                    AuthRepository authRepository = (AuthRepository) target;
                    DoctorHomeViewModel viewModel = (DoctorHomeViewModel) argument;
                    Function1 callback = (Function1) authRepository.callback;
                    // When ratioState holds no value, selected stays null and checkNotNull throws
                    // NullPointerException, so neither the callback nor close runs.
                    ShareState state = (ShareState) viewModel.ratioState.getValue();
                    if (state != null) {
                        selected = state.ratio;
                    }
                    Intrinsics.checkNotNull(selected);
                    callback.invoke(selected);
                    // close runs only after the callback has returned.
                    authRepository.close();

                    break;
                default:


                    AuthenticationFragment authenticationFragment = (AuthenticationFragment) target;

                    Dialog dialog2 = (Dialog) argument;
                    Uri address = Uri.parse("market://details?id=" + authenticationFragment.appPackage);
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, address);
                    // setPackage limits the intent to the Play Store app, so without that app
                    // startActivity throws ActivityNotFoundException and the catch opens the web
                    // page instead.
                    goToMarket.setPackage("com.android.vending");
                    // NO_HISTORY keeps the store screen off the back stack once the user leaves
                    // it; NEW_DOCUMENT with MULTIPLE_TASK opens it as its own task, outside this
                    // app's task.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    try {
                        authenticationFragment.startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        // No Play Store app: open the store page in a browser instead
                        Uri proAddress = Uri.parse("https://play.google.com/store/apps/details?id=" + authenticationFragment.appPackage);
                        Intent despatchIntent = new Intent(Intent.ACTION_VIEW, proAddress);
                        authenticationFragment.startActivity(despatchIntent);
                    }
                    // Reached only after one of the two launches succeeds.
                    dialog2.dismiss();
            }
        }

    /**
     * Picks the branch in onClick; any value outside 0 to 7 falls through to the store-listing
     * branch.
     */
    public  final int kind;
    /**
     * target and argument must have the types that the chosen kind casts them to, or onClick
     * throws ClassCastException.
     */
    public  final Object target;
    public  final Object argument;

    /**
     * The parameter order is target, argument, kind, which differs from the field order.
     */
    public ClickHandler2(Object target, Object argument, int kind) {
        this.kind =kind;
        this.target = target;
        this.argument = argument;
    }
}
