package injectors;

/**
 * Hilt-generated injector interface of a fragment; the fragment component implements it.
 */
public interface FragmentInjector {
    void setUp();

    void prepare();
}
