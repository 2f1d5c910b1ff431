/*
 * Base fragment whose screens hand over a ready-made view binding and a view setup hook, and which
 * adds shared helpers for swapping fragments into fragment_container and for a single Loading
 * dialog. onAttach stores the context, onCreate builds the binding, and onCreateView returns that
 * binding's root after running initViews, so createBinding must not rely on anything that exists
 * only once the view is created. The Loading dialog is built the first time it is shown and then
 * reused, and hiding or destroying dismisses it only while it is showing. A key-value cache lives
 * with the fragment and is emptied each time its view is destroyed.
 */
package api2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBinding
import dialogs.LoadingDialog
import net.lorvabex.professionals.R

abstract class BaseBindingFragment2<T : ViewBinding> : Fragment() {

    /**
     * Assigned in onCreate, so reading it earlier throws; it is not reset in onDestroyView, so a
     * later onCreateView returns the root of this same binding.
     */
    lateinit var binding: T

    var appContext: Context? = null

    /** The name the screens use for appContext. */
    val mContext: Context?
        get() = appContext

    abstract fun createBinding(): T
    abstract fun initViews()

    /**
     * appContext as a plain field, under the name the Java callbacks read (fragment.context); set
     * in onAttach together with appContext.
     */
    @JvmField
    var context: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Both context fields get the same value here; mContext reads appContext.
        appContext = context
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Takes the root of the binding built in onCreate; inflater and container are not used.
        val view: View = binding.getRoot()

        initViews()

        return view
    }

    /**
     * Swaps without a back stack entry, so Back does not return to this screen; does nothing when
     * the fragment has no activity, and the commit runs asynchronously.
     */
    fun replaceFragment(fragment: Fragment, tag: String) {
        if (activity != null) {
            requireActivity().supportFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .replace(net.lorvabex.professionals.R.id.fragment_container, fragment, tag)
                .commit()
        }
    }

    /** showLoading, under the name the Java observers call. */
    fun showProgress() = showLoading()

    /** dismissLoading, under the name the Java observers call. */
    fun hideProgress() = dismissLoading()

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
            if (!loadingDialog!!.isShowing) {
                // Shows only while the host activity is alive; requireActivity throws if the
                // fragment is detached.
                if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                    if (activity != null && isAdded){
                        loadingDialog!!.show()
                    }
                    else {
                        loadingDialog!!.show()
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless a dialog exists and is showing; while the fragment is added it dismisses
     * through dismissIfAlive with the activity, otherwise with a plain dismiss.
     */
    fun dismissLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                if (activity != null && isAdded)
                    loadingDialog!!.dismissIfAlive(activity)
                else
                    loadingDialog!!.dismiss()
            }
        }
    }

    var loadingDialog: LoadingDialog? = null

    /**
     * Final, so subclasses cannot hook onDestroy; unlike dismissLoading it does not check whether
     * the activity is finishing before dismissing.
     */
    final override fun onDestroy() {
        super.onDestroy()

        if (loadingDialog != null && loadingDialog!!.isShowing) {
            if (activity != null && isAdded)
                loadingDialog!!.dismissIfAlive(activity)
            else
                loadingDialog!!.dismiss()
        }
    }


    /**
     * Unlike replaceFragment, puts the transaction on the back stack so Back restores this screen,
     * and it checks isAdded instead of a non-null activity.
     */
    fun showFragment(fragment: Fragment, tag: String) {
        if (isAdded) {
            requireActivity().supportFragmentManager.commit {
                replace(R.id.fragment_container, fragment, tag).addToBackStack(null)
            }
        }
    }

    var cache = LinkedHashMap<String, Any>()


    /**
     * Empties cache whenever the view goes, so entries last one view at most; a subclass
     * overriding clearCache changes what is dropped here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.clearCache()
    }
    open fun clearCache() {
        cache.clear()
    }
}
