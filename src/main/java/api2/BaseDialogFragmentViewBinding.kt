package api2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import database.DatabaseProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base dialog fragment on a ViewBinding: setupViews and onViewReady run once the view exists,
 * loadData once loadTranslations has opened the cached locale texts too, whichever comes last.
 */
abstract class BaseDialogFragmentViewBinding : DialogFragment() {

    /** Valid only between onCreateView and onDestroyView. */
    lateinit var binding: ViewBinding

    var mContext: Context? = null

    /** mContext as a plain field, under the name the Java click handlers read (dialog.context); set in onAttach. */
    @JvmField
    var context: Context? = null

    var db: DatabaseProvider? = null

    var isDataReady = false

    @JvmField
    var pendingSetup = false

    private var textsJob: Job? = null

    abstract fun createBinding(): ViewBinding
    /** Sets the views up; by default through setupUI, the name DialogUpdatePatientInfo overrides. */
    open fun setupViews() = setupUI()

    open fun setupUI() {
    }
    abstract fun onViewReady()
    abstract fun loadData()

    open fun clearCache() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On the main thread, like onViewCreated, so the pendingSetup check and the isDataReady
        // write cannot interleave with it.
        textsJob = CoroutineScope(Dispatchers.Main).launch {
            loadTranslations(this@BaseDialogFragmentViewBinding)
            if (pendingSetup) {
                loadData()
            }
            isDataReady = true
        }
    }

    /** Returns null until loadTranslations has built db. */
    fun getLocaleText(key: String): String? = db?.getText(key)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        onViewReady()
        if (isDataReady) loadData() else pendingSetup = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun onDestroy() {
        super.onDestroy()
        textsJob?.cancel()
        textsJob = null
    }

    companion object {
        /** Opens the database of cached locale texts off the main thread. */
        @JvmStatic
        suspend fun loadTranslations(dialog: BaseDialogFragmentViewBinding) {
            val context = dialog.mContext ?: return
            withContext(Dispatchers.IO) {
                if (dialog.db == null) {
                    dialog.db = DatabaseProvider(context)
                }
            }
        }
    }
}
