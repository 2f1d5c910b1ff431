/*
 * Shows attachment thumbnails where each item is either a local Bitmap or an image URL string.
 * Bitmap rows set the image directly and show a remove button. URL rows load through
 * GlideImageLoader and show the remove button only when showRemove is true. Every row's photo
 * opens a preview through PrescriptionClickListener, and the remove button goes through
 * DispatchClickListener with kind 0.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import api2.BaseRecyclerAdapter;
import app.common.GlideImageLoader;
import app.common.TextFormatter;

import java.io.Serializable;

import net.lorvabex.professionals.R;

public final class AttachmentAdapter extends BaseRecyclerAdapter implements Serializable {
    /**
     * Final and set to false by the only constructor, so URL rows always hide the remove button.
     */
    public final boolean showRemove;
    public final AttachmentAdapter.AttachmentListener listener;

    public AttachmentAdapter(Context context, AttachmentAdapter.AttachmentListener attachment) {
        super(context, R.layout.row_attachment_photo);
        this.listener = attachment;
        this.showRemove = false;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttachmentAdapter.AttachmentViewHolder viewHolder = (AttachmentAdapter.AttachmentViewHolder) holder;
          // Bitmap items always show the remove button and tint it red.
          if (getItem(position) instanceof Bitmap) {
            Bitmap bitmap = (Bitmap) getItem(position);
            viewHolder.photoView.setImageBitmap(bitmap);
            viewHolder.removeButton.setVisibility(View.VISIBLE);
            TextFormatter.tintDrawable(context, viewHolder.removeButton.getBackground(), R.color.color_red_light);
        }
          // This is a separate if rather than an else-if. An item of any other type sets no image
          // but still gets both click handlers below.
          if (getItem(position) instanceof String) {
            String url = (String) getItem(position);

            if (!showRemove) {
                viewHolder.removeButton.setVisibility(View.GONE);
            } else {
                viewHolder.removeButton.setVisibility(View.VISIBLE);
            }
            GlideImageLoader.loadImage(context, viewHolder.photoView, url);
        }
        // PrescriptionClickListener looks the item up again at click time, using this bind-time
        // position.
        viewHolder.photoView.setOnClickListener(new PrescriptionClickListener(this, position));
        viewHolder.removeButton.setOnClickListener(new DispatchClickListener(this, position, 0));
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view) {
        return new AttachmentAdapter.AttachmentViewHolder(view);
    }

    /**
     * Has no methods. PrescriptionClickListener casts the listener to UploadPrescriptionFragment,
     * so any other implementation fails there with ClassCastException.
     */
    public interface AttachmentListener extends Serializable {
    }

    public static final class AttachmentViewHolder extends RecyclerView.ViewHolder {
        public ImageView photoView;
        public ImageView removeButton;

        public AttachmentViewHolder(View originalView) {
            super(originalView);
            CardView cardView = (CardView) originalView.findViewById(R.id.card_image);
            photoView = (ImageView) originalView.findViewById(R.id.img_attachment);
            removeButton = (ImageView) originalView.findViewById(R.id.img_close);
        }
    }
}
