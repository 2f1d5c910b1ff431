/*
 * Shows MenuItem rows in a RecyclerView using three row layouts, chosen by each item's numeric
 * type. Type 1 gives a title row, type 3 a centered subtitle row, and any other type a clickable
 * row with an end icon. getItemViewType and onCreateViewHolder pick the layout and holder class
 * for a position. onBindViewHolder then casts the holder to the matching class and fills it from
 * the item. Items whose value is "f" show a two-option switch in place of the end icon and disable
 * the row itself. The adapter works on its own copy of the item list, taken at construction.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import data.MenuItem;
import net.lorvabex.professionals.R;

public final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes that equal the MenuItem.type values they stand for, so onBindViewHolder can
     * compare item.type with them directly.
     */
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_MORE = 2;
    private static final int TYPE_SUB_TITLE = 3;
    /**
     * Filled once in the constructor by copying the given list's elements, so later changes to the
     * caller's list never reach the adapter; getItemCount reads its size.
     */
    public final ArrayList items = new ArrayList<>();
    public Context context;
    public final MenuListener listener;

    public MenuAdapter(Context context, MenuListener listener, List<MenuItem> data) {
        this.context = context;
        this.listener = listener;
        items.addAll(data);
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than 1 or 3, including 0 and 2, falls through to the more row, so every
        // item gets a layout.
        if (((MenuItem) items.get(position)).type == 1) {
            return TYPE_TITLE;
        } else if (((MenuItem) items.get(position)).type == 3) {
            return TYPE_SUB_TITLE;
        } else {
            return TYPE_MORE;
        }
    }

    @SuppressLint({"ResourceAsColor", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MenuItem item = (MenuItem) items.get(position);

        // The cast holds because getItemViewType mapped this same type value to the view type that
        // created a TitleViewHolder.
        if (item.type == TYPE_TITLE) {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            titleHolder.titleView.setText(item.title);
        } else if (item.type == TYPE_SUB_TITLE) {
            // Titles and subtitles have separate view types, so a holder centered and given
            // margins here is only recycled for another subtitle and never needs resetting.
            TitleViewHolder sTitleHolder = (TitleViewHolder) holder;
            sTitleHolder.titleView.setGravity(Gravity.CENTER);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) sTitleHolder.titleView.getLayoutParams();
            // Margins are raw pixels, not dp: 10 left and right, 3 top and bottom; the params are
            // set back on the view below so the change takes effect.
            layoutParams.setMargins(10, 3, 10, 3);
            sTitleHolder.titleView.setText(item.value);
            sTitleHolder.titleView.setLayoutParams(layoutParams);
        } else {
            // Looks up a drawable by the name in item.icon within this app's package;
            // getIdentifier returns 0 when no drawable has that name.
            int iconId = context.getResources().getIdentifier(item.icon, "drawable", context.getPackageName());
            MoreViewHolder moreViewHolder = (MoreViewHolder) holder;
            moreViewHolder.iconEnd.setImageResource(iconId);
            moreViewHolder.nameText.setText(item.title);
            // Both branches set switch visibility, icon visibility and the root's enabled state,
            // because a recycled holder keeps whatever the previous item left there.
            if (item.value.equals("f")) {
                moreViewHolder.switchLayout.setVisibility(View.VISIBLE);
                // Fixed styling that doesn't depend on the item: the EN option is white with black
                // text and the BN option blue with white text.
                moreViewHolder.enText.setBackground(context.getResources().getDrawable(R.drawable.bg_white_r50));
                moreViewHolder.enText.setTextColor(context.getResources().getColor(R.color.color_black));
                moreViewHolder.bnText.setBackground(context.getResources().getDrawable(R.drawable.ripple_solid_blue_r50));
                moreViewHolder.bnText.setTextColor(context.getResources().getColor(R.color.color_white));
                //root should not be clickable
                moreViewHolder.root.setEnabled(false);
                //hide icon end for this case
                moreViewHolder.iconEnd.setVisibility(View.GONE);
                // The switch gets its own listener, built from this adapter, the holder and the
                // code 4; the disabled root delivers no clicks in this case.
                moreViewHolder.switchLayout.setOnClickListener(new handlers.ToggleClickListener(this, moreViewHolder, 4));
            } else {
                moreViewHolder.switchLayout.setVisibility(View.GONE);
                moreViewHolder.iconEnd.setVisibility(View.VISIBLE);
                moreViewHolder.root.setEnabled(true);
                // The listener captures the position at bind time together with the code 2.
                moreViewHolder.root.setOnClickListener(new MultiActionClickListener(this, position, 2));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Subtitle rows inflate the same row_title layout as titles; only the binding step treats
        // them differently.
        if (viewType == TYPE_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_title, parent, false);
            return new MenuAdapter.TitleViewHolder(view);
        } else if (viewType == TYPE_SUB_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_title, parent, false);
            return new MenuAdapter.TitleViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_more, parent, false);
            // Only more rows receive the MenuListener; title holders get none.
            return new MenuAdapter.MoreViewHolder(view, listener);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the row_more views, looked up once per inflated row so binding doesn't search the view
     * tree again.
     */
    public static final class MoreViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconEnd;
        public TextView nameText;
        public ConstraintLayout root;
        public ConstraintLayout switchLayout;
        public TextView enText;
        public TextView bnText;
        public MenuListener listener;

        public MoreViewHolder(View view, MenuListener listener) {
            super(view);
            root = view.findViewById(R.id.root);
            nameText = view.findViewById(R.id.txt_item_name);
            iconEnd = view.findViewById(R.id.img_icon_end);
            switchLayout = view.findViewById(R.id.cl_switch);
            enText = view.findViewById(R.id.tv_en);
            bnText = view.findViewById(R.id.tv_bn);
            this.listener = listener;
        }
    }

    public static final class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public TitleViewHolder(View view) {
            super(view);
            ConstraintLayout root = view.findViewById(R.id.root);
            titleView = view.findViewById(R.id.txt_item_title);
        }
    }

    /**
     * Callbacks a host implements for menu actions; the instance given to the adapter is passed to
     * every MoreViewHolder it creates.
     */
    public interface MenuListener {
        void onItemSelected(int position);

        void onMoreClick();

        void onCancel();
    }

}
