/*
 * Lets a user pick a photo, uploads it as their profile picture, then sends them to the next
 * screen according to the mode given to create and the hosting activity. The mode is stored in the
 * arguments under "g" and read back in onCreate, which also builds the ImagePicker; a picked image
 * returns through ImagePickResultListener to uploadPhoto. initViews fills the translated text
 * fields only in mode 2, onViewReady sets visibility and listeners per mode, and onDataReady
 * applies the translations, falling back to string resources wherever a translation is empty. A
 * successful upload, skip or back-to-queue leads to a dashboard rebuild, routeFromCampaign, or the
 * registration activity's dashboard start.
 */
package app.signup

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import api2.BaseFragmentNewViewBinding
import app.common.BitmapUtils
import app.common.CommonUtil
import app.common.FileUtil
import app.common.ImagePicker
import app.common.TextBinder
import app.common.TextFormatter
import app.core.PreferenceStore
import app.util.ToastUtils
import app.databinding.FragmentUploadProfilePictureBinding
import app.databinding.FrameContainerBinding
import app.databinding.ActivityDoctorRegistrationBinding
import app.network.api.NetworkHelper
import app.network.api.PrescriptionApi
import dialogs.LoadingDialog
import java.io.File
import net.lorvabex.professionals.R
import net.lorvabex.professionals.ui.activities.DashboardActivity
import net.lorvabex.professionals.ui.activities.DoctorRegistrationActivity
import net.lorvabex.professionals.ui.activities.LoginActivity
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

@SuppressLint("NonConstantResourceId", "UseCompatLoadingForDrawables", "SetTextI18n", "ResourceType")
class UploadProfilePictureFragment : BaseFragmentNewViewBinding<ViewBinding>() {
    /**
     * Null until onCreate builds it, so every use through !! depends on onCreate having run first.
     */
    @JvmField var imageLoader: ImagePicker? = null
    /**
     * Stays 0 until onCreate reads "g"; the code treats 1 and 2 specially and any other value like
     * the default branch.
     */
    private var mode: Int = 0
    private val LOG_TAG: String = "UPPF"
    /** LOG_TAG under the name the back click (DispatchClickListener) logs with. */
    @JvmField val logTag: String = LOG_TAG

    // Text variables
    private var youAreAlmostText: String = ""
    private var doneText: String = ""
    private var uploadButtonText: String = ""
    private var uploadTitleText: String = ""
    private var visibleNoteText: String = ""
    private var exampleHintText: String = ""
    private var clearlyVisibleText: String = ""
    private var outlookText: String = ""
    private var disclaimerText: String = ""
    private var improveMessageText: String = ""
    private var backToQueueText: String = ""
    private var prescriptionNotRequiredText: String = ""
    private var skipText: String = ""
    private var errorText: String = ""
    private var uploadingText: String = ""

    /**
     * Only mode 2 fills these fields, so in other modes they stay empty and each later isEmpty
     * check falls back to a string resource.
     */
    override fun initViews() {
        if (mode == 2) {
            youAreAlmostText = translate("label_you_are_almost")
            doneText = translate("btn_done")
            uploadButtonText = translate("btn_upload_profile_picture")
            uploadTitleText = translate("label_upload_your_profile_picture")
            visibleNoteText = translate("label_this_will_bew_visible_to_the_patients")
            exampleHintText = translate("label_example_of_a_good_profile_pic")
            clearlyVisibleText = translate("label_face_is_clearly_visible")
            outlookText = translate("label_smiling_wearing_apron")
            disclaimerText = translate("label_disclaimer")
            improveMessageText = translate("message_doctime_may_improve")
            backToQueueText = translate("btn_back_to_queue")
            translate("message_bitmap_null")
            uploadingText = translate("label_uploading")
            translate("message_permission_permanently_denied")
            prescriptionNotRequiredText =
                translate("label_prescription_is_not_required_for_this_consultation")
            skipText = translate("btn_skip_i_will_do_it_later")
            errorText = translate("message_something_went_wrong_try_again_later")
        }
    }

