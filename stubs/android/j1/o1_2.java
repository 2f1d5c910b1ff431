// Stand-in for androidx.paging.PagingData (final in the library, so wrapped) under its obfuscated name: one page stream handed to a paging adapter.
package j1;

import androidx.paging.PagingData;

public final class o1_2<T> {
    public final PagingData<T> data;

    public o1_2(PagingData<T> data) {
        this.data = data;
    }
}
