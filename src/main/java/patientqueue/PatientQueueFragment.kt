package patientqueue

import analytics.AnalyticsCallback
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.adapters.BannerAdapter
import app.common.CommonUtil
import app.common.ViewUtils
import app.databinding.FragmentPatientQueueBinding
import app.filters.BannerFlags
import patientqueue.BaseHiltFragment
import com.youth.banner.indicator.CircleIndicator
import data.Resource
import events.QueueAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.AppLogger
import net.lorvabex.professionals.common.features.banner.domain.model.ModelBannerListResponse
import net.lorvabex.professionals.ui.fragments.doctor.patient_queue.PatientQueueViewModel
import toast.ToastUtils

/**
 * Shows the patient queue's banner carousel and carries out navigation and message events from the
 * view model.
 */
class PatientQueueFragment : BaseHiltFragment<FragmentPatientQueueBinding>() {

    companion object {
        private val factory = FragmentPatientQueueBinding::inflate
    }

    override fun getViewBindingFactory() = factory

    val viewModel: PatientQueueViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun viewCreated() {

    }

    private fun init() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors run only while the view is at least STARTED and are cancelled on
            // stop, so no view is touched after the view is destroyed.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.queueState.collect(BannerResponseCollector()) }
                launch { viewModel.queueEventFlow.collect(ActionEventCollector()) }
            }
        }
    }

    private inner class BannerResponseCollector : FlowCollector<Resource<ModelBannerListResponse?>?> {
        override suspend fun emit(value: Resource<ModelBannerListResponse?>?) {
            AppLogger.log("viewModel.banners response = ${value?.let { CommonUtil.toJson(it) }}")
            // Only status 1 is handled; any other status, or a null resource, leaves the banner
            // views as they are.
            if (value?.status == 1) {
                val bannerList = value.data?.bannerList

                if (bannerList == null) {
                    BannerHideAction(this@PatientQueueFragment)
                } else {
                    if (bannerList.isNotEmpty()) {
                        // With the flag off, the banner stays in whatever visibility the layout
                        // gave it.
                        if (!BannerFlags.enabled) return
                        binding.ivCross.visibility = View.VISIBLE
                        binding.cvBanner.visibility = View.VISIBLE
                        val layoutParams = binding.banner.layoutParams
                        // Banner height is a quarter of the screen width less 32dp of margins; a
                        // 1080px-wide screen with 32dp = 84px gives (1080 - 84) / 4 = 249px.
                        val height = (binding.root.context.resources.displayMetrics.widthPixels - ViewUtils.dpToPx(32)) / 4
                        layoutParams.height = height
                        binding.banner.requestLayout()

                        val banners = bannerList.toList()
                        val bannerAdapter = BannerAdapter(banners, BannerPageListener(this@PatientQueueFragment))
                        // Loop time is read once from the current poll value; later changes apply
                        // only when banners are emitted again.
                        binding.banner.setLoopTime(viewModel.pollFlow.value)
                        binding.banner.addBannerLifecycleObserver(this@PatientQueueFragment).setAdapter(bannerAdapter).setIndicator(
                            CircleIndicator(requireContext())
                        )
                        // A single banner never changes page, so the page listener would never
                        // report it; its view is tracked here once instead.
                        if (banners.isNotEmpty() && banners.size == 1 && banners[0].isViewCountable == 1) {
                            AnalyticsCallback.track(requireContext(), banners[0].id.toString(), banners[0].analyticableType)
                        }
                        binding.banner.addOnPageChangeListener(BannerPageChangeListener(banners, this@PatientQueueFragment))
                    } else {
                        // An empty list hides the card, unlike a null list, which goes through the
                        // hide action.
                        binding.cvBanner.visibility = View.GONE
                    }
                }
            }
        }
    }

    private inner class ActionEventCollector : FlowCollector<QueueAction> {
        override suspend fun emit(value: QueueAction) {
            when (value) {
                is QueueAction.Navigate -> {
                    startActivity(value.intent)
                }
                is QueueAction.ShowMessage -> {
                    ToastUtils.show(requireContext(), resources.getString(value.messageRes))
                }
            }
        }
    }
}
