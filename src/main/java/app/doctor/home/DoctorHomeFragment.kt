/*
 * Builds a doctor's home dashboard from the cached user in PreferenceStore, fires bank-status and
 * statistics requests whose callbacks are handed this fragment, and wires click listeners by
 * integer code. While the view is STARTED, two coroutines collect view model flows: one binds the
 * banner slider from avgRatio results, the other turns refreshFlow events into toasts or activity
 * starts. Sharing runs from the share dialog into shareImage, which downloads a bitmap with Glide,
 * writes it to the files directory and shares it through FileProvider, or falls back to shareText
 * if the load fails. onCreate observes avgVideoCallRatio's live data before onResume executes its
 * request, so each result has an observer.
 */
package app.doctor.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import analytics.AnalyticsCallback
import app.api.DoctorApi
import app.api.NonEmptyDataCallback3
import avatar.LetterAvatar
import app.adapters.BannerAdapter
import app.common.AnalyticsLogger
import app.common.CommonUtil
import app.common.ViewUtils
import app.core.AppConfig
import app.core.PreferenceStore
import events.QueueAction as UiEvent
import timber.log.Timber as AppLog
import app.network.api.PrescriptionApi
import dialogs.LoadingDialog
import app.util.ToastUtils
import net.lorvabex.professionals.R
import net.lorvabex.professionals.common.features.banner.domain.model.ModelBannerListResponse
import net.lorvabex.professionals.models.ModelDigitalCardResponse
import net.lorvabex.professionals.models.ModelUser
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper
import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance
import net.lorvabex.professionals.ui.activities.DashboardActivity
import net.lorvabex.professionals.ui.fragments.doctor.home.presentations.DoctorHomeViewModel
import app.databinding.FragmentDoctorHomeBinding
import auth.AuthRepository
import app.doctor.home.BannerEventHandler as BannerItemClickListener
import app.doctor.home.AddedStatusCallback as BankStatusCallback
import app.callbacks.ListenerAdapter
import resource.ApiResource
import app.network.response.ApiSuccessResponse

@SuppressLint("NonConstantResourceId", "UseCompatLoadingForDrawables", "SetTextI18n", "ResourceType")
class DoctorHomeFragment : BaseHiltFragment<FragmentDoctorHomeBinding>() {

    /**
     * Scoped to this fragment through the viewModels() delegate and created lazily on first
     * access, which is in onCreate.
     */
    val viewModel: DoctorHomeViewModel by viewModels()

    @JvmField val tag = "DHF"
    /**
     * Set in onViewReady from the cached user; null until then.
     */
    @JvmField
    var user: ModelUser? = null
    /**
     * When false, onViewReady shows the withdraw-details layout. Tapping txtCancel sets it true,
     * so a later onViewReady on the same instance keeps the layout hidden.
     */
    @JvmField
    var isPatientView = false
    /**
     * Created once by showShareDialog and reused on later calls.
     */
    @JvmField
    var shareDialog: AuthRepository? = null

