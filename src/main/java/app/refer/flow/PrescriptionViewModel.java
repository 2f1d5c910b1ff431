package app.refer.flow;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import net.lorvabex.professionals.models.ModelPatient;

/**
 * Shares one patient between observers; it holds no value until one is set.
 */
public final class PrescriptionViewModel extends ViewModel {
	public final MutableLiveData<ModelPatient> patientLiveData = new MutableLiveData<>();

	/** The names the patient dialogs use for patientLiveData (the same live data). */
	public final MutableLiveData<ModelPatient> liveData = patientLiveData;
	public final MutableLiveData<ModelPatient> patient = patientLiveData;

	/**
	 * The outcome of the latest prescription sent for the visit, posted by the screen that sends it;
	 * the post-consultation screen stops its loading when it arrives.
	 */
	public final MutableLiveData<Object> prescriptionResult = new MutableLiveData<>();
}
