package patientqueue;

/**
 * Lets a caller ask an implementer to reload, with no arguments.
 */
public interface Reloadable {
    void reload();
}
