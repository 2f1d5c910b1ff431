/*
 * Routes a row click to one of three adapters by mode. Mode 0 selects a visit in
 * ConsultationDateAdapter, mode 1 asks SpecialtyProofAdapter's listener for an UPLOAD action, and
 * any other mode reports QueueAdapter.ClickAction.CLICK_RX with the position. The owner and target
 * must be the types the mode casts them to.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.lorvabex.professionals.models.ModelQueue;
import net.lorvabex.professionals.models.ModelSpecialtyProof;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {

  public final int position, mode;
  public final Object target;
  public final RecyclerView.Adapter owner;

  /**
   * Fixes mode 1, for a specialty proof row.
   */
  public ItemClickListener(SpecialtyProofAdapter owner, ModelSpecialtyProof target, int position) {
    this.mode = 1;
    this.owner = owner;
    this.target = target;
    this.position = position;
  }

  /**
   * For mode 0 the target must be the clicked row's ConsultationDateViewHolder; for the other
   * modes it is the row's model.
   */
  public ItemClickListener(RecyclerView.Adapter owner, int position, Object target, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.position = position;
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    switch (mode) {
      case 0: {
        ConsultationDateAdapter adapter = (ConsultationDateAdapter) owner;
        // The clicked row is updated at once. notifyDataSetChanged then rebinds every row so the
        // previously selected one loses its active line, and only after that is the listener told.
        adapter.selectedPosition = position;
        ((ConsultationDateAdapter.ConsultationDateViewHolder) target).activeLine.setVisibility(View.VISIBLE);
        ((ConsultationDateAdapter.ConsultationDateViewHolder) target).arrow.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        adapter.listener.onVisitSelected(position);
        break; }
      case 1: {
        SpecialtyProofAdapter adapter = (SpecialtyProofAdapter) owner;
        ModelSpecialtyProof modelSpecialtyProof =
                (ModelSpecialtyProof)target;
        // checkNotNullParameter throws if either value is null.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(modelSpecialtyProof, "$this_with");
        adapter.listener.onProofAction(modelSpecialtyProof, SpecialtyProofAdapter.SpecialtyProofAction.UPLOAD);
        break; }
      default: {
        QueueAdapter adapter = (QueueAdapter) owner;
        ModelQueue modelQueue =
                (ModelQueue)target;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(modelQueue, "$this_with");
        adapter.listener.onQueueAction(QueueAdapter.ClickAction.CLICK_RX, position, modelQueue);
      }
    }
  }
}
