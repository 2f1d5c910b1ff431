/*
 * Base for RecyclerView adapters whose holders wrap a ViewBinding and whose data is a replaceable
 * list. Every replace calls notifyDataSetChanged, so all rows rebind. The context comes from an
 * attached item view, so getContext works only after a holder has been attached.
 */
package api2;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("NotifyDataSetChanged")
public abstract class BaseBindingAdapter<Binder extends ViewBinding, T>
  extends RecyclerView.Adapter {
  /**
   * Set from each attached holder's item view; each later attach overwrites it.
   */
  public Context context;
  public final ArrayList<T> items = new ArrayList<>();

  public final T getItem(int index) {
    return items.get(index);
  }

  /**
   * Clears before copying, so passing this adapter's own items list leaves the adapter empty.
   */
  public final void replaceItems(ArrayList<T> items) {
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  public final void replaceItemsFromList(List<? extends T> items) {
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  public final Context getContext() {
    Context context = this.context;
    if (context != null) {
      return context;
    }
    // Throws while no holder has been attached yet.
    Intrinsics.throwUninitializedPropertyAccessException("mContext");
    throw null;
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  @Override
  public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
    // The cast holds only if the subclass's onCreateViewHolder returns a BindingViewHolder.
    BindingViewHolder holder = (BindingViewHolder) viewHolder;
    Context context = holder.itemView.getContext();
    this.context = context;
    super.onViewAttachedToWindow(holder);
  }

  /**
   * Non-static so it can use the adapter's Binder type; its item view is the binding root.
   */
  public final class BindingViewHolder
    extends RecyclerView.ViewHolder {
    public final Binder binding;

    public BindingViewHolder(Binder binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
