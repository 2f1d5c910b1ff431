package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The earnings screens' toolbar navigation callback as their bindings hand it to the view: invoking
 * it passes the click to the binding.
 */
public final class EarningsClickListener implements Function0<Unit> {

    /** What the binding does on the navigation click. */
    public interface EarningsClickHandler {
        void onNavigationClick();
    }

    public final EarningsClickHandler handler;

    public EarningsClickListener(EarningsClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public Unit invoke() {
        handler.onNavigationClick();
        return Unit.INSTANCE;
    }
}
