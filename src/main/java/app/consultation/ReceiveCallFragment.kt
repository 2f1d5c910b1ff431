/*
 * Shows an incoming-call screen and drives either the ringing path or the accept path. onCreate
 * copies the argument bundle into the public fields, and onViewReady branches on the cbg flag.
 * When the flag is set, it hides the layout and sends the receive request at once. Otherwise it
 * fills in the caller name, photo and label, forces the ringer to normal, plays a looping
 * ringtone, reports the call as ringing and starts a 45-second timeout. stopRingtone2 ends both
 * sound sources and restores the saved ringer mode; the timeout, the receive request and
 * onDestroyView all call it, so repeated calls must be harmless.
 */
package app.consultation

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import app.profile.edit.ClickDispatcher as ClickListenerAdapter
import app.api.ValidatingCallback5
import app.api.VisitCallApi
import avatar.LetterAvatar
import app.common.CommonUtil
import app.common.TextFormatter
import api2.BaseFragmentNewViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lorvabex.professionals.R
import org.json.JSONObject
import app.core.AppConfig
import app.callbacks.ListenerAdapter
import app.databinding.ReceiveCallBinding

/**
 * A fragment that displays an incoming call screen with the caller's name and photo
 * and plays a ringtone.
 *
 * BaseFragmentNewViewBinding is used to handle ViewBinding.
 */


class ReceiveCallFragment : BaseFragmentNewViewBinding<ViewBinding>() {

    /**
     * System ringtone, used on API 28 and later when the default ringtone URI resolves;
     * stopRingtone2 stops it and clears it.
     */
    var ringtone: Ringtone? = null

    /**
     * Fallback player created by playFallbackRingtone. It is used on older API levels, when
     * getRingtone returns null, when there is no default URI, or when setup fails; stopRingtone2
     * releases and clears it.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * The user's default ringtone URI; it is null when the device reports none, which selects the
     * bundled sound.
     */
    private var ringtoneUri: Uri? = null

    @JvmField var doctorId: Int = 0
    @JvmField var doctorName: String? = null
    @JvmField var doctorPhoto: String? = null
    @JvmField var videoId: String? = null
    /**
     * Bundle.getInt returns 0 for an absent key. So after onCreate runs with arguments, this holds
     * 0 rather than null when newInstance was given a null patient ID.
     */
    @JvmField var patientUserId: Int? = null
    @JvmField var patientPersonId: Int? = null

    /**
     * Together with videoId, this forms the call path used by both the ringing report and the
     * receive request.
     */
    @JvmField var callId: String? = null
    /**
     * Only the exact text Consultant selects the consultant label in onViewReady; any other value,
     * including null, selects the doctor label.
     */
    @JvmField var doctorProfession: String? = null
    @JvmField val logTag = "Q#_RCF"
    // ringer related
    private var audioManager: AudioManager? = null
    /**
     * Ringer mode saved just before it is forced to normal; stopRingtone2 writes it back, and it
     * matters only while audioManager is set.
     */
    private var previousRingerMode = 0;
    /**
     * Translated labels, set in initViews. Where a label is empty, onViewReady uses the matching
     * string resource and onDataReady keeps the layout text; notAvailableLabel is used as it is.
     */
    private var isCallingDoctorLabel: String = ""
    private var isCallingConsultantLabel: String = ""
    private var isCallingYouLabel: String = ""
    private var notAvailableLabel: String = ""


    override fun initViews() {
        isCallingDoctorLabel = translate("label_doctor_is_calling")
        isCallingConsultantLabel = translate("label_consultant_is_calling")
        isCallingYouLabel = translate("label_is_calling_you")
        notAvailableLabel = translate("label_n_a")
    }

