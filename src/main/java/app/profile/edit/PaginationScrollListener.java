/*
 * Loads the next page of payment history when the list reaches its end. On each scroll event where
 * the last fully visible row is the adapter's last item, the fragment's page counter goes up and
 * that page is requested, as long as it does not go past lastPage.
 */
package app.profile.edit;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api2.BaseRecyclerAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final PaymentHistoryFragment paginator;

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        int findLastCompletelyVisibleItemPosition = this.layoutManager.findLastCompletelyVisibleItemPosition();
        BaseRecyclerAdapter adapter = this.paginator.adapter;
        kotlin.jvm.internal.Intrinsics.checkNotNull(adapter);
        // For example, with 20 items a last fully visible position of 19 triggers a load, but 18
        // does not.
        if (findLastCompletelyVisibleItemPosition == adapter.getItemCount() - 1) {
            PaymentHistoryFragment fragment = this.paginator;
            int nextPage = fragment.page + 1;
            // page goes up even when the result is past lastPage. With lastPage 3 and page 3, each
            // further scroll event at the end raises page without loading anything.
            fragment.page = nextPage;
            if (nextPage <= fragment.lastPage) {
                fragment.loadPage(nextPage);
            }
        }
    }

    public PaginationScrollListener(LinearLayoutManager linearLayoutManager, PaymentHistoryFragment paymentHistoryFragment) {
        this.layoutManager = linearLayoutManager;
        this.paginator = paymentHistoryFragment;
    }
}
