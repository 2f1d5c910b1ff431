/*
 * Carries one public, mutable callback that the package's runnables fetch and invoke.
 */
package app.tasks;

public final class CursorHolder implements db.SupportDatabase {
    public Dialogs.Callback handler;
}
