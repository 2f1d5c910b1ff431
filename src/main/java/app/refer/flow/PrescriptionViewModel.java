package app.refer.flow;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import net.lorvabex.professionals.models.ModelPatient;

/**
 * Shares one patient between observers; it holds no value until one is set.
 */
public final class PrescriptionViewModel extends ViewModel {
	public final MutableLiveData<ModelPatient> patientLiveData = new MutableLiveData<>();
}