    /**
     * Inflated without attaching to the container and returned as the general ViewBinding type,
     * which is why later blocks cast it back to FragmentUploadProfilePictureBinding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentUploadProfilePictureBinding.bind(
            inflater.inflate(
                R.layout.fragment_upload_profile_picture, container, false
            )
        )
    }

    override fun onViewReady() {
        binding!!.run {
            // The cast inside run lets the view names below resolve on the concrete binding; it
            // holds because createBinding always returns this type.
            this as FragmentUploadProfilePictureBinding
            llSkip.visibility = View.VISIBLE
            // When hosted inside the registration wizard, the host's top layout is hidden so only
            // this screen's own header shows.
            if (activity is DoctorRegistrationActivity) {
                (activity as DoctorRegistrationActivity).binding.run {
                    this as ActivityDoctorRegistrationBinding
                    CommonUtil.hide(topLayout.root)
                }
            }
            // Mode 1 shows the back arrow, disclaimer and photo example, hides skip, and takes its
            // texts straight from resources rather than translations.
            if (mode == 1) {
                llDisclaimer.visibility = View.VISIBLE
                imgBack.visibility = View.VISIBLE
                clPhotoExample.visibility = View.VISIBLE
                imgBack.isEnabled = true
                imgBack.isClickable = true
                txtUploadYourProfilePicture.text =
                    mContext!!.getString(R.string.label_upload_your_profile_picture)
                txtThisWillBeVisible.visibility = View.VISIBLE
                txtPrescriptionIsNotRequired.visibility = View.GONE
                llSkip.visibility = View.GONE
                btnUploadProfilePicture.text =
                    mContext!!.getString(R.string.btn_upload_profile_picture)
            } else {
                llDisclaimer.visibility = View.GONE
                imgBack.visibility = View.INVISIBLE
                clPhotoExample.visibility = View.INVISIBLE
                imgBack.isEnabled = false
                imgBack.isClickable = false
                // Outside mode 2 uploadButtonText is empty, so a mode 0 screen always ends up with
                // the resource label here.
                btnUploadProfilePicture.text = if (uploadButtonText.isNotEmpty()) {
                    uploadButtonText
                } else {
                    mContext!!.getString(R.string.btn_upload_profile_picture)
                }
                // In mode 2 both explanatory lines under the title are hidden, leaving the title
                // and upload button as the main content.
                if (mode == 2) {
                    txtUploadYourProfilePicture.text = if (uploadTitleText.isNotEmpty()) {
                        uploadTitleText
                    } else {
                        mContext!!.getString(R.string.label_upload_your_profile_picture)
                    }
                    txtPrescriptionIsNotRequired.visibility = View.GONE
                    txtThisWillBeVisible.visibility = View.GONE
                }
            }

            btnUploadProfilePicture.setOnClickListener {
                onClickUploadProfile()
            }

            // The back image navigates back. It only
            // responds in mode 1, because other modes disable it.
            imgBack.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            btnBackToQueue.setOnClickListener {
                routeFromCampaign()
            }

            // Skip stays visible outside mode 1 but only routes onward in mode 2.
            llSkip.setOnClickListener {
                if (mode == 2) {
                    routeFromCampaign()
                }
            }
        }
    }

    override fun onDataReady() {
        binding!!.run {
            if (mode == 2) {
                // The cast sits inside the mode check, so outside mode 2 onDataReady changes no
                // views.
                this as FragmentUploadProfilePictureBinding
                TextBinder.setTextIfNotEmpty(txtYouAreAlmost, youAreAlmostText)
                TextBinder.setTextIfNotEmpty(txtDone, doneText)
                TextBinder.setTextIfNotEmpty(this.btnUploadProfilePicture, uploadButtonText)
                TextBinder.setTextIfNotEmpty(txtUploadYourProfilePicture, uploadTitleText)
                TextBinder.setTextIfNotEmpty(txtThisWillBeVisible, visibleNoteText)
                TextBinder.setTextIfNotEmpty(txtTitleExampleHint, exampleHintText)
                TextBinder.setTextIfNotEmpty(txtClearlyVisible, clearlyVisibleText)
                TextBinder.setTextIfNotEmpty(txtOutlookStuffs, outlookText)
                TextBinder.setTextIfNotEmpty(txtDisclaimer, improveMessageText)
                TextBinder.setTextIfNotEmpty(btnBackToQueue, backToQueueText)
                TextBinder.setTextIfNotEmpty(txtPrescriptionIsNotRequired, prescriptionNotRequiredText)
                TextBinder.setTextIfNotEmpty(txtSkip, skipText)
                
                // Set text with colored disclaimer text
                val disclaimerText = TextFormatter.highlightText(
                    mContext,
                    if (improveMessageText.isEmpty()) mContext?.getString(R.string.message_doctime_may_improve) else improveMessageText,
                    if (this@UploadProfilePictureFragment.disclaimerText.isEmpty()) mContext?.getString(R.string.label_disclaimer) else this@UploadProfilePictureFragment.disclaimerText,
                    R.color.color_red_light
                )
                // The local disclaimerText shadows the field, which is why the call above reaches
                // the field through this@UploadProfilePictureFragment. It receives the improve
                // message and the disclaimer label, each taken from resources when its translation
                // is empty, plus a red color resource.
                txtDisclaimer.setText(disclaimerText)
            }
        }
    }

    private fun onClickUploadProfile() {
        // imageLoader is created in onCreate, so the !! relies on clicks only arriving after that
        // point. Each tap opens the picker; ImagePickResultListener hands the image to uploadPhoto.
        imageLoader!!.pickImage(false, ImagePickResultListener(this))
    }

    /** Uploads the picked image as the profile photo (users/profile-photo). */
    fun uploadPhoto(uri: Uri) {
            run {
                // The dialog label uses the mode 2 translation when present, otherwise the
                // resource string, so in modes 0 and 1 it is always the resource.
                loadingDialog = LoadingDialog(
                    mContext,
                    false,
                    uploadingText.ifEmpty { mContext!!.getString(R.string.uploading) })
                showLoading()
                Log.d("UploadFile", "actualfile: $uri")
                // The picked image is decoded to a bitmap and written to a temporary file, and
                // that file, not the picked URI, is what gets uploaded.
                val bitmap = imageLoader!!.loadBitmapFromUri(uri)
                val path = BitmapUtils.saveTempImage(mContext, bitmap)

                val originalFile = FileUtil.fromUri(mContext, Uri.fromFile(File(path)))
                val requestFile: RequestBody =
                    originalFile.asRequestBody("image/*".toMediaTypeOrNull())
                val thumbImage =
                    MultipartBody.Part.createFormData("profile_photo", originalFile.name, requestFile)

                NetworkHelper.enqueue(
                    NetworkHelper.createClient(mContext)
                        .create(PrescriptionApi::class.java).uploadProfilePhoto(thumbImage),
                    { data ->
                        Log.d("TAGSHN", "response: $data")
                        // The dialog is dismissed before any navigation, so it is not left showing
                        // while the host rebuilds or leaves.
                        dismissLoading()
                        // Mode 1 is the registration wizard's step (DoctorRegistrationActivity);
                        // in other modes the host is DashboardActivity, or LoginActivity after
                        // sign-up (mode 2), which moves on as skip does.
                        if (mode != 1) {
                            (activity as? DashboardActivity)?.recreateFragment() ?: routeFromCampaign()
                        } else {
                            (activity as DoctorRegistrationActivity).startActivityWithDashboardScreen(
                                DashboardActivity::class.java,
                                1,
                                "dashboard_activity_initial_screen",
                                "X"
                            )
                        }
                    },
                    { error, message ->
                        Log.e("TAG_ERROR", "" + error)
                        // On failure the dialog closes and the user stays on this screen with a
                        // toast showing the returned message, so they can tap upload again.
                        dismissLoading()
                        toast(message.toString())
                    }
                )

            }
    }

