/*
 * Flow use case that passes a String parameter to one of two sources chosen by the constructor.
 * Mode 0 uses a QueryHandler and mode 1 uses the packages state of an ObserveUserInteraction.
 * buildFlow casts its argument and delegates to request, passing the continuation through.
 */
package app.flow;

import app.investigations.ObserveUserInteraction;
import app.investigations.PackagesRequest;
import app.queries.QueryHandler;

import coroutines.Continuation2;

import eventloop.BaseDispatcher;

public final class ForwardingCollector extends usecase.FlowUseCase {
    /**
     * Fixed by the constructor used: 0 when built with a QueryHandler, 1 when built with an
     * ObserveUserInteraction. It decides how source is cast.
     */
    public final int mode;
    public final Object source;

    public ForwardingCollector(BaseDispatcher baseDispatcher, ObserveUserInteraction observeUserInteraction) {
        super(baseDispatcher);
        this.mode = 1;
        this.source = observeUserInteraction;
    }

    @Override
    public final Object buildFlow(Object obj, Continuation2 continuation) {
        // Both branches do the same thing; an argument that is not a String throws
        // ClassCastException.
        switch (mode) {
            case 0:
                return request((String) obj, continuation);
            default:
                return request((String) obj, continuation);
        }
    }

    public final Object request(String useCaseParams, Continuation2 uCont) {
        switch (mode) {
            case 0:
                return ((QueryHandler) this.source).handle(useCaseParams, uCont);
            default:
                {
                    ObserveUserInteraction observeUserInteraction = (ObserveUserInteraction) this.source;
                    // The request bundles the source object, the parameter and a null third
                    // argument before fetching through packagesState.
                    return observeUserInteraction.packagesState.fetch(new PackagesRequest(observeUserInteraction, useCaseParams, null), uCont);
                }
        }
    }

    public ForwardingCollector(BaseDispatcher baseDispatcher, QueryHandler queryHandler) {
        super(baseDispatcher);
        this.mode = 0;
        this.source = queryHandler;
    }
}
