/*
 * Places an outgoing SIP audio call to a queued patient and shows a calling screen until the call
 * is answered, cancelled or abandoned. onCreate reads the queue entry and connection details from
 * the arguments. onViewReady then takes the host activity's call controller, dials through its
 * Linphone core and registers the call with the visit API. A Connected call state writes the SIP
 * call id into the view model's id holder, which CallbackRouter watches. The cancel button, the
 * back-press dialog and onPause each end the SIP call, and also cancel it with the API when an API
 * call id is held; callEnded stops onPause from doing this once the call was answered or already
 * ended.
 */
package app.audiocall

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import api2.BaseApiClient
import api2.BaseFragmentNewViewBinding
import app.api.VisitCallApi
import app.common.CommonUtil
import galteren.DashboardViewModel
import app.audiocall.DashboardViewModel as AudioCallViewModel
import app.callbacks2.CallbackRouter
import app.databinding.EndCallBinding
import app.databinding.FragmentAudioCallBinding
import app.util.ToastUtils
import net.lorvabex.professionals.models.ModelQueue
import net.lorvabex.professionals.ui.activities.DashboardActivity
import net.lorvabex.professionals.ui.fragments.doctor.patient_queue.model.ModelAudioConnectionResponse
import app.call.model.SipAndApiCallID
import org.linphone.core.Call
import org.linphone.core.Factory
import org.linphone.core.MediaEncryption
import patientqueue.PatientQueueFragment

class AudioCallFragment : BaseFragmentNewViewBinding<FragmentAudioCallBinding>() {
    @JvmField
    val logTag = AudioCallFragment::class.java.simpleName

    val viewModel: AudioCallViewModel by viewModels()

    var pendingTarget: String? = null
    /**
     * Taken from the host DashboardActivity in onViewReady, so the resets and clears done here act
     * on the activity's own controller.
     */
    @JvmField
    var callController: DashboardViewModel? = null

    /**
     * API call id; when null or empty, ending a call only hangs up the SIP side and sends no
     * cancel request.
     */
    @JvmField
    var callId: String? = null
    @JvmField
    var queueItem: ModelQueue? = null
    @JvmField
    var audioConnectionResponse: ModelAudioConnectionResponse? = null

    companion object {
        const val REQUEST_CODE_NONE = 0

    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAudioCallBinding {
        return FragmentAudioCallBinding.inflate(inflater, container, false)
    }

    override fun initViews() {

    }

    override fun onViewReady() {
        var item = queueItem?.visit?.id
        Log.d(logTag, "init: $item")
        // Holder activity se controller lo
        callController =
            (requireActivity() as DashboardActivity).dashboardViewModel

        callController?.apply {
            resetCallInfo()
        }

        Log.d(logTag, "makeCall: ${audioConnectionResponse?.audioCallInfo?.patientInfo}")

        callController?.apply {
            // The `!!` here and on the URL below makes a missing callable number or SIP connection
            // URL throw before anything is dialled.
            val number =
                audioConnectionResponse?.audioCallInfo?.patientInfo?.callableNumber!!

            val host = ToastUtils.getHostAndPort(
                (audioConnectionResponse?.audioCallInfo?.sipConnectionInfo?.url!!)
            )

            // For example, number 1001 and a host of h:5060 give "sip:1001@h:5060".
            val sipAddress = "sip:$number@$host"
            Log.d("AudioCallFragment", "performOutgoingCall: $sipAddress")
            // If this yields null, the let below is skipped, so nothing is dialled and no call is
            // registered with the API.
            val remoteAddress = Factory.instance().createAddress(sipAddress)
            remoteAddress?.let {
                core?.let { core ->
                    core.createCallParams(null)?.run {
                        // Media for this call is sent unencrypted.
                        mediaEncryption = MediaEncryption.None
                        core.inviteAddressWithParams(it, this)
                        // The API call id that cancel and end need comes from this request.
                        VisitCallApi.getInstance(context)
                            ?.createCall(queueItem?.visit?.id.toString(), null, PatientCallListener(this@AudioCallFragment))
                    }
                }
            }
        }

        binding.layoutCalling.tvName.text = queueItem?.visit?.name

        CommonUtil.loadImage(
            imageView = binding.layoutCalling.ivProfilePic,
            context = mContext!!,
            imagePathUrl = queueItem?.visit?.photo,
            fullUrl = queueItem?.visit?.name + "",
        )

        // Missing fields print as "null" in the template, e.g. "nullY - null - null Kg".
        binding.layoutCalling.tvPatientInfo.text =
            "${queueItem?.visit?.age}Y - ${queueItem?.visit?.gender} - ${queueItem?.visit?.weight} Kg"


        callController?.callState?.observe(viewLifecycleOwner) {
            // The patient answered: the call is no longer this screen's to cancel, and its SIP id
            // joins the API call id (CallbackRouter kind 3 then opens the in-call screen).
            if (it?.state == Call.State.Connected) {
                // Marking the answered call as ended keeps onPause from hanging it up when this
                // screen is left for the in-call screen.
                callEnded = true
                (viewModel.liveData.value as SipAndApiCallID).sipCallId = it.call.callLog.callId
                // The holder was changed in place, so assigning the same object back is what
                // notifies the observers.
                viewModel.liveData.value = viewModel.liveData.value
            }
        }

        // The call ids (SIP and API) the view model holds: once both are known the e-prescription
        // opens (CallbackRouter kind 3).
        viewModel.liveData.observe(viewLifecycleOwner, CallbackRouter(this, 3))
        // Only logs which Result subtype arrived; it changes no state.
        viewModel.liveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> {
                    Log.d(
                        "@@@@Success",
                        "pass hoi"
                    )
                }

                is Result.Failure -> {
                    Log.d(
                        "@@@@Failure",
                        "fail ho gai "
                    )
                }

                else -> {
                    Log.d(
                        "@@@@Status",
                        "else me chala gaya"
                    )
                }
            }
        }

