/*
 * Shows a doctor's rating summary and a paged list of their reviews. onCreate reads the doctor
 * from the "doctor" argument, and onViewReady uses it to fill the average, total and per-star
 * bars. onViewReady then attaches the adapter and subscribes to the view model's review stream,
 * passing each PagingData to the adapter. The subscription's dispose call is kept in a lambda,
 * which onDestroyView runs.
 */
package app.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters2.ReviewAdapter
import app.databinding.DpReviewBinding
import net.lorvabex.professionals.ext.viewmodel.DPReviewViewModel
import net.lorvabex.professionals.models.ModelDoctor

class DoctorReviewFragment : BaseBindingFragment<DpReviewBinding>() {

    companion object

    private var reviewAdapter: ReviewAdapter? = null
    private var doctor: ModelDoctor? = null
    /**
     * Holds the dispose action for the review stream so it ends with the view; it stays null when
     * no subscription was made.
     */
    private var disposeReviews: (() -> Unit)? = null
    private val viewModel by viewModels<DPReviewViewModel>()
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): DpReviewBinding =
        DpReviewBinding.inflate(inflater, group, false)

    override fun onDataReady() {

    }

    override fun initViews() {

    }

    override fun onViewReady() {
        doctor?.modelReview?.let { review ->
            // Set average rating
            binding.tvAverageRating.text = review.avgRating
            // An avgRating that does not parse as a number shows 0 stars, while the text view
            // still displays the raw value.
            binding.rbAverageRating.rating = review.avgRating.toFloatOrNull() ?: 0f
            binding.tvTotalRating.text = "(${review.totalRating})"
            // Set rating percentages
            review.ratingPercentages?.forEach { stat ->
                when (stat.star) {
                    5 -> binding.pb5.progress = stat.percentage ?: 0
                    4 -> binding.pb4.progress = stat.percentage ?: 0
                    3 -> binding.pb3.progress = stat.percentage ?: 0
                    2 -> binding.pb2.progress = stat.percentage ?: 0
                    1 -> binding.pb1.progress = stat.percentage ?: 0
                }
            }
        }
        reviewAdapter = ReviewAdapter()
        binding.rvReview.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvReview.adapter = reviewAdapter
        reviewAdapter?.addLoadStateListener { loadState ->
            binding.progressBar.isVisible = loadState.refresh is LoadState.Loading
        }
        // Without a user id nothing loads: the list stays empty and disposeReviews stays null.
        val userId = doctor?.user?.userId ?: return
        // Start from an empty list until the first page arrives
        reviewAdapter?.submitData(lifecycle, PagingData.empty())
        val reviewsSubscription = viewModel
            .getReviews(userId.toString())
            .subscribe { reviews ->
                reviewAdapter?.submitData(lifecycle, reviews)
            }
        disposeReviews = { reviewsSubscription.dispose() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null for a missing or wrongly typed argument, which skips both the
        // summary and the review list.
        doctor = arguments?.getSerializable("doctor") as? ModelDoctor
    }

    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()
    }

    override fun onDestroyView() {
        // Disposing before the view is torn down stops further pages from being submitted to a
        // view that no longer exists.
        disposeReviews?.invoke()
        disposeReviews = null
        super.onDestroyView()
    }

}
