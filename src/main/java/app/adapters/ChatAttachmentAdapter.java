/*
 * Lays out a message's image attachments as square cards in a grid, sizing each card from the
 * screen width so that up to three fit across a row. Each bind reads the screen metrics from the
 * hosting activity, sets the card size, hands the attachment URL and image view to
 * GlideImageLoader, and sets a click listener built from this adapter and the row position.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.common.GlideImageLoader;
import net.lorvabex.professionals.R;
import app.models.ChatMessage;

public final class ChatAttachmentAdapter extends RecyclerView.Adapter {

  public ArrayList<ChatMessage.ChatAttachment> attachments;
  public final ChatAttachmentListener listener;
  public final Context context;
  public ChatMessage message;

  public interface ChatAttachmentListener {}

  public ChatAttachmentAdapter(
      Context context,
      ArrayList<ChatMessage.ChatAttachment> attachments_,
      ChatMessage message,
      ChatAttachmentListener listener) {
    this.context = context;
    this.attachments = attachments_;
    this.message = message;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return attachments.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_attachment, parent, false);
    return new ChatAttachmentViewHolder(v);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder_, final int position) {
    ChatAttachmentViewHolder holder = (ChatAttachmentViewHolder) holder_;
    ChatMessage.ChatAttachment attachment = attachments.get(position);

    // The context must be an Activity, because the window manager is reached through that cast to
    // get the screen width in pixels.
    DisplayMetrics displaymetrics = new DisplayMetrics();
    ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

    // Set card width if multiple attachments / 3 for 3-column list
    int imgWidth;
    // Cards are square and split the screen width. With a 1080-pixel screen, one image gets 1080,
    // two get 540 each, and three or more get 360, matching the grid's column count of at most
    // three.
    if (getItemCount() > 2) {
      imgWidth = displaymetrics.widthPixels / 3;
    } else {
      imgWidth = displaymetrics.widthPixels / getItemCount();
    }
    holder.card.getLayoutParams().width = imgWidth;
    holder.card.getLayoutParams().height = imgWidth;

    // Load image attachment
    GlideImageLoader.loadImage(context, holder.image, attachment.url);

    // Show image
    holder.image.setOnClickListener(
        new RecyclerClickListener(this, position, 1));
  }

  /**
   * Holds the card whose width and height are set on each bind, and the image view that receives
   * both the picture and the click listener.
   */
  public static final class ChatAttachmentViewHolder extends RecyclerView.ViewHolder {

    public CardView card;
    public ImageView image;

    public ChatAttachmentViewHolder(View view) {
      super(view);

      card = view.findViewById(R.id.card_image);
      image = view.findViewById(R.id.img_attachment);
    }
  }
}
