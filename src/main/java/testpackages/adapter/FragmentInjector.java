/*
 * Contract the Hilt component is cast to so that it can inject a ScreenFragment.
 */
package testpackages.adapter;

public interface FragmentInjector {
    void injectScreenFragment();
}
