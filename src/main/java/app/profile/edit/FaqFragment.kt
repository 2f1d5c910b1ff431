/*
 * Shows the FAQ screen as a vertical list and asks the shared presenter to fetch the FAQ data.
 * onViewReady wires a new layout manager and adapter into the binding's recycler view, sends a
 * string request for the "faqs" URL, and hands the reply to VisitListCallback for this fragment,
 * wrapped in ValidatingCallback. initViews stores the translated title, and onDataReady shows it.
 * The back button pops the parent back stack.
 */
package app.profile.edit

import app.adapters.FaqAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApplicationPresenter
import app.api.ValidatingCallback
import api2.BaseFragmentNewViewBinding
import app.databinding.FaqBinding
import androidx.viewbinding.ViewBinding

class FaqFragment : BaseFragmentNewViewBinding<ViewBinding>() {
    companion object {
        const val defaultIndex = 0
    }

    private var layoutManager: LinearLayoutManager? = null
    @JvmField var adapter: FaqAdapter? = null

    /**
     * Starts as an empty string, so onDataReady leaves the title view alone until initViews has
     * set a value.
     */
    private var title: String? = ""

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FaqBinding =  FaqBinding.inflate(inflater, group, false)

    override fun onViewReady() {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = FaqAdapter(context)

        (binding!! as FaqBinding).recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER)
        (binding!! as FaqBinding).recyclerView.setHasFixedSize(true)
        (binding!! as FaqBinding).recyclerView.setLayoutManager(layoutManager)
        (binding!! as FaqBinding).recyclerView.setAdapter(adapter)

        // Make sure the shared presenter exists and works with the current context
        val appContext = context!!
        ApplicationPresenter.getInstance(appContext)
        ApplicationPresenter.getInstance().updateContext(appContext)
        val presenter = ApplicationPresenter.getInstance()
        val url = presenter.buildUrl("faqs")
        val tag = "AZ"
        val headers = presenter.buildHeaders(presenter.context)
        // The request uses index 0 and the tag "AZ", with headers built for the presenter's
        // current context.
        presenter.sendStringRequest(url, defaultIndex, tag, headers, true, ValidatingCallback(VisitListCallback(this)))

        (binding!! as FaqBinding).imgBackButton.setOnClickListener { v: View? ->
            removeFragmentListener()
        }
    }

    override fun onDataReady() {
        val txtTitle = (binding!! as FaqBinding).txtTitle
        // A null or empty translation keeps whatever text the layout already shows.
        if (!title.isNullOrEmpty()) txtTitle.setText(title)
    }

    override fun initViews() {
        title = translate("label_faq")
    }

    // The back button leaves the FAQ screen; nothing happens once the fragment has no manager.
    private fun removeFragmentListener() {
        if (isAdded) {
            parentFragmentManager.popBackStack()
        }
    }
}
