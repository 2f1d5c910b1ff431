package app.refer.flow;

import checks.Preconditions2;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import kotlin.jvm.internal.Intrinsics;

import com.media365ltd.doctime.models.ehr.config.Profession;

import data.PatientInfoRepository;

import java.util.ArrayList;
import java.util.List;

import lang.Unit;

import kotlin.jvm.functions.Function1;

import net.lorvabex.professionals.models.ModelPatient;
import net.lorvabex.professionals.models.fields.District;
import net.lorvabex.professionals.models.fields.SubDistrict;
import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance;
import net.lorvabex.professionals.networking.retrofit_latest.api.doctor.DoctorsApi;

/**
 * Holds the patient's location choices and profession data. The district and sub-district lists
 * start empty and are only ever replaced by non-null lists. The selections stay null until a match
 * is found.
 */
public final class PatientInfoViewModel
		extends AndroidViewModel {
	public ArrayList<SubDistrict> subDistricts;
	public ModelPatient patient;
	public District district;
	public SubDistrict subDistrict;
	public ArrayList<District> districts;
	public final MutableLiveData<ArrayList<District>> districtsLiveData;
	public final MutableLiveData<ArrayList<SubDistrict>> subDistrictsLiveData;
	public final PatientInfoRepository doctorRepository;
	public String label;
	public List<String> names;
	public List<Profession> professions;
	public Profession profession;
	public final MutableLiveData<Unit> trigger;
	public final MediatorLiveData visitLiveData;

	/**
	 * The visit result is delivered through visitHelper; nothing is returned here.
	 */
	public final void loadVisit(String visitId) {
		Preconditions2.checkNotNullParameter(visitId, "visitId");
		PatientInfoRepository repository = this.doctorRepository;
		repository.visitHelper.execute(repository.api.checkSwitchEligibility(visitId));
	}

	public PatientInfoViewModel(Application application) {
		super(application);
		Intrinsics.checkNotNullParameter(application, "application");
		this.subDistricts = new ArrayList<>();
		this.districts = new ArrayList<>();
		this.districtsLiveData = new MutableLiveData<>();
		this.subDistrictsLiveData = new MutableLiveData<>();
		Object api = RetroFitInstance.Companion.getInstance(application).create(DoctorsApi.class);
		Preconditions2.checkNotNullExpressionValue(api, "RetroFitInstance.instanc\u2026e(DoctorsApi::class.java)");
		this.doctorRepository = new PatientInfoRepository((DoctorsApi) api, application);
		// trigger has to exist before the mapping below is attached to it.
		this.trigger = new MutableLiveData<>();
		// Each trigger value starts a new config request.
		this.visitLiveData = (MediatorLiveData) Transformations.map(this.trigger, new Function1() {
			@Override
			public final Object invoke(Object it) {
				PatientInfoRepository repository = PatientInfoViewModel.this.doctorRepository;
				repository.configHelper.execute(repository.api.getEhrConfigs());
				return Unit.INSTANCE;
			}
		});
	}
}
