/*
 * Routes callbacks from many libraries and screens through one class: each interface method casts
 * target to the type its registration site passed and acts on that object. Where one interface
 * serves several sites, kind picks the branch, so a wrong kind and target pairing fails with a
 * ClassCastException at the branch's first cast. Observer emissions are mostly ApiResource values
 * whose status drives progress indicators, toasts and fragment navigation. Play update checks,
 * Firebase callable results and Task continuations are handled the same way. The dispatcher keeps
 * no state beyond its two constructor values, and the private extension members at the end give
 * screens and library classes the member names the branches call.
 */
package app.callbacks

import android.content.Context
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.f_2
import com.wdullaer.materialdatetimepicker.time.g_2

import agora.videocall.AgoraVideoCallFragment
import app.account.PhoneVerificationFragment
import api2.BaseActivity
import api2.BaseFragmentNewViewBinding
import app.callbacks2.CallbackRouter
import app.auth.AuthenticationFragment
import app.auth.AuthenticationViewModel
import app.common.AppComponentProvider
import app.common.CommonUtil
import app.consultation2.VeterinaryTypeSelectionFragment
import app.core.AppConfig
import app.core.PreferenceStore
import app.databinding.FragmentChatBinding
import app.databinding.DialogUpdatePatientInfoBinding
import patientqueue.PatientQueueFragment
import app.doctor.callbacks.ChatFragment
import app.doctor.callbacks.PostConsultationFragment
import app.login.recovery.ForgotPasswordFragment
import app.login.recovery.ForgotPasswordViewModel
import resource.ApiResource
import net.lorvabex.professionals.models.ModelAttachment as Attachment
import app.models.ChatMessage
import app.network.api.NetworkHelper
import app.otp.SimpleLoginVerificationFragment
import app.patientinfo.dialog.DetailTextSetter
import app.patientinfo.dialog.DialogUpdatePatientInfo
import app.patientinfo.dialog.OutputTextSetter
import app.prescriptions.LastPrescriptionModel
import app.util.ToastUtils
import auth.OtpVerifyFragment
import auth.SetPasswordFragment
import speciality.upload.AppointmentFragment
import speciality.upload.AppointmentListFragment
import ui.bookedappointments.BookedAppointmentsFragment

import java.io.IOException
import java.util.Arrays

import kotlin.jvm.internal.Ref

import okhttp3.ResponseBody as g0_2
import com.google.gson.internal.LinkedTreeMap

import net.lorvabex.professionals.app.DocTimeApp
import net.lorvabex.professionals.eprescription.models.config.ModelEHRConfigResponse
import net.lorvabex.professionals.models.BaseModel
import net.lorvabex.professionals.models.ModelPatient
import net.lorvabex.professionals.models.ModelSpecialtyListResponse
import net.lorvabex.professionals.models.SimpleAuthOtpResponse
import net.lorvabex.professionals.models.patienthome.ModelLastPrescription
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper
import net.lorvabex.professionals.ui.activities.LoginActivity
import net.lorvabex.professionals.ui.dialogs.AttachmentDialog
import net.lorvabex.professionals.ui.fragments.doctor.SignatureFragment
import net.lorvabex.professionals.ui.fragments.doctor.patient_queue.model.ModelAudioConnectionResponse
import net.lorvabex.professionals.ui.fragments.doctor.patient_queue.model.SipConnectionInfo

import org.json.JSONException
import org.json.JSONObject
import org.linphone.core.TransportType
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler

/**
 * One callback object shared by many registration sites. For interfaces that several sites
 * use, [kind] selects the branch that runs; [target] is the object the callback acts on.
 */