    companion object {
        /**
         * The arguments bundle is empty; it is attached so that arguments is non-null.
         */
        fun newInstance(): DoctorHomeFragment {
            val args = Bundle()
            val fragment = DoctorHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * attachToRoot is false because the fragment machinery adds the root view to the container
     * itself.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDoctorHomeBinding =
        FragmentDoctorHomeBinding.inflate(inflater, container, false)

    @SuppressLint("ResourceAsColor")
    override fun onViewReady() {
        // Analytics
        try {
            val currentUser = PreferenceStore.getUser(mContext)
            val userBundle = Bundle()
            if (PreferenceStore.getUser(mContext) != null) {
                userBundle.putString(
                    "Patient_Id",
                    currentUser!!.patientPersonId.toString()
                )
                userBundle.putString("Page", "dpro_page_view_doctor_dashboard")
            }
            AnalyticsLogger.logEvent(mContext, "page_view", userBundle)
        } catch (_: Exception) {
        }

        user = PreferenceStore.getUser(mContext)
        ArrayList<Any>()
        loadingDialog = LoadingDialog(mContext, false, "Please wait")

        // The cast throws ClassCastException if the host is not a DashboardActivity.
        if (activity != null) {
            (activity as DashboardActivity).prepareTopBar()
            (activity as DashboardActivity).onLocaleReady()
        }

        if (!isPatientView) {
            vb.layoutWithdrawDetails.visibility = View.VISIBLE
            vb.txtCancel.paintFlags = vb.txtCancel.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            vb.txtCancel.setOnClickListener {
                isPatientView = true
                vb.layoutWithdrawDetails.visibility = View.GONE
            }
        } else {
            vb.layoutWithdrawDetails.visibility = View.GONE
        }

        // The callback holds this fragment and receives the bank account status result.
        DoctorApi.getInstance(mContext).getBankAccountStatus(BankStatusCallback(this))

        // Requires a cached user: the !! throws NullPointerException if PreferenceStore has none.
        val cachedUser = PreferenceStore.getUser(mContext)!!

        // Rating / review block
        val v = vb.txtRating
        // INVISIBLE keeps the layout space. Only the exact string "0" hides the view, so "0.0" is
        // shown. "4.50" becomes 4.5f and displays as "4.5", and a non-numeric rating throws
        // NumberFormatException.
        v.visibility =
            if (cachedUser.doctor.avgRating == "0") View.INVISIBLE else View.VISIBLE
        v.text = cachedUser.doctor.avgRating.takeIf { it != "0" }?.toFloat()?.toString()

        val ratingCountView = vb.txtRatingCount
        // For example, a totalReview of "12" is shown as "(12)", and "0" leaves null text on an
        // invisible view.
        ratingCountView.visibility =
            if (cachedUser.doctor.totalReview != "0") View.VISIBLE else View.INVISIBLE
        ratingCountView.text = cachedUser.doctor.totalReview.takeIf { it != "0" }?.let { "($it)" }

        // The same search code is copied by ivCopy and appended to the link in buildShareText.
        vb.tvCode.text = PreferenceStore.getUser(mContext)!!.searchCode
        vb.tvCode.paintFlags = vb.tvCode.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        vb.tvPreview.paintFlags = vb.tvPreview.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        val glideContext = mContext!!
        val iv = vb.imgDoctor
        val photo = cachedUser.photo
        val name = cachedUser.name
        // The letter avatar is built from the name, or from "User" when the name is null or empty,
        // and serves as the placeholder until the photo loads.
        val ad = LetterAvatar.createDefaultLetterIcon(
            mContext!!,
            if (name != null && name.isNotEmpty()) name else "User"
        )
        try {
            // DiskCacheStrategy.DATA caches the downloaded source data rather than the resized
            // result.
            Glide.with(glideContext)
                .load(photo)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(ad)
                .into(iv)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        vb.txtDoctorName.text = PreferenceStore.getUser(mContext)!!.name

        val doctorApi = DoctorApi.getInstance(mContext)
        // Requests the reports overview; the response goes to StatisticsCallback, wrapped in
        // NonEmptyDataCallback3.
        doctorApi.sendStringRequest(
            doctorApi.buildUrl("doctors/reports/overview"),
            0, "BT",
            doctorApi.buildHeaders(doctorApi.context),
            true,
            NonEmptyDataCallback3(StatisticsCallback(this))
        )

        // The online or offline badge depends only on whether AppConfig reports itself
        // initialized.
        if (AppConfig.getInstance().isInitialized) {
            vb.imgOnline.setImageDrawable(
                ContextCompat.getDrawable(mContext!!, R.drawable.ic_online_border_white)
            )
        } else {
            vb.imgOnline.setImageDrawable(
                ContextCompat.getDrawable(mContext!!, R.drawable.ic_offline)
            )
        }

        // The integer passed to each listener selects which action that listener performs for this
        // fragment.
        vb.imgDoctor.setOnClickListener(FragmentClickListener(this, 0))
        vb.txtViewAllTodayEarnings.setOnClickListener(ActionClickListener(this, 0))
        vb.txtViewAllNextPayment.setOnClickListener(NavClickListener(this, 1))
        vb.ivCopy.setOnClickListener { copyToClipboard(requireContext(), vb.tvCode.text.toString()) }
        // Passing true asks ShareCodeObserver to share once the digital card arrives.
        vb.ivShare.setOnClickListener { fetchDigitalCard(true) }
        vb.tvPreview.setOnClickListener { showShareDialog() }
        vb.llProfileAsPatient.setOnClickListener(NavClickListener(this, 2))
        vb.tvDoctorCode.setOnClickListener { copyToClipboard(requireContext(), vb.tvDoctorCode.text.toString()) }

        // collectors for the view model
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels both collectors when the view stops and restarts them on
            // start. Using viewLifecycleOwner means the collectors stop before the binding is gone
            // after onDestroyView.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.avgRatio.collect { resource ->
                        // Banner bind
                        AppLog.d("viewModel.banners response = ${resource?.let { CommonUtil.toJson(it) }}")
                        // Only SUCCESS results change the banner. Other statuses, or a null
                        // resource, leave the card as it was.
                        if (resource?.status == ApiResource.Status.SUCCESS) {
                            ((resource?.data as? ApiSuccessResponse<*>)?.body as ModelBannerListResponse?)?.bannerList?.let { bannerList ->
                                if (bannerList.isNotEmpty()) {
                                    vb.cvBanner.visibility = View.VISIBLE
                                    // The slide height is a quarter of the usable width. For
                                    // example, at 1080 px width and density 3, 32 dp is 96 px, so
                                    // the height is (1080 - 96) / 4 = 246 px.
                                    vb.imageSlider.layoutParams.height =
                                        (vb.root.context.resources.displayMetrics.widthPixels - ViewUtils.dpToPx(32)) / 4
                                    vb.imageSlider.requestLayout()
                                    val list = bannerList.toList()
                                    val bannerAdapter = BannerAdapter(list, BannerItemClickListener(this@DoctorHomeFragment))
                                    // The loop time is whatever pollFlow holds at bind time; later
                                    // changes to pollFlow are not applied until the next emission.
                                    vb.imageSlider.setLoopTime(viewModel.pollFlow.value)
                                    vb.imageSlider.addBannerLifecycleObserver(this@DoctorHomeFragment).setAdapter(bannerAdapter)
                                        .setIndicator(CircleIndicator(requireContext()))
                                    // Only a one-item list whose item has isViewCountable == 1 is
                                    // tracked here, at bind time. The list.isNotEmpty() test is
                                    // implied by the size check.
                                    if (list.isNotEmpty() && list.size == 1 && list[0].isViewCountable == 1) {
                                        AnalyticsCallback.track(
                                            requireContext(), list[0].id.toString(),
                                            list[0].analyticableType
                                        )
                                    }
                                    // A new page listener is added on each successful emission
                                    // with a non-empty list.
                                    vb.imageSlider.addOnPageChangeListener(
                                        BannerPageListener(list, this@DoctorHomeFragment)
                                    )
                                } else {
                                    vb.cvBanner.visibility = View.GONE
                                }
                            } ?: run { vb.cvBanner.visibility = View.GONE }
                        }
                    }
                }
                launch {
                    // ShowMessage is resolved through resources, so messageRes must be a string
                    // resource id.
                    viewModel.refreshFlow.collect { event ->
                        when (event) {
                            is UiEvent.ShowMessage -> ToastUtils.showErrorToast(
                                requireContext(),
                                resources.getString(event.messageRes)
                            )
                            is UiEvent.Navigate -> startActivity(event.intent)
                        }
                    }
                }
            }
        }

    }

    override fun initViews() {}
    override fun onDataReady() {}

    // Maps a quality and adequacy pair to a level from 1 to 4
    fun getSatisfactionLevel(quality: String, adequacy: String): Int {
        // For example, ("good", "adequate") gives 1 and ("good", "not_adequate") gives 2. "bad"
        // gives 3 whatever the adequacy. ("good", "") or any other quality gives 4. evaluate
        // subtracts 1 from the result to index SatisfactionLevel.
        return when {
            quality == "good" && adequacy == "adequate" -> 1
            quality == "good" && adequacy == "not_adequate" -> 2
            quality == "bad" -> 3
            else -> 4
        }
    }

    /** The satisfaction level of a duration/ratio label pair; a missing label counts as empty. */
    fun evaluate(quality: String?, adequacy: String?): SatisfactionLevel =
        SatisfactionLevel.values()[getSatisfactionLevel(quality ?: "", adequacy ?: "") - 1]

    /** Levels 1 to 4 of getSatisfactionLevel, in that order. */
    enum class SatisfactionLevel { GOOD_ADEQUATE, GOOD_NOT_ADEQUATE, BAD, UNKNOWN }

    /** Copies the text (the doctor's code) to the clipboard and confirms with a toast. */
    private fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        // "code" is only the clip's label; the clipboard content is the text.
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("code", text))
        android.widget.Toast.makeText(context, R.string.label_copied, android.widget.Toast.LENGTH_SHORT).show()
    }

    /**
     * Runs asynchronously: Glide later calls either onResourceReady, which shares the image with
     * text, or onLoadFailed, which shares text only.
     */
    fun shareImage(url: String) {
        try {
            val ctx: Context = mContext!!
            val target = object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Naming the file by the current milliseconds gives each share its own file in
                    // filesDir.
                    val fileName = System.currentTimeMillis().toString() + ".png"
                    // An empty child name makes this File the files directory itself.
                    val dir = File(mContext!!.filesDir, "")
                    val path: String?
                    if (dir.exists() || dir.mkdirs()) {
                        val file = File(dir, fileName)
                        path = file.absolutePath
                        // A failed write is only logged; the path is still passed on to
                        // shareFileAndText.
                        try {
                            FileOutputStream(file).use { stream ->
                                resource.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        path = null
                    }
                    Log.d("Q#_Digital", "onResourceReady: $path")
                    // The !! throws if the directory could not be created. This callback runs
                    // outside the outer try, which only covers building the request.
                    shareFileAndText(path!!)
                }

                override fun onLoadFailed(drawable: Drawable?) {
                    Log.d("DigitalCardException", "Failed: $drawable")
                    shareText()
                }

                // Nothing is done on clear, because this target feeds no view and keeps no
                // reference to the bitmap.
                override fun onLoadCleared(placeholder: Drawable?) {}
            }
            try {
                Glide.with(ctx)
                    .asBitmap()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(target)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            Log.d("DigitalCardException", "Exception: ${e.localizedMessage}")
            shareText()
        }
    }

    private fun shareFileAndText(filename: String) {
        val file = File(filename)
        val share = Intent(Intent.ACTION_SEND)
        val body = buildShareText()
        val uri =
            FileProvider.getUriForFile(requireActivity(), requireContext().packageName + ".provider", file)
        share.putExtra(Intent.EXTRA_STREAM, uri)
        share.putExtra(Intent.EXTRA_TEXT, body)
        share.type = "image/*"
        share.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val intent = Intent.createChooser(share, "Share File")

        // Each activity that resolves the chooser intent gets read and write permission on the
        // content URI before the chooser starts.
        val resInfoList =
            requireActivity().packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            requireActivity().grantUriPermission(
                packageName, uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }
        startActivity(intent)
    }

    /**
     * Each call creates a new request helper and adds a new observer. The owner is the fragment
     * rather than the view, so the observer lasts until the fragment itself is destroyed.
     */
    fun fetchDigitalCard(shouldShare: Boolean) {
        val networkRequest = NetworkRequestHelper<ModelDigitalCardResponse>(
            this@DoctorHomeFragment.requireActivity().application
        )
        val api = RetroFitInstance.getInstance(this@DoctorHomeFragment.requireActivity().application)
            .create(PrescriptionApi::class.java)
        val request = api.digitalCard

        networkRequest.execute(request)
        networkRequest.liveData.observe(this@DoctorHomeFragment, ShareCodeObserver(this@DoctorHomeFragment, shouldShare))
    }

    fun showShareDialog() {
        // The dialog gets the view model and a callback that forwards the URL it provides to
        // shareImage; the second callback does nothing.
        if (shareDialog == null) {
            shareDialog = AuthRepository(
                requireContext(),
                viewModel,
                { bmUrl -> shareImage(bmUrl) },
                {}
            )
        }
        shareDialog?.show()
    }

    /**
     * Also the fallback for shareImage when the image cannot be loaded or the request cannot be
     * built.
     */
    fun shareText() {
        val intent = Intent(Intent.ACTION_SEND)
        val body = buildShareText()
        intent.putExtra(Intent.EXTRA_TEXT, body)
        intent.type = "text/plain"
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(Intent.createChooser(intent, "choose one"))
    }

    fun buildShareText(): String {
        // Any gender other than exactly "Male", including an empty string, gives "her". The search
        // code is appended to the doctors link, so the text ends with the same code shown in
        // tvCode.
        val gender = if (PreferenceStore.getUser(context)!!.gender == "Male") "him" else "her"
        return PreferenceStore.getUser(mContext)!!.name +
                " is available for telemedicine in CareLink app. To consult " + gender +
                " please visit link: https://carelink.example/doctors/" +
                PreferenceStore.getUser(mContext)!!.searchCode
    }

    /**
     * For example, "general_physician" gives "General Physician". Only the first character of each
     * word is changed, and consecutive underscores give empty words, so "a__b" gives "A  B",
     * because trim only removes the trailing space.
     */
    fun toTitleCase(str: String): String {
        var convertedString = ""
        val words = str.replace("_", " ").split(" ")
        for (word in words) {
            val newWord = word.replaceFirstChar { it.titlecase() }
            convertedString = "$convertedString$newWord "
        }
        // This local tag shadows the tag field.
        val tag = convertedString.trim()
        return tag
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observing here, with the fragment as owner, ensures an observer exists before onResume
        // first executes the request.
        viewModel.avgVideoCallRatio.helper.liveData.observe(
            this@DoctorHomeFragment, ListenerAdapter(this@DoctorHomeFragment, 17)
        )
    }

    override fun onResume() {
        super.onResume()
        val apiWrapper = viewModel.avgVideoCallRatio
        // Re-executes on every resume, so the average video-call ratio is refreshed each time the
        // fragment returns to the foreground.
        apiWrapper.helper.execute(apiWrapper.api.averageVideoCallingRatio)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** A label with its digits in the screen's language (Bangla digits for "bn"). */
    fun formatLabel(label: String): String = app.common.LocaleUtils.localizeDigits(label, language)
}
