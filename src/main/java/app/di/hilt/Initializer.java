/*
 * Declares one initialize hook, which ServiceComponentBase requires of root components.
 */
package app.di.hilt;

public interface Initializer {
    void initialize();
}
