/*
 * Base for adapters that keep items in an ArrayList and inflate one layout resource for every row,
 * handing the view to the subclass's createViewHolder. Every add, clear or remove calls
 * notifyDataSetChanged, so the whole list rebinds. Attaching to a RecyclerView adds an
 * EndOfListScrollListener, tracked per view in a map so that detaching removes the same instance.
 */
package api2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseRecyclerAdapter<E extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<E> {

  public Context context;
  public LayoutInflater inflater;
  public int layoutRes;
  public ArrayList<T> items = new ArrayList<>();
  /**
   * Keyed by RecyclerView so each detach finds the listener that was added for that view.
   */
  private final Map<RecyclerView, RecyclerView.OnScrollListener> scrollListeners = new HashMap<>();

  public BaseRecyclerAdapter(Context context, int layoutRes) {
    this.context = context;
    // The inflater comes from the constructor's context; a null context throws here.
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.layoutRes = layoutRes;
  }

  public final void addItem(T obj) {
    this.items.add(obj);
    notifyDataSetChanged();
  }

  /**
   * A call with no arguments still triggers a full refresh.
   */
  public final void addItems(T... items) {
    Collections.addAll(this.items, items);
    notifyDataSetChanged();
  }

  public final void addItemList(List<T> list) {
    this.items.addAll(list);
    notifyDataSetChanged();
  }

  public final void clearItems() {
    this.items.clear();
    notifyDataSetChanged();
  }

  /**
   * The name several callers use for clearItems.
   */
  public final void clear() {
    clearItems();
  }

  /**
   * Throws IndexOutOfBoundsException for an index outside 0 to size minus 1.
   */
  public final T getItem(int i) {
    return this.items.get(i);
  }

  @Override
  public final int getItemCount() {
    return this.items.size();
  }

  /**
   * Removes only the first element that equals obj; a missing item leaves the list unchanged but
   * still refreshes.
   */
  public final void removeItem(T obj) {
    this.items.remove(obj);
    notifyDataSetChanged();
  }

  public abstract E createViewHolder(View view);

  @Override
  public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    // Each attach adds a listener, removed again on detach; attaching to several views adds one to each.
    RecyclerView.OnScrollListener listener = new EndOfListScrollListener(this);
    // The map entry is what lets onDetachedFromRecyclerView remove this exact listener.
    scrollListeners.put(recyclerView, listener);
    recyclerView.addOnScrollListener(listener);
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);
    RecyclerView.OnScrollListener listener = scrollListeners.remove(recyclerView);
    if (listener != null) {
      recyclerView.removeOnScrollListener(listener);
    }
  }

  @Override
  public final E onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false: the parent supplies layout params and RecyclerView adds the row
    // itself.
    return createViewHolder(this.inflater.inflate(this.layoutRes, parent, false));
  }
}
