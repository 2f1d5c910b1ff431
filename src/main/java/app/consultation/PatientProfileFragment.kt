package app.consultation

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import api2.BaseFragmentNewViewBinding
import app.api.DoctorApi2
import app.callbacks.ErrorResponseHandler
import app.callbacks.UploadResponseHandler
import app.common.BitmapUtils
import app.common.ClickHandler
import app.common.DateTimeUtil
import app.common.FileUtil
import app.common.TextBinder
import app.core.AppConfig
import app.databinding.FragmentPatientProfileBinding
import app.network.api.NetworkHelper
import app.network.api.PrescriptionApi
import app.ui.clicks.ClickDispatcher
import app.ui.clicks.DispatchClickListener
import app.util.ToastUtils
import avatar.LetterAvatar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import database.DatabaseProvider
import dialogs.LoadingDialog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.withContext
import net.lorvabex.professionals.R
import net.lorvabex.professionals.models.ModelUser
import net.lorvabex.professionals.models.fields.District
import net.lorvabex.professionals.ui.activities.DashboardActivity
import net.lorvabex.professionals.ui.activities.ImagePickerActivity
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.profile.edit.ClickDispatcher as PhotoClickDispatcher

/**
 * The profile of a user who is not a doctor: photo, name and personal details, with links to
 * change the photo and to edit the personal info. MoreFragment opens it for every role other than
 * "doctor".
 */
@SuppressLint("NonConstantResourceId")
class PatientProfileFragment : BaseFragmentNewViewBinding<FragmentPatientProfileBinding>() {

    /** The user shown; ProfileLoadCallback sets it from AppConfig after a reload. */
    @JvmField var user: ModelUser? = null

    /** The context the response handlers toast with; set in onAttach. */
    @JvmField var profileContext: Context? = null

    /** The translated fallback the upload error handler shows; empty until texts are loaded. */
    @JvmField var somethingWentWrongMessage: String? = ""

