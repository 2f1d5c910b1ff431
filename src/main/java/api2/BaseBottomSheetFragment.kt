/*
 * Provides a bottom-sheet base whose onCreate builds the locale-text database and launches the
 * locale loader, and whose onCreateView inflates the subclass binding. onViewCreated calls
 * initViews, then setupViews, then either loadData or sets pendingSetup. onDestroyView calls
 * clearCache, the subclass hook for dropping view-bound state.
 */
package api2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import database.DatabaseProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base bottom sheet on a ViewBinding: setupViews runs once the view exists, loadData once the
 * cached locale texts are loaded too, whichever comes last (LocaleTextFromCacheSheetCoroutine
 * runs it when the view came first).
 */
abstract class BaseBottomSheetFragment<E : ViewBinding> : BottomSheetDialogFragment() {

    /** Valid only between onCreateView and onDestroyView. */
    lateinit var binding: E

    var mContext: Context? = null

    var db: DatabaseProvider? = null

    @JvmField
    var localeLoaded = false

    @JvmField
    var pendingSetup = false

    abstract fun createBinding(): E
    abstract fun setupViews()
    abstract fun loadData()

    open fun initViews() {
    }

    open fun clearCache() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here before loadLocaleTexts, so getLocaleText can answer from onCreate onward.
        db = DatabaseProvider(requireContext())
        loadLocaleTexts()
    }

    open fun loadLocaleTexts() {
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.Main).launch(
            block = LocaleTextFromCacheSheetCoroutine(this as BaseBottomSheetFragment<ViewBinding>, null)
                as suspend CoroutineScope.() -> Unit
        )
        // Set right after the launch, so it is already true when onViewCreated runs later in the
        // lifecycle, even if the launched block has not finished.
        localeLoaded = true
    }

    fun getLocaleText(key: String): String? = db?.getText(key)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // createBinding is given neither the inflater nor the container, so each subclass inflates
        // its own layout.
        binding = createBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupViews()
        if (localeLoaded) loadData() else pendingSetup = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
