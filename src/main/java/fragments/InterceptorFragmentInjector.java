package fragments;

/**
 * Hilt-generated injector interface of a fragment; the fragment component implements it.
 */
public interface InterceptorFragmentInjector {
    void inject(InterceptorFragment fragment);
}
