/*
 * Builds the call screen from the AgoraScreenModel in its arguments, creates an AgoraHelper over
 * the same binding and joins the channel with the model's channel and token, then rings with a
 * looping tone and a one-second Timer. Agora engine callbacks come in off the main thread and are
 * each re-posted to the UI thread as a small Runnable holding this fragment. Retrying asks
 * VisitCallApi to create the call again and restarts ringing; cancelling stops ringing and cancels
 * on the server; finishing ends the call on the server or, without call data, goes straight to an
 * empty screen. The ringing state (timer and ringtonePlayer) lives in this fragment and is
 * released through stopRingtoneAndTimer.
 */
package agora.videocall;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;

import java.util.Timer;

import io.agora.rtc2.IRtcEngineEventHandler;

import net.lorvabex.professionals.R;

import agora.AgoraScreenModel;
import agora.helper.AgoraHelper;

import api2.BaseApiClient;

import app.api.VisitCallApi;
import app.call.VideoProvider;
import app.common.CommonUtil;
import app.core.AppConfig;
import app.databinding.HomeLayoutBinding;

/**
 * The Agora video call with a patient (tag "FVCAGORA"). It joins the channel from the create- or
 * receive-call reply, rings until the patient joins (40 one-second ticks, then the call is marked
 * missed), counts the call time, and hands the call to the e-prescription screen when it ends.
 */
public final class AgoraVideoCallFragment extends Fragment {

    /**
     * Use newInstance to build this fragment, because onCreate reads callData with
     * requireArguments, which throws when no arguments were set.
     */
    public static final Companion Companion = new Companion();
    /** The name the call-join callback uses for Companion. */
    public static final Companion FACTORY = Companion;

