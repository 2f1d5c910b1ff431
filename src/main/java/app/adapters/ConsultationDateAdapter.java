/*
 * Lists visits as date rows, highlighting the selected one and marking follow-up visits.
 * selectedPosition is shared with ItemClickListener. A row click stores the new position,
 * refreshes all rows so only that row shows the active line, and reports the position through
 * ConsultationDateListener.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import api2.BaseRecyclerAdapter;
import app.common.DateTimeUtil;
import app.common.TextFormatter;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.ModelVisit;

public final class ConsultationDateAdapter
    extends BaseRecyclerAdapter<ConsultationDateAdapter.ConsultationDateViewHolder, ModelVisit> {

  public final ConsultationDateListener listener;
  public final Map<String, String> labels;
  /**
   * -1 means no row is selected, so at first every row shows its arrow and hides its active line.
   */
  public int selectedPosition = -1;
  public final String language;

  public interface ConsultationDateListener {

    void onVisitSelected(int position);
  }

  public ConsultationDateAdapter(Context context, Map labels_,
                                 ConsultationDateListener listener_, String language) {
    super(context, R.layout.row_consultation_date);
    this.listener = listener_;
    this.labels = labels_;
    this.language = language;
  }

  @Override
  public final ConsultationDateViewHolder createViewHolder(View view) {
    return new ConsultationDateViewHolder(view, listener);
  }

  @SuppressLint("SetTextI18n")
  @Override
  public final void onBindViewHolder(ConsultationDateViewHolder holder_, @SuppressLint("RecyclerView") final int position) {
    ConsultationDateViewHolder holder = (ConsultationDateViewHolder)holder_;
    ModelVisit model = getItem(position);

    // Both branches set both views, so a recycled row never keeps the highlight from the position
    // it showed before.
    if (selectedPosition == position) {
      holder.activeLine.setVisibility(View.VISIBLE);
      holder.arrow.setVisibility(View.GONE);
    } else {
      holder.activeLine.setVisibility(View.GONE);
      holder.arrow.setVisibility(View.VISIBLE);
    }

    // The first two parts returned by DateTimeUtil.getRelativeTimeParts are joined with " - ", and
    // the method is called once for each part.
    holder.dateText.setText(
            DateTimeUtil.getRelativeTimeParts(model.createdAt)[0] + " - " +
            DateTimeUtil.getRelativeTimeParts(model.createdAt)[1]
    );

    // Show follow-up text if not new visit
    if (! model.type.equals("new")) {
      // Any type other than "new" counts as a follow-up. Its label comes from the labels map when
      // present and non-empty, and otherwise from the string resource. The background is tinted
      // mustard yellow.
      holder.followUpText.setVisibility(View.VISIBLE);
      String label = (labels.get("label_follow_up") != null && ! labels.get("label_follow_up").isEmpty())
          ? labels.get("label_follow_up")
          : context.getString(R.string.label_follow_up);
      holder.followUpText.setText(label);

      // Tint follow up text
      Drawable d = holder.followUpText.getBackground();
      TextFormatter.tintDrawable(context, d, R.color.color_mustard_yellow);
    } else {
      holder.followUpText.setVisibility(View.GONE);
    }

    // Change date
    holder.itemView.setOnClickListener(new ItemClickListener(this, position, holder, 0));
  }

  /**
   * Keeps the listener given at creation. ItemClickListener reaches the active line and arrow
   * through this holder to update the clicked row before the whole list refreshes.
   */
  public final static class ConsultationDateViewHolder extends RecyclerView.ViewHolder {

    public TextView dateText, followUpText;
    public ImageView arrow;
    public View activeLine;
    public ConsultationDateListener listener;

    public ConsultationDateViewHolder(View view, ConsultationDateListener listener_) {
      super(view);

      dateText = view.findViewById(R.id.txt_date);
      followUpText = view.findViewById(R.id.txt_follow_up);
      arrow = view.findViewById(R.id.img_arrow);
      activeLine = view.findViewById(R.id.active_line);
      View separator = view.findViewById(R.id.separator);

      listener = listener_;
    }
  }

}
