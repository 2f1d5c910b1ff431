/*
 * Abstract data-binding base for the queue status view. It keeps one text view plus the status and
 * item-list variables that concrete subclasses set, and reserves no observable field slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.List;

import resource.ApiResource;

public abstract class QueueStatusBinding extends ViewDataBinding {

  public final android.widget.TextView textView2;
  public ApiResource mStatus;
  public List mItems;

  public QueueStatusBinding(Object bindingComponent, View root
      , android.widget.TextView textView2
  ) {
    super(bindingComponent, root, 0);
    this.textView2 = textView2;
  }
  public abstract void setStatus(ApiResource status);

  public abstract void setItems(List items);
}