    private var titleText: String? = ""
    private var uploadingText: String? = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        profileContext = context
    }

    override fun initViews() {
        titleText = translate("label_my_profile")
        uploadingText = translate("uploading")
        somethingWentWrongMessage = translate("message_something_went_wrong_try_again_later")
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPatientProfileBinding {
        return FragmentPatientProfileBinding.inflate(inflater, container, false)
    }

    override fun onViewReady() {
        if (activity is DashboardActivity) {
            (activity as DashboardActivity).prepareTopBar()
            (activity as DashboardActivity).showBottomNavLayout()
        }

        // 24 pops the back stack; 29 falls to DispatchClickListener's default branch, which opens
        // EditPersonalInfoFragment; the photo and its edit badge both ask for the picker
        // permissions.
        binding.imgBackPatientProfile.setOnClickListener(ClickDispatcher(this, 24))
        binding.txtEditPersonalInfoPatient.setOnClickListener(DispatchClickListener(this, 29))
        binding.imgChangePhotoPatientProfile.setOnClickListener(PhotoClickDispatcher(this, 4))
        binding.imgPatientProfile.setOnClickListener(ClickHandler(this, 1))

        // A pending refresh (set after an edit) reloads from the server before anything is
        // drawn; otherwise the cached user is shown.
        if (AppConfig.getInstance().isRefreshing) {
            loadProfile()
        } else if (AppConfig.getInstance().user != null) {
            user = AppConfig.getInstance().user
            showUserData()
        } else {
            loadProfile()
        }
    }

    override fun onDataReady() {
        TextBinder.setTextIfNotEmpty(binding.txtTitlePatientProfile, titleText)
    }

    /** Reloads the profile; ProfileLoadCallback takes the refreshed user from AppConfig. */
    fun loadProfile() {
        val loadingDialog = LoadingDialog(mContext, false, getString(R.string.label_loading))
        loadingDialog.show()
        DoctorApi2.getInstance(mContext!!).fetchProfile("patient", ProfileLoadCallback(this, loadingDialog))
    }

    fun showUserData() {
        val user = user ?: return
        val context = mContext ?: return
        val avatar = LetterAvatar.createDefaultLetterIcon(
            context, if (!user.name.isNullOrEmpty()) user.name else "User"
        )
        try {
            Glide.with(context).load(user.photo).diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(avatar).into(binding.imgPatientProfile)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.txtPatientName.text = user.name
        binding.txtGenderPatientProfile.text = user.gender ?: "NA"
        binding.txtDobPatientProfile.text =
            if (user.dateOfBirth != null) DateTimeUtil.formatFullDate(user.dateOfBirth, context) else "NA"
        binding.txtPhonePatientProfile.text = user.phone ?: "NA"
        binding.txtEmailPatientProfile.text = if (!user.email.isNullOrEmpty()) user.email else "NA"
        binding.txtDistrictPatientProfile.text = user.district?.name ?: "NA"
        binding.txtSubDistrictPatientProfile.text = user.subDistrict?.name ?: "NA"
        lifecycleScope.launch(Dispatchers.Main) { setUpDistrict() }
    }

    /**
     * Shows the user's district under the name the local district table gives it; the table is
     * read on IO (SetUpDistrictAction) and the view set back on Main.
     */
    private suspend fun setUpDistrict() {
        var districts: List<District>? = null
        withContext(Dispatchers.IO) {
            districts = DatabaseProvider(context!!).getDistricts()
        }
        val district = user?.district ?: return
        val key = district.value ?: district.id
        val stored = districts?.firstOrNull { (it.value ?: it.id) == key }
        if (stored?.name != null) {
            binding.txtDistrictPatientProfile.text = stored.name
        }
    }

    /**
     * Asks for camera and storage, then offers camera or gallery; ImagePickerResultListener starts
     * the picker with request code 100.
     */
    fun requestPermissions() {
        if (activity == null) {
            return
        }
        Dexter.withActivity(activity)
            .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted() && activity != null) {
                        ImagePickerActivity.showPickerDialog(
                            activity, false, ImagePickerResultListener(this@PatientProfileFragment)
                        )
                    }
                    if (report.isAnyPermissionPermanentlyDenied) {
                        ToastUtils.showErrorToast(
                            profileContext,
                            profileContext?.getString(R.string.message_permission_permanently_denied)
                        )
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?, token: PermissionToken?
                ) {
                    token?.continuePermissionRequest()
                }
            }).check()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker returns the cropped image's Uri under "path".
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            val path: Uri? = data.getParcelableExtra("path")
            if (path != null) {
                uploadPhoto(path)
            }
        }
    }

    /**
     * Shows the picked image and uploads it as the profile photo (users/profile-photo);
     * UploadResponseHandler stores the new photo, ErrorResponseHandler reports a failure.
     */
    fun uploadPhoto(uri: Uri) {
        val context = mContext ?: return
        val bitmap = try {
            BitmapUtils.loadBitmap(context.contentResolver, uri)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (bitmap == null) {
            ToastUtils.showErrorToast(context, context.getString(R.string.message_bitmap_null))
            return
        }
        Glide.with(context).load(uri).into(binding.imgPatientProfile)

        val loadingDialog = LoadingDialog(
            context, false,
            if (uploadingText.isNullOrEmpty()) context.getString(R.string.uploading) else uploadingText
        )
        loadingDialog.show()
        val imagePath = BitmapUtils.saveTempImage(context, bitmap)
        Log.d("Q#_patient_prof", "upload: $imagePath")
        val file = FileUtil.fromUri(context, Uri.fromFile(File(imagePath)))
        val photo = MultipartBody.Part.createFormData(
            "profile_photo", file.name, file.asRequestBody("image/*".toMediaTypeOrNull())
        )
        NetworkHelper.enqueue(
            NetworkHelper.createClient(context).create(PrescriptionApi::class.java).uploadProfilePhoto(photo),
            UploadResponseHandler(loadingDialog, this, 2),
            ErrorResponseHandler(loadingDialog, this, 1)
        )
    }

    /** Opens fragment under tag on the back stack. */
    fun addFragment(fragment: Fragment, tag: String) {
        showFragment(fragment, tag)
    }

    companion object {
        /** setUpDistrict in static form, as the compiled continuation that resumes it calls it. */
        @JvmStatic
        suspend fun loadDistricts(fragment: PatientProfileFragment) = fragment.setUpDistrict()

        /**
         * setUpDistrict's step as its decompiled continuation (SetUpDistrictContinuation) calls it:
         * resumed (label's top bit set), it ends with the result it was resumed with; otherwise it
         * runs setUpDistrict with that continuation to resume when it suspends.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun loadDistricts(fragment: PatientProfileFragment, continuation: sc.c_2): Any? {
            val step = continuation as SetUpDistrictContinuation
            if (step.label < 0) {
                app.runtime.MapUtils.throwOnFailure(step.result)
                return Unit
            }
            return suspend { fragment.setUpDistrict() }
                .startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
        }
    }
}