        // Both branches hang up the SIP call. Only with an API call id does the cancel request
        // run, and its callback then opens the queue; without one, this button does not navigate.
        binding.layoutCalling.btnCallCancel.setOnClickListener {
            if (callId.isNullOrEmpty()) {
                callController?.endCall()
            } else {
                callController?.endCall()
                // A null visit id becomes the text "null" here, so the let always runs.
                queueItem?.visit?.id.toString()
                    ?.let { it1 -> endCall(it1, callId!!) }
            }
            // Set after either branch so onPause does not end the call a second time.
            callEnded = true
        }

    }

    override fun onDataReady() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment is not attached, and the cast fails if the host is another
        // activity type.
        val dashboardActivity = activity as DashboardActivity?
        checkNotNull(dashboardActivity).showBottomNavLayout()
        if (arguments != null) {
            // The `as?` casts leave the fields null when a key is absent or holds another type.
            queueItem = arguments?.getSerializable("key_queue") as? ModelQueue
            audioConnectionResponse =
                arguments?.getSerializable("key_audio_connection_res") as? ModelAudioConnectionResponse
        }
    }

    /**
     * Both outcomes return to the queue through openHome. Success also clears the registration
     * state first and shows the server's message; failure shows the error message.
     */
    fun endCall(id: String, callId: String) {
        val context: Context = checkNotNull(mContext)
        val instance = VisitCallApi.getInstance(context)
        checkNotNull(instance)
        // The shared instance gets the current context before the cancel request is sent.
        instance.updateContext(context)
        VisitCallApi.getInstance(context)
            ?.cancelCall(id, callId, object : BaseApiClient.ApiCallback {

                override fun onSuccess2(message: String, data: String) {
                    callController?.clearRegistrationState()
                    ToastUtils.showSuccess(mContext, message)
                    openHome()
                }

                override fun onFailure(message: String, error: String) {
                    ToastUtils.showError(mContext, message)
                    openHome()

                }

            })
    }

    var callEnded = false

    /**
     * Tears down the controller's call state and drops its core. A later onViewReady on this
     * controller then skips dialling unless core is set again. It then replaces this screen with a
     * fresh patient queue.
     */
    fun openHome() {

        callController?.apply {
            hangUp()
            clearCallState()
            clearRegistrationState()
            core = null
        }

        replaceFragment(
            PatientQueueFragment().apply {
                arguments = Bundle()
            }, "X"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered against viewLifecycleOwner, so it is removed with the view. Being enabled, it
        // replaces the default back navigation while the screen is shown.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Log.d(logTag, "handleOnBackPressed: ")
                    val dialogBinding = EndCallBinding.inflate(layoutInflater)

                    val dialog = Dialog(checkNotNull(mContext))
                    dialog.setContentView(dialogBinding.root)

                    dialogBinding.endCallText.setText("Cancel Call");
                    dialogBinding.confirmText.setText("Are you sure to cancel this call ?");

                    // Dialog width is 80% of the screen, e.g. 1080 px gives 864 px.
                    val width = (resources.displayMetrics.widthPixels * 0.80).toInt()

                    dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)


                    dialogBinding.cancelText.setOnClickListener {
                        dialog.dismiss()
                        Log.d(logTag, "handleOnBackPressed: ")
                    }

                    dialogBinding.endCallButton.setOnClickListener {
                        dialog.dismiss()
                        // Same split as the cancel button. With an API call id, navigation waits
                        // for the API callback; without one, it happens at once.
                        if (!callId.isNullOrEmpty()) {
                            callController?.endCall()
                            queueItem?.visit?.id.toString()
                                ?.let { it1 -> endCall(it1, callId!!) }
                        } else {
                            // No API call id yet: the SIP call is ended here and the queue shown.
                            callController?.endCall()
                            openHome()
                        }
                        callEnded = true
                    }

                    dialog.show()
                }
            }
        )

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {

        // Leaving the screen while the call is unanswered and not yet ended (for example going to
        // the background) ends the attempt the same way the cancel button does.
        if (!callEnded) {
            if (callId.isNullOrEmpty()) {
                callController?.endCall()
            } else {
                callController?.endCall()
                queueItem?.visit?.id.toString()
                    ?.let { it1 -> endCall(it1, callId!!) }
            }
        }
        super.onPause()
        Log.d(logTag, "onPause: called");
    }
}

/** CommonUtil's avatar loader in the named form this screen calls it with. */
private fun CommonUtil.loadImage(imageView: ImageView, context: Context, imagePathUrl: String?, fullUrl: String) =
    imageView.loadImage(context, imagePathUrl, fullUrl)