    /**
     * The binding is declared as ViewBinding, so every later access casts it to
     * ReceiveCallBinding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return ReceiveCallBinding.inflate(inflater, container, false)
    }

    override fun onViewReady() {
        Log.e("Q#_beam_info", "receive call screen")
        // getBoolean yields false when cbg is absent, and newInstance always stores false, so only
        // a bundle built elsewhere with cbg set to true takes the background path.
        val cbg = requireArguments().getBoolean("cbg")
        if (cbg) {
            // when app is in background
            (binding as ReceiveCallBinding).layout.visibility = View.GONE
            // Background path: there is no ringing UI and no sound setup, and the call is accepted
            // at once.
            receiveVideoCall2()
        } else {
            Log.e("Q#_beam_info", "when app is in foreground")
            (binding as ReceiveCallBinding).layout.visibility = View.VISIBLE

            // Apply tint to the drawable
            TextFormatter.tintDrawable(mContext, (binding as ReceiveCallBinding).imgVideoCall.background, R.color.color_green)

            // Null, the literal text null and the empty string all count as missing; for example,
            // a dn value of "null" shows notAvailableLabel.
            if (doctorName != null && doctorName != "null" && doctorName!!.isNotEmpty())
                (binding as ReceiveCallBinding).txtCallingDoctorName.setText(doctorName)
            else (binding as ReceiveCallBinding).txtCallingDoctorName.setText(notAvailableLabel)

            val context = mContext!!
            val imageView = (binding as ReceiveCallBinding).imgCallingDoctor
            val dp = doctorPhoto
            // A letter icon built from the caller name serves as the placeholder while Glide loads
            // doctorPhoto.
            val defaultDrawable = LetterAvatar.createDefaultLetterIcon(mContext!!, CommonUtil.toRoleName(doctorName, 3));
            // A failure while starting the image load is only printed, and the rest of the screen
            // setup continues.
            try {
                Glide.with(context).load(dp).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                    .placeholder(defaultDrawable)
                    .into(imageView)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (doctorProfession != null && doctorProfession == "Consultant") {
                // An empty translation falls back to the bundled string resource.
                if (isCallingConsultantLabel.isEmpty()) {
                    (binding as ReceiveCallBinding).txtDoctorIsCalling.text =
                        mContext?.resources?.getString(R.string.label_consultant_is_calling)
                } else {
                    (binding as ReceiveCallBinding).txtDoctorIsCalling.text =
                        isCallingConsultantLabel
                }
            } else {
                if (isCallingDoctorLabel.isEmpty()) {
                    (binding as ReceiveCallBinding).txtDoctorIsCalling.text =
                        mContext?.resources?.getString(R.string.label_doctor_is_calling)
                } else {
                    (binding as ReceiveCallBinding).txtDoctorIsCalling.text =
                        isCallingDoctorLabel
                }
            }

            // The current ringer mode is saved before it is overwritten, so that stopRingtone2 can
            // restore it. Any exception here, such as a SecurityException when changing the ringer
            // mode is not permitted, goes to the catch block below.
            try {
                ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(
                    mContext, RingtoneManager.TYPE_RINGTONE
                )
                audioManager = mContext!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // Example: a phone on silent saves RINGER_MODE_SILENT, rings in normal mode, and
                // returns to silent when stopRingtone2 runs.
                previousRingerMode = audioManager!!.ringerMode
                audioManager!!.ringerMode = AudioManager.RINGER_MODE_NORMAL
                if (ringtoneUri != null) {
                    // Play the user's default ringtone
                    ringtone = RingtoneManager.getRingtone(mContext, ringtoneUri)
                    // Looping and per-ringtone volume on Ringtone need API 28 (P); older versions
                    // loop the same URI through MediaPlayer instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        if (ringtone != null) {
                            ringtone!!.isLooping = true
                            ringtone!!.volume = 100f
                            val audioAttributes = AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                                .build()
                            ringtone!!.audioAttributes = audioAttributes
                            ringtone!!.play()
                        } else {
                            // getRingtone returned null, so the same URI is played through
                            // MediaPlayer.
                            playFallbackRingtone(ringtoneUri)
                        }
                    } else {
                        playFallbackRingtone(ringtoneUri)
                    }
                } else {
                    // Fall back to the bundled ringtone
                    playFallbackRingtone(null)
                }
                // Stop ringing and leave the screen after a delay
                CoroutineScope(Dispatchers.Main).launch {
                    // If the call is unanswered after 45000 ms (45 s), the sound stops and the
                    // screen is popped. The second stopRingtone2 call inside loadPreviousScreen2
                    // then finds everything cleared and only logs.
                    delay(45000)
                    stopRingtone2()
                    loadPreviousScreen2()
                }
            } catch (e: Exception) {
                // Any setup failure still rings with the bundled sound and keeps the same
                // 45-second timeout.
                e.printStackTrace()
                playFallbackRingtone(null)
                CoroutineScope(Dispatchers.Main).launch {
                    delay(45000)
                    stopRingtone2()
                    loadPreviousScreen2()
                }
            }

            val context_ = mContext!!
            // The shared VisitCallApi instance is created with a double check under a lock on its
            // class, so concurrent callers create it only once.
            if (VisitCallApi.instance == null) {
                synchronized(VisitCallApi::class.java) {
                    if (VisitCallApi.instance == null) {
                        VisitCallApi.instance = VisitCallApi(context_)
                    }
                }
            }
            // Points the shared instance at this fragment's context before it is used.
            VisitCallApi.instance!!.updateContext(context_)
            if (VisitCallApi.instance != null) {
                // Reports the call identified by videoId and callId as ringing; the result goes to
                // a RingApiCallback built around this fragment.
                VisitCallApi.instance!!.markCallRinging(
                    videoId, callId,
                    RingApiCallback(
                        this
                    )
                )
            }
        }
        (binding as ReceiveCallBinding).imgVideoCall.setOnClickListener(ClickListenerAdapter(this, 5))
    }

    override fun onDataReady() {

        // Replaces the layout's text only when a translation exists.
        if (isCallingYouLabel.isNotEmpty()) {
            (binding as ReceiveCallBinding).txtIsCallingYou.text = isCallingYouLabel
        }
    }


    /**
     * Ends the ringing screen: it silences the sound first, then leaves through the parent back
     * stack.
     */
    fun loadPreviousScreen2() {
        Log.e("Q#_push_cancel", "ReceiveCallFragment -> loadPreviousScreen()")

        stopRingtone2()
        // popBackStack after the state is saved throws IllegalStateException, so a detached or
        // state-saved fragment is silenced but left in place.
        if (isAdded && !parentFragmentManager.isStateSaved) {
            parentFragmentManager.popBackStack()
        }
    }


