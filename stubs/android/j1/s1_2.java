// Stand-in for androidx.paging.PagingDataAdapter under its obfuscated name (b = submitData).
package j1;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class s1_2<T, VH extends RecyclerView.ViewHolder> extends PagingDataAdapter<T, VH> {
    protected s1_2(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    public final void b(Lifecycle lifecycle, o1_2<T> pagingData) {
        submitData(lifecycle, pagingData.data);
    }
}
