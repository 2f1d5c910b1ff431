/*
 * Serves two unrelated roles, chosen by the constructor. Built with a DoctorReviewPagingSource and
 * a page number, apply turns a review response into a PagingSource.LoadResult.Page. Built with a
 * page value and a Context, a() shows a dialog selected by that value. holder keeps whichever
 * object was passed, and a() casts it to Context, so a() must only run on an instance made by the
 * Context constructor.
 */
package app.adapters2;

import android.content.Context;
import android.util.Log;

import dialogs.Dialogs;
import dialogs.ShowEmergencyDialogTask;

import i9.i_2;

import androidx.paging.PagingSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import entities.ModelReview;

import net.lorvabex.professionals.ext.model.ModelMeta;
import net.lorvabex.professionals.ext.model.ModelReviewData;
import net.lorvabex.professionals.ext.model.ModelReviewResponse;
import io.reactivex.functions.Function;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ItemClickListener implements Function, s9.a_2.b_2 {
    public final int page;
    public final Object holder;

    public ItemClickListener(int i, Context context) {
        this.page = i;
        this.holder = context;
    }

    public ItemClickListener(DoctorReviewPagingSource doctorReviewPagingSource, int i) {
        this.holder = doctorReviewPagingSource;
        this.page = i;
    }

    // Maps a review response of the requested page to a paging result with its neighbour keys.
    @Override
    public final Object apply(Object obj) {
        int page = this.page;
        ModelReviewResponse modelReviewResponse = (ModelReviewResponse) obj;
        List list;
        ModelReviewData reviewsData = modelReviewResponse.getReviewsData();
        // A response without review data, or without a review list, gives an empty page instead of
        // failing.
        if (reviewsData == null || (list = reviewsData.getReviews()) == null) {
            list = new ArrayList<>();
        }
        ModelMeta metadata = modelReviewResponse.getMetadata();
        Log.d("orlen", "toLoadResult: " + new i_2().h(list));
        if (!list.isEmpty()) {
            // Throws NullPointerException when the first review in a non-empty list is null.
            Objects.requireNonNull((ModelReview) list.get(0));
        }
        // Page 1 is the first page and gets no previous key; page 4 gets 3.
        Integer prevKey = page == 1 ? null : Integer.valueOf(page - 1);
        Integer lastPage;
        int lastPageValue;
        if (metadata != null && (lastPage = metadata.getLastPage()) != null) {
            lastPageValue = lastPage;
        } else {
            // Without metadata or a last page, the last page is taken to be 1, so no next key is
            // offered.
            lastPageValue = 1;
        }
        // A next key is offered while page < lastPage; with lastPage 3, page 2 gets nextKey 3 and
        // page 3 gets null.
        Integer nextKey = page < lastPageValue ? Integer.valueOf(page + 1) : null;
        return new PagingSource.LoadResult.Page<>(list, prevKey, nextKey);
    }

    // When built with a Context, page selects the dialog to show.
    @Override
    public final void a() {
        Context context = (Context) this.holder;
        if (this.page != 0) {
            int i = this.page;
            if (i == 1) {
                Dialogs.showLegalsDialog(context, 1, 1);
            } else if (i == 2) {
                Dialogs.showLegalsDialog(context, 2, -1);
            } else if (i == 15) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                try {
                    // Value 15 passes a ShowEmergencyDialogTask for the context, with a coroutine
                    // scope on nf.o0_2.c, to gf.c_2.O. If that call throws,
                    // Dialogs.INSTANCE.showEmergencyDialog is used instead. Values other than 0,
                    // 1, 2 and 15 do nothing.
                    gf.c_2.O(CoroutineScopeKt.CoroutineScope(nf.o0_2.c), null, 0, new ShowEmergencyDialogTask(context, null), 3);
                } catch (Exception e) {
                    Dialogs.INSTANCE.showEmergencyDialog(context);
                }
            }
        } else {
            Dialogs.showLegalsDialog(context, 1, 0);
        }
    }
}
