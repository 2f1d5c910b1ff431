package consultation;

import androidx.fragment.app.Fragment;

import net.lorvabex.professionals.models.appointment.Prescription;

/**
 * Shows one prescription; the observer replaces it when the server sends a newer one.
 */
public class PrescriptionFragment extends Fragment {
    public static final String TAG = "PrescriptionFragment";

    public Prescription prescription;
}
