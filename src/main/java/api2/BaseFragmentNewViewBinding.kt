package api2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener
import database.DatabaseProvider
import dialogs.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base fragment that inflates a ViewBinding per view and runs onDataReady only once both the view
 * exists and the localized texts have loaded, whichever of the two finishes last.
 */
abstract class BaseFragmentNewViewBinding<E : ViewBinding> : Fragment() {

    // Set in onCreateView before any subclass callback runs, so the screens read it without a null
    // check.
    lateinit var binding: E

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): E

    /** The name some screens give their binding inflation; by default the same as createBinding. */
    open fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): E = createBinding(inflater, group)
    abstract fun onViewReady()
    abstract fun onDataReady()

    var appContext: Context? = null

    /** The name the screens use for appContext. */
    val mContext: Context?
        get() = appContext

    /**
     * appContext as a plain field, under the name the Java callbacks read (fragment.context); set
     * in onAttach together with appContext.
     */
    @JvmField
    var context: Context? = null

    /** appContext under the name the response handlers use. */
    val fragmentContext: Context?
        get() = appContext
    var multiplePermissionsListener: CompositeMultiplePermissionsListener? = null

    var db: DatabaseProvider? = null

    var isDataReady = false
    var pendingDataReady = false
    var language: String = "en"

    @JvmField
    var loadingDialog: LoadingDialog? = null
    var cache = LinkedHashMap<String, Any>()

    private var textsJob: Job? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appContext = context
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Requires onAttach to have run first, since appContext is only set there.
        db = DatabaseProvider(appContext!!)

        // Runs on the main thread so the pendingDataReady check and the isDataReady write cannot
        // interleave with onCreateView, which also runs on the main thread.
        textsJob = CoroutineScope(Dispatchers.Main).launch {
            loadLocalizedTexts()
            // If the view was created while texts were still loading, onCreateView deferred the
            // call to here; otherwise onCreateView makes it itself.
            if (pendingDataReady) {
                onDataReady()
            }
            // Set after the pending check, so a view created later calls onDataReady directly and
            // it runs once per view.
            isDataReady = true
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = createBinding(inflater, container)

        // The counterpart of the coroutine in onCreate: call now if texts are loaded, else leave a
        // flag for the coroutine to act on.
        if (isDataReady) onDataReady() else pendingDataReady = true

        return binding?.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onViewReady()
    }
    abstract fun initViews()


    private suspend fun loadLocalizedTexts() {
        withContext(Dispatchers.IO, FragmentLocaleTextLoader(this))
    }

    companion object {
        /** Loads the fragment's locale texts for callers holding their own continuation. */
        @JvmStatic
        suspend fun loadTranslations(fragment: BaseFragmentNewViewBinding<*>) = fragment.loadLocalizedTexts()
    }

    /**
     * Empty until onCreate has built db, and for a key with no text: the screens keep their labels
     * in String fields, and the label setters treat empty like null.
     */
    fun translate(key: String): String = db?.let { it.getText(key) } ?: ""

    /** translate under the name some screens use. */
    fun getLocalizedText(key: String): String = translate(key)

    fun requestPermission(
        parentView: View,
        multiplePermissionsListener: MultiplePermissionsListener,
        message: String
    ) {
        // Wraps the caller's listener so a denied permission also shows an indefinite snackbar
        // with a button that opens settings.
        this.multiplePermissionsListener = CompositeMultiplePermissionsListener(
            multiplePermissionsListener,
            SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(parentView, message)
                .withOpenSettingsButton(getString(net.lorvabex.professionals.R.string.btn_settings))
                .withDuration(BaseTransientBottomBar.LENGTH_INDEFINITE)
                .withCallback(object : Snackbar.Callback() {
                    override fun onShown(snackbar: Snackbar) {
                        // Needs appContext, so the snackbar must be shown while the fragment is
                        // attached.
                        val color =
                            ContextCompat.getColor(appContext!!, net.lorvabex.professionals.R.color.color_white)
                        snackbar.setTextColor(color)
                    }

                    override fun onDismissed(snackbar: Snackbar, event: Int) {
                    }
                })
                .build()
        )
    }

    /**
     * Builds the listener as requestPermission does, then asks for storage access; the result
     * reaches the listener (onPermissionsChecked).
     */
    fun requestPermissions(
        parentView: View,
        multiplePermissionsListener: MultiplePermissionsListener,
        message: String
    ) {
        requestPermission(parentView, multiplePermissionsListener, message)
        val permissions = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            listOf(android.Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            listOf(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        com.karumi.dexter.Dexter.withContext(requireActivity()).withPermissions(permissions)
            .withListener(this.multiplePermissionsListener).check()
    }
    fun replaceFragment(fragment: Fragment, tag: String) {
        if (activity != null) {
            requireActivity().supportFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .replace(net.lorvabex.professionals.R.id.fragment_container, fragment, tag)
                .commit()
        }
    }


    fun showLoading() {
        // One window a screen: a Loading window still up is shown again, not covered by another.
        loadingDialog = loadingDialog ?: LoadingDialog(
            appContext,
            false,
            getString(net.lorvabex.professionals.R.string.label_loading)
        )
        showBuiltLoading()
    }

    fun hideLoading() = dismissLoading()

    private fun showBuiltLoading() {
        if (loadingDialog != null) {
            // This method shows the dialog when it is not yet showing, and only while the fragment
            // is added and its activity is neither finishing nor destroyed.
            if (!loadingDialog!!.isShowing) {
                if (isAdded) {
                    if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                        loadingDialog!!.show()
                    }
                }
            }
        }
    }

    /** The response handlers' name for [dismissLoading]. */
    fun hideProgress() = dismissLoading()

    fun dismissLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            if (isAdded) {
                // Checked first because showing or dismissing a dialog on a finishing or destroyed
                // activity can throw.
                if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                    if (activity != null) {
                        loadingDialog!!.dismissIfAlive(activity)
                    } else {
                        loadingDialog!!.dismiss()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        textsJob?.cancel()
        textsJob = null

        loadingDialog?.let {
            // Dismisses a dialog still showing, whether or not the fragment is still added.
            if (it.isShowing) {
                if (activity != null && isAdded) {
                    it.dismissIfAlive(activity)
                } else {
                    it.dismiss()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Fails fast when the fragment is no longer attached to an activity
        requireActivity()
    }

    fun showFragment(fragment: Fragment?, dialogName: String) {
        if (fragment != null) {
            if (activity != null) {
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(net.lorvabex.professionals.R.id.fragment_container, fragment, dialogName)
                    .addToBackStack(null)
                    .commit()
            }
        }
    }



    fun showLegalsDialog(fragment: Fragment) {
        // Adds on top rather than replacing, and allows state loss so the commit does not throw
        // after state is saved.
        parentFragmentManager.beginTransaction()
            .add(net.lorvabex.professionals.R.id.fragment_container, fragment, "fragment_legals_dialog")
            .addToBackStack("fragment_legals_dialog")
            .commitAllowingStateLoss()
    }

    open fun clearCache() {
        cache.clear()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cached values live only as long as the view.
        this.clearCache()
    }
}
