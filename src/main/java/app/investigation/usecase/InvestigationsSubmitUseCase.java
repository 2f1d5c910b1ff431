/*
 * Submits investigations as a flow use case. buildFlow casts its param to an InvestigationsPayload
 * and wraps it with the repository in a StoreInvestigationsBlock. It then passes that block, with
 * the caller's continuation, to the repository's request runner.
 */
package app.investigation.usecase;

import app.investigations.StoreInvestigationsBlock;

import app.investigations.StoredInvestigationsHolder;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.Continuation;

import net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model.InvestigationsPayload;

import usecase.FlowUseCase;

public final class InvestigationsSubmitUseCase extends FlowUseCase {

    public final StoredInvestigationsHolder repository;

    @Override
    public final Object buildFlow(Object param, Continuation completion) {
        // A param of any other type fails here with ClassCastException.
        InvestigationsPayload payload = (InvestigationsPayload) param;
        StoredInvestigationsHolder repository = this.repository;
        return repository.requestRunner.execute(new StoreInvestigationsBlock(repository, payload, null), completion);
    }

    public InvestigationsSubmitUseCase(CoroutineDispatcher baseDispatcher, StoredInvestigationsHolder repository) {
        super(baseDispatcher);
        this.repository = repository;
    }


}
