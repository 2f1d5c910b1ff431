package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.core.PreferenceStore
import app.ui.clicks.DispatchClickListener
import database.DatabaseProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lorvabex.professionals.R

/**
 * One legal text, as cached from configs/legals, over the screen it is opened from. Argument "l":
 * 2 the privacy policy, 3 the payment terms, anything else the terms and conditions; the doctor's
 * version unless the stored user is a patient. Close (DispatchClickListener kind 9) dismisses it
 * and pops it off the back stack.
 */
class LegalsDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_dialog_legals, container, false)
        val legal = arguments?.getInt("l") ?: 0
        val forPatient = PreferenceStore.getUser(requireContext())?.userRole == "patient"
        val title: TextView = root.findViewById(R.id.txt_dialog_title)
        val webView: WebView = root.findViewById(R.id.web_view)
        val legalName = when (legal) {
            2 -> "privacy_policy"
            3 -> if (forPatient) "payment_terms_for_patient" else "payment_terms_for_doctor"
            else -> if (forPatient) "terms_for_patient" else "terms_for_doctor"
        }
        title.text = getString(if (legal == 2) R.string.sign_up_privacy_policy else R.string.sign_up_terms_and_condition)
        root.findViewById<Button>(R.id.btn_close).setOnClickListener(DispatchClickListener(this, 9))
        val context = requireContext().applicationContext
        viewLifecycleOwner.lifecycleScope.launch {
            // A legal text not cached yet shows as an empty page.
            val content = withContext(Dispatchers.IO) {
                runCatching { DatabaseProvider(context).getLegal(legalName).content }.getOrNull() ?: ""
            }
            webView.loadDataWithBaseURL(null, "<html><body>$content</body></html>", "text/html", "UTF-8", null)
        }
        return root
    }
}
