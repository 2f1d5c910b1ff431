/*
 * Runs a test search as a flow use case: buildFlow wraps the repository and the query string in an
 * InvestigationTestsBlock and passes it, with the caller's continuation, to the repository's
 * request runner.
 */
package app.investigation.usecase;

import app.investigations.InvestigationTestHolder;

import app.investigations.InvestigationTestsBlock;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.Continuation;

import usecase.FlowUseCase;

public final class InvestigationTestUseCase extends FlowUseCase {
    public final InvestigationTestHolder repository;

    public InvestigationTestUseCase(CoroutineDispatcher baseDispatcher, InvestigationTestHolder repository) {
        super(baseDispatcher);
        this.repository = repository;
    }

    @Override
    public final Object buildFlow(Object param, Continuation completion) {
        // Any param that is not a String fails here with ClassCastException.
        String query = (String) param;
        InvestigationTestHolder repository = this.repository;
        return repository.requestRunner.execute(new InvestigationTestsBlock(repository, query, null), completion);
    }
}
