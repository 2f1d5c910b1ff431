package app.doctor.home;

/**
 * Component contract: injectDoctorHomeFragment performs member injection on the fragment.
 */
public interface Injectable {
    void injectDoctorHomeFragment();
}
