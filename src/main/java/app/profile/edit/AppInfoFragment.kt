/*
 * Shows one legal or info text, picked by an integer selector, as styled HTML in a WebView.
 * newInstance stores the selector in the arguments, and onCreate reads it into legalType.
 * onViewReady maps it to a content key on the IO dispatcher, reads the record through
 * DatabaseProvider and passes its title and the key to loadLegalHtml. loadLegalHtml reads the
 * record again, wraps its content in a fixed style block and posts both view updates to Main. A
 * host that implements HostListener is told true on attach and false on detach.
 */
package app.profile.edit

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import api2.BaseFragmentNewViewBinding
import app.databinding.FragmentAppInfoBinding
import app.ui.clicks.DispatchClickListener
import ki.HostListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.lorvabex.professionals.R
import database.DatabaseProvider
import androidx.viewbinding.ViewBinding

class AppInfoFragment : BaseFragmentNewViewBinding<ViewBinding>() {
    /**
     * Values 0 to 5 pick a text; any other value leaves the title and page unloaded.
     */
    private var legalType = 0
    private var host: HostListener? = null

    companion object Factory {
        /** loadLegalHtml in static form, as the compiled continuation that resumes it calls it. */
        @JvmStatic
        suspend fun loadLegalHtml(fragment: AppInfoFragment, title: String?, key: String?) =
            fragment.loadLegalHtml(title, key)

        fun newInstance(legalType: Int): AppInfoFragment {
            val args = Bundle()
            val fragment = AppInfoFragment()
            // The key "l" must match the one read in onCreate, which requires these arguments to
            // be present.
            args.putInt("l", legalType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_app_info, parent, false)

        // Id of the first required view that could not be found
        var missingViewId = R.id.img_back_button
        // The lookups are nested, so each later view is searched only after the earlier ones are
        // found. The root must be a ConstraintLayout, or the cast throws.
        val imgBackButton = view.findViewById<ImageView>(R.id.img_back_button)
        if (imgBackButton != null) {

            missingViewId = R.id.txt_title
            val txtTitle = view.findViewById<TextView>(R.id.txt_title)
            if (txtTitle != null) {

                missingViewId = R.id.web_view
                val webView = view.findViewById<WebView>(R.id.web_view)
                if (webView != null) {

                    return FragmentAppInfoBinding(
                        view as ConstraintLayout,
                        imgBackButton,
                        txtTitle,
                        webView
                    )
                }
            }
        }

        // getResourceName gives the full name, in the form package:id/web_view, for the message.
        val missingId = view.resources.getResourceName(
            missingViewId
        )
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun onViewReady() {
        // The base class holds the binding as a plain ViewBinding, so it is cast to the type that
        // createBinding returns.
        val binding = binding as FragmentAppInfoBinding

        binding.webView.isScrollbarFadingEnabled = true
        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.isHorizontalScrollBarEnabled = false
        var contentKey: String? = null
        val dbProvider = DatabaseProvider(mContext!!)

        lifecycleScope.launch(Dispatchers.IO) {
            // For example, legalType 2 yields "privacy_policy".
            contentKey = when (legalType) {
                0 -> "terms_for_doctor"
                1 -> "terms_for_patient"
                2 -> "privacy_policy"
                3 -> "payment_terms_for_doctor"
                4 -> "payment_terms_for_patient"
                5 -> "about_us"
                else -> return@launch
            }

            // This record supplies only the title; loadLegalHtml reads the content itself.
            val modelLegal = dbProvider.getLegal(
                contentKey
            )
            // Called on the IO dispatcher, so the title update and the WebView load are both
            // posted to Main.
            loadLegalHtml(modelLegal.title, contentKey)
        }

        binding.imgBackButton.setOnClickListener(DispatchClickListener(this, 22))

    }


    override fun onAttach(context: Context) {
        if (getHost() is HostListener) {
            // Only a host that implements HostListener is kept, so onDetach notifies exactly the
            // host that got true here.
            host = getHost() as HostListener?
            host!!.onVisibilityChanged(true)
        } else {
            Log.d("AppInfoFragment", "onAttach: ")
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        legalType = requireArguments().getInt("l")
    }


    override fun initViews() {

    }

    override fun onDataReady() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        if (host != null) {
            host!!.onVisibilityChanged(false)
        }
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
    }


    private suspend fun loadLegalHtml(title: String?, key: String?) {

        // This runs on the caller's IO thread, so the database read stays off Main and only view
        // work is launched there.
        val dbProvider = DatabaseProvider(mContext!!)
        val binding = binding as FragmentAppInfoBinding
        lifecycleScope.launch(Dispatchers.Main) { binding.txtTitle.setText(title) }

        val pishHtmlData =
            """<html><head><style type="text/css">@font-face {font-family: century; src: 2131296256; } body {font-family: 'century'; font-size: 12px; color: #000000; }</style></head><body>"""

        // The key must not be null; the only caller passes one of the six fixed keys.
        val modelLegal1 = dbProvider.getLegal(key!!)
        // The content is inserted as raw HTML between the fixed head and the closing tags, so its
        // markup renders under the 12px black body style.
        val htmlData = pishHtmlData + modelLegal1.content + """</body></html>"""

        lifecycleScope.launch(Dispatchers.Main) {
            // With a null base URL, relative links or resources in the content have no origin to
            // resolve against.
            binding.webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null)
        }
    }
}
