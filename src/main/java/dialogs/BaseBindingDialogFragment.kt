/*
 * Gives dialogs a ViewBinding that is built once in onCreate through the subclass's createBinding,
 * and returns its root from onCreateView after initViews runs. Because the binding exists before
 * onCreateView, initViews can read its views. onViewCreated makes the dialog window's background
 * transparent. A shared cache map is emptied in onDestroyView through clearCache, which subclasses
 * may extend.
 */
package dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseBindingDialogFragment<E : ViewBinding> : DialogFragment() {

    @JvmField
    var context: Context? = null
    /**
     * Emptied by clearCache each time the view is destroyed, so entries last only for one view
     * lifetime.
     */
    var cache = LinkedHashMap<Any, Any>()

    private lateinit var binding: E

    /**
     * The inflater and container go unused, because the view tree comes from the binding made in
     * onCreate.
     */
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        super.onViewCreated(view, savedInstanceState)
    }

    abstract fun createBinding(): E

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has assigned the
     * binding.
     */
    fun getBinding(): E = binding

    abstract fun initViews()

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun onAttach(context: Context) {
        this.context = context

        super.onAttach(context)
    }

    open fun clearCache() {
        cache.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, which relies on this lateinit value being set.
        binding = createBinding()
    }

    override fun onResume() {
        super.onResume()
    }

}
