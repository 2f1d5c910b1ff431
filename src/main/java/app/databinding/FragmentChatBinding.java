/*
 * Gives typed access to the views of the fragment_chat layout, so a screen can reach them without
 * its own lookups. inflate builds the view tree from the layout, adds it to the parent only when
 * asked, and passes it to bind. bind searches below the root for fifteen ids in a fixed order and
 * either builds the binding or throws, naming the first id it could not find. The attachment
 * preview and the two prescription panels get their own binding objects, so their inner views are
 * reached through those. Every field is final and set once by the constructor, so a binding stays
 * tied to the one tree it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.LayoutChatAttachmentPreviewBinding;
import app.databinding.LayoutPrescriptionDownloadBinding;
import net.lorvabex.professionals.R;

/**
 * View binding for the chat with a patient: the header, the message list, the input row and the last-prescription panel.
 */
public final class FragmentChatBinding implements ViewBinding {

    /**
     * The inflated top-level view; bind casts the given root to ConstraintLayout, so the layout's
     * outermost view must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Built by LayoutChatAttachmentPreviewBinding.bind from the attachment_preview child, so the
     * preview's inner views are reached through this object rather than looked up here.
     */
    @NonNull
    public final LayoutChatAttachmentPreviewBinding attachmentPreview;

    @NonNull
    public final RecyclerView chatRecyclerView;

    @NonNull
    public final ConstraintLayout chatTopLayout;

    @NonNull
    public final EditText etMessage;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgCamera;

    @NonNull
    public final ImageView imgSend;

    @NonNull
    public final ImageView imgVideo;

    @NonNull
    public final ConstraintLayout messageInputLayout;

    @NonNull
    public final ImageView previewImage;

    /**
     * The child found at root_layout; it is a different object from rootView, because child
     * lookups search only below the root and never match the root itself.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView txtChatTitle;

    @NonNull
    public final TextView txtName;

    /**
     * Wraps the view_download child; viewDownloadRoom uses the same binding class over the
     * separate view_download_room child, so both have the same structure but hold different views.
     */
    @NonNull
    public final LayoutPrescriptionDownloadBinding viewDownload;

    /** The closed panel's unseen room above the list. */
    @NonNull
    public final LayoutPrescriptionDownloadBinding viewDownloadRoom;

    /**
     * Stores each argument as given with no checks; bind guarantees every view was found before it
     * calls this.
     */
    public FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutChatAttachmentPreviewBinding attachmentPreview, @NonNull RecyclerView chatRecyclerView, @NonNull ConstraintLayout chatTopLayout, @NonNull EditText etMessage, @NonNull ImageView imgBack, @NonNull ImageView imgCamera, @NonNull ImageView imgSend, @NonNull ImageView imgVideo, @NonNull ConstraintLayout messageInputLayout, @NonNull ImageView previewImage, @NonNull ConstraintLayout rootLayout, @NonNull TextView txtChatTitle, @NonNull TextView txtName, @NonNull LayoutPrescriptionDownloadBinding viewDownload, @NonNull LayoutPrescriptionDownloadBinding viewDownloadRoom) {
        this.rootView = rootView;
        this.attachmentPreview = attachmentPreview;
        this.chatRecyclerView = chatRecyclerView;
        this.chatTopLayout = chatTopLayout;
        this.etMessage = etMessage;
        this.imgBack = imgBack;
        this.imgCamera = imgCamera;
        this.imgSend = imgSend;
        this.imgVideo = imgVideo;
        this.messageInputLayout = messageInputLayout;
        this.previewImage = previewImage;
        this.rootLayout = rootLayout;
        this.txtChatTitle = txtChatTitle;
        this.txtName = txtName;
        this.viewDownload = viewDownload;
        this.viewDownloadRoom = viewDownloadRoom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with attachToRoot false, so the parent only supplies layout
     * parameters; when attachToParent is true the root is then added with addView, which needs a
     * non-null parent.
     */
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order below and stop at the first id not found, so later ids are not
     * tried in that call. Example: if img_camera is absent, id still holds img_camera when the
     * block is left, and the error names it even if img_send is missing too.
     */
    @NonNull
    public static FragmentChatBinding bind(@NonNull View rootView) {
        // The id of each view is kept until it is found, so a missing one is named in the error.
        int id;
        missingId: {
            id = R.id.attachment_preview;
            View attachmentPreviewView = ViewBindings.findChildViewById(rootView, id);
            if (attachmentPreviewView == null) {
                break missingId;
            }
            // The child is wrapped in its own binding as soon as it is found, before the next id
            // is tried.
            LayoutChatAttachmentPreviewBinding attachmentPreview = LayoutChatAttachmentPreviewBinding.bind(attachmentPreviewView);

            id = R.id.chat_recycler_view;
            RecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (chatRecyclerView == null) {
                break missingId;
            }

            id = R.id.chat_top_layout;
            ConstraintLayout chatTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatTopLayout == null) {
                break missingId;
            }

            id = R.id.et_message;
            EditText etMessage = ViewBindings.findChildViewById(rootView, id);
            if (etMessage == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_camera;
            ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
            if (imgCamera == null) {
                break missingId;
            }

            id = R.id.img_send;
            ImageView imgSend = ViewBindings.findChildViewById(rootView, id);
            if (imgSend == null) {
                break missingId;
            }

            id = R.id.img_video;
            ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
            if (imgVideo == null) {
                break missingId;
            }

            id = R.id.message_input_layout;
            ConstraintLayout messageInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageInputLayout == null) {
                break missingId;
            }

            id = R.id.preview_image;
            ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.root_layout;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.txt_chat_title;
            TextView txtChatTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtChatTitle == null) {
                break missingId;
            }

            id = R.id.txt_name;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.view_download;
            View viewDownloadView = ViewBindings.findChildViewById(rootView, id);
            if (viewDownloadView == null) {
                break missingId;
            }
            LayoutPrescriptionDownloadBinding viewDownload = LayoutPrescriptionDownloadBinding.bind(viewDownloadView);

            id = R.id.view_download_room;
            View viewDownloadRoomView = ViewBindings.findChildViewById(rootView, id);
            if (viewDownloadRoomView == null) {
                break missingId;
            }
            LayoutPrescriptionDownloadBinding viewDownloadRoom = LayoutPrescriptionDownloadBinding.bind(viewDownloadRoomView);

            // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if
            // the given root is not a ConstraintLayout.
            return new FragmentChatBinding((ConstraintLayout) rootView, attachmentPreview, chatRecyclerView, chatTopLayout, etMessage, imgBack, imgCamera, imgSend, imgVideo, messageInputLayout, previewImage, rootLayout, txtChatTitle, txtName, viewDownload, viewDownloadRoom);
        }
        // Only a break reaches this point, so id is the lookup that failed; getResourceName turns
        // it into a package:type/entry name for the message, such as one ending in id/txt_name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means no caller ever gets a binding with a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
