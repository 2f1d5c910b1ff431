/*
 * Shows a vertical list of missed calls inside the dashboard activity. createBinding builds the
 * binding by hand from the layout. onViewReady then sets the dashboard title, enables the back
 * button, shows the bottom navigation and attaches a fresh adapter. Finally it fills the adapter
 * with ten generated entries, so the list never depends on outside data.
 */
package app.doctor.callbacks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import api2.BaseFragmentNewViewBinding
import app.adapters.MissedCallAdapter
import app.databinding.RecyclerContainerBinding
import app.models.MissedCallItem
import net.lorvabex.professionals.R
import net.lorvabex.professionals.ui.activities.DashboardActivity

class MissedCallsFragment : BaseFragmentNewViewBinding<ViewBinding>() {
    var layoutManager: LinearLayoutManager? = null
    var adapter: MissedCallAdapter? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // The view is inflated without being attached to the container. Its root must be a
        // ConstraintLayout, because the binding constructor below casts it to one.
        val view = layoutInflater.inflate(R.layout.fragment_missed_calls, container, false)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.missed_call_recycler_view)
        // A missing recycler view fails at once, and the exception message carries the resource
        // name of the absent id.
        if (recyclerView == null) {
            val resourceName = view.resources.getResourceName(R.id.missed_call_recycler_view)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return RecyclerContainerBinding(
            view as ConstraintLayout,
            recyclerView
        )
    }

    override fun initViews() {}

    override fun onDataReady() {}

    override fun onViewReady() {
        var fragmentActivity = requireActivity() as DashboardActivity
        val titleText: String = resources.getString(R.string.heading_missed_a_call_from_you)
        fragmentActivity.txtTitle!!.visibility = View.VISIBLE
        fragmentActivity.txtTitle!!.text = titleText
        fragmentActivity = requireActivity() as DashboardActivity
        fragmentActivity.imgBackButton!!.isEnabled = true
        fragmentActivity.imgBackButton!!.isClickable = true
        fragmentActivity.imgBackButton!!.visibility = View.VISIBLE

        (requireActivity() as DashboardActivity).showBottomNavLayout()

        layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        this.adapter = MissedCallAdapter(mContext)
        // This cast holds only because createBinding returns a RecyclerContainerBinding.
        val b = binding as RecyclerContainerBinding
        b.recyclerView.setHasFixedSize(true)
        b.recyclerView.setLayoutManager(layoutManager)
        b.recyclerView.setAdapter(adapter)
        b.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER)
        // Ten entries are built. For example, i = 0 gives "name 1" and "11 mins ago", and i = 9
        // gives "name 10" and "20 mins ago". Every entry gets the same time and an empty note.
        var i = 0
        while (i < 10) {
            val name = "name " + (i + 1)
            val minutesAgo = "" + (i + 11) + " mins ago"
            val item = MissedCallItem()
            item.patientName = name
            item.timeAgo = minutesAgo
            item.time = "00:00 AM"
            item.note = ""
            adapter!!.addItems(item)
            i++
        }
    }
}
