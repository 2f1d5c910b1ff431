/*
 * Callback with a single no-argument inject(). BaseBindingFragment calls it on its generated Hilt
 * component at most once per fragment instance.
 */
package app.ui.adapters;

public interface FragmentInjector {

   void inject();
}
