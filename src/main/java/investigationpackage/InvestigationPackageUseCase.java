package investigationpackage;

import app.investigations.InvestigationPackagesHolder;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The investigation packages' use case of the investigation graph: the dispatcher it runs on and
 * the holder of the packages' service and state. AppComponent builds one into each
 * InvestigationUseCase.
 */
public final class InvestigationPackageUseCase {

    public final CoroutineDispatcher dispatcher;
    public final InvestigationPackagesHolder repository;

    public InvestigationPackageUseCase(CoroutineDispatcher dispatcher, InvestigationPackagesHolder repository) {
        this.dispatcher = dispatcher;
        this.repository = repository;
    }
}
