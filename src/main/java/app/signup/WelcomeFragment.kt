/*
 * Builds the welcome screen's view binding, fills its texts with translated labels, and wires the
 * register, login and language-toggle taps. createBinding inflates the layout and checks that each
 * needed view exists before it builds a FragmentWelcomeBinding. onViewReady adds the click
 * listeners and the server badge, initViews stores label strings, and onDataReady writes those
 * labels into the views and then calls updateLanguageToggle. Every view access goes through the
 * binding getter with !! and a cast, so these methods need a live view. Two subscribe methods
 * point the shared ApplicationPresenter at this fragment's context and start a fields or legals
 * request, and runOnUi posts a response to the UI thread only while an activity is attached.
 */
package app.signup

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import api2.BaseFragmentNewViewBinding
import app.api.ApplicationPresenter
import app.audiocall.ClickHandler
import app.common.TextBinder
import app.core.PreferenceStore
import app.databinding.FragmentWelcomeBinding
import app.databinding.TimeRangeBinding
import api.ApiType
import app.tasks.FragmentRunnable
import clicks.ClickDispatcher
import androidx.viewbinding.ViewBindings
import dialogs.DismissOrNavigateClickListener
import net.lorvabex.professionals.R

/**
 * The class is typed with the general ViewBinding, so each use of the binding casts it to
 * FragmentWelcomeBinding, which is the type createBinding returns.
 */
@SuppressLint("NonConstantResourceId", "ResourceType")
class WelcomeFragment : BaseFragmentNewViewBinding<ViewBinding>() {

    /**
     * This map keeps its entries in insertion order and takes any key and value types;
     * onDestroyView and clearCache both empty it.
     */
    @JvmField
    var callbackMap: LinkedHashMap<Any, Any> = LinkedHashMap()

    /** The binding under the name this screen's code uses. */
    private val mBinding: ViewBinding?
        get() = binding

    /**
     * Each label stays an empty string until initViews assigns it from translate.
     */
    @JvmField
    var newOnDoctimeLabel: String = ""
    @JvmField
    var registerNowLabel: String = ""
    @JvmField
    var alreadyHaveAccountLabel: String = ""
    @JvmField
    var loginButtonLabel: String = ""
    @JvmField
    var instantConsultLabel: String = ""
    @JvmField
    var fromBestDoctorsLabel: String = ""

    override fun initViews() {
        newOnDoctimeLabel = translate("label_new_on_doctime")
        registerNowLabel = translate("label_register_now")
        alreadyHaveAccountLabel = translate("label_already_have_an_account")
        loginButtonLabel = translate("btn_login")
        instantConsultLabel = translate("label_instant_video_consultation")
        fromBestDoctorsLabel = translate("label_from_the_best_doctors")
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val rootView = inflater.inflate(R.layout.fragment_welcome, container, false)
        // Each lookup searches the inflated tree through e_2.i and yields null instead of throwing
        // when the id is absent, so the checks below decide whether creation fails.
        val cl_bottom: ConstraintLayout? = e_2.i(rootView, R.id.cl_bottom)
        val cl_login: ConstraintLayout? = e_2.i(rootView, R.id.cl_login)
        val cl_register: ConstraintLayout? = e_2.i(rootView, R.id.cl_register)
        val iv_background: ImageView? = e_2.i(rootView, R.id.iv_background)
        val iv_logo: ImageView? = e_2.i(rootView, R.id.iv_logo)
        val language_toggle: View? = e_2.i(rootView, R.id.language_toggle)

        if (cl_bottom == null || cl_login == null || cl_register == null || iv_background == null || iv_logo == null || language_toggle == null) {
            // Only the first missing view in this order is reported: if both cl_login and iv_logo
            // are absent, the message names cl_login.
            val missingId = when {
                cl_bottom == null -> R.id.cl_bottom
                cl_login == null -> R.id.cl_login
                cl_register == null -> R.id.cl_register
                iv_background == null -> R.id.iv_background
                iv_logo == null -> R.id.iv_logo
                else -> R.id.language_toggle
            }
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(missingId)}")
        }

