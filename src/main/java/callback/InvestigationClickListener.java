package callback;

import android.view.View;

/**
 * The click listener data binding generates for android:onClick expressions: it hands the click
 * back to its binding together with the id of the view's expression.
 */
public final class InvestigationClickListener implements View.OnClickListener {
    public final InvestigationClickHandler handler;
    public final int sourceId;

    public InvestigationClickListener(InvestigationClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        this.handler.onClick(this.sourceId);
    }

    /**
     * Implemented by the binding; sourceId tells which expression's view was clicked.
     */
    public interface InvestigationClickHandler {
        void onClick(int sourceId);
    }
}
