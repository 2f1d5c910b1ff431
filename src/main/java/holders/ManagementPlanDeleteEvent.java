package holders;

/**
 * Bus event posted once the server has deleted the prescription's management plan, so the
 * prescription screen shows the add prompt again. It carries no data.
 */
public final class ManagementPlanDeleteEvent {
}
