package app.consultation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import api2.BaseFragmentNewViewBinding
import net.lorvabex.professionals.ui.activities.DashboardActivity
import app.databinding.FragmentNotificationBinding

/**
 * NotificationFragment
 *
 * This fragment displays a message indicating that no notification data is available.
 * It uses BaseFragmentNewViewBinding to manage its view binding.
 */
class NotificationFragment : BaseFragmentNewViewBinding<ViewBinding>() {



    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentNotificationBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
    }

    override fun onViewReady() {
        // The type check already excludes null, so the cast below cannot yield null.
        if (activity is DashboardActivity && activity != null) {
            val activity = activity as DashboardActivity?
            activity!!.prepareTopBar()

        }
    }

    override fun onDataReady() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
