/*
 * Holds the state shared by the e-prescription form: the prescription, doctor, visit and patient
 * identifiers, the views every section uses, and fields that hold work back while no prescription
 * ref exists. Sections call hasNoPrescriptionRef to reload the cached ref. When there is none,
 * they store their pending item and action code and call initializePrescription. That asks the
 * server for a new ref and hands it to the PrescriptionCallback passed in, through
 * PrescriptionRefCallback. setupRecyclerView gives each search list the same vertical, non-nested
 * layout.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.PrescriptionApi;
import androidx.lifecycle.AndroidViewModel;

import api2.BaseFragment;

import butterknife.BindView;

import callbacks.PrescriptionCallback;

import java.util.Timer;

import models.NavigationCallbacks;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.models.Indication;
import net.lorvabex.professionals.eprescription.models.ModelReferPatientRequestBody;
import net.lorvabex.professionals.models.ModelDoctor;
import net.lorvabex.professionals.models.ModelSpecialFee;
import net.lorvabex.professionals.models.ModelSpecialty;

import app.core.PreferenceStore;

@SuppressLint("NonConstantResourceId")
abstract class NewEPrescriptionCommon extends BaseFragment implements PrescriptionCallback {
    /**
     * The view model that holds the prescription-types request and the referral requests: the
     * app.refer.flow.ListenerHolder built in NewEPrescriptionFragment.onCreate.
     */
    public AndroidViewModel eventListener;
    /**
     * Reassigned from the preference cache on every hasNoPrescriptionRef call, so it can change
     * there or become null.
     */
    public String prescriptionRef = null;
    public String doctorCode = null;
    public String visitId = null;
    public Integer patientUserId = null;
    public Integer patientPersonId = null;
    public LinearLayoutManager layoutManager;
    /**
     * pendingMode through pendingAction hold a request that is waiting for a prescription ref. The
     * diagnosis section uses action 2 with pendingIndication; the follow-up section uses action 7.
     */
    public Integer pendingMode = null;
    public Integer pendingSubMode = null;
    public String pendingRef = null;
    public Indication pendingIndication = null;
    public int pendingAction;
    public Timer searchTimer;
    public ModelDoctor doctor = null;
    public ModelSpecialty specialty = null;
    public ModelSpecialFee specialFee = null;
    public ModelReferPatientRequestBody referRequest = null;

    @BindView(R.id.sv_prescription)
    public NestedScrollView svPrescription;
    @BindView(R.id.et_chief_complain)
    public EditText etChiefComplaintSearch;
    @BindView(R.id.et_diagnosis)
    public EditText etDiagnosis;
    @BindView(R.id.et_investigation)
    public TextView etInvestigation;
    @BindView(R.id.et_advice)
    public EditText etAdvice;
    @BindView(R.id.rv_chief_complaint_search)
    public RecyclerView rvChiefComplaintSearch;
    @BindView(R.id.rv_diagnosis_search)
    public RecyclerView rvDiagnosisSearch;
    @BindView(R.id.rv_medicine_search)
    public RecyclerView rvMedicineSearch;
    @BindView(R.id.rv_investigation_search)
    public RecyclerView rvInvestigationSearch;
    @BindView(R.id.rv_advice_search)
    public RecyclerView rvAdviceSearch;

    /**
     * Creates a new layout manager for each list and stores it in layoutManager, so that field
     * refers only to the last list set up. Nested scrolling is off, so the list scrolls with the
     * outer page.
     */
    public final void setupRecyclerView(RecyclerView rv) {
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(layoutManager);
    }

    public final void initializePrescription(PrescriptionCallback callback) {
        Log.d("Q#_EPC", "initializePrescription: called");
        // Both doctorCode and visitId are required. If either is null, only an error is logged and
        // callback is never called, so any pending item stays held.
        if (doctorCode != null && visitId != null) {
            PrescriptionApi.getInstance(context).initPrescription(doctorCode, visitId, new PrescriptionRefCallback(callback));
        } else {
            Log.e("Q#_epres", "initializePrescription => Doctor code: " + doctorCode + " >|< visitId: " + visitId);
        }
    }

    public final boolean hasNoPrescriptionRef() {
        prescriptionRef = PreferenceStore.getCachedPr(context);
        return prescriptionRef == null;
    }
}
