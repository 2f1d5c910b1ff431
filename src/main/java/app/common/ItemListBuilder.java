/*
 * Builds a list holding a single ListItem with the given title and image, with its divider shown.
 */
package app.common;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.adapters2.ItemClickListener;
import app.items.ListItem;

public final class ItemListBuilder {

    public static List<ListItem> buildItems(Context context, String title, int drawable, boolean withDirectionIcon, int contentAction) {
        List<ListItem> contentItems = new ArrayList<>();
        ListItem contentItem = new ListItem(title);
        contentItem.showDivider = true;
        contentItem.itemImage = drawable;
        // The item gets a click listener only when the direction icon is requested; that listener
        // carries contentAction and the context.
        if (withDirectionIcon) {
            contentItem.clickListener = new ItemClickListener(contentAction, context);
        }
        contentItems.add(contentItem);

        return contentItems;
    }
}
