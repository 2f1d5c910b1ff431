/*
 * Shows photo attachments whose items are either a Bitmap, shown directly with a red-tinted close
 * button, or a String URL, handed to GlideImageLoader with the close button hidden. Image taps and
 * close taps both go to PhotoAttachmentListener with the position captured at bind time.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import api2.BaseRecyclerAdapter;
import app.common.GlideImageLoader;
import app.common.TextFormatter;
import net.lorvabex.professionals.R;

public final class PhotoAttachmentAdapter
    extends BaseRecyclerAdapter<PhotoAttachmentAdapter.PhotoViewHolder, Object> {

  public final PhotoAttachmentListener listener;

  public PhotoAttachmentAdapter(Context context, PhotoAttachmentListener listener) {
    super(context, R.layout.row_attachment_photo);
    this.listener = listener;
  }

  @Override
  public final PhotoViewHolder createViewHolder(View view) {
    return new PhotoViewHolder(view, listener);
  }

  @Override
  public final void onBindViewHolder(PhotoViewHolder holder_, final int position) {
    PhotoViewHolder holder = (PhotoViewHolder)holder_;
    // An item of any other type matches neither branch.
    if (getItem(position) instanceof Bitmap) {
      Bitmap b = (Bitmap) getItem(position);
      holder.closeButton.setVisibility(View.VISIBLE);
      holder.attachmentImage.setImageBitmap(b);

      // Tint close button
      Drawable d = holder.closeButton.getBackground();
      TextFormatter.tintDrawable(context, d, R.color.color_red_light);
    }
    if (getItem(position) instanceof String) {
      String imgUrl = (String)getItem(position);
      holder.closeButton.setVisibility(View.GONE);
      GlideImageLoader.loadImage(context, holder.attachmentImage, imgUrl);
    }

    // Show image
    holder.attachmentImage.setOnClickListener(
        view -> {
          // The adapter's whole items list is passed along with the tapped position.
          holder.listener.showImagePreview(position, items);
        });

    // Remove photo from gallery
    holder.closeButton.setOnClickListener(
        view -> {
          // This is the position captured at this bind, so after an item is removed the remaining
          // rows must be rebound for later taps to name the right item.
          holder.listener.removeImage(position);
        });
  }

  public interface PhotoAttachmentListener {

    void removeImage(int position);

    void showImagePreview(int position, List<Object> attachments);
  }

  public static final class PhotoViewHolder extends RecyclerView.ViewHolder {

    public ImageView closeButton;
    public ImageView attachmentImage;
    public PhotoAttachmentListener listener;

    public PhotoViewHolder(View view, PhotoAttachmentListener listener_) {
      super(view);

      CardView card = view.findViewById(R.id.card_image);
      attachmentImage = view.findViewById(R.id.img_attachment);
      closeButton = view.findViewById(R.id.img_close);
      listener = listener_;
    }
  }
}
