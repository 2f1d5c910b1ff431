package utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.GlideImageLoader;

/**
 * View helpers the generated bindings call (visibility, selection, tag labels, avatars).
 */
public final class ViewUtils {

    /** Shows the view when visible is true, else removes it from the layout. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Marks the view selected or not, so its state-list drawable follows. */
    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    /**
     * A small label for a consultation's tag row; the caller sets its icon, colours, background
     * and text.
     */
    public static TextView createTagView(Context context) {
        TextView tag = new TextView(context);
        int padding = app.common.ViewUtils.dpToPx(4);
        tag.setPadding(padding, padding / 2, padding, padding / 2);
        tag.setCompoundDrawablePadding(padding);
        return tag;
    }

    /** Loads the person's photo into the avatar, described by their name. */
    public static void loadAvatar(ImageView avatar, String photoUrl, String name) {
        avatar.setContentDescription(name);
        GlideImageLoader.loadImage(avatar.getContext(), avatar, photoUrl);
    }
}