class CallbackDispatcher(
    val target: Any?,
    val kind: Int,
) : u5.b_2.a_2,
    b8.b_2,
    y8.a_2.a_3,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    com.wdullaer.materialdatetimepicker.time.d_2.b_2,
    FragmentResultListener,
    OnSuccessListener<Any?>,
    Observer<Any?>,
    io.reactivex.functions.Function<Any?, Any?>,
    io.reactivex.functions.Consumer<Any?>,
    NetworkHelper.SuccessCallback,
    NetworkHelper.ErrorCallback,
    SwipeRefreshLayout.OnRefreshListener {


/**
 * Registers a breadcrumb handler on the y7.a_2 held in target. Holding that object's monitor makes
 * the type check of c, the append to d and the call on c one step for any other code that
 * synchronizes on the same object.
 */
override fun a(handler: BreadcrumbHandler) {
    val proxy = target as y7.a_2
    synchronized(proxy) {
        // handlers registered before the real source is available are queued as well
        if (proxy.c is b8.c_2) {
            proxy.d.add(handler)
        }
        // This runs whether or not the handler was queued, so the current c receives every handler
        // as well.
        proxy.c.a(handler)
    }
}

/**
 * Copies the patient picked in another screen into the video call's callData, then refreshes the
 * shown info. The request key s is not read, so every result delivered to this listener is handled
 * the same way. A bundle without a ModelPatient under "key_patient" changes nothing, because the
 * as? cast yields null. If callData is null, the safe calls skip the field writes, but
 * refreshPatientInfo still runs.
 */
override fun onFragmentResult(s: String, bundl: Bundle) {
    val outer = target as AgoraVideoCallFragment
    val patient = bundl.getSerializable("key_patient") as? ModelPatient
    if (patient != null) {
        outer.callData?.patientPersonID = patient.id
        outer.callData?.oppositeAttendeeName = patient.name
        outer.callData?.gender = patient.gender
        outer.callData?.age = patient.age
        outer.callData?.ageMonth = patient.ageMonth
        outer.callData?.weight = patient.weight

        outer.refreshPatientInfo()
    }
}

/**
 * Writes into the shared BooleanRef whether this emission is SUCCESS. Every other status, LOADING
 * included, writes false, so the ref reflects only the latest emission.
 */
override fun accept(o: Any?) {
    val outer = target as Ref.BooleanRef
    val response = o as ApiResource<*>
    outer.element = response.status == ApiResource.Status.SUCCESS
}

/**
 * Kind 0 returns j() from the t5.d_2 target. Every other kind calls c.a(key, 1) once for each key
 * from b.D() on the s5.q_2 target and returns null.
 */
override fun b(): Any? {
    when (kind) {
        0 -> {
            val networkRequestHelper = target as t5.d_2
            return networkRequestHelper.j()
        }
        else -> {
            val initializer = target as s5.q_2
            for (key in initializer.b.D()) {
                initializer.c.a(key, 1)
            }
            return null
        }
    }
}

/**
 * Turns a failed network Throwable into a BaseModel with status false, so the stream can carry a
 * model in place of an error. Every stack frame is logged under the helper's tag first. Only a
 * retrofit HttpException adds detail from its error body. Any other throwable yields a model
 * holding only status false.
 */
override fun apply(o: Any): Any {
    val outer = target as NetworkRequestHelper<*>
    val throwable = o as Throwable
    for (element in throwable.stackTrace) {
        Log.d(outer.tag, "networkCall: $element")
    }
    val baseModel = BaseModel().apply { status = false }
    // The catch covers a null response or body (the !! throws), an unreadable body and JSON
    // missing a key. Fields set before the failure stay set: a body with "message" but no "errors"
    // keeps the message, but statusCode stays unset. Example: code 422 with body
    // {"message":"Bad","errors":{}} gives message "Bad", statusCode 422 and errors "{}".
    if (throwable is retrofit2.HttpException) {
        try {
            val response = throwable.response()!!
            val errorBody = response.errorBody()!!
            val jsonObject = JSONObject(errorBody.string())
            baseModel.message = jsonObject["message"].toString()
            val errorStr = jsonObject["errors"].toString()
            baseModel.statusCode = throwable.code()
            // errors is copied only when its text is non-empty. A JSON null there reads as the
            // text "null", which counts as non-empty.
            if (errorStr.isNotEmpty()) baseModel.errors = errorStr
            Log.d(outer.tag, "networkCall: " + throwable.code())
        } catch (e: Exception) {
            // ignore
        }
    }
    return baseModel
}

/**
 * Handles an error response for SignatureFragment. The loader is dismissed before parsing, so it
 * closes on every path, including the catch blocks.
 */
override fun onError(errorBody: g0_2, s: String?) {
    val fragment = target as SignatureFragment
    fragment.dismissLoadingSafely()
    try {
        val jsonObject = JSONObject(errorBody.string())
        if (jsonObject.has("errors")) Log.e("Q#_signature", "response error: " + jsonObject.getJSONObject("errors").toString()) else Log.e("Q#_signature", "response error")
        // The message is chosen in this order: the body's "message"; then the generic string when
        // s is null or empty; then s. Example: a body {"errors":{}} with s "Timeout" logs the
        // errors object and toasts "Timeout".
        val errMsg = when {
            jsonObject.has("message") -> jsonObject.getString("message")
            s.isNullOrEmpty() -> fragment.mContext.getString(net.lorvabex.professionals.R.string.message_something_went_wrong_try_again_later)
            else -> s
        }
        ToastUtils.showToast(fragment.mContext, errMsg)
    } catch (e: IOException) {
        e.printStackTrace(); Log.e("Q#_signature", "response error try catch")
        ToastUtils.showToast(fragment.mContext, fragment.mContext.getString(net.lorvabex.professionals.R.string.message_something_went_wrong_try_again_later))
    } catch (e: JSONException) {
        e.printStackTrace(); Log.e("Q#_signature", "response error try catch")
        ToastUtils.showToast(fragment.mContext, fragment.mContext.getString(net.lorvabex.professionals.R.string.message_something_went_wrong_try_again_later))
    }
}

/**
 * Builds a g_2 from the current value's f and g plus the argument i. Returns true when L0(time, 2)
 * on the f_2 for this picker returns false. l and i are the extension properties below, so each
 * call builds a fresh g_2 from the picker's time and looks up f_2 again.
 */
override fun f(i: Int): Boolean {
    val picker = target as RadialPickerLayout
    val current = picker.l
    val time = g_2(current.f, current.g, i)
    return !(picker.i as f_2).L0(time, 2)
}

/**
 * Appends the message parsed from the response's "data" object to the chat and clears the pending
 * attachment state. The index is the list size taken before the add, so the item lands at the end.
 * Example: with 4 messages, it is inserted at 4, the adapter is told of position 4, and the list
 * scrolls to 4. A missing "data" object throws JSONException before anything changes, leaving the
 * list, count and parts as they were. A null response only logs.
 */
override fun onSuccess3(response: LinkedTreeMap<*, *>?) {
    val chatFragment = target as ChatFragment
    if (response != null) {
        val jsonObject = JSONObject(response)
        try {
            val size = chatFragment.messages!!.size
            chatFragment.messages!!.add(size, PreferenceStore.getJsonMapper().fromJson(jsonObject.getJSONObject("data").toString(), ChatMessage::class.java))
            chatFragment.chatAdapter!!.notifyItemInserted(size)
            (chatFragment.binding!! as FragmentChatBinding).recyclerView.smoothScrollToPosition(size)
            // The count is reset and the parts are cleared only after a successful insert.
            // Arrays.fill keeps the array's length and nulls every slot.
            chatFragment.messageCount = 0
            Arrays.fill(chatFragment.multipartParts, null)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    } else {
        Log.e("atta", "response is null")
    }
}

/**
 * Logs at debug level only when that level is enabled for the tag. It then stores provider.get(),
 * cast to CrashlyticsNativeComponent (null allowed), through b.set on the z7.c_2 target.
 */
override fun i(provider: y8.b_2) {
    val remoteConfigComponent = target as z7.c_2
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
        Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
    }
    remoteConfigComponent.b.set(provider.get() as CrashlyticsNativeComponent?)
}

/**
 * A LiveData observer shared by many screens. Each branch casts the emitted value itself, and most
 * end with return, so only one branch runs per emission.
 */
override fun onChanged(o: Any?) {
    when (kind) {
        // ForgotPasswordFragment observes its request status with kind 14; that status is
        // handled by CallbackRouter's kind 14.
        14 -> CallbackRouter(target, 14).onChanged(o)

        // Fills the profession and blood-group spinners from the EHR config and preselects the
        // patient's current values. Errors toast the message only when there is one. A SUCCESS
        // with null data or null config returns early without touching either spinner, and LOADING
        // is ignored.
        11 -> {
            val fragment = target as DialogUpdatePatientInfo
            val apiResource = o as ApiResource<*>
            when (apiResource.status) {
                ApiResource.Status.ERROR,
                ApiResource.Status.LOCAL_ERROR -> {
                    val msg = apiResource.message
                    if (msg != null) ToastUtils.showToast(fragment.requireContext(), msg)
                }
                ApiResource.Status.SUCCESS -> {
                    val config = (apiResource.data as ModelEHRConfigResponse?)?.config ?: return
                    // Only professions with isActive == 1 are kept. The same filtered list feeds
                    // both viewModel.professions and the spinner, so a spinner position maps to
                    // the same index in that list. Null names show as empty strings. Example: [A
                    // active, B inactive, C active] gives the items A, C.
                    config.professions?.let { professions ->
                        val active = professions.filter { it.isActive == 1 }
                        fragment.viewModel.professions = active
                        (fragment.binding as DialogUpdatePatientInfoBinding).spProfession.setItems(
                            active.map { it.name ?: "" }
                        )
                        // Preselection runs only when the dialog has a patient. It matches on
                        // profession ref within the active list, so a patient with an inactive
                        // profession gets no match. With no match, profession becomes null and an
                        // empty string goes to the setter.
                        val ctx = OutputTextSetter(fragment)
                        val info = fragment.viewModel
                        if (info.patient != null) {
                            info.professions?.let { list ->
                                info.profession = list.find { it.ref == info.patient?.profession?.ref }
                                ctx.invoke(info.profession?.name ?: "")
                            }
                        }
                    }
                    // Blood groups are used as given, with no filter. The match compares the
                    // patient's blood-group text for equality. With no match, bloodGroup becomes
                    // null and the shown text becomes empty.
                    config.bloodGroups?.let { groups ->
                        fragment.viewModel.bloodGroups = groups
                        (fragment.binding as DialogUpdatePatientInfoBinding).spBloodGroup.setItems(groups)
                        val setter = DetailTextSetter(fragment)
                        val vm = fragment.viewModel
                        if (vm.patient != null) {
                            vm.bloodGroups?.let { list ->
                                vm.bloodGroup = list.find { it == vm.patient?.bloodGroup }
                                setter.invoke(vm.bloodGroup ?: "")
                            }
                        }
                    }
                }
                else -> {}
            }
        }

        // Retries the audio call. On SUCCESS the response is stored on the fragment, and a SIP
        // login starts only when extension, password and url are all non-empty. A null response, a
        // missing connection info or any empty field falls through to the failure toast.
        17 -> {
            val fragment = target as PostConsultationFragment
            val apiResource = o as ApiResource<*>
            Log.d(fragment.logTag, "initObservers: " + apiResource.status + " and " + apiResource.data)
            when (apiResource.status) {
                ApiResource.Status.SUCCESS -> {
                    val baseModel = apiResource.data as ModelAudioConnectionResponse?
                    fragment.audioConnectionResponse = baseModel
                    var sipConnectionInfo: SipConnectionInfo? = null
                    baseModel?.let { modelAudioConnectionResponse ->
                        sipConnectionInfo = modelAudioConnectionResponse.audioCallInfo?.sipConnectionInfo
                    }
                    Log.d(fragment.logTag, "makeAudioCallAgain: $sipConnectionInfo")
                    sipConnectionInfo?.let { info ->
                        if (!info.extension.isNullOrEmpty() && !info.password.isNullOrEmpty() && !info.url.isNullOrEmpty()) {
                            Log.d(fragment.logTag, "makeAudioCallAgain: inside make call")
                            // The url is reduced to host and port, and the login uses UDP. If
                            // sipManager is null, the safe call skips the login, but the return
                            // still runs, so no failure toast appears.
                            fragment.sipManager?.performLogin(info.extension, info.password, ToastUtils.getHostAndPort(info.url), TransportType.Udp)
                            return
                        }
                    }
                    ToastUtils.showToast(fragment.fragmentContext!!, "Call failed. Retry again.")
                }

                // Only these states hide progress. SUCCESS does not call hideProgress in this
                // branch, and LOADING is ignored.
                ApiResource.Status.ERROR,
                ApiResource.Status.LOCAL_ERROR,
                ApiResource.Status.SESSION_EXPIRED -> fragment.hideProgress()

                else -> {}
            }
            return
        }

        // Opens the latest prescription file in an AttachmentDialog. LOADING shows the loader, and
        // every other handled status hides it.
        19 -> {
            val fragment = target as BookedAppointmentsFragment
            val apiResource = o as ApiResource<*>
            when (apiResource.status) {
                ApiResource.Status.ERROR -> {
                    fragment.hideLoading()
                    Log.d(fragment.logTag, "initObservers: error: " + apiResource.message)
                }

                ApiResource.Status.LOADING -> {
                    fragment.showLoading()
                    Log.d(fragment.logTag, "initObservers: loading: " + apiResource.message)
                }

                ApiResource.Status.LOCAL_ERROR -> {
                    fragment.hideLoading()
                    Log.d(fragment.logTag, "initObservers: network error:: " + apiResource.message)
                }

                ApiResource.Status.SESSION_EXPIRED -> fragment.hideLoading()

                ApiResource.Status.SUCCESS -> {
                    fragment.hideLoading()
                    // data must be present on SUCCESS (!!). A null lastPrescription shows the
                    // no-prescription toast and opens nothing.
                    val data = apiResource.data as LastPrescriptionModel?
                    if (data!!.lastPrescription == null) {
                        ToastUtils.showToast(fragment.mContext!!, fragment.mContext!!.resources.getString(net.lorvabex.professionals.R.string.message_no_prescription_available))
                    } else {
                        val lastPrescription: ModelLastPrescription = (apiResource.data as LastPrescriptionModel).lastPrescription!!
                        val attachment = Attachment()
                        attachment.link = lastPrescription.visit!!.prescription.file.url
                        // isPdf is true only for the exact lowercase extension "pdf", so "PDF" is
                        // treated as not a PDF.
                        attachment.isPdf = lastPrescription.visit!!.prescription.file.extension == "pdf"
                        attachment.title = fragment.mContext!!.getString(net.lorvabex.professionals.R.string.consultation_history_last_prescription)
                        attachment.description = ""
                        attachment.url = lastPrescription.visit!!.prescription.file.url.toString()
                        attachment.fileName = lastPrescription.visit!!.prescription.file.name
                        val fragmentActivity = fragment.requireActivity()
                        val bundle = Bundle().apply {
                            putSerializable("item", attachment)
                            putSerializable("is_prescription", false)
                        }
                        val attachmentDialog = AttachmentDialog().also { it.arguments = bundle }
                        // DialogFragment.show commits a transaction, which throws once the
                        // activity's state has been saved. Any exception is dropped here, and no
                        // dialog appears.
                        try {
                            attachmentDialog.show(fragmentActivity.supportFragmentManager, "ATTACHMENT")
                        } catch (e: Exception) {
                            // ignore
                        }
                    }
                }

                else -> {}
            }
            return
        }

        // After an appointment is created, sets the appointmentCreated flag on the AppConfig
        // singleton, then either opens or returns to the appointment screen. Errors hide the
        // loader and toast the message.
        21 -> {
            val fragment = target as AppointmentListFragment
            val apiResource = o as ApiResource<*>
            when (apiResource.status) {
                ApiResource.Status.ERROR,
                ApiResource.Status.LOCAL_ERROR -> {
                    fragment.hideLoading()
                    ToastUtils.showToast(fragment.mContext!!, apiResource.message)
                }
                ApiResource.Status.LOADING -> fragment.showLoading()
                ApiResource.Status.SUCCESS -> {
                    fragment.hideLoading()
                    AppConfig.getInstance().appointmentCreated = true
                    // Checking tag "AOS" first keeps a second AppointmentFragment from being added
                    // while one is already held by the fragment manager; in that case
                    // returnToAppointments runs instead.
                    if (fragment.requireFragmentManager().B("AOS") == null) {
                        val appointmentFragment: Fragment = AppointmentFragment().apply { arguments = Bundle() }
                        fragment.addFragment(appointmentFragment, "AOS")
                    } else {
                        fragment.returnToAppointments()
                    }
                }
                else -> {}
            }
            return
        }

        // Shows veterinary specialties. On SUCCESS with a non-null specialty list, typeSelection
        // is updated from the repository's veterinary types, and then the adapter receives the
        // list. A null response or null list only hides progress.
        22 -> {
            val fragment = target as VeterinaryTypeSelectionFragment
            val apiResource = o as ApiResource<*>
            when (apiResource.status) {
                ApiResource.Status.ERROR,
                ApiResource.Status.LOCAL_ERROR -> {
                    fragment.hideProgress()
                    ToastUtils.showToast(fragment.fragmentContext, apiResource.message)
                }
                ApiResource.Status.LOADING -> fragment.showProgress()
                ApiResource.Status.SUCCESS -> {
                    fragment.hideProgress()
                    val resp = apiResource.data as ModelSpecialtyListResponse?
                    if (resp != null && resp.specialty != null) {
                        val model = fragment.viewModel
                        model.typeSelection.update(model.repository.getVeterinaryTypes())
                        fragment.specialtyAdapter?.setSpecialties((apiResource.data as ModelSpecialtyListResponse).specialty)
                    }
                }
                else -> {}
            }
            return
        }

        // Receives a BaseModel rather than an ApiResource, so there is no LOADING state, and
        // progress is hidden on every emission. Status code 200 replaces the screen with
        // PhoneVerificationFragment under tag "PPV", passing n true, ep from the fragment and c as
        // the phone number. Any other code shows the server message.
        23 -> {
            val fragment = target as ForgotPasswordFragment
            val baseModel = o as BaseModel
            fragment.hideProgress()
            if (baseModel.statusCode == 200) {
                val isEp = fragment.isEp
                val c = fragment.phoneNumber
                val newFragment: Fragment = PhoneVerificationFragment()
                val args = Bundle().apply {
                    putBoolean("n", true)
                    putBoolean("ep", isEp)
                    putString("c", c)
                }
                newFragment.arguments = args
                fragment.replaceFragment(newFragment, "PPV")
            } else {
                ToastUtils.showMessage(fragment.fragmentContext, baseModel.message, true)
            }
            return
        }

        // Handles the OTP request on the authentication screen. ERROR uses showMessage, while
        // LOCAL_ERROR and SESSION_EXPIRED use a toast, and LOADING is ignored. On SUCCESS, code
        // 200 goes to the next screen, 406 shows the invalid-user dialog, and other codes do
        // nothing. After either path, the response's data field is set to null on the object
        // itself.
        25 -> {
            val fragment = target as AuthenticationFragment
            val viewModelResponse = o as ApiResource<*>
            when (viewModelResponse.status) {
                ApiResource.Status.ERROR -> {
                    fragment.hideProgress()
                    ToastUtils.showMessage(fragment.fragmentContext, viewModelResponse.message, false)
                }
                ApiResource.Status.LOCAL_ERROR,
                ApiResource.Status.SESSION_EXPIRED -> {
                    fragment.hideProgress()
                    ToastUtils.showToast(fragment.requireContext(), viewModelResponse.message)
                }
                ApiResource.Status.SUCCESS -> {
                    fragment.hideProgress()
                    val baseModel = viewModelResponse.data as SimpleAuthOtpResponse?
                    if (baseModel != null) {
                        Log.d(fragment.logTag, "initObserver: " + (fragment.viewModel.authModel == null))
                        if (baseModel.statusCode == 200) {
                            val simpleLogin = fragment.viewModel.authModel
                            val newFragment: Fragment?
                            if (simpleLogin != null) {
                                val otpData = (viewModelResponse.data as SimpleAuthOtpResponse).data
                                newFragment = SimpleLoginVerificationFragment()
                                val args = Bundle().apply {
                                    putParcelable("simple_auth", simpleLogin)
                                    // When otpData or its otp is null, this argument is the text
                                    // "null", because toString on a null value gives that text.
                                    putString("otp", otpData?.otp.toString())
                                }
                                newFragment.arguments = args
                            } else {
                                newFragment = null
                            }
                            // The next screen is SimpleLoginVerificationFragment carrying the auth
                            // model and the otp. When the view model has no auth model,
                            // showFragment receives null.
                            fragment.showFragment(newFragment, "AFV")
                        } else if (baseModel.statusCode == 406) {
                            fragment.showInvalidUserDialog()
                        }
                        (viewModelResponse.data as SimpleAuthOtpResponse).data = null
                    }
                }
                else -> {}
            }
            return
        }

        // Verification step: it acts only on SUCCESS with non-null data while the fragment holds
        // an auth model. apiHashStatus true sends the OTP through the Firebase callable; false
        // submits verification through the view model. SUCCESS never hides progress in this
        // branch, while ERROR does and LOADING shows it.
        27 -> {
            val fragment = target as SimpleLoginVerificationFragment
            val viewModelResponse = o as ApiResource<*>
            when (viewModelResponse.status) {
                ApiResource.Status.SUCCESS -> {
                    val baseModel = viewModelResponse.data as BaseModel?
                    if (baseModel != null) {
                        val authModel = fragment.authModel
                        if (authModel != null) {
                            if (baseModel.apiHashStatus) {
                                val viewModel = fragment.viewModel
                                val context: Context = viewModel.getApplication<DocTimeApp>()
                                // The map is typed to allow null values, since
                                // Settings.Secure.getString can return null. It is sent nested
                                // under the "headers" key of the payload.
                                val headers = hashMapOf<String, Any?>(
                                    "App-Version" to "0.1.26",
                                    "Device-Brand" to Build.MANUFACTURER,
                                    "Platform" to "Android",
                                    "Ads-Id" to PreferenceStore.getAdsId(context),
                                    "Device-Model" to Build.MODEL,
                                    "Device-Token" to PreferenceStore.getFirebaseKey(context),
                                    "OS-Version" to Build.VERSION.RELEASE,
                                    "Device-ID" to Settings.Secure.getString(context.contentResolver, "android_id"),
                                    "Locale" to "en",
                                )
                                // Every auth field falls back to an empty string, so the callable
                                // always receives all keys, even when the auth model lacks some.
                                val data = hashMapOf<String, Any?>(
                                    "country_calling_code" to (authModel.countryCallingCode ?: ""),
                                    "contact_no" to (authModel.contactNo ?: ""),
                                    "otp" to (authModel.otp ?: ""),
                                    "source" to (authModel.source ?: ""),
                                    "other_lead_source" to (authModel.otherSource ?: ""),
                                    "utm_source" to (authModel.utmSource ?: ""),
                                    "utm_campaign" to (authModel.utmCampaign ?: ""),
                                    "utm_campaignid" to (authModel.utmCampaignId ?: ""),
                                    "utm_keyword" to (authModel.utmKeyword ?: ""),
                                    "headers" to headers,
                                )
                                // When functions is null, nothing is sent and progress stays as it
                                // was. The success listener is MergedListener built with the view
                                // model and 26, and the failure listener is
                                // t5.OtpCallableFailureListener built with the view model and 17.
                                viewModel.functions?.let { functions ->
                                    functions.getHttpsCallable("sendAuthenticationOTPToPhoneNumber").call(data)
                                        ?.addOnSuccessListener(androidx.core.app.MergedListener(viewModel, 26))
                                        ?.addOnFailureListener(t5.OtpCallableFailureListener(viewModel, 17))
                                }
                            } else {
                                fragment.viewModel.submitVerification(authModel)
                            }
                        }
                    }
                }
                ApiResource.Status.ERROR -> {
                    ToastUtils.showMessage(fragment.fragmentContext, viewModelResponse.message, false)
                    fragment.hideProgress()
                }
                ApiResource.Status.LOADING -> fragment.showProgress()
                else -> {}
            }
            return
        }

        // Set-password result, using Android's Toast directly rather than ToastUtils. SUCCESS
        // toasts the response's message, which is null when data is null. LOCAL_ERROR and
        // SESSION_EXPIRED hide progress without a message.
        28 -> {
            val fragment = target as SetPasswordFragment
            val viewModelResponse = o as ApiResource<*>
            when (viewModelResponse.status) {
                ApiResource.Status.ERROR -> {
                    fragment.hideProgress()
                    Toast.makeText(fragment.requireContext(), viewModelResponse.message, Toast.LENGTH_SHORT).show()
                }
                ApiResource.Status.LOCAL_ERROR,
                ApiResource.Status.SESSION_EXPIRED -> fragment.hideProgress()
                ApiResource.Status.LOADING -> fragment.showProgress()
                ApiResource.Status.SUCCESS -> {
                    fragment.hideProgress()
                    Toast.makeText(
                        fragment.requireContext(),
                        (viewModelResponse.data as SimpleAuthOtpResponse?)?.message,
                        Toast.LENGTH_SHORT,
                    ).show()
                }
                else -> {}
            }
            return
        }

        else -> {
            // Every kind not listed above lands here and is treated as OtpVerifyFragment. The
            // three error states each hide progress and toast the message.
            val fragment = target as OtpVerifyFragment
            val viewModelResponse = o as ApiResource<*>
            when (viewModelResponse.status) {
                ApiResource.Status.SUCCESS -> {
                    fragment.hideProgress()
                    // SUCCESS must carry data with an otp; the !! throws otherwise. The otp is
                    // passed as TokenForSetPassword to SetPasswordFragment, which replaces the
                    // screen under "PPV".
                    val otpData = (viewModelResponse.data as SimpleAuthOtpResponse?)?.data?.otp!!
                    val newFragment: Fragment = SetPasswordFragment()
                    val args = Bundle().apply { putString("TokenForSetPassword", otpData) }
                    newFragment.arguments = args
                    fragment.replaceFragment(newFragment, "PPV")
                }
                ApiResource.Status.ERROR -> {
                    fragment.hideProgress()
                    ToastUtils.showToast(fragment.requireContext(), viewModelResponse.message)
                }
                ApiResource.Status.LOCAL_ERROR -> {
                    fragment.hideProgress()
                    ToastUtils.showToast(fragment.requireContext(), viewModelResponse.message)
                }
                ApiResource.Status.SESSION_EXPIRED -> {
                    fragment.hideProgress()
                    ToastUtils.showToast(fragment.requireContext(), viewModelResponse.message)
                }
                ApiResource.Status.LOADING -> fragment.showProgress()
                else -> {}
            }
            return
        }
    }
}

/**
 * Success listener shared by Play in-app update checks (kinds 10 and 15) and Firebase callable
 * results (kind 24 and the default). A check that matches neither update condition does nothing.
 */
override fun onSuccess(o: Any?) {
    when (kind) {
        10 -> {
            val activity = target as BaseActivity
            val result = o as com.google.android.play.core.appupdate.AppUpdateInfo
            when {
                // 11: update downloaded, 3: update flow already in progress
                result.installStatus() == 11 -> activity.popupSnackbarForCompleteUpdate(activity.window.decorView.rootView)
                result.updateAvailability() == 3 -> {
                    try {
                        // Resumes the flow through the extension b below. A SendIntentException
                        // from starting the flow is printed, and the check ends there.
                        AppComponentProvider.getInstance(activity).b(result, activity)
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }
            return
        }

        // The same as kind 10, except the update snackbar is anchored on LoginActivity's
        // fragment_container rather than on the window's root view.
        15 -> {
            val activity = target as LoginActivity
            val result = o as com.google.android.play.core.appupdate.AppUpdateInfo
            when {
                result.installStatus() == 11 -> activity.popupSnackbarForCompleteUpdate(activity.findViewById(net.lorvabex.professionals.R.id.fragment_container))
                result.updateAvailability() == 3 -> {
                    try {
                        AppComponentProvider.getInstance(activity).b(result, activity)
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }
            return
        }

        24 -> {
            val viewModel = target as ForgotPasswordViewModel
            val result = o as com.google.firebase.functions.HttpsCallableResult?
            try {
                // A null result or a null `a` gives no text; that is logged, and nothing is posted.
                val jsonText = result?.data?.let { with(CommonUtil) { it.toJsonText() } }
                    ?: throw IllegalArgumentException("null text")
                // postValue can be called from any thread, and observers receive the parsed
                // SimpleAuthOtpResponse on the main thread.
                viewModel.otpResponse.postValue(PreferenceStore.getJsonMapper().fromJson(jsonText, SimpleAuthOtpResponse::class.java))
            } catch (e: Exception) {
                Log.d(viewModel.tag, "parse failed: " + e.localizedMessage)
            }
            return
        }

        else -> {
            // Does the same parse as kind 24 for AuthenticationViewModel, posting to
            // resultLiveData. A parse failure or a null result only logs under the view model's
            // tag.
            val viewModel = target as AuthenticationViewModel
            val result = o as com.google.firebase.functions.HttpsCallableResult?
            try {
                val jsonText = result?.data?.let { with(CommonUtil) { it.toJsonText() } }
                    ?: throw IllegalArgumentException("null text")
                viewModel.resultLiveData.postValue(PreferenceStore.getJsonMapper().fromJson(jsonText, SimpleAuthOtpResponse::class.java))
            } catch (e: Exception) {
                Log.d(viewModel.tag, "parse failed: " + e.localizedMessage)
            }
            return
        }
    }
}

/**
 * Continuation for tasks. Kind 5 forwards a finished task's outcome into the TaskCompletionSource;
 * a cancelled task has neither a result nor an exception, so it leaves the source unset. Every
 * other kind returns c.getContext() from the t8.h_2 target.
 */
override fun then(task: Task<Any?>): Any? {
    when (kind) {
        5 -> {
            val source = target as TaskCompletionSource<Any?>
            if (task.isSuccessful) {
                source.setResult(task.result)
            } else if (task.exception != null) {
                source.setException(task.exception!!)
            }
            return null
        }
        else -> return (target as t8.h_2).c.getContext()
    }
}

/**
 * SuccessContinuation for an s7.a_2 result. When a() reports an error, it is logged as a warning,
 * and the returned task completes with null instead of failing, so the chain continues. Otherwise
 * the task completes with b().
 */
override fun then(o: Any?): Task<Any?> {
    val provider = target as t8.c_2
    val appCheckTokenResult = o as s7.a_2
    return if (appCheckTokenResult.a() != null) {
        Log.w("FirebaseContextProvider", "Error getting App Check token. Error: " + appCheckTokenResult.a())
        Tasks.forResult(null)
    } else {
        Tasks.forResult(appCheckTokenResult.b())
    }
}


/**
 * Kind 20: pulling the patient queue down loads the queues again; the queue response ends the
 * refresh.
 */
override fun onRefresh() {
    (target as PatientQueueFragment).fetchQueues()
}

}

// The progress and context helpers these screens reach, under the names the base fragment gives
// them.
private fun BaseFragmentNewViewBinding<*>.hideProgress() = dismissLoading()

/**
 * Kinds 22, 27 and 28 use this pair, so progress shown or hidden here is the base fragment's
 * loading indicator.
 */
private fun BaseFragmentNewViewBinding<*>.showProgress() = showLoading()

/**
 * Declared nullable, but it reads mContext below, which throws rather than returning null.
 */
private val BaseFragmentNewViewBinding<*>.fragmentContext: Context?
    get() = mContext

/**
 * Requires the fragment to be attached: context!! throws when it is not.
 */
private val api2.BaseFragment.mContext: Context
    get() = context!!

/**
 * The kind 17 logs use this tag.
 */
private val PostConsultationFragment.logTag: String
    get() = TAG

// Members of library and screen classes that these branches reach under other names.
private val RadialPickerLayout.l: g_2
    get() = g_2(time)

/**
 * Each read calls f_2.of(this) again; no instance is cached on the picker.
 */
private val RadialPickerLayout.i: f_2
    get() = f_2.of(this)

/**
 * Kind 11 of onSuccess3 scrolls this list after an insert.
 */
private val FragmentChatBinding.recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = chatRecyclerView

/**
 * A fixed tag, so kind 19 logs are filtered by "Q#_BAF".
 */
private val BookedAppointmentsFragment.logTag: String
    get() = "Q#_BAF"

/**
 * findFragmentByTag looks at added fragments first, then at those on the back stack.
 */
private fun androidx.fragment.app.FragmentManager.B(tag: String): Fragment? = findFragmentByTag(tag)

// Resumes an immediate update already in progress, with the request code the splash starts one with.
private fun com.google.android.play.core.appupdate.AppUpdateManager.b(
    info: com.google.android.play.core.appupdate.AppUpdateInfo,
    activity: android.app.Activity,
) = startUpdateFlowForResult(info, com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE, activity, 5050)

/**
 * Each call installs a new ArrayAdapter with the platform's one-line dropdown layout, replacing
 * any previous items in order.
 */
private fun net.lorvabex.professionals.customs.MaterialSpinner.setItems(items: List<String>) =
    setAdapter(android.widget.ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, items))

/**
 * Kind 11 writes the config's blood groups here and reads them back for the match.
 */
private var app.refer.flow.PatientInfoViewModel.bloodGroups: List<String>?
    get() = names
    set(value) { names = value }

/**
 * Kind 11 stores the patient's matched blood group here, or null when there is no match.
 */
private var app.refer.flow.PatientInfoViewModel.bloodGroup: String?
    get() = label
    set(value) { label = value }

// A created appointment asks the screens to refresh, as the other saved profile steps do.
private var AppConfig.appointmentCreated: Boolean
    get() = isRefreshing
    set(value) { isRefreshing = value }
