/*
 * Builds the new e-prescription screen. onCreate reads call details from the arguments and creates
 * a request holder whose LiveData it observes. setupViews then reads the visit and patient,
 * fetches any cached prescription and requests prescription types, and it wires up the complaint,
 * diagnosis, medicine, investigation, advice, follow-up and referral sections.
 * onPrescriptionInitialized stores the prescription reference and runs whatever action was
 * pending, and referral events from EventBus set the referral type and its payload before adding
 * the referral. Proceeding requires at least one complaint and a follow-up answer before the
 * preview fragment opens.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.adapters3.IndicationAdapter;
import app.adapters3.IndicationSearchAdapter;
import app.adapters3.RxAdapter;

import agora.helper.AgoraHelper;

import app.network.api.PrescriptionApi;

import butterknife.BindView;
import butterknife.OnClick;


import holders.EndCallEvent;
import holders.SpecialFeeHolder;

import java.util.ArrayList;

import app.patient.dialog.FragmentClickListener;
import app.patient.dialog.FormClickListener;
import listeners.PatientResultListener;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.events.PatientReferredToDepartmentEvent;
import net.lorvabex.professionals.events.PatientReferredToDoctorEvent;
import net.lorvabex.professionals.models.ModelPatient;
import net.lorvabex.professionals.models.ModelUser;
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper;
import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance;

import network.RequestPair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.PreferenceStore;


import retrofit2.Retrofit;

import services.EPrescriptionService;

import app.util.ToastUtils;

import app.call.VideoProvider;

import app.refer.flow.ListenerHolder;

import app.common.ViewUtils;

@SuppressLint("NonConstantResourceId")
public class NewEPrescriptionFragment extends NewEPrescriptionFollowup implements Parcelable {

    /**
     * Rebuilds the fragment through the Parcel constructor, which reads nothing; writeToParcel
     * writes nothing, so an unparceled instance starts with every field at its default.
     */
    public static final Creator<NewEPrescriptionFragment> CREATOR = new Creator<NewEPrescriptionFragment>() {
        @Override
        public final NewEPrescriptionFragment createFromParcel(Parcel in) {
            return new NewEPrescriptionFragment(in);
        }

        @Override
        public final NewEPrescriptionFragment[] newArray(int size) {
            return new NewEPrescriptionFragment[size];
        }
    };
    /**
     * Filled from the arguments in onCreate. setupViews reads agoraHelper again from the same key.
     */
    public VideoProvider videoCallMethod;
    public AgoraHelper agoraHelper;
    public int agoraRemoteUserUid;
    @BindView(R.id.tv_proceed_next)
    public TextView tvProceedNext;
    @BindView(R.id.sv_prescription)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.ll_disconnect_call)
    public LinearLayout llDisconnectCall;
    public ModelPatient patient2 = null;

    public NewEPrescriptionFragment(Parcel in) {
    }

    public NewEPrescriptionFragment() {
    }

    /**
     * Needs an arguments bundle, because getArguments() is used without a null check. Needs
     * onCreate to have run first, because eventListener is cast to ListenerHolder below. Each
     * search list and its selected list share one type code: 1 for complaints, 2 for diagnoses, 3
     * for investigations and 4 for advice.
     */
    @Override
    public final void setupViews() {
        boolean isVideoCall = getArguments().getBoolean("from_video_call");
        boolean isAudioCall = getArguments().getBoolean("from_audio_call");
        this.visitId = getArguments().getString("visit_id");
        patientUserId = getArguments().getInt("patient_user_id");
        patientPersonId = getArguments().getInt("patient_person_id");
        agoraHelper = getArguments().getParcelable("agoraHelper");

        // During a video or audio call the proceed button is hidden and the disconnect row keeps
        // its layout visibility. Otherwise the proceed button shows and the disconnect row is
        // hidden.
        if (isVideoCall || isAudioCall) {
            tvProceedNext.setVisibility(View.GONE);
        } else {
            tvProceedNext.setVisibility(View.VISIBLE);
            llDisconnectCall.setVisibility(View.GONE);
        }

        ModelUser user = PreferenceStore.getUser(context);
        // Without a doctor on the stored user, doctorCode and pendingRef keep their previous values,
        // and the pendingRef.equals calls below need pendingRef to be non-null.
        if (user != null && user.doctor != null) {
            this.doctorCode = user.doctor.code;
            this.pendingRef = user.doctor.consultAs;
            Log.d("Q#_NEPF", "init: doctorCode:" + doctorCode + "   docType:" + pendingRef);
        } else Log.e("Q#_epres", "Doctor code missing");


        // When a reference is cached, it becomes prescriptionRef and that prescription is fetched,
        // with the response going to PrescriptionResponseHandler. When none is cached,
        // prescriptionRef keeps its previous value.
        if (PreferenceStore.getCachedPr(context) != null)
        {
            this.prescriptionRef = PreferenceStore.getCachedPr(context);
            Log.d("Q#_NEPF", "getPrescriptionData: called");
            app.api.PrescriptionApi.getInstance(context).fetchPrescription(this.prescriptionRef, new PrescriptionResponseHandler(this));
        }

        showLoading();
        // This request runs through the same NetworkRequestHelper whose liveData onCreate observes
        // with FragmentObserver.
        RequestPair requestPair = ((ListenerHolder) eventListener).requestPair;
        ((NetworkRequestHelper) requestPair.second).execute(((EPrescriptionService) requestPair.first).getPrescriptionTypes());
        // setup reccyclerview for cc search result
        setupRecyclerView(rvChiefComplaintSearch);
        this.searchAdapter = new IndicationSearchAdapter(context, this, 1);
        rvChiefComplaintSearch.setAdapter(this.searchAdapter);
        // Each section runs one search with a null query and false right after its search adapter
        // is attached; diagnoses, investigations and advice follow the same pattern below.
        loadIndications(null, false);
        etChiefComplaintSearch.addTextChangedListener(new ComplaintTextWatcher(this));
        etChiefComplaintSearch.setOnFocusChangeListener(new ComplaintFocusListener(this));

        // consultAs picks the wording. For example, "physician" gives the chief-complaint title,
        // empty-state text and hint, and any other value gives the plain complaint strings.
        String ccTitle = pendingRef.equals("physician") ? context.getResources()
                .getString(R.string.label_chief_complaints) : context.getResources()
                .getString(R.string.label_complaints);

        String ccTitleNoCC = pendingRef.equals("physician") ? context.getResources()
                .getString(R.string.label_no_c_c_has_been_added_yet) : context.getResources()
                .getString(R.string.label_no_complain_has_been_added_yet);

        String ccHint = pendingRef.equals("physician") ? context.getResources()
                .getString(R.string.hint_search_chief_complaint) : context.getResources()
                .getString(R.string.hint_search_complaint);

        tvChiefComplainLabel.setText(ccTitle);
        tvNoCcAdded.setText(ccTitleNoCC);
        etChiefComplain.setHint(ccHint);

        this.complaintList = new ArrayList<>();
        this.complaintNames = new ArrayList<>();
        // setup recyclerview for cc selected list

        setupRecyclerView(rvChiefComplaint);
        this.complaintAdapter = new IndicationAdapter(context, this, 1);
        rvChiefComplaint.setAdapter(this.complaintAdapter);
        this.complaintAdapter.addItemList(this.complaintList);
        // end of chief complain section
        // setup reccyclerview for d search result
        setupRecyclerView(rvDiagnosisSearch);
        this.diagnosisSearchAdapter = new IndicationSearchAdapter(context, this, 2);
        rvDiagnosisSearch.setAdapter(this.diagnosisSearchAdapter);
        searchDiagnosis(null, false);
        etDiagnosis.addTextChangedListener(new DiagnosisTextWatcher(this));
        etDiagnosis.setOnFocusChangeListener(new SearchFocusListener(this, 0));
        this.diagnoses = new ArrayList<>();
        this.diagnosisNames = new ArrayList<>();
        // setup recyclerview for d selected list
        setupRecyclerView(rvDiagnosis);
        this.diagnosisAdapter = new IndicationAdapter(context, this, 2);
        rvDiagnosis.setAdapter(this.diagnosisAdapter);
        this.diagnosisAdapter.addItemList(this.diagnoses);
        // end of diagnosis section
        // setup recyclerview for rx selected list
        this.medicines = new ArrayList<>();
        setupRecyclerView(rvRx);
        this.medicineAdapter = new RxAdapter(context, this);
        rvRx.setAdapter(this.medicineAdapter);
        // end of rx section
        // setup reccyclerview for investigations search result
        setupRecyclerView(rvInvestigationSearch);
        this.indicationSearchAdapter = new IndicationSearchAdapter(context, this, 3);
        rvInvestigationSearch.setAdapter(this.indicationSearchAdapter);
        searchInvestigations(null, false);
        etInvestigation.addTextChangedListener(new InvestigationTextWatcher(this));
        etInvestigation.setOnFocusChangeListener(new SearchFocusListener(this, 2));

        addEditNote.setOnClickListener(new ActionClickListener(this, 4));
        editNote.setOnClickListener(new FormClickListener(this, 3));
        etInvestigation.setOnClickListener(new FragmentClickListener(this, 2));

        // This local shadows the context field only for the Retrofit lookup. The lines after it
        // write this.context to reach the field.
        Context context = requireContext();
        Retrofit retrofit;
        // The shared Retrofit instance is fetched while holding the RetroFitInstance class lock,
        // so this lookup cannot overlap other code that locks that class.
        synchronized (RetroFitInstance.class) {
            retrofit = RetroFitInstance.Companion.getInstance(context);
        }
        this.prescriptionApi = retrofit.create(PrescriptionApi.class);

        showLoading();
        Log.d("PresRef", "initInvestigationSearch: " + this.prescriptionRef);

        this.indications = new ArrayList<>();
        this.indicationNames = new ArrayList<>();

        // setup recyclerview for investigations selected list
        setupRecyclerView(rvInvestigation);
        this.indicationAdapter = new IndicationAdapter(this.context, this, 3);
        rvInvestigation.setAdapter(this.indicationAdapter);
        this.indicationAdapter.addItemList(this.indications);

        // end of investigations section
        setupRecyclerView(rvAdviceSearch);
        this.searchAdapter2 = new IndicationSearchAdapter(this.context, this, 4);
        rvAdviceSearch.setAdapter(this.searchAdapter2);
        loadAdvices(null, false);
        etAdvice.addTextChangedListener(new AdviceTextWatcher(this));
        etAdvice.setOnFocusChangeListener(new AdviceFocusListener(this));
        this.adviceList = new ArrayList<>();
        this.adviceNames = new ArrayList<>();
        // setup recyclerview for a selected list
        setupRecyclerView(rvAdvice);
        this.adviceAdapter = new IndicationAdapter(this.context, this, 4);
        rvAdvice.setAdapter(this.adviceAdapter);
        this.adviceAdapter.addItemList(this.adviceList);
        // end of advice section
        updateReferView();
        groupReferNow.setVisibility(View.VISIBLE);
        tvLabelThisPatientIsBeingReferredTo.setVisibility(View.GONE);
        ivClose.setVisibility(View.GONE);

        // highlight the last character of the followup label
        SpannableString followupLabel = new SpannableString(this.context.getString(R.string.label_followup_consultation_required));
        // The span bounds come from the trimmed length but apply to the untrimmed string, so
        // trailing spaces are skipped. For example, for a label "Required *" of length 10, the
        // span covers indexes 9 to 10. A blank label gives a start of -1, which setSpan rejects.
        followupLabel.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.color_pink)),
                followupLabel.toString().trim().length() - 1, followupLabel.toString().trim().length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvFollowupLabel.setText(followupLabel, TextView.BufferType.SPANNABLE);
        // Yes and No use different listener types. The edit icon uses the same ActionClickListener
        // class as add-note, with code 0 here and 4 there.
        btnYes.setOnCheckedChangeListener(new ActionCheckedListener(this, 0));
        btnNo.setOnCheckedChangeListener(new FollowupCheckedListener(this));
        editFollowup.setOnClickListener(new ActionClickListener(this, 0));
        // "observePatient" results come through the parent fragment manager, while "RPTDOH" and
        // "patient_update" come through the child manager. All three are tied to this fragment's
        // lifecycle, so a result waits until the fragment is at least started.
        getParentFragmentManager().setFragmentResultListener("observePatient", this, new EPrescriptionResultObserver(this, 1));

        loadPatient();
        getChildFragmentManager().setFragmentResultListener("RPTDOH", this, new FragmentEventHandler(this, 2));

        getChildFragmentManager().setFragmentResultListener("patient_update", this, new PatientResultListener(this, 2));
    }

    /**
     * Has no body; the setup this screen needs happens in setupViews.
     */
    @Override
    public final void initData() {
    }

    /**
     * Loads the patient shown on the prescription again, after another patient profile was
     * chosen for the visit.
     */
    public final void refreshPatient() {
        loadPatient();
    }

    /**
     * Only posts EndCallEvent on the default EventBus. Ending the call is left to that event's
     * subscribers, and this fragment changes none of its own state.
     */
    @OnClick(R.id.ll_disconnect_call)
    public void disconnectCallClicked() {
        EventBus.getDefault().post(new EndCallEvent());
        Log.d("Q#_NEPF", "disconnectCallClicked: ");
    }

    @Override
    public final void onPrescriptionInitialized(String prescriptionRef) {
        // The reference is stored before any pending action runs, so the code called below can
        // read it. A pendingAction of 0 means nothing is queued.
        this.prescriptionRef = prescriptionRef;
        if (this.pendingAction == 0) {
            return;
        }
        // The case is the action code less one. Cases 0 to 3 and 6 stamp the reference on
        // pendingIndication before saving it. Cases 8 to 10 act without pendingIndication, and
        // unlisted cases are only logged.
        switch (this.pendingAction - 1) {
            // For example, pendingAction 2 lands on case 1 and saves pendingIndication as a
            // diagnosis, and pendingAction 11 lands on case 10 and removes the referral.
            case 0:
                pendingIndication.setPrescriptionRef(prescriptionRef);
                saveComplaint(pendingIndication);
                return;
            case 1:
                pendingIndication.setPrescriptionRef(prescriptionRef);
                saveDiagnosis(pendingIndication);
                return;
            case 2:
                pendingIndication.setPrescriptionRef(prescriptionRef);
                addIndication(pendingIndication);
                return;
            case 3:
                pendingIndication.setPrescriptionRef(prescriptionRef);
                saveAdvice(pendingIndication);
                return;
            case 6:
                pendingIndication.setPrescriptionRef(prescriptionRef);
                saveFollowup(pendingIndication.getName());
                return;
            case 8:
                Log.d("Q#_NEPF", "onPrescriptionInitialized: FOR_MANAGEMENT_PLAN:called");
                openAddManagementPlan();
                return;
            case 9:
                addRefer();
                return;
            case 10:
                removeRefer();
                return;
            default:
                Log.d("Q#_NEPF", "onPrescriptionInitialized: forEnum is null");
                return;
        }
    }

    @Override
    public final void showToast(String message) {
        ToastUtils.show(context, message);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_new_e_prescription;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory's create is called directly instead of through a ViewModelProvider, so each
        // onCreate builds a new ListenerHolder that no ViewModelStore keeps. Its helper's liveData
        // is observed with this fragment as the lifecycle owner. requestPair.second must be a
        // NetworkRequestHelper for the cast to succeed.
        ViewModelProvider.AndroidViewModelFactory eventListenerFactory =
                new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication());
        eventListener = eventListenerFactory.create(ListenerHolder.class);
        ((NetworkRequestHelper) ((ListenerHolder) eventListener).requestPair.second).liveData
                .observe(this, new FragmentObserver(this, 3));

        // requireArguments throws IllegalStateException when no bundle was set. A missing key
        // gives null for the parcelables and 0 for the uid.
        videoCallMethod = requireArguments().getParcelable("videoCallMethod");
        agoraHelper = requireArguments().getParcelable("agoraHelper");
        agoraRemoteUserUid = requireArguments().getInt("agora_remote_user_uid");
    }

    @OnClick(R.id.tv_proceed_next)
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onNextClicked() {
        // The checks run in order. An empty complaint list scrolls to the top and outlines the
        // complaint search field in red, then a missing Yes/No answer shows a message. Either case
        // returns before navigating.
        if (this.complaintList.isEmpty()) {
            ToastUtils.show(context.getApplicationContext(), "Chief complaint required");
            nestedScrollView.requestFocus(View.FOCUS_UP);
            nestedScrollView.scrollTo(0, 0);
            etChiefComplaintSearch.setBackground(getResources().getDrawable(R.drawable.bg_solid_white_stroke_red_r50));
            return;
        }

        if (!btnYes.isChecked() && !btnNo.isChecked()) {
            ToastUtils.showMessage(requireContext(), "Please select Yes/No for followup", false);
            return;
        }

        // visitId must be a decimal integer string, so "1234" becomes 1234. parseInt throws
        // NumberFormatException for null or anything else.
        int visit = Integer.parseInt(visitId);
        Bundle bundle = new Bundle();
        // The preview gets the prescription reference, the consultAs value as doc_type and the
        // visit number, and is added with tag "EPP".
        Fragment fragment = new EPrescriptionPreviewFragment();
        bundle.putString("pres_ref", this.prescriptionRef);
        bundle.putString("doc_type", pendingRef);
        bundle.putInt("visit_id", visit);
        fragment.setArguments(bundle);
        addFragment(fragment, "EPP");
    }

    /**
     * Bound to all five section containers. It hides all five search lists, the medicine list
     * included, but clears focus on only the four search fields named below.
     */
    @OnClick({R.id.inc_cc, R.id.inc_diagnosis, R.id.inc_rx, R.id.inc_investigation, R.id.inc_advice})
    public void onRootClicked() {
        this.rvChiefComplaintSearch.setVisibility(View.GONE);
        this.rvDiagnosisSearch.setVisibility(View.GONE);
        this.rvMedicineSearch.setVisibility(View.GONE);
        this.rvInvestigationSearch.setVisibility(View.GONE);
        this.rvAdviceSearch.setVisibility(View.GONE);
        this.etChiefComplaintSearch.clearFocus();
        this.etDiagnosis.clearFocus();
        this.etInvestigation.clearFocus();
        this.etAdvice.clearFocus();
        ViewUtils.hideKeyboard(this.etChiefComplaintSearch);
    }

    /**
     * EventBus delivers these three referral handlers on the main thread. Each resets the refer
     * button text and sets referType plus only its own payload (specialFee, specialty or doctor),
     * then calls addRefer. Payloads set by the other two handlers stay as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPatientReferredToCampaignEvent(SpecialFeeHolder specialFeeHolder) {
        btnAddRefer.setText(getString(R.string.btn_refer));
        referType = ReferType.CAMPAIGN;
        specialFee = specialFeeHolder.specialFee;
        addRefer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPatientReferredToDepartmentEvent(PatientReferredToDepartmentEvent event) {
        timber.log.Timber.d("onPatientReferredToDepartmentEvent : trigger");
        btnAddRefer.setText(getString(R.string.btn_refer));
        referType = ReferType.DEPARTMENT;
        specialty = event.getModelSpecialty();
        addRefer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPatientReferredToDoctorEvent(PatientReferredToDoctorEvent event) {
        Log.d("Q#_NEPF", "onPatientReferredToDoctorEvent: called");
        btnAddRefer.setText(getString(R.string.btn_refer));
        referType = ReferType.DOCTOR;
        doctor = event.getReferredDoctor();
        addRefer();
    }
}
