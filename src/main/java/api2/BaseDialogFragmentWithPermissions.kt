package api2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import butterknife.ButterKnife
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener
import database.DatabaseProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base dialog fragment inflated from getLayoutId: setupViews runs once the view exists, loadData
 * once the cached locale texts are loaded too (LocaleTextFromCacheDialogCoroutine runs it when
 * the view came first). setupPermissionListener builds the listener to hand to Dexter.
 */
abstract class BaseDialogFragmentWithPermissions : DialogFragment() {

    var mActivity: FragmentActivity? = null

    var mContext: Context? = null

    /** The inflated layout; the subclasses drop it on dismiss. */
    var rootView: View? = null

    var mPermissionsListener: MultiplePermissionsListener? = null

    var db: DatabaseProvider? = null

    @JvmField
    var localeLoaded = false

    @JvmField
    var pendingSetup = false

    private val cachedViews = HashMap<Int, View>()

    abstract fun getLayoutId(): Int
    abstract fun setupViews()
    abstract fun loadData()

    open fun clearCache() {
        cachedViews.clear()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mActivity = activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        db = DatabaseProvider(requireContext())
        loadLocaleTexts()
    }

    open fun loadLocaleTexts() {
        CoroutineScope(Dispatchers.Main).launch(
            block = LocaleTextFromCacheDialogCoroutine(this, null) as suspend CoroutineScope.() -> Unit
        )
        localeLoaded = true
    }

    /** Returns null until onCreate has built db. */
    fun getLocaleText(key: String): String? = db?.getText(key)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(getLayoutId(), container, false)
        ButterKnife.bind(this, rootView!!)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        if (localeLoaded) loadData() else pendingSetup = true
    }

    /** The view with that id in rootView, looked up once per view. */
    fun findViewCached(id: Int): View? {
        var view = cachedViews[id]
        if (view == null) {
            view = rootView?.findViewById(id) ?: return null
            cachedViews[id] = view
        }
        return view
    }

    /** [findViewCached] under the names the Java click handlers call it by. */
    fun findCachedViewById(id: Int): View? = findViewCached(id)

    fun `_$_findCachedViewById`(id: Int): View? = findViewCached(id)

    /**
     * Wraps the caller's listener so a denied permission also shows an indefinite snackbar on
     * parentView with a button that opens settings.
     */
    fun setupPermissionListener(parentView: View, listener: MultiplePermissionsListener, message: String?) {
        mPermissionsListener = CompositeMultiplePermissionsListener(
            listener,
            SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(parentView, message)
                .withOpenSettingsButton(getString(net.lorvabex.professionals.R.string.btn_settings))
                .withDuration(BaseTransientBottomBar.LENGTH_INDEFINITE)
                .withCallback(object : Snackbar.Callback() {
                    override fun onShown(snackbar: Snackbar) {
                        snackbar.setTextColor(ContextCompat.getColor(mContext!!, net.lorvabex.professionals.R.color.color_white))
                    }
                })
                .build()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
