/*
 * Click handler that forwards a position and an extra value, both fixed when it is built, to the
 * owning WithdrawAdapter's listener through onItemClick.
 */
package app.adapters;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final WithdrawAdapter owner;
    public final int kind;
    public final int position;
    public final int extra;

    public PositionClickListener(WithdrawAdapter owner, int kind, int position, int extra) {
        this.owner = owner;
        this.kind = kind;
        this.position = position;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        owner.listener.onItemClick(position, extra);
    }
}
