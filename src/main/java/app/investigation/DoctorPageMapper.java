/*
 * Converts one search response into a paging page. The response's doctors are wrapped as
 * DoctorItem rows. The response metadata is attached to the first doctor only, and page keys are
 * derived from the page number this mapper was built with.
 */
package app.investigation;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;

import java.util.ArrayList;
import java.util.List;

import listitems.DoctorListItem;

import net.lorvabex.professionals.ext.model.ModelMeta;
import net.lorvabex.professionals.models.ModelDoctor;
import net.lorvabex.professionals.models.ModelDoctorResponse;
import io.reactivex.functions.Function;

public final class DoctorPageMapper implements Function {
    public final DoctorPagingSource pagingSource;
    public final int page;

    public DoctorPageMapper(DoctorPagingSource doctorPagingSource, int page) {
        this.pagingSource = doctorPagingSource;
        this.page = page;
    }

    @NonNull
    @Override
    public final Object apply(Object o) {
        ModelDoctorResponse paginatedResponse = (ModelDoctorResponse) o;
        List<ModelDoctor> newDocs = paginatedResponse.getDoctors();
        ModelMeta meta = paginatedResponse.getMetadata();

        // The metadata is placed on the first doctor. When the page is empty, it is dropped.
        if (!newDocs.isEmpty()) {
            newDocs.get(0).metaInfo = meta;
        }

        List<DoctorListItem> resultList = new ArrayList<>(newDocs.size());

        for (ModelDoctor doctor : newDocs) {
            resultList.add(new DoctorListItem.DoctorItem(doctor));
        }

        Integer nextKey = null;
        // Page 1 has no previous key. Page 3, for example, gets prevKey 2 and nextKey 4.
        Integer prevKey = this.page == 1 ? null : (this.page - 1);

        if (!newDocs.isEmpty()) {
            // An empty response leaves nextKey null, which makes paging stop appending.
            nextKey = (this.page + 1);
        }

        return new PagingSource.LoadResult.Page<>(resultList, prevKey, nextKey);
    }
}
