// Stand-in for Crashlytics' CrashlyticsReportWithSessionId under the name CallbackRouter uses: a report with its session id and file.
package app.crash;

import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;

public abstract class ReportWithSession extends CrashlyticsReportWithSessionId {
}
