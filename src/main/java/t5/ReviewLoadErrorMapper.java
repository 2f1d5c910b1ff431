package t5;

import androidx.paging.PagingSource;
import io.reactivex.functions.Function;

/**
 * The error half of DoctorReviewPagingSource's load: a failed review request becomes a
 * LoadResult.Error carrying it, so paging shows an error state instead of the stream failing.
 */
public final class ReviewLoadErrorMapper implements Function<Throwable, PagingSource.LoadResult.Error<Object, Object>> {
    public static final ReviewLoadErrorMapper INSTANCE = new ReviewLoadErrorMapper();

    @Override
    public PagingSource.LoadResult.Error<Object, Object> apply(Throwable throwable) {
        return new PagingSource.LoadResult.Error<>(throwable);
    }
}
