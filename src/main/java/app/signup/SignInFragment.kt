/*
 * Builds the sign-in screen and reacts to its taps, keyboard changes and back presses, and can
 * switch the app to another server. createBinding finds every required child view and wraps them
 * in a FragmentSignInBinding. onViewReady then sets up the server label, a five-second countdown
 * and the click listeners. The tap counters (tapCount, failedAttempts, isCounting) are shared
 * state that resetCountdown zeroes, both when the countdown finishes and during a server switch.
 * clearCacheAndSwitchServer wipes local data and session values off the main thread, then restarts
 * LoginActivity on the main thread.
 */
package app.signup

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import api2.BaseFragmentNewViewBinding
import app.databinding.FragmentSignInBinding
import net.lorvabex.professionals.R
import net.lorvabex.professionals.customs.MaterialEditText
import net.lorvabex.professionals.local.room.MyRoomDatabase
import net.lorvabex.professionals.ui.activities.LoginActivity
import helpers.LoadingDialogHelper
import app.core.PreferenceStore
import cache.CacheManager as SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("NonConstantResourceId", "UseCompatLoadingForDrawables", "SetTextI18n", "ResourceType")

class SignInFragment : BaseFragmentNewViewBinding<ViewBinding>(), LoadingDialogHelper.Callback {

    @JvmField var email: String? = null
    @JvmField var password: String? = null

    @JvmField var isTimerRunning = false

    @JvmField var isServerSwitching = false
    @JvmField var secondsLeft = 0
    @JvmField var tapCount = 0
    @JvmField var failedAttempts = 0
    @JvmField var lastTapMillis = 0

    @JvmField var keyboardHeight = 0
    @JvmField var isCounting = false

    /**
     * Null until onViewReady creates it, which is why resetCountdown reaches it through ?.let.
     */
    @JvmField var countDownTimer: CountDownTimer? = null

    /**
     * Emptied by both onDestroyView and clearCache.
     */
    private val cachedViews = mutableMapOf<Int, View>()

    /**
     * The callback is enabled from construction, so once registered in onResume every back press
     * replaces this screen with WelcomeFragment.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            replaceFragment(WelcomeFragment.newInstance(), "W")
        }
    }
    private val tag = SignInFragment::class.java.simpleName

    @JvmField var emailText = ""
    @JvmField var passwordText = ""

    companion object {
        private const val DEFAULT_INDEX = 0
    }
    @JvmField var serverText = ""
    @JvmField var errorText = ""



    /**
     * Inflates without attaching to the container (false), because the fragment attaches the
     * returned root itself. The local require throws a NullPointerException naming the missing
     * resource, so a layout lacking any listed ID fails here instead of at first use.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        val root = layoutInflater.inflate(
            R.layout.fragment_sign_in,
            container,
            false
        )

        fun <T : View> require(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        val btnLogin: Button = require(R.id.btn_login)
        val clSvRoot: ConstraintLayout = require(R.id.cl_sv_root)
        val etEmailPhone: MaterialEditText = require(R.id.et_email_phone)
        val etPassword: MaterialEditText = require(R.id.et_password)
        val ivBack: ImageView = require(R.id.iv_back)
        val ivLogoBg: ImageView = require(R.id.iv_logo_bg)
        // These views are looked up only to check that they exist; the binding constructor takes
        // no parameter for them.
        require<LinearLayout>(R.id.ll_new_at_doctime)
        require<ScrollView>(R.id.sv)
        val tvServer: TextView = require(R.id.tv_server)
        val txtDescription: TextView = require(R.id.txt_description)
        val txtForgotPassword: TextView = require(R.id.txt_forgot_password)
        require<TextView>(R.id.txt_new_at_doctime)
        require<TextView>(R.id.txt_register)
        val txtTitle: TextView = require(R.id.txt_title)
        val viewBottomBandaid: TextView = require(R.id.view_bottom_bandaid)
        val viewBottomCloud: TextView = require(R.id.view_bottom_cloud)

        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return FragmentSignInBinding(
            root as ConstraintLayout,
            btnLogin,
            clSvRoot,
            etEmailPhone,
            etPassword,
            ivBack,
            ivLogoBg,
            tvServer,
            txtDescription,
            txtForgotPassword,
            txtTitle,
            viewBottomBandaid,
            viewBottomCloud
        )
    }

    override fun onViewReady() {
        activity?.let { LoadingDialogHelper.attach(it, this) }
        val binding = binding as FragmentSignInBinding
        binding.txtForgotPassword.paintFlags =
            binding.txtForgotPassword.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Lasts 5000 ms with a tick every 1000 ms. onTick does nothing, and onFinish clears the
        // tap counters. The timer is created here but not started.
        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                resetCountdown()
            }
        }
        // Status code 1 shows "DEV", and any other code shows "UAT". Visibility is forced to
        // VISIBLE only for codes 1 and 2; for example, code 3 sets the text "UAT" but leaves
        // visibility as the layout has it.
        binding.tvServer.text = if (PreferenceStore.getStatusCode(mContext) == 1) "DEV" else "UAT"
        if (PreferenceStore.getStatusCode(mContext) == 1 || PreferenceStore.getStatusCode(mContext) == 2) {
            binding.tvServer.visibility = View.VISIBLE
        }
        // Each listener class serves two views, told apart by the index: DEFAULT_INDEX (0) for the
        // first view, 1 for the second. For example, btnLogin gets SignUpSubmitListener with 0 and
        // ivLogoBg gets it with 1.
        binding.btnLogin.setOnClickListener(SignUpSubmitListener(this, DEFAULT_INDEX))
        binding.txtForgotPassword.setOnClickListener(ScreenTapListener(this, DEFAULT_INDEX))
        binding.txtTitle.setOnClickListener(TestDataFillListener(this, DEFAULT_INDEX))
        binding.ivBack.setOnClickListener(ClickHandler(this, DEFAULT_INDEX))
        binding.ivLogoBg.setOnClickListener(SignUpSubmitListener(this, 1))
        binding.viewBottomCloud.setOnClickListener(ScreenTapListener(this, 1))
        binding.viewBottomBandaid.setOnClickListener(TestDataFillListener(this, 1))
        binding.txtDescription.setOnClickListener(ClickHandler(this, 1))
    }

    override fun initViews() {
    }

    override fun onDataReady() {
    }

    /**
     * The bottom padding equals the reported height. For example, an 800 px keyboard gives 800 px
     * of padding, and a height of 0 removes the padding.
     */
    override fun onKeyboardHeightChanged(height: Int) {
        Log.v("Q#", "Keyboard height: $height")
        val b = binding as FragmentSignInBinding
        b.clSvRoot.setPadding(0, 0, 0, height)
    }

