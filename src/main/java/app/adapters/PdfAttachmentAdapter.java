/*
 * Lists PDF attachments as named rows, with a divider between them. The constructor always sets
 * showThumbnail to false, so the close button is hidden on every bind. Row clicks go to a
 * PdfItemClickListener and close clicks to a DispatchClickListener, each built with this adapter
 * and the position.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api2.BaseRecyclerAdapter;
import app.common.TextFormatter;
import app.ui.actions.PdfItemClickListener;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.ModelVisit.Attachment;

public final class PdfAttachmentAdapter
    extends BaseRecyclerAdapter<PdfAttachmentAdapter.PdfViewHolder, Attachment> {

  public final PdfAttachmentListener listener;
  public final boolean showThumbnail;

  public PdfAttachmentAdapter(Context context, PdfAttachmentListener listener) {
    super(context, R.layout.row_attachment_pdf);
    this.listener = listener;
    showThumbnail = false;
  }

  @Override
  public final PdfViewHolder createViewHolder(View view) {
    return new PdfViewHolder(view, listener);
  }

  @Override
  public final void onBindViewHolder(PdfViewHolder holder_, final int position) {
    PdfViewHolder holder = (PdfViewHolder)holder_;
    Attachment attachment = getItem(position);

    holder.nameText.setText(attachment.name);
    // INVISIBLE rather than GONE keeps the space the size text takes in the row layout.
    holder.sizeText.setVisibility(View.INVISIBLE);

    // Tint close button
    Drawable d = holder.closeButton.getBackground();
    TextFormatter.tintDrawable(context, d, R.color.color_red_light);

    // Hide line on last item
    if (position == getItemCount() - 1) {
      holder.divider.setVisibility(View.GONE);
    } else {
      holder.divider.setVisibility(View.VISIBLE);
    }
    if (! showThumbnail) {
      holder.closeButton.setVisibility(View.GONE);
    }

    // Show PDF
    holder.itemView.setOnClickListener(new PdfItemClickListener(this, position, attachment, 1));

    // Remove PDF from gallery
    holder.closeButton.setOnClickListener(new DispatchClickListener(this, position, 1));
  }

  public interface PdfAttachmentListener {

    void onPdfClicked(int position, Attachment attachment);

    void onPdfRemoved();
  }

  /**
   * Stores the listener per holder and keeps the close button, both texts and the divider for
   * binding.
   */
  public static final class PdfViewHolder extends RecyclerView.ViewHolder {

    public PdfAttachmentListener listener;
    public ImageView closeButton;
    public TextView sizeText, nameText;
    public View divider;

    public PdfViewHolder(View view, PdfAttachmentListener listener_) {
      super(view);

      ImageView pdfImage = view.findViewById(R.id.img_pdf);
      closeButton = view.findViewById(R.id.img_close);
      nameText = view.findViewById(R.id.txt_pdf_name);
      sizeText = view.findViewById(R.id.txt_pdf_size);
      divider = view.findViewById(R.id.line);
      listener = listener_;
    }
  }
}
