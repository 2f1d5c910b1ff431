package app.investigation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import java.util.ArrayList;
import java.util.Objects;

import net.lorvabex.professionals.networking.retrofit_latest.api.doctor.DoctorSearchApi;

import rb.h_2;
import rb.i_2;

public final class DoctorPagingSource extends k1.a_2 {
    public final ArrayList<Integer> specialtyIds;
    public final Integer filterId;
    public final String searchQuery;
    public final String location;
    public final DoctorSearchApi searchApi;

    public DoctorPagingSource(
            ArrayList<Integer> specialtyIds,
            Integer filterId,
            String searchQuery,
            String location,
            @NonNull DoctorSearchApi searchApi) {
        this.specialtyIds = specialtyIds;
        this.filterId = filterId;
        this.searchQuery = searchQuery;
        this.location = location;
        this.searchApi = searchApi;
    }

    @NonNull
    @Override
    public final i_2 d(@NonNull PagingSource.LoadParams params) {
        // Start refresh at page 1 if undefined.
        int page;

        // A null key means the first load or a refresh without an anchor, and that starts at page
        // 1.
        Integer p = (Integer) params.getKey();
        if (p != null)
            page = p;
        else
            page = 1;

        i_2 searchCtr =
                searchApi.searchDoctors(
                        searchQuery, filterId, location, specialtyIds, page);

        // Subscribe on the io scheduler, observe on the main thread, then map the response to a page
        dc.b_2 ioScheduler = ic.a_2.b;
        // searchDoctors must not return null; this check fails fast before the chain is built.
        Objects.requireNonNull(searchCtr);
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        bc.d_2 subscribed = new bc.d_2<>(searchCtr, ioScheduler);
        h_2 mainScheduler = qb.b_2.a();
        bc.b_2 observed = new bc.b_2<>(subscribed, mainScheduler);
        // The mapper receives the same page number that was requested, so the prev and next keys
        // are counted from it.
        bc.a_2 mapped = new bc.a_2<>(observed, new DoctorPageMapper(this, page));

        // Any error in the stream is returned as a LoadResult.Error, so Paging shows an error
        // state instead of the stream failing.
        return new bc.c_2<>(mapped, throwable -> new PagingSource.LoadResult.Error<>((Throwable) throwable));
    }

    @Nullable
    @Override
    public final Object b(@NonNull PagingState state) {
        // Try to find the page key of the closest page to anchorPosition from
        // either the prevKey or nextKey, but you need to handle nullability
        // here:
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey null -> anchorPage is the initial page,
        // so
        //    just return null.
        Number anchorPosition = state.getAnchorPosition();
        if (anchorPosition == null) {
            return null;
        }
        PagingSource.LoadResult.Page anchorPage = state.closestPageToPosition(anchorPosition.intValue());
        if (anchorPage == null) {
            return null;
        }
        Integer res;
        if (anchorPage.getPrevKey() != null) {
            // Keys are consecutive page numbers, so prevKey + 1 or nextKey - 1 is the anchor
            // page's own number; for example, with prevKey 3 the refresh key is 4.
            res = (Integer) anchorPage.getPrevKey() + 1;
        } else if (anchorPage.getNextKey() != null) {
            res = (Integer) anchorPage.getNextKey() - 1;
        } else {
            res = null;
        }
        return res;
    }
}
