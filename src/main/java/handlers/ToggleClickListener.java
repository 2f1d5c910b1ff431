package handlers;

import android.view.View;

import app.adapters.MenuAdapter;

/**
 * A tap on a menu row's two-option switch. kind 4: the language switch of the "more" menu
 * (MenuAdapter), which hands the tap to the row's listener; its onCancel saves the app language
 * again and reloads the screen's texts in it.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final Object adapter;
    public final Object holder;
    public final int kind;

    public ToggleClickListener(Object adapter, Object holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 4) {
            MenuAdapter.MoreViewHolder moreViewHolder = (MenuAdapter.MoreViewHolder) this.holder;
            moreViewHolder.listener.onCancel();
        }
    }
}
