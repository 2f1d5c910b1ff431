/*
 * Declares the single callback BaseEarningsFragment invokes to inject on attach.
 */
package app.earnings;

public interface Injectable {
    void injectEarningsFragment();
}
