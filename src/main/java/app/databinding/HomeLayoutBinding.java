/*
 * View binding for the home_layout resource: it holds a reference to each child view the layout
 * must contain, found once by id so that callers read fields instead of searching the view tree.
 * inflate creates the layout and then calls bind. bind looks up every required id in order, stops
 * at the first one that is absent and throws with that id's resource name, and otherwise passes
 * all views to the constructor, which stores them. The root view given to bind is what getRoot
 * returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lorvabex.professionals.R;

public final class HomeLayoutBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The root view that bind was called on; getRoot returns it.
     */
    public final ConstraintLayout rootLayout;
    /**
     * headerLayout through contentLayout hold the views found under header_layout, avatar_image,
     * primary_button, secondary_button, left_icon, right_icon, bottom_layout and content_layout,
     * in that order.
     */
    public final ConstraintLayout headerLayout;
    public final ImageView avatarImage;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout contentLayout;
    /**
     * A FlexboxLayout from the flexbox library, found under tags_layout.
     */
    public final com.google.android.flexbox.FlexboxLayout tagsLayout;
    /**
     * firstIcon, secondIcon and thirdIcon come from first_icon, second_icon and third_icon.
     */
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    /**
     * A CircleImageView from the circleimageview library, found under profile_image; the five
     * image views after it come from badge_image, status_image, arrow_image, dot_image and
     * check_image.
     */
    public final de.hdodenhof.circleimageview.CircleImageView profileImage;
    public final ImageView badgeImage;
    public final ImageView statusImage;
    public final ImageView arrowImage;
    public final ImageView dotImage;
    public final ImageView checkImage;
    /**
     * listLayout, frameLayout and overlayFrame come from list_layout, frame_layout and
     * overlay_frame.
     */
    public final LinearLayout listLayout;
    public final FrameLayout frameLayout;
    /**
     * A Lottie animation view, found under animation_view.
     */
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final FrameLayout overlayFrame;
    /**
     * The eight text views from titleText to footerText come from the ids title_text through
     * footer_text, in the same order.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final TextView valueText;
    public final TextView labelText;
    public final TextView detailText;
    public final TextView noteText;
    public final TextView footerText;
    /**
     * The remaining fields, from callingLayout to chatContainer, come from calling_layout,
     * cancel_layout, iv_mic_center, tv_mic_status, img_chat_badge, message_layout, message_text,
     * iv_signal_doctor, iv_signal_patient, mic_button and chat_container.
     */
    public final ConstraintLayout callingLayout;
    public final ConstraintLayout cancelLayout;
    public final ImageView ivMicCenter;
    public final TextView tvMicStatus;
    public final ImageView imgChatBadge;
    public final LinearLayout messageLayout;
    public final TextView messageText;
    public final ImageView ivSignalDoctor;
    public final ImageView ivSignalPatient;
    public final ImageView micButton;
    public final FrameLayout chatContainer;

    /**
     * Stores each view as given, with no checks. The parameters must stay in the same order as the
     * argument list in bind: many neighbors share a type, so a swapped pair would still compile
     * and silently put views in the wrong fields.
     */
    public HomeLayoutBinding(ConstraintLayout rootLayout, ConstraintLayout headerLayout, ImageView avatarImage, Button primaryButton, Button secondaryButton, ImageView leftIcon, ImageView rightIcon, ConstraintLayout bottomLayout, ConstraintLayout contentLayout, com.google.android.flexbox.FlexboxLayout tagsLayout, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, de.hdodenhof.circleimageview.CircleImageView profileImage, ImageView badgeImage, ImageView statusImage, ImageView arrowImage, ImageView dotImage, ImageView checkImage, LinearLayout listLayout, FrameLayout frameLayout, com.airbnb.lottie.LottieAnimationView animationView, FrameLayout overlayFrame, TextView titleText, TextView subtitleText, TextView descriptionText, TextView valueText, TextView labelText, TextView detailText, TextView noteText, TextView footerText, ConstraintLayout callingLayout, ConstraintLayout cancelLayout, ImageView ivMicCenter, TextView tvMicStatus, ImageView imgChatBadge, LinearLayout messageLayout, TextView messageText, ImageView ivSignalDoctor, ImageView ivSignalPatient, ImageView micButton, FrameLayout chatContainer) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.avatarImage = avatarImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.tagsLayout = tagsLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.profileImage = profileImage;
        this.badgeImage = badgeImage;
        this.statusImage = statusImage;
        this.arrowImage = arrowImage;
        this.dotImage = dotImage;
        this.checkImage = checkImage;
        this.listLayout = listLayout;
        this.frameLayout = frameLayout;
        this.animationView = animationView;
        this.overlayFrame = overlayFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.detailText = detailText;
        this.noteText = noteText;
        this.footerText = footerText;
        this.callingLayout = callingLayout;
        this.cancelLayout = cancelLayout;
        this.ivMicCenter = ivMicCenter;
        this.tvMicStatus = tvMicStatus;
        this.imgChatBadge = imgChatBadge;
        this.messageLayout = messageLayout;
        this.messageText = messageText;
        this.ivSignalDoctor = ivSignalDoctor;
        this.ivSignalPatient = ivSignalPatient;
        this.micButton = micButton;
        this.chatContainer = chatContainer;
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout's own root rather than
     * the parent, which lets bind cast it to ConstraintLayout. The parent is still passed so its
     * layout parameters apply to the root. When attachToParent is true the root is added to the
     * parent by hand, so parent must then be non-null, since addView is called on it.
     */
    public static HomeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new root whether or not it was attached, so a missing view throws after
        // the root has already been added to the parent.
        return bind(root);
    }

    /**
     * Any absent view makes bind throw a NullPointerException instead of returning a partial
     * binding, so a caller gets either every field filled or an exception.
     */
    public static HomeLayoutBinding bind(View rootView) {
        int id = R.id.header_layout;
        // Leaving the block through break skips the return and falls through to the exception
        // below.
        missingId:
        {
            // Each lookup reassigns id inline before searching, so after a break id names exactly
            // the view that was not found.
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id = R.id.header_layout);
            if (headerLayout == null) break missingId;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id = R.id.avatar_image);
            if (avatarImage == null) break missingId;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id = R.id.primary_button);
            if (primaryButton == null) break missingId;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id = R.id.secondary_button);
            if (secondaryButton == null) break missingId;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id = R.id.left_icon);
            if (leftIcon == null) break missingId;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id = R.id.right_icon);
            if (rightIcon == null) break missingId;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id = R.id.bottom_layout);
            if (bottomLayout == null) break missingId;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id = R.id.content_layout);
            if (contentLayout == null) break missingId;
            // The declared type of each local fixes the cast applied to the result of
            // findChildViewById; a view of another class under the same id fails here with
            // ClassCastException.
            FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id = R.id.tags_layout);
            if (tagsLayout == null) break missingId;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id = R.id.first_icon);
            if (firstIcon == null) break missingId;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id = R.id.second_icon);
            if (secondIcon == null) break missingId;
            ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id = R.id.third_icon);
            if (thirdIcon == null) break missingId;
            CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id = R.id.profile_image);
            if (profileImage == null) break missingId;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id = R.id.badge_image);
            if (badgeImage == null) break missingId;
            ImageView statusImage = ViewBindings.findChildViewById(rootView, id = R.id.status_image);
            if (statusImage == null) break missingId;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id = R.id.arrow_image);
            if (arrowImage == null) break missingId;
            ImageView dotImage = ViewBindings.findChildViewById(rootView, id = R.id.dot_image);
            if (dotImage == null) break missingId;
            ImageView checkImage = ViewBindings.findChildViewById(rootView, id = R.id.check_image);
            if (checkImage == null) break missingId;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id = R.id.list_layout);
            if (listLayout == null) break missingId;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id = R.id.frame_layout);
            if (frameLayout == null) break missingId;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id = R.id.animation_view);
            if (animationView == null) break missingId;
            FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id = R.id.overlay_frame);
            if (overlayFrame == null) break missingId;
            TextView titleText = ViewBindings.findChildViewById(rootView, id = R.id.title_text);
            if (titleText == null) break missingId;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id = R.id.subtitle_text);
            if (subtitleText == null) break missingId;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id = R.id.description_text);
            if (descriptionText == null) break missingId;
            TextView valueText = ViewBindings.findChildViewById(rootView, id = R.id.value_text);
            if (valueText == null) break missingId;
            TextView labelText = ViewBindings.findChildViewById(rootView, id = R.id.label_text);
            if (labelText == null) break missingId;
            TextView detailText = ViewBindings.findChildViewById(rootView, id = R.id.detail_text);
            if (detailText == null) break missingId;
            TextView noteText = ViewBindings.findChildViewById(rootView, id = R.id.note_text);
            if (noteText == null) break missingId;
            TextView footerText = ViewBindings.findChildViewById(rootView, id = R.id.footer_text);
            if (footerText == null) break missingId;
            ConstraintLayout callingLayout = ViewBindings.findChildViewById(rootView, id = R.id.calling_layout);
            if (callingLayout == null) break missingId;
            ConstraintLayout cancelLayout = ViewBindings.findChildViewById(rootView, id = R.id.cancel_layout);
            if (cancelLayout == null) break missingId;
            ImageView ivMicCenter = ViewBindings.findChildViewById(rootView, id = R.id.iv_mic_center);
            if (ivMicCenter == null) break missingId;
            TextView tvMicStatus = ViewBindings.findChildViewById(rootView, id = R.id.tv_mic_status);
            if (tvMicStatus == null) break missingId;
            ImageView imgChatBadge = ViewBindings.findChildViewById(rootView, id = R.id.img_chat_badge);
            if (imgChatBadge == null) break missingId;
            LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id = R.id.message_layout);
            if (messageLayout == null) break missingId;
            TextView messageText = ViewBindings.findChildViewById(rootView, id = R.id.message_text);
            if (messageText == null) break missingId;
            ImageView ivSignalDoctor = ViewBindings.findChildViewById(rootView, id = R.id.iv_signal_doctor);
            if (ivSignalDoctor == null) break missingId;
            ImageView ivSignalPatient = ViewBindings.findChildViewById(rootView, id = R.id.iv_signal_patient);
            if (ivSignalPatient == null) break missingId;
            ImageView micButton = ViewBindings.findChildViewById(rootView, id = R.id.mic_button);
            if (micButton == null) break missingId;
            FrameLayout chatContainer = ViewBindings.findChildViewById(rootView, id = R.id.chat_container);
            if (chatContainer == null) break missingId;
            // Reached only when every lookup found its view. The view passed to bind must be a
            // ConstraintLayout for the cast to succeed, and the arguments follow the constructor's
            // parameter order.
            return new HomeLayoutBinding((ConstraintLayout) rootView, headerLayout, avatarImage, primaryButton, secondaryButton, leftIcon, rightIcon, bottomLayout, contentLayout, tagsLayout, firstIcon, secondIcon, thirdIcon, profileImage, badgeImage, statusImage, arrowImage, dotImage, checkImage, listLayout, frameLayout, animationView, overlayFrame, titleText, subtitleText, descriptionText, valueText, labelText, detailText, noteText, footerText, callingLayout, cancelLayout, ivMicCenter, tvMicStatus, imgChatBadge, messageLayout, messageText, ivSignalDoctor, ivSignalPatient, micButton, chatContainer);
        }
        // Converts the numeric id of the missing view into its full resource name for the
        // exception message, so a missing mic_button is reported by that name instead of a raw
        // integer.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /**
     * Returns the view bind was called on, not a newly searched view.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
