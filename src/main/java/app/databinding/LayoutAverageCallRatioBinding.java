/*
 * Gives the home tab's average-call card one field per view, so callers don't look views up by id
 * themselves. inflate builds the layout and passes its root to bind. bind finds both containers
 * and all eight text views and throws if any is absent. The six views passed to the constructor
 * are final. bind assigns the four recent-days texts on the binding after it is built, so a
 * binding made directly through the constructor leaves those four null until a caller sets them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.lorvabex.professionals.R;

/**
 * The home tab's average video call card: the recent-days figures and the all-time ratio, duration
 * and note.
 */
public final class LayoutAverageCallRatioBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout nDaysContainer;

  public final ConstraintLayout allTimeContainer;

  public final TextView allTimeRatioText;

  public final TextView allTimeDurationText;

  public final TextView allTimeNoteText;

  /**
   * Not final and not a constructor parameter: bind fills this field and the next three only after
   * the constructor returns.
   */
  public TextView nDaysText;

  public TextView nDaysDurationText;

  public TextView nDaysRatioText;

  public TextView nDaysNoteText;

  public LayoutAverageCallRatioBinding(ConstraintLayout rootView, ConstraintLayout nDaysContainer, ConstraintLayout allTimeContainer, TextView allTimeRatioText, TextView allTimeDurationText, TextView allTimeNoteText) {
    this.rootView = rootView;
    this.nDaysContainer = nDaysContainer;
    this.allTimeContainer = allTimeContainer;
    this.allTimeRatioText = allTimeRatioText;
    this.allTimeDurationText = allTimeDurationText;
    this.allTimeNoteText = allTimeNoteText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** The root view, under the name the dashboard observer uses. */
  public ConstraintLayout a() {
    return getRoot();
  }

  public static LayoutAverageCallRatioBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  public static LayoutAverageCallRatioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent, and bind receives that root; attaching happens separately with addView.
    View root = inflater.inflate(R.layout.layout_average_call_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view of the layout that the screen relies on must be present; a missing one makes bind
   * throw with its resource name.
   */
  public static LayoutAverageCallRatioBinding bind(View rootView) {
    int id;
    // Each lookup that succeeds falls through to the next. A null breaks out of this block with id
    // still holding the id that failed. Only the return at the end of the block avoids the throw
    // below.
    missingId: {
      id = R.id.n_days_container;
      ConstraintLayout nDaysContainer = ViewBindings.findChildViewById(rootView, id);
      if (nDaysContainer == null) {
        break missingId;
      }

      id = R.id.all_time_container;
      ConstraintLayout allTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (allTimeContainer == null) {
        break missingId;
      }

      id = R.id.all_time_ratio_text;
      TextView allTimeRatioText = ViewBindings.findChildViewById(rootView, id);
      if (allTimeRatioText == null) {
        break missingId;
      }

      id = R.id.all_time_duration_text;
      TextView allTimeDurationText = ViewBindings.findChildViewById(rootView, id);
      if (allTimeDurationText == null) {
        break missingId;
      }

      id = R.id.all_time_note_text;
      TextView allTimeNoteText = ViewBindings.findChildViewById(rootView, id);
      if (allTimeNoteText == null) {
        break missingId;
      }

      id = R.id.n_days_text;
      TextView nDaysText = ViewBindings.findChildViewById(rootView, id);
      if (nDaysText == null) {
        break missingId;
      }

      id = R.id.n_days_duration_text;
      TextView nDaysDurationText = ViewBindings.findChildViewById(rootView, id);
      if (nDaysDurationText == null) {
        break missingId;
      }

      id = R.id.n_days_ratio_text;
      TextView nDaysRatioText = ViewBindings.findChildViewById(rootView, id);
      if (nDaysRatioText == null) {
        break missingId;
      }

      id = R.id.n_days_note_text;
      TextView nDaysNoteText = ViewBindings.findChildViewById(rootView, id);
      if (nDaysNoteText == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a ConstraintLayout throws ClassCastException here,
      // after every child lookup has already succeeded.
      LayoutAverageCallRatioBinding binding = new LayoutAverageCallRatioBinding((ConstraintLayout) rootView, nDaysContainer, allTimeContainer, allTimeRatioText, allTimeDurationText, allTimeNoteText);
      binding.nDaysText = nDaysText;
      binding.nDaysDurationText = nDaysDurationText;
      binding.nDaysRatioText = nDaysRatioText;
      binding.nDaysNoteText = nDaysNoteText;
      return binding;
    }
    // Example: if all_time_container is absent, n_days_container is found first. id is then set to
    // all_time_container, the lookup returns null, and the message ends with that entry's resource
    // name, in the form package:id/all_time_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