    public static final class Companion {
        public final AgoraVideoCallFragment newInstance(AgoraScreenModel callData) {
            Bundle bundle = new Bundle();
            // The "callData" key must match the key that onCreate reads.
            bundle.putParcelable("callData", callData);
            AgoraVideoCallFragment fragment = new AgoraVideoCallFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /** Role ordinal (0 patient, 1 doctor) to the branch of the role switches. */
    public static final class WhenMappings {
        /**
         * The value is the switch branch for each ordinal: a doctor (ordinal 1) reads index 1 and
         * gets branch 2.
         */
        public static final int[] $EnumSwitchMapping$0 = {1, 2};
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so any code that runs after the view is
     * gone, such as server callbacks or timer ticks, must check it or isAdded first.
     */
    public HomeLayoutBinding binding;
    /**
     * Set in onAttach and used for the AgoraHelper, the ringtone and VisitCallApi.
     */
    public Context context;
    /**
     * Stays null when callData was null; otherwise it is handed on in the e-prescription bundle.
     */
    public AgoraHelper agoraManager;
    public AgoraScreenModel callData;
    /** Call time in seconds, counted by CallTimerTask once the patient joined. */
    public int callStatus;
    /**
     * Cancelled in finishCall and onDestroyView. A cancelled java.util.Timer cannot be scheduled
     * again.
     */
    public Timer callTimer = new Timer();
    /** Unanswered ticks, counted by CallTimeoutTask while ringing. */
    public Timer timer;
    /**
     * Reset to CallTimeoutTask.DEFAULT_TICKS on every startRinging, so a retried call gets a full
     * ringing period again.
     */
    public int elapsedSeconds;
    /** The remote user's uid. */
    public int currentState;
    /**
     * UserOfflineJob reads this after its wait and offers the retry/cancel choice only while it is
     * false.
     */
    public boolean isActive;
    public boolean isChatReady;
    public boolean isSpeakerOn;
    public boolean isTimerStarted;
    public String micMutedLabel;
    public String statusMessage;
    public String callingLabel;
    public MediaPlayer ringtonePlayer;
    private UserRoleViewModel viewModel;
    /**
     * Kept as a single instance so that onDestroyView can remove the same object it added; a new
     * instance would not match.
     */
    private final TouchLayoutListener touchLayoutListener = new TouchLayoutListener(this);

    public final UserRoleViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Each UI-facing callback first checks getActivity, because the engine can still report events
     * after the fragment is detached, and requireActivity would then throw.
     */
    private final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            Log.d("AgoraVideoCallFragment", "onJoinChannelSuccess: " + channel + " " + uid);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            if (getActivity() != null) {
                requireActivity().runOnUiThread(new UserJoinedHandler(AgoraVideoCallFragment.this, uid));
            }
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            if (getActivity() != null) {
                requireActivity().runOnUiThread(new UserOfflineHandler(AgoraVideoCallFragment.this, reason));
            }
        }

        @Override
        public void onUserMuteAudio(int uid, boolean muted) {
            if (getActivity() != null) {
                // viewModel is set in onCreate, before the engine is created in onViewCreated, so
                // it is non-null by the time callbacks arrive.
                requireActivity().runOnUiThread(new MicStatusUpdater(viewModel.roleCode(), muted, AgoraVideoCallFragment.this));
            }
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            if (getActivity() != null) {
                requireActivity().runOnUiThread(new NetworkQualityUpdater(uid, txQuality, rxQuality, AgoraVideoCallFragment.this));
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This may be null; every later use checks callData first.
        callData = requireArguments().getParcelable("callData");
        // The view model is scoped to this fragment, so it survives configuration changes together
        // with it.
        viewModel = new ViewModelProvider(this).get(UserRoleViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HomeLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        callingLabel = getString(R.string.label_calling);
        statusMessage = getString(R.string.label_ringing);

        CommonUtil.show(binding.callingLayout);
        binding.titleText.setText(callData != null ? callData.oppositeAttendeeName : null);
        binding.subtitleText.setText(callingLabel);
        if (callData != null && callData.oppositeAttendeePhoto != null) {
            Glide.with(this).load(callData.oppositeAttendeePhoto).into(binding.profileImage);
        }

        // Each listener class serves two buttons, and its second argument picks that button's
        // branch inside the class.
        binding.micButton.setOnClickListener(new MicToggleClickListener(this, 0));
        binding.rightIcon.setOnClickListener(new MicToggleClickListener(this, 1));
        binding.leftIcon.setOnClickListener(new SwitchCameraClickListener(this, 0));
        binding.secondIcon.setOnClickListener(new SwitchCameraClickListener(this, 1));
        binding.firstIcon.setOnClickListener(new CancelClickListener(this, 1));
        binding.secondaryButton.setOnClickListener(new CancelClickListener(this, 0));
        binding.primaryButton.setOnClickListener(new RetryClickListener(this, 0));
        binding.thirdIcon.setOnClickListener(new RetryClickListener(this, 1));
        binding.headerLayout.getViewTreeObserver().addOnGlobalLayoutListener(touchLayoutListener);

        // Without callData no engine is created and agoraManager stays null, but ringing still
        // starts below.
        if (callData != null) {
            agoraManager = new AgoraHelper(context, binding, callData.channel, callData.token);
            agoraManager.joinChannel(eventHandler);
        }
        // This app-wide flag is set before ringing and cleared again on cancel and on finish.
        AppConfig.getInstance().callInitiated = true;
        startRinging();
    }

    /** Plays the ringing tone and starts the 40-tick unanswered timeout. */
    private void startRinging() {
        // The first tick comes one second after scheduling and then one every second, so 40 ticks
        // run out about 40 seconds after ringing starts.
        elapsedSeconds = CallTimeoutTask.DEFAULT_TICKS;
        ringtonePlayer = MediaPlayer.create(context, R.raw.incoming_ringtone);
        // MediaPlayer.create returns null when it cannot prepare the sound; the call then rings
        // silently, while the timeout still runs.
        if (ringtonePlayer != null) {
            ringtonePlayer.setLooping(true);
            ringtonePlayer.start();
        }
        timer = new Timer();
        timer.scheduleAtFixedRate(new CallTimeoutTask(this), 1000L, 1000L);
    }

    /** Stops the ringing tone and the unanswered timeout. */
    public static void stopRingtoneAndTimer(AgoraVideoCallFragment fragment) {
        // Each field is nulled after it is released, so a second call does nothing. This matters
        // because ending a call runs this more than once, for example finishCall followed by
        // openEmptyFragment.
        if (fragment.timer != null) {
            fragment.timer.cancel();
            fragment.timer = null;
        }
        if (fragment.ringtonePlayer != null) {
            if (fragment.ringtonePlayer.isPlaying()) {
                fragment.ringtonePlayer.stop();
            }
            fragment.ringtonePlayer.release();
            fragment.ringtonePlayer = null;
        }
    }

    /**
     * A lazily created singleton shared with other screens, built with double-checked locking;
     * each use passes this fragment's context to it.
     */
    private VisitCallApi callApi() {
        if (VisitCallApi.instance == null) {
            synchronized (VisitCallApi.class) {
                if (VisitCallApi.instance == null) {
                    VisitCallApi.instance = new VisitCallApi(context);
                }
            }
        }
        VisitCallApi.instance.updateContext(context);
        return VisitCallApi.instance;
    }

    /**
     * true: signals the call to the patient again (a new ringing); false: cancels the ringing,
     * after which the retry/cancel choice is shown.
     */
    public final void connectCallSignal(boolean signal) {
        if (callData == null) {
            return;
        }
        if (signal) {
            // The retry/cancel choice is hidden while the request runs. It comes back on failure,
            // so the user can try again.
            CommonUtil.hide(binding.cancelLayout);
            callApi().createCall(callData.visitID, null, new BaseApiClient.ApiCallback() {
                @Override
                public void onSuccess2(String message, String data) {
                    AppConfig.getInstance().callInitiated = true;
                    // The reply can arrive after the user has left the screen, so the views and
                    // ringing are touched only while the fragment is still added.
                    if (isAdded()) {
                        CommonUtil.show(binding.callingLayout);
                        startRinging();
                    }
                }

                @Override
                public void onFailure(String message, String error) {
                    if (isAdded()) {
                        CommonUtil.show(binding.cancelLayout);
                    }
                }
            });
        } else {
            stopRingtoneAndTimer(this);
            AppConfig.getInstance().callInitiated = false;
            callApi().cancelCall(callData.visitID, callData.callId, new CallbackHandler(this));
        }
    }

    /** Ends the call on the server; HangupCallback then opens the e-prescription screen. */
    public final void finishCall() {
        stopRingtoneAndTimer(this);
        // Stops the call-time count. Because a cancelled Timer cannot be reused, this call cannot
        // be counted again.
        callTimer.cancel();
        AppConfig.getInstance().callInitiated = false;
        // With no call data there is nothing to finish on the server, so the screen is left
        // directly.
        if (callData == null) {
            openEmptyFragment(this);
            return;
        }
        callApi().finishCall(callData.visitID, callData.callId, new HangupCallback(this));
    }

    /** Shows the retry/cancel choice after the ringing was cancelled. */
    final void showRetryLayout() {
        // Server callbacks can land after onDestroyView, when binding is already null.
        if (isAdded() && binding != null) {
            CommonUtil.hide(binding.callingLayout);
            CommonUtil.show(binding.cancelLayout);
        }
    }

    /** Opens the chat with the other user in the overlay. */
    public final void openChat(String userId) {
        if (callData == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("vid", callData.visitID);
        args.putString("uid", userId);
        args.putString("un", callData.oppositeAttendeeName);
        args.putString("up", callData.oppositeAttendeePhoto);
        args.putBoolean("mode", true);
        args.putBoolean("e_pres", false);
        args.putBoolean("hide_bottom_nav", true);
        // The chat is created by class name and tag "AH" replaces whatever was in chatContainer,
        // so opening the chat twice keeps only one chat fragment.
        Fragment chat = instantiate(getChildFragmentManager(), "app.doctor.callbacks.ChatFragment", args);
        getChildFragmentManager().beginTransaction().replace(binding.chatContainer.getId(), chat, "AH").commit();
        // commit is asynchronous, so the chat fragment is attached later; the container is made
        // visible right away.
        isChatReady = true;
        showChat(true);
    }

    public final void showChat(boolean show) {
        if (binding != null) {
            binding.chatContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows the patient's details from callData again after they were changed. */
    public final void refreshPatientInfo() {
        if (binding != null && callData != null) {
            binding.titleText.setText(callData.oppositeAttendeeName);
        }
    }

    /**
     * The default FragmentFactory creates the class by reflection, so the named class needs a
     * public no-argument constructor.
     */
    private static Fragment instantiate(FragmentManager manager, String className, Bundle args) {
        Fragment fragment = manager.getFragmentFactory().instantiate(AgoraVideoCallFragment.class.getClassLoader(), className);
        fragment.setArguments(args);
        return fragment;
    }

    /** Leaves the call screen for an empty one; the call's engine is released. */
    public static void openEmptyFragment(AgoraVideoCallFragment fragment) {
        stopRingtoneAndTimer(fragment);
        if (fragment.agoraManager != null) {
            // endCall destroys the engine, so after this no screen can reuse the helper.
            fragment.agoraManager.endCall();
        }
        // getParentFragmentManager throws when the fragment is not attached.
        if (fragment.isAdded()) {
            fragment.getParentFragmentManager().beginTransaction().setReorderingAllowed(true)
                    .replace(R.id.fragment_container, new Fragment()).commit();
        }
    }

    /**
     * Opens the e-prescription screen of this visit ("EPT") with the call handed over to it.
     */
    public static void openEPrescriptionFragment(AgoraVideoCallFragment fragment, boolean updatePrescriptionStatus) {
        // Does nothing when the fragment is detached or has no call data.
        if (!fragment.isAdded() || fragment.callData == null) {
            return;
        }
        AgoraScreenModel data = fragment.callData;
        Bundle bundle = new Bundle();
        bundle.putString("key_call_id", data.callId);
        bundle.putString("visit_id", data.visitID);
        // Missing ids turn into null for the string and 0 for the ints: a patientPersonID of 57
        // gives "57" and 57, while null gives null and 0.
        bundle.putString("patient_id", data.patientPersonID != null ? String.valueOf(data.patientPersonID) : null);
        bundle.putInt("patient_user_id", data.patientUserID != null ? data.patientUserID : 0);
        bundle.putInt("patient_person_id", data.patientPersonID != null ? data.patientPersonID : 0);
        bundle.putString("patient_name", data.oppositeAttendeeName);
        bundle.putString("patient_photo", data.oppositeAttendeePhoto);
        bundle.putInt("patient_age", data.age);
        bundle.putString("patient_gender", data.gender);
        bundle.putInt("key_patient_age_month", data.ageMonth);
        bundle.putString("key_patient_weight", data.weight);
        bundle.putString("key_patient_phone_number", data.oppositeAttendeeMobile);
        bundle.putBoolean("from_video_call", true);
        // The flag is true if either the caller or the model asks for it.
        bundle.putBoolean("update_prescription_status", updatePrescriptionStatus || data.needToUpdatePrescriptionStatus);
        bundle.putParcelable("videoCallMethod", VideoProvider.AGORA);
        // The engine is not ended here, so the video keeps running under the e-prescription
        // screen.
        bundle.putParcelable("agoraHelper", fragment.agoraManager);
        bundle.putInt("agora_remote_user_uid", fragment.currentState);
        FragmentManager manager = fragment.getParentFragmentManager();
        Fragment prescription = instantiate(manager, "app.patient.dialog.EPrescriptionTabFragment", bundle);
        manager.beginTransaction().setReorderingAllowed(true).replace(R.id.fragment_container, prescription, "EPT").commit();
    }

    @Override
    public void onDestroyView() {
        // Stops ringing and counting even when the view is torn down in the middle of a call.
        stopRingtoneAndTimer(this);
        callTimer.cancel();
        // The listener went to the window's observer when the view was attached; the view may be off the window now.
        requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(touchLayoutListener);
        super.onDestroyView();
        // binding is cleared after super.onDestroyView, and later callbacks test it against null.
        binding = null;
    }
}
