package app.doctor.home;

/**
 * Component contract: inject2 performs member injection on the fragment.
 */
public interface Injectable {
    void inject2();
}
