package app.refer.flow;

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

import kotlin.Unit;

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
	 * The names the patient dialogs use: repository is doctorRepository; the district list and
	 * choice are options and selectedOption, the sub-district ones subOptions and selectedSubOption
	 * (the loaders keep them in step); submitResultData and visitIdFlashData are the district and
	 * sub-district live data; specialtiesData carries the EHR configs each retryEvent asks for.
	 */
	public final PatientInfoRepository repository;
	public ArrayList<District> options = new ArrayList<>();
	public ArrayList<SubDistrict> subOptions = new ArrayList<>();
	public District selectedOption;
	public SubDistrict selectedSubOption;
	public final MutableLiveData<ArrayList<District>> submitResultData;
	public final MutableLiveData<ArrayList<SubDistrict>> visitIdFlashData;
	public final MediatorLiveData<Object> specialtiesData = new MediatorLiveData<>();
	public final RetryEvent retryEvent = new RetryEvent();
	/** The chosen blood group (selectedName is the spinner's name for it). */
	public String bloodGroup;
	public String selectedName;

	/** Posts a value to trigger, which asks for the EHR configs again. */
	public final class RetryEvent {
		public final void j(Object value) {
			((MutableLiveData<Object>) (MutableLiveData) trigger).setValue(value);
		}
	}

	/** The switch sheet's name for loadVisit. */
	public final void loadPatientInfo(String visitId) {
		loadVisit(visitId);
	}

	/**
	 * The visit result is delivered through visitHelper; nothing is returned here.
	 */
	public final void loadVisit(String visitId) {
		Intrinsics.checkNotNullParameter(visitId, "visitId");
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
		Intrinsics.checkNotNullExpressionValue(api, "RetroFitInstance.instanc\u2026e(DoctorsApi::class.java)");
		this.doctorRepository = new PatientInfoRepository((DoctorsApi) api, application);
		this.repository = this.doctorRepository;
		this.submitResultData = this.districtsLiveData;
		this.visitIdFlashData = this.subDistrictsLiveData;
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
		// Observing specialtiesData keeps the mapping above active and passes on the configs' state.
		this.specialtiesData.addSource(this.visitLiveData, unit -> { });
		this.specialtiesData.addSource(this.doctorRepository.configHelper.liveData, this.specialtiesData::setValue);
	}
}
