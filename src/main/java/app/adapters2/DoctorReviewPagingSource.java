/*
 * Loads one doctor's reviews page by page from DoctorReviewApi for the Paging library. d fetches
 * the page named by the load key, starting at 1, and hands the response to
 * ItemClickListener.apply, which builds the page with its previous and next keys. b works from
 * those same keys to pick a page number near the current position.
 */
package app.adapters2;

import doctorapi.DoctorReviewApi;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import java.util.Objects;

import rb.i_2;

public final class DoctorReviewPagingSource extends k1.a_2 {
    public final DoctorReviewApi api;
    public final String doctorId;

    public DoctorReviewPagingSource(String str, DoctorReviewApi doctorApi) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "doctorId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(doctorApi, "api");
        this.doctorId = str;
        this.api = doctorApi;
    }

    @Override
    public Object b(PagingState state) {
        // Returns null when there is no anchor position, no page near it, or that page has neither
        // key. Otherwise it derives the page number from the keys: a page whose prevKey is 2 gives
        // 3, and a page with no prevKey but nextKey 2 gives 1.
        Number number = (Number) state.getAnchorPosition();
        if (number != null) {
            PagingSource.LoadResult.Page page = state.closestPageToPosition(number.intValue());
            Integer prevKey;
            Integer num;
            if (page == null || (prevKey = (Integer) page.getPrevKey()) == null) {
                if (page == null) {
                    return null;
                }
                Integer nextKey = (Integer) page.getNextKey();
                if (nextKey == null) {
                    return null;
                }
                num = Integer.valueOf(nextKey.intValue() - 1);
            } else {
                num = Integer.valueOf(prevKey.intValue() + 1);
            }
            return num;
        }
        return null;
    }

    @Override
    public i_2 d(PagingSource.LoadParams params) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "params");
        Integer key = (Integer) params.getKey();
        // A null key, as on the first load, means page 1.
        int page = key != null ? key : 1;
        i_2 reviews = this.api.getReviews(this.doctorId, page);
        dc.b_2 scheduler = ic.a_2.b;
        Objects.requireNonNull(reviews);
        Objects.requireNonNull(scheduler, "scheduler is null");
        bc.d_2 subscribed = new bc.d_2<>(reviews, scheduler);
        rb.h_2 mainScheduler = qb.b_2.a();
        bc.b_2 observed = new bc.b_2<>(subscribed, mainScheduler);
        // ItemClickListener gets the page number so that it can set the prevKey and nextKey of the
        // result.
        bc.a_2 mapped = new bc.a_2<>(observed, new ItemClickListener(this, page));
        t5.ReviewLoadErrorMapper errorMapper = t5.ReviewLoadErrorMapper.INSTANCE;
        return new bc.c_2<>(mapped, errorMapper);
    }
}