    // Function to play fallback ringtone (Uri or raw resource)
    private fun playFallbackRingtone(uri: Uri?) {
        // MediaPlayer.create returns null when the source cannot be prepared; the ?.apply below
        // then skips playback without raising an error.
        mediaPlayer = if (uri != null) {
            MediaPlayer.create(mContext, uri)
        } else {
            MediaPlayer.create(mContext, R.raw.incoming_ringtone)
        }

        mediaPlayer?.apply {
            // Loops until stopRingtone2 stops and releases the player.
            isLooping = true
            setVolume(100f, 100f)
            start()
        }
    }


    /**
     * Each resource is cleared after it is stopped. Repeated calls from the timeout,
     * loadPreviousScreen2, receiveVideoCall2 and onDestroyView therefore only log once the work is
     * done.
     */
    fun stopRingtone2() {
        try {
            // Stop the system ringtone
            if (ringtone != null && ringtone!!.isPlaying) {
                ringtone?.apply {
                    stop()
                    ringtone = null
                    ringtoneUri = null
                }
            } else {
                Log.e("Q#_RCV_CALL", "stopRingtone(): ringtone == null or !ringtone.isPlaying()")
            }

            // Stop and release the MediaPlayer
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                mediaPlayer?.apply {
                    // After release the player cannot be used again, so the reference is cleared
                    // right after this block.
                    stop()
                    reset()
                    release()
                }
                mediaPlayer = null
            } else {
                Log.e("Q#_RCV_CALL", "stopRingtone(): mediaPlayer == null or !mediaPlayer.isPlaying()")
            }

            // Restore the audio manager settings
            if (audioManager != null) {
                // Restores the mode saved in onViewReady. Clearing audioManager makes the restore
                // happen only once, for example when both the timeout and onDestroyView run.
                audioManager!!.ringerMode = previousRingerMode
                audioManager = null
            } else {
                Log.e("Q#_RCV_CALL", "stopRingtone(): audioManager == null")
            }

            Log.e("Q#_", "stop ringtone try er sesh:")

        } catch (e: Exception) {
            // An exception skips the remaining steps but is only logged, so callers such as
            // onDestroyView carry on.
            e.printStackTrace()
            Log.e("Q#_", "stop ringtone catch: ${e.message}")
        }
    }


    /**
     * Accepts the call. It stops any ringing first, then posts an empty JSON body to
     * buildUrl("visits/") followed by videoId/calls/callId/receive; for example, videoId 12 and
     * callId 7 give 12/calls/7/receive. A null ID is concatenated as the text null, and the
     * response goes to a VideoCallReceiver wrapped in ValidatingCallback5.
     */
    fun receiveVideoCall2() {
        stopRingtone2()
        Log.e("Q#_beam_info", "receiveVideoCall()")
        AppConfig.getInstance().isDemoMode = true
        val context = mContext!!
        if (VisitCallApi.instance == null) {
            synchronized(VisitCallApi::class.java) {
                if (VisitCallApi.instance == null) {
                    VisitCallApi.instance = VisitCallApi(context)
                }
            }
        }
        VisitCallApi.instance!!.updateContext(context)
        if (VisitCallApi.instance != null) {
            val callback = VideoCallReceiver(this)
            VisitCallApi.instance!!.sendJsonRequest(
                VisitCallApi.instance!!.buildUrl("visits/") + videoId + "/calls/" + callId + "/receive",
                1,
                "AW",
                JSONObject(),
                VisitCallApi.instance!!.buildHeaders(VisitCallApi.instance!!.getContext()),
                true,
                ValidatingCallback5(callback),
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Listens on the child fragment manager for results under the key observePatient; delivery
        // is tied to this fragment's lifecycle, and ListenerAdapter(this, 26) handles the results.
        childFragmentManager.setFragmentResultListener(
            "observePatient",
            this,
            ListenerAdapter(this, 26)
        )
        // Without arguments the fields keep their defaults of 0 and null.
        if (arguments != null) {
            doctorId = requireArguments().getInt("did")
            doctorName = requireArguments().getString("dn")
            doctorPhoto = requireArguments().getString("dp")
            doctorProfession = requireArguments().getString("dpro")
            videoId = requireArguments().getString("vid")
            patientUserId = requireArguments().getInt("patient_user_id")
            patientPersonId = requireArguments().getInt("patient_person_id")
            callId = requireArguments().getString("cid")
        }

        Log.e(logTag, "onCreate: doc profession:$doctorProfession")
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // Stops the sound and restores the ringer whenever the view goes away, so leaving the
        // screen by any route ends the ringing.
        stopRingtone2()
        super.onDestroyView()
    }

    companion object {


        /**
         * Builds the fragment with its argument bundle; cbg is always false here, so the fragment
         * opens on the ringing path.
         */
        fun newInstance(
            doctorid: Int,
            doctorName: String?,
            doctorPhoto: String?,
            doctorProfessionParam: String?,
            videoId: String?,
            patientUserId: Int?,
            patientPersonId: Int?,
            callId: String?,
        ): ReceiveCallFragment {
            val receiveCallFragment = ReceiveCallFragment()
            val args = Bundle()
            args.putInt("did", doctorid)
            args.putString("dn", doctorName)
            args.putString("dp", doctorPhoto)
            args.putString("dpro", doctorProfessionParam)
            args.putString("vid", videoId)
            args.putString("cid", callId)
            args.putBoolean("cbg", false)
            // Null patient IDs are left out of the bundle, and onCreate reads them back as 0.
            if (patientUserId != null)
                args.putInt("patient_user_id", patientUserId)
            if (patientPersonId != null)
                args.putInt("patient_person_id", patientPersonId)

            receiveCallFragment.arguments = args

            return receiveCallFragment
        }


    }


}
