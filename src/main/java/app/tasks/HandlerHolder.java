/*
 * Wraps one public, mutable callback behind the db.SupportStatement type.
 */
package app.tasks;

public final class HandlerHolder implements db.SupportStatement {
    public Dialogs.Callback handler;
}
