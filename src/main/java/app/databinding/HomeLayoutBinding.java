package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding for the home layout; it holds references only and no logic.
 */
public final class HomeLayoutBinding implements y1.a_2 {

    public final ConstraintLayout rootLayout;
    public final ConstraintLayout headerLayout;
    public final ImageView avatarImage;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout contentLayout;
    public final com.google.android.flexbox.FlexboxLayout tagsLayout;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final de.hdodenhof.circleimageview.CircleImageView profileImage;
    public final ImageView badgeImage;
    public final ImageView statusImage;
    public final ImageView arrowImage;
    public final ImageView dotImage;
    public final ImageView checkImage;
    public final LinearLayout listLayout;
    public final FrameLayout frameLayout;
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final FrameLayout overlayFrame;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final TextView valueText;
    public final TextView labelText;
    public final TextView detailText;
    public final TextView noteText;
    public final TextView footerText;

    /**
     * Parameter order must match the caller that inflates the layout, since all types repeat and a
     * swap would still compile.
     */
    public HomeLayoutBinding(ConstraintLayout rootLayout, ConstraintLayout headerLayout, ImageView avatarImage, Button primaryButton, Button secondaryButton, ImageView leftIcon, ImageView rightIcon, ConstraintLayout bottomLayout, ConstraintLayout contentLayout, com.google.android.flexbox.FlexboxLayout tagsLayout, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, de.hdodenhof.circleimageview.CircleImageView profileImage, ImageView badgeImage, ImageView statusImage, ImageView arrowImage, ImageView dotImage, ImageView checkImage, LinearLayout listLayout, FrameLayout frameLayout, com.airbnb.lottie.LottieAnimationView animationView, FrameLayout overlayFrame, TextView titleText, TextView subtitleText, TextView descriptionText, TextView valueText, TextView labelText, TextView detailText, TextView noteText, TextView footerText) {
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
    }

    @Override
    public View b() {
        // The root is the view that gets attached to the parent.
        return rootLayout;
    }

}
