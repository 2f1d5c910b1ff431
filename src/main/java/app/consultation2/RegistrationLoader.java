/*
 * Single-method contract with no arguments and no result, where each implementation decides what
 * load() does.
 */
package app.consultation2;

public interface RegistrationLoader {
    void load();
}
