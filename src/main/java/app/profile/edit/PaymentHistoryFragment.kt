/*
 * Shows a paged payment history list and opens a receipt for a tapped row. onViewReady builds a
 * vertical RecyclerView around a WithdrawAdapter, requests page 1 and attaches a
 * PaginationScrollListener. loadPage sends the page request through AppApiClient; on success it
 * toggles the no-data and data layouts, appends each returned row to the adapter and records
 * meta.last_page, and on failure it shows a toast. page, lastPage and adapter are shared between
 * this fragment, the scroll listener and the response callback.
 */
package app.profile.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import api2.BaseApiClient
import api2.BaseFragmentNewViewBinding
import app.api.AppApiClient
import app.api.NonEmptyDataCallback2
import app.adapters.WithdrawAdapter
import app.common.TextBinder
import app.core.PreferenceStore
import app.databinding.PaymentHistoryBinding
import models.PaymentModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.util.ToastUtils
import app.profile.edit.ClickDispatcher as ScreenClickListener
class PaymentHistoryFragment : BaseFragmentNewViewBinding<PaymentHistoryBinding>(), WithdrawAdapter.OnItemClickListener{

   /**
    * Created in onViewReady; loadPage's callback appends to it with !!, so it has to exist before
    * any response arrives.
    */
   @JvmField var adapter: WithdrawAdapter? = null

    /**
     * Next page to request, starting at 1; PaginationScrollListener advances it.
     */
    @JvmField var page = 1

    /**
     * Stays 0 until the first successful response stores meta.last_page.
     */
    @JvmField var lastPage = 0
    private var paymentHistoryLabel = ""
    private var dateLabel = ""
    private var methodLabel = ""
    private var amountLabel = ""

    override fun initViews() {
        paymentHistoryLabel = translate("label_payment_history")
        dateLabel = translate("label_date")
        methodLabel = translate("label_method")
        amountLabel = translate("label_amount")
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PaymentHistoryBinding {
        return PaymentHistoryBinding.inflate(inflater, container, false)
    }

    /**
     * The back click goes to the same-package ClickDispatcher, imported as ScreenClickListener,
     * with code 2.
     */
    override fun onViewReady() {
        // Define click listener for the back button
        binding!!.imgBackButton.setOnClickListener(
            ScreenClickListener(this, 2)
        )

        val mLayoutManager: LinearLayoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The fragment passes itself as the adapter's OnItemClickListener, which routes row taps
        // to onItemClick.
        adapter = WithdrawAdapter(context, this, language)
        binding!!.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER)
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.setLayoutManager(mLayoutManager)
        binding!!.recyclerView.setAdapter(adapter)

        // Requests the first page while page is still 1; the listener added next fetches the later
        // ones.
        loadPage(page)
        // Each time the last row is fully shown, the next page is requested while pages remain.
        binding!!.recyclerView.addOnScrollListener(PaginationScrollListener(mLayoutManager, this))
    }

    override fun onDataReady() {

        // populate label fields
        val viewBinding = binding!!
        TextBinder.setTextIfNotEmpty(viewBinding.txtTitle, paymentHistoryLabel)
        TextBinder.setTextIfNotEmpty(viewBinding.txtDate, dateLabel)
        TextBinder.setTextIfNotEmpty(viewBinding.txtMethod, methodLabel)
        TextBinder.setTextIfNotEmpty(viewBinding.txtAmountColumn, amountLabel)

    }

    /**
     * Builds the page URL, sends the request and on success fills the adapter and lastPage; for
     * page 3 the URL is buildUrl("patients/payments") followed by ?page=3.
     */
    fun loadPage(page: Int) {
        val apiClient: BaseApiClient = AppApiClient.getInstance(context)
        val url = apiClient.buildUrl("patients/payments") +
                "?page=$page"
        val headers = apiClient.buildHeaders(apiClient.context)

        val responseCallback: BaseApiClient.ApiCallback = object : BaseApiClient.ApiCallback {
            override fun onSuccess2(message: String, data: String) {
                try {
                    val jsonResponse = JSONObject(data)
                    val jsonArray = JSONArray(jsonResponse.getString("data"))
                    // Visibility is chosen from this response's array alone: an empty array shows
                    // layoutNoData and hides dataLayout, and any rows do the reverse.
                    if (jsonArray.length() <= 0) {
                        binding!!.layoutNoData.visibility = View.VISIBLE
                        binding!!.dataLayout.visibility = View.GONE
                    } else {
                        binding!!.layoutNoData.visibility = View.GONE
                        binding!!.dataLayout.visibility = View.VISIBLE

                    }
                    // Rows are appended, not replaced, so successive pages accumulate in the
                    // adapter.
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        // Each object is turned back into a string and mapped to PaymentModel
                        // through the JSON mapper from PreferenceStore.
                        val model = PreferenceStore.getJsonMapper().fromJson(jsonObject.toString(),
                            PaymentModel::class.java)
                        adapter!!.addItems(model)
                    }

                    // now to identify the last page
                    val metaObject = JSONObject(jsonResponse.getString("meta"))
                    // getString also returns a numeric last_page as text, so {"last_page":5} gives
                    // lastPage 5.
                    val pageResp = metaObject.getString("last_page")
                    lastPage = pageResp.toInt()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(message: String, error: String) {
                // A failure only shows the message; page, lastPage and the list are left
                // unchanged.
                ToastUtils.showToast(context, message)
            }
        }
        val apiRequest = NonEmptyDataCallback2(responseCallback)
        apiClient.sendStringRequest(
            url, 0,
            "BO", headers, true, apiRequest
        )
    }

    /**
     * Resets the page counter to 1, then opens ReceiptDetailsFragment for the tapped row with pid
     * and vid as Int arguments under those keys.
     */
    override fun onItemClick(pid: Int, vid: Int) {
        page = 1
        val bundle = Bundle()
        val receiptDetailsFragment = ReceiptDetailsFragment()
        bundle.putInt("pid", pid)
        bundle.putInt("vid", vid)
        receiptDetailsFragment.arguments = bundle
        showFragment(receiptDetailsFragment, "AP")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val defaultFlag = 0
    }
}
