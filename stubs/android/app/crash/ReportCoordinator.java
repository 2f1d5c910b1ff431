// Stand-in for Crashlytics' SessionReportingCoordinator under the name CallbackRouter uses: the coordinator whose sent reports it checks.
package app.crash;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;

public final class ReportCoordinator {
    public final SessionReportingCoordinator coordinator;

    public ReportCoordinator(SessionReportingCoordinator coordinator) {
        this.coordinator = coordinator;
    }
}