    /**
     * Does nothing when serverCode matches the stored status code. Otherwise it runs the database,
     * preference and session clearing on Dispatchers.IO. It captures the application before
     * launching, so the background work does not need the activity.
     */
    fun clearCacheAndSwitchServer(serverCode:Int) {
        if (PreferenceStore.getStatusCode(mContext) != serverCode) {
            val application = requireActivity().application
            CoroutineScope(Dispatchers.IO).launch {
                MyRoomDatabase.getDatabase(application).clearAllTables()
                resetCountdown()
                MyRoomDatabase.getDatabase(application).clearAllTables()
                PreferenceStore.putValue(mContext, serverCode, "S", "s")
                SessionStore.getInstance().clear()
                PreferenceStore.clearSessionKey(mContext)
                PreferenceStore.removePreference(mContext, "A", "au")
                PreferenceStore.setSchgFlag(mContext!!, true)
                // Switches to the main thread for the final steps. The activity null check skips
                // the restart if the fragment was detached while the background work ran. The cast
                // assumes the host is a LoginActivity.
                CoroutineScope(Dispatchers.Main).launch {
                    PreferenceStore.setDifoDisabled(mContext)
                    if (activity != null) {
                        (activity as LoginActivity).startActivityWithExtras(
                            LoginActivity::class.java,
                            2,
                            "aa",
                            "AG",
                        )
                    }
                }
            }
        }
    }

    /**
     * Safe to call before onViewReady, because the timer cancel is skipped while countDownTimer is
     * null.
     */
    fun resetCountdown() {
        tapCount = 0
        isCounting = false
        failedAttempts = 0
        countDownTimer?.let {
            isCounting = false
            it.cancel()
        }
    }


    /**
     * Removing the callback before adding it keeps repeated resumes from registering it twice.
     * Passing this fragment as lifecycle owner lets the dispatcher honour the callback only while
     * the fragment is started and drop it when the fragment is destroyed.
     */
    override fun onResume() {
        super.onResume()

        // Handle the system back press
        backPressedCallback.remove()
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            backPressedCallback
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cachedViews.clear()
    }
    /**
     * Has the same effect as the clearing in onDestroyView.
     */
    override fun clearCache() {
        cachedViews.clear()
    }
}
