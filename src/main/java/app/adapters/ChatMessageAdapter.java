/*
 * Binds chat messages into rows that differ by sender, each with an avatar, optional text, nested
 * attachment lists and a date stamp. The view type picks the row layout and the status label put
 * before the time. On each bind with attachments, PDFs go to a vertical PdfAttachmentAdapter and
 * other types to a ChatAttachmentAdapter grid, with this adapter as listener for both. The
 * creation time becomes a day label, shown only when the previous message has a different date,
 * and a time of day. PDF clicks are traced back to the message holding them and passed to
 * ChatMessageListener.onAttachmentSelected.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import api2.BaseRecyclerAdapter;
import app.common.DateTimeUtil;
import app.common.GlideImageLoader;
import app.common.GridSpacingItemDecoration;
import app.common.LocaleUtils;
import app.core.PreferenceStore;
import net.lorvabex.professionals.R;
import s.DatePatternBuilder;
import net.lorvabex.professionals.models.ModelVisit.Attachment;
import app.models.ChatMessage;

public final class ChatMessageAdapter extends RecyclerView.Adapter
    implements ChatAttachmentAdapter.ChatAttachmentListener, PdfAttachmentAdapter.PdfAttachmentListener {

  public final ArrayList<ChatMessage> messages;
  /**
   * Replaced on each bind of a message that has attachments, so it holds only the image
   * attachments of the most recently bound such message.
   */
  public ArrayList<ChatMessage.ChatAttachment> imageAttachments;
  public final ChatMessageListener listener;
  /**
   * Text labels keyed by name. In this class they are read only in onCreateViewHolder, for the
   * status label.
   */
  public final Map<String, String> labels;
  public final Context context;
  public final String language;
  /**
   * Carries the last day label shown across binds.
   */
  public String lastDayLabel = "";

  public interface ChatMessageListener {

    void showAttachments(
            List<ChatMessage.ChatAttachment> attachments_, ChatMessage message, int position);

    void onAttachmentSelected(ChatMessage.ChatAttachment attachment, ChatMessage message);
  }

  public ChatMessageAdapter(
          Context context,
          ArrayList<ChatMessage> messages,
          ChatMessageListener listener,
          Map<String, String> labels,
          String language) {
    this.messages = messages;
    this.listener = listener;
    this.labels = labels;
    this.context = context;
    this.language = language;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v;
    String statusLabel = "";
    // View type 1 gets the sender layout with the delivered label, and any other type gets the
    // receiver layout with the sent label. A missing key leaves the label as the empty string.
    if (viewType == 1) {
      v = LayoutInflater.from(context).inflate(R.layout.row_sender_message, parent, false);
      for (Map.Entry<String, String> entry: labels.entrySet()) {
        if (entry.getKey().equals("label_delivered_at")) {
          statusLabel = entry.getValue();
          break;
        }
      }
    } else {
      v = LayoutInflater.from(context).inflate(R.layout.row_receiver_message, parent, false);
      for (Map.Entry<String, String> entry: labels.entrySet()) {
        if (entry.getKey().equals("label_sent_at")) {
          statusLabel = entry.getValue();
          break;
        }
      }
    }
    return new ChatMessageViewHolder(v, statusLabel, listener);
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder_, final int position) {
    ChatMessageViewHolder holder = (ChatMessageViewHolder)holder_;
    final ChatMessage message = messages.get(position);

    // The literal string "null" counts as a missing avatar. Clearing the drawable keeps a recycled
    // row from showing the picture of the message it held before.
    if (message.avatar != null && ! message.avatar.equals("null")) {
      GlideImageLoader.loadImage(context, holder.avatar, message.avatar);
    } else {
      holder.avatar.setImageDrawable(null);
    }

    if (message.text != null && ! message.text.isEmpty()) {
      holder.messageText.setVisibility(View.VISIBLE);
      holder.messageText.setText(message.text);
      holder.messageText.requestFocus();
    }
    else {
      holder.messageText.setVisibility(View.GONE);
    }

    // Restores the paint flags and clickability captured when the holder was created. The
    // attachment branch below clears them, and a recycled row would otherwise keep that state.
    holder.messageText.setPaintFlags(holder.defaultPaintFlags);
    holder.messageText.setClickable(holder.defaultClickable);

    // Show attachments
    if (message.attachments != null) {
      int attachmentSize = message.attachments.size();
      if (attachmentSize > 0) {
        holder.messageText.setPaintFlags(0);
        holder.messageText.setClickable(false);
        // A new image list and a new PDF adapter are built for every bind, so attachments from the
        // message a recycled row showed before never carry over.
        imageAttachments = new ArrayList<>();

        // Attachment adapters
        BaseRecyclerAdapter<PdfAttachmentAdapter.PdfViewHolder, Attachment> pdfAdapter =
            new PdfAttachmentAdapter(context, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,
            LinearLayoutManager.VERTICAL, false);
        holder.pdfList.setLayoutManager(linearLayoutManager);
        holder.pdfList.setHasFixedSize(true);
        holder.pdfList.setAdapter(pdfAdapter);

        // Add attachment to adapter according to its type
        for (int index = 0; index < attachmentSize; index++) {
          final ChatMessage.ChatAttachment attachment = message.attachments.get(index);
          // Attachments with a null or empty type are skipped. The type "pdf" goes to the PDF
          // list, and every other type is treated as an image.
          if (attachment.type != null && !attachment.type.isEmpty()) {
            if (attachment.type.equals("pdf")) {
              Attachment a = new Attachment();
              // The PDF gets a file name made from its id; for example, id 42 gives
              // "DT_Attachment_42.pdf".
              a.name = "DT_Attachment_" + attachment.id + ".pdf";
              a.id = attachment.id;
              a.url = attachment.url;
              a.isPdf = true;
              pdfAdapter.addItem(a);
            } else {
              imageAttachments.add(attachment);
            }
          }
        }

        // Show image attachments
        if (imageAttachments.size() > 0) {
          final ChatAttachmentAdapter attachmentAdapter =
              new ChatAttachmentAdapter(context, imageAttachments, message, this);
          // The column count follows the image count up to three: 1 image gives 1 column, 2 give
          // 2, and 5 give 3. This matches the card width ChatAttachmentAdapter computes, so each
          // grid row spans the screen.
          int columnSize = (imageAttachments.size() > 2) ? 3 : imageAttachments.size();
          GridLayoutManager gridLayoutManager =
              new GridLayoutManager(context, columnSize, GridLayoutManager.VERTICAL, false);
          holder.imageList.setLayoutManager(gridLayoutManager);
          holder.imageList.setHasFixedSize(true);
          // Earlier decorations are removed first, so spacing stays the same on repeated binding.
          while (holder.imageList.getItemDecorationCount() > 0) {
            holder.imageList.removeItemDecorationAt(0);
          }
          holder.imageList.addItemDecoration(new GridSpacingItemDecoration(columnSize));
          holder.imageList.setAdapter(attachmentAdapter);
          holder.imageList.setVisibility(View.VISIBLE);
        } else {
          holder.imageList.setVisibility(View.GONE);
        }

        // Show PDF attachments
        if (pdfAdapter.getItemCount() > 0) {
          holder.pdfList.setVisibility(View.VISIBLE);
        } else {
          holder.pdfList.setVisibility(View.GONE);
        }
      } else {
        // An empty attachment list hides both lists, because a recycled row may have shown them.
        holder.imageList.setVisibility(View.GONE);
        holder.pdfList.setVisibility(View.GONE);
      }
    } else {
      holder.imageList.setVisibility(View.GONE);
      holder.pdfList.setVisibility(View.GONE);
    }

    // Hide day text if same day
    if (message.createdAt != null) {
      // ISO parser for SDK versions below O
      @SuppressLint("SimpleDateFormat")
      DateFormat isoParser = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

      // Bengali output gets no suffix after the day number; every other language gets the
      // English ordinal suffix for the day.
      String outputFormat =
          (language.equals("bn")) ? "" : "'" + ordinalSuffix(message.createdAt) + "'";
      // The suffix is wrapped in single quotes so both formatters print it as literal text rather
      // than reading it as pattern letters.
      outputFormat = DatePatternBuilder.build("EEE dd", outputFormat, " MMM, HH:mm");
      String humanFriendlyDate = "";
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
        // Instant.parse needs a full ISO instant including its zone, such as a trailing Z. The
        // result is formatted at the UTC offset, so day and time are the UTC ones.
        OffsetDateTime odt = Instant.parse(message.createdAt).atOffset(ZoneOffset.UTC);
        final DateTimeFormatter targetFormat =
            DateTimeFormatter.ofPattern(outputFormat, Locale.getDefault());
        humanFriendlyDate = odt.format(targetFormat);

      } else {
        try {
          // Below API 26, both SimpleDateFormat objects use the device's default time zone, so the
          // parsed fields come out unchanged. DateFormat.parse also ignores any text after the
          // seconds, and a ParseException leaves the date string empty.
          DateFormat formatter = new SimpleDateFormat(outputFormat);

          // Parse the date
          Date date = isoParser.parse(message.createdAt);
          humanFriendlyDate = formatter.format(date);
        } catch (ParseException e) {
          e.printStackTrace();
        }
      }

      // Relies on the pattern containing a comma; the text before it, e.g. "Mon 05th Jan", is the
      // day label. If parsing failed the string is empty and no date or time is shown.
      if (humanFriendlyDate.indexOf(",") < 0) {
        holder.dayText.setVisibility(View.GONE);
        holder.timeText.setText("");
        return;
      }
      // The day label is the text before the first comma. For Bengali, its digits are converted
      // with LocaleUtils.toBengaliDigits.
      String dayStr = humanFriendlyDate.substring(0, humanFriendlyDate.indexOf(","));
      if (language.equals("bn")) {
        dayStr = LocaleUtils.toBengaliDigits(dayStr);
      }
      // The same-day check compares the first ten characters of the raw strings, the yyyy-MM-dd
      // part, not the formatted label. The first row, and a message after one with no creation
      // time, always show the label.
      ChatMessage previous = (position > 0) ? messages.get(position - 1) : null;
      boolean sameDay = previous != null && previous.createdAt != null
          && previous.createdAt.regionMatches(0, message.createdAt, 0, 10);
      if (sameDay) {
        holder.dayText.setVisibility(View.GONE);
      } else {
        holder.dayText.setVisibility(View.VISIBLE);
        holder.dayText.setText(dayStr);
        lastDayLabel = dayStr;
      }

      // The last five characters are the HH:mm that ends the pattern, for example "14:05". They
      // pass through DateTimeUtil.convertUtcToLocalTime and then formatTimeOfDay, which is told
      // whether the language is Bengali, and the holder's status label is put in front.
      String time = humanFriendlyDate.substring(humanFriendlyDate.length() - 5);
      time = DateTimeUtil.convertUtcToLocalTime(time);
      time = DateTimeUtil.formatTimeOfDay(time, language.equals("bn"));
      holder.timeText.setText(holder.statusLabel + time);
    }
  }

  @Override
  public int getItemCount() {
    return messages.size();
  }

  /**
   * Reads the day from characters 8 to 10 of an ISO date string; a string that is too short or not
   * numeric there yields "th". Days 11, 12 and 13 give "th", and otherwise the last digit decides:
   * 1, 21 and 31 give "st", 22 gives "nd", 23 gives "rd".
   */
  private static String ordinalSuffix(String isoDate) {
    int day;
    try {
      day = Integer.parseInt(isoDate.substring(8, 10));
    } catch (RuntimeException e) {
      return "th";
    }
    if (day >= 11 && day <= 13) return "th";
    switch (day % 10) {
      case 1: return "st";
      case 2: return "nd";
      case 3: return "rd";
      default: return "th";
    }
  }

  /**
   * The status label is fixed when the holder is created, because the view type that chose it also
   * chose the layout. The message text's default paint flags and clickability are captured here so
   * every bind can restore them.
   */
  public static final class ChatMessageViewHolder extends RecyclerView.ViewHolder {

    public TextView messageText, timeText, dayText;
    public ImageView avatar;
    public ChatMessageListener listener;
    public RecyclerView imageList, pdfList;
    public String statusLabel;
    public int defaultPaintFlags;
    public boolean defaultClickable;

    public ChatMessageViewHolder(View v, String statusLabel, ChatMessageListener listener) {
      super(v);

      dayText = v.findViewById(R.id.txt_day);
      messageText = v.findViewById(R.id.txt_message);
      timeText = v.findViewById(R.id.txt_date_time);
      avatar = v.findViewById(R.id.img_user);
      imageList = v.findViewById(R.id.rv_attachments);
      pdfList = v.findViewById(R.id.rv_attachments_pdf);
      defaultPaintFlags = messageText.getPaintFlags();
      defaultClickable = messageText.isClickable();

      this.statusLabel = statusLabel;
      this.listener = listener;
    }
  }

  @Override
  public void onPdfClicked(int position, Attachment attachment) {
    // Rebuilds a chat attachment from the PDF item. Its type is "pdf" when isPdf is set and
    // "image" otherwise.
    ChatMessage.ChatAttachment pdf = new ChatMessage.ChatAttachment();
    pdf.id = attachment.id;
    pdf.url = attachment.url;
    pdf.type = attachment.isPdf ? "pdf" : "image";
    // The position comes from the PDF list, not this list: the message is the one that holds the
    // PDF; none found yields -1 and no callback.
    position = -1;
    // Every message's attachments are scanned for a matching id without stopping early, so if
    // several messages hold that id the last one wins.
    for (int index = 0; index < messages.size(); index++) {
      ArrayList<ChatMessage.ChatAttachment> attachments = messages.get(index).attachments;
      if (attachments == null) continue;
      for (ChatMessage.ChatAttachment held : attachments) {
        if (held.id == attachment.id) position = index;
      }
    }
    if (position > -1) {
      listener.onAttachmentSelected(pdf, messages.get(position));
    }
  }

  @Override
  public void onPdfRemoved() {

  }

  // Messages sent by the current user use view type 1, all others view type 2
  @Override
  public int getItemViewType(int position) {
    // The current user is read from PreferenceStore on every call.
    return (messages.get(position).senderId == PreferenceStore.getUser(context).userId) ? 1 : 2;
  }
}
