/*
 * A scroll listener that BaseRecyclerAdapter creates for each RecyclerView. After every scroll it
 * checks whether the list can still move down, and it holds the adapter for that case.
 */
package api2;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class EndOfListScrollListener extends RecyclerView.OnScrollListener {
  public final BaseRecyclerAdapter adapter;

  @Override
  public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
    super.onScrollStateChanged(recyclerView, i);
  }

  @Override
  public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // canScrollVertically(1) is false at the bottom of the list, and also whenever the content is
    // shorter than the view.
    super.onScrolled(recyclerView, dx, dy);
    // Reached the bottom of the list
    if (!recyclerView.canScrollVertically(1)) {
      Objects.requireNonNull(adapter);
    }
  }

  public EndOfListScrollListener(BaseRecyclerAdapter adapter) {
    this.adapter = adapter;
  }
}