    /**
     * Moves on once the profile photo is stored: mode 1 (the wizard) leaves registration for the
     * dashboard, other modes rebuild the dashboard screen.
     */
    fun onProfilePhotoUpdated() {
        // The elvis falls back to routeFromCampaign at least whenever the host is not a
        // DashboardActivity, for example LoginActivity in mode 2.
        if (mode != 1) {
            (activity as? DashboardActivity)?.recreateFragment() ?: routeFromCampaign()
        } else {
            (activity as DoctorRegistrationActivity).startActivityWithDashboardScreen(
                DashboardActivity::class.java,
                1,
                "dashboard_activity_initial_screen",
                "X"
            )
        }
    }

    private fun toast(message: String) {
        ToastUtils.showToast(mContext, message)
    }

    /**
     * Returns at once when the fragment is detached, because every branch below needs a host
     * activity.
     */
    fun routeFromCampaign() {
        if (activity == null) return

        // The string stored under PreferenceStore.getDeviceName is treated as the campaign link
        // and parsed as a URI below.
        val deepLink = PreferenceStore.getDeviceName(mContext)

        // Check if we have campaign deep link
        if (deepLink != null && requireActivity() is LoginActivity) {
            val loginActivity = requireActivity() as LoginActivity
            val launch = Uri.parse(deepLink)

            // Example: a stored link with utm_campaign=covid_pcr, in mode 2 under LoginActivity,
            // reaches routeAfterLogin and returns.
            if (activity != null && mode == 2 && launch != null) {
                val campaign = launch.getQueryParameter("utm_campaign")
                launch.getQueryParameter("role")
                launch.getQueryParameter("identifier")

                // Handle different campaign types
                when (campaign) {
                    "covid_antigen",
                    "covid_pcr",
                    "doctor_list" -> {
                        PreferenceStore.getUser(loginActivity)
                        loginActivity.routeAfterLogin()
                        return
                    }
                }
            } else {
                // Non-campaign route
                (activity as? DoctorRegistrationActivity)?.startActivityWithDashboardScreen(
                    DashboardActivity::class.java,
                    1,
                    "dashboard_activity_initial_screen",
                    "X"
                ) ?: loginActivity.routeAfterLogin()
            }
        } else {
            // No campaign tracking
            if (mode != 2) {
                (activity as DoctorRegistrationActivity?)?.startActivityWithDashboardScreen(
                    DashboardActivity::class.java,
                    1,
                    "dashboard_activity_initial_screen",
                    "X"
                )
            } else {
                // Mode 2 is hosted by LoginActivity, which moves on to the queue the same way.
                (activity as? LoginActivity)?.startActivityWithExtras(
                    DashboardActivity::class.java,
                    1,
                    "dashboard_activity_initial_screen",
                    "X"
                )
            }
        }
    }

    companion object Factory2 {
        /** The name Java callers use for this companion. */
        @JvmField
        val factory: Factory2 = this

        /** [uploadPhoto] for the picker's result listener. */
        @JvmStatic
        fun uploadPhoto(fragment: UploadProfilePictureFragment, uri: Uri) = fragment.uploadPhoto(uri)

        /**
         * The mode goes into the arguments rather than a field so onCreate can read it back,
         * including after the fragment is recreated from its saved arguments.
         */
        fun create(mode: Int): UploadProfilePictureFragment {
            val bundle = Bundle()
            val fragment = UploadProfilePictureFragment()
            bundle.putInt("g", mode)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Mode and picker are set before super.onCreate, so anything the base class runs from its
        // own onCreate already sees them; requireArguments throws if the fragment was built
        // without create.
        mode = requireArguments().getInt("g")
        imageLoader = ImagePicker(requireContext(), this)
        super.onCreate(savedInstanceState)
    }
}