        // The language toggle is an included layout, so it is wrapped in its own binding before
        // being passed to the parent binding!!.
        val language_toggleBinding = TimeRangeBinding.bind(language_toggle)

        // All seven text views are looked up before any of them is checked. The checks below then
        // throw for the first one that is null, in the order they are declared, and each message
        // carries that view's resource name.
        val tv_already_have_account: TextView? = e_2.i(rootView, R.id.tv_already_have_account)
        val tv_from_best_doctors = e_2.i<TextView>(rootView, R.id.tv_from_best_doctors) as TextView?
        val tv_instant_video_consultation = e_2.i<TextView>(rootView, R.id.tv_instant_video_consultation) as TextView?
        val tv_login = e_2.i<TextView>(rootView, R.id.tv_login) as TextView?
        val tv_new_on_doctime = e_2.i<TextView>(rootView, R.id.tv_new_on_doctime) as TextView?
        val tv_register_now = e_2.i<TextView>(rootView, R.id.tv_register_now) as TextView?
        val txt_server_status = e_2.i<TextView>(rootView, R.id.txt_server_status) as TextView?

        if (tv_already_have_account == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_already_have_account)}")
        }
        if (tv_from_best_doctors == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_from_best_doctors)}")
        }
        if (tv_instant_video_consultation == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_instant_video_consultation)}")
        }
        if (tv_login == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_login)}")
        }
        if (tv_new_on_doctime == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_new_on_doctime)}")
        }
        if (tv_register_now == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_register_now)}")
        }
        if (txt_server_status == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.txt_server_status)}")
        }

        // The root is cast to ConstraintLayout, so the layout's top-level element must be one;
        // cl_bottom, iv_background and iv_logo are checked but not kept in the binding!!.
        return FragmentWelcomeBinding(rootView as ConstraintLayout, cl_login, cl_register, language_toggleBinding, tv_already_have_account, tv_from_best_doctors, tv_instant_video_consultation, tv_login, tv_new_on_doctime, tv_register_now, txt_server_status)
    }

    /**
     * mBinding!! throws if the binding is null, so this method must run while the view exists.
     * Each click object receives this fragment, and two of them also receive a fixed number. Any
     * status code other than 2 or 1 leaves txtServerStatus as the layout set it.
     */
    override fun onViewReady() {
        (mBinding!! as FragmentWelcomeBinding).clRegister.setOnClickListener(DismissOrNavigateClickListener.THIRD)
        (mBinding!! as FragmentWelcomeBinding).languageToggle.rootView.setOnClickListener(ClickHandler(this, 27))
        (mBinding!! as FragmentWelcomeBinding).clLogin.setOnClickListener(ClickDispatcher(this, 20))

        // Status codes 2 and 1 mark the UAT and DEV servers
        if (PreferenceStore.getStatusCode(mContext) == 2) {
            (mBinding!! as FragmentWelcomeBinding).txtServerStatus.visibility = View.VISIBLE
            (mBinding!! as FragmentWelcomeBinding).txtServerStatus.text = "UAT"
        } else if (PreferenceStore.getStatusCode(mContext) == 1) {
            (mBinding!! as FragmentWelcomeBinding).txtServerStatus.visibility = View.VISIBLE
            (mBinding!! as FragmentWelcomeBinding).txtServerStatus.text = "DEV"
        }
    }

    /**
     * This method reads the fields that initViews fills, so initViews has to run first. Otherwise
     * every view receives the empty default string. The toggle colours are refreshed last, after
     * the texts.
     */
    override fun onDataReady() {
        TextBinder.setTextIfNotEmpty((mBinding!! as FragmentWelcomeBinding).tvInstantVideoConsultation, instantConsultLabel)
        TextBinder.setTextIfNotEmpty((mBinding!! as FragmentWelcomeBinding).tvFromBestDoctors, fromBestDoctorsLabel)
        TextBinder.setTextIfNotEmpty((mBinding!! as FragmentWelcomeBinding).tvNewOnDoctime, newOnDoctimeLabel)
        TextBinder.setTextIfNotEmpty((mBinding!! as FragmentWelcomeBinding).tvRegisterNow, registerNowLabel)
        TextBinder.setTextIfNotEmpty((mBinding!! as FragmentWelcomeBinding).tvAlreadyHaveAccount, alreadyHaveAccountLabel)
        TextBinder.setTextIfNotEmpty((mBinding!! as FragmentWelcomeBinding).tvLogin, loginButtonLabel)
        updateLanguageToggle()
    }

    // Highlights the toggle side that matches the current language
    fun updateLanguageToggle() {
        // Only the exact value "bn" counts as selected, and any other language takes the else
        // branch. For "bn", endTimeView gets the blue ripple with white text and beginTimeView
        // gets the white background with black text. For any other language the two sides swap.
        val isBn = language == "bn"
        val selectedBg = if (isBn) R.drawable.ripple_solid_blue_r50 else R.drawable.bg_white_r50
        val selectedText = if (isBn) R.color.color_white else R.color.color_black
        val unselectedBg = if (isBn) R.drawable.bg_white_r50 else R.drawable.ripple_solid_blue_r50
        val unselectedText = if (isBn) R.color.color_black else R.color.color_white

        (mBinding!! as FragmentWelcomeBinding).languageToggle.endTimeView.background = ContextCompat.getDrawable(mContext!!, selectedBg)
        (mBinding!! as FragmentWelcomeBinding).languageToggle.endTimeView.setTextColor(ContextCompat.getColor(mContext!!, selectedText))
        (mBinding!! as FragmentWelcomeBinding).languageToggle.beginTimeView.background = ContextCompat.getDrawable(mContext!!, unselectedBg)
        (mBinding!! as FragmentWelcomeBinding).languageToggle.beginTimeView.setTextColor(ContextCompat.getColor(mContext!!, unselectedText))
    }

    fun subscribeServerStatus() {
        // Hides any Loading window before the fields request starts (onViewReady sends no request, so shows none).
        hideLoading()
        // mContext!! throws if the fragment has no context. getInstance is called with that
        // context before the instance property is read, and its !! throws if it returns null.
        val ctx = mContext!!
        ApplicationPresenter.getInstance(ctx)!!.updateContext(ctx)
        // The callback holds this fragment, so the response is handled against this screen.
        ApplicationPresenter.instance?.fetchFields(FieldsResponseCallback(this))
    }

    /**
     * This method follows the same presenter setup as subscribeServerStatus but requests legals
     * instead of fields, and it does not call hideLoading first.
     */
    fun subscribeServerUpdates() {
        val ctx = mContext!!
        ApplicationPresenter.getInstance(ctx)!!.updateContext(ctx)
        ApplicationPresenter.instance?.fetchLegals(LogoutRedirectCallback(this))
    }
    /**
     * The superclass teardown runs first, and then the map is emptied, so nothing stored in it
     * outlives the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        callbackMap.clear()
    }

    /**
     * This clears the same map as onDestroyView without touching the view.
     */
    override fun clearCache() {
        callbackMap.clear()
    }

    companion object {
        /** The name Java callers use for this companion. */
        @JvmField
        val companion: Companion = this

        /**
         * The fragment is built with its no-argument constructor and no arguments bundle.
         */
        @JvmStatic
        fun newInstance(): WelcomeFragment = WelcomeFragment()

        @JvmStatic
        fun runOnUi(fragment: WelcomeFragment, type: ApiType, maskedResponse: String) {
            // A fragment with no activity drops the response instead of reaching requireActivity,
            // which throws when the activity is null. The runnable carries the fragment, the
            // response, its type and a fixed 3.
            if (fragment.activity != null) {
                fragment.requireActivity().runOnUiThread(FragmentRunnable(fragment, maskedResponse, type, 3))
            }
        }
    }
}

/** ViewBindings.findChildViewById under the short name the binding code above calls it by. */
private object e_2 {
    /**
     * T is taken from the variable the result is assigned to, and the result is null when no view
     * under root has that id.
     */
    fun <T : View> i(root: View, id: Int): T? = ViewBindings.findChildViewById(root, id)
}
