/*
 * Forwards a row click from ActiveNowAdapter to its OnVisitClickListener with the position
 * captured at bind time. The visit id is stored alongside but is not passed on.
 */
package app.adapters;

import android.view.View;

public final class VisitClickListener implements View.OnClickListener {
    public final ActiveNowAdapter adapter;
    public final int position;
    public final int visitId;

    public VisitClickListener(ActiveNowAdapter adapter, int position, int visitId) {
        this.adapter = adapter;
        this.position = position;
        this.visitId = visitId;
    }

    @Override
    public final void onClick(View view) {
              ActiveNowAdapter adapter = this.adapter;
              // The listener is read from the adapter at click time, so if it is null this throws
              // NullPointerException.
              adapter.listener.onVisitClick(position);
    }
}
