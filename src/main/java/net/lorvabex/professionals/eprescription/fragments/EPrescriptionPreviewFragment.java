/*
 * Shows a read-only preview of one e-prescription and lets the doctor submit it. setupViews reads
 * the prescription ref, document type and visit id from the arguments, fills the doctor header
 * from the stored user, gives each list section an empty adapter and then starts fetching the
 * prescription. The details callback feeds the answer back through the static bind methods, which
 * fill or hide each section. parseFollowUp also stores followUpDays, which onSubmitClicked later
 * sends along with the ref and visit id. The submitted flag keeps a second tap from sending a
 * second create request.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters3.IndicationPreviewAdapter;
import app.adapters3.RxPreviewAdapter;

import api2.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import app.patient.dialog.PreviewDetailsCallback;
import callbacks.RxDetailsCallback;

import app.core.PreferenceStore;


import java.util.ArrayList;
import java.util.Locale;


import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.models.Indication;
import net.lorvabex.professionals.eprescription.models.ModelManagementPlan;
import net.lorvabex.professionals.eprescription.models.ModelReferPatientRequestBody;
import net.lorvabex.professionals.eprescription.models.Rx;
import net.lorvabex.professionals.models.ModelDoctor;
import net.lorvabex.professionals.models.ModelInvestigationNote;
import net.lorvabex.professionals.models.ModelUser;

import app.network.api.NetworkHelper;
import app.network.api.PrescriptionApi;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class EPrescriptionPreviewFragment extends BaseFragment {
    @BindView(R.id.cl_doctor_root)
    public ConstraintLayout clDoctorRoot;
    @BindView(R.id.tv_doctor_name)
    public TextView tvDoctorName;
    @BindView(R.id.tv_doctor_info)
    public TextView tvDoctorInfo;
    @BindView(R.id.tv_complain_label)
    public TextView tvComplainLabel;
    /**
     * Set from the arguments. "physician" shows the doctor info line and uses the chief-complaints
     * label. Any other value hides that line and uses the plain complaints label.
     */
    public String docType;
    @BindView(R.id.tv_management_plan_data)
    public TextView tvManagementPlanData;
    @BindView(R.id.cl_complain_root)
    public ConstraintLayout clComplainRoot;
    @BindView(R.id.rv_complain)
    public RecyclerView rvComplain;
    /**
     * Like the other adapters, this one is created in setupViews. It is null until then, so no
     * rows may be added before setupViews has run.
     */
    public IndicationPreviewAdapter complainAdapter;
    @BindView(R.id.cl_diagnosis_root)
    public ConstraintLayout clDiagnosisRoot;
    @BindView(R.id.rv_diagnosis)
    public RecyclerView rvDiagnosis;
    public IndicationPreviewAdapter diagnosisAdapter;
    @BindView(R.id.cl_rx_root)
    public ConstraintLayout clRxRoot;
    @BindView(R.id.rv_rx)
    public RecyclerView rvRx;
    public RxPreviewAdapter rxAdapter;
    @BindView(R.id.cl_investigation_root)
    public ConstraintLayout clInvestigationRoot;
    @BindView(R.id.rv_investigation)
    public RecyclerView rvInvestigation;
    public IndicationPreviewAdapter investigationAdapter;
    @BindView(R.id.cl_advice_root)
    public ConstraintLayout clAdviceRoot;
    @BindView(R.id.rv_advice)
    public RecyclerView rvAdvice;
    public IndicationPreviewAdapter adviceAdapter;
    @BindView(R.id.tv_followup)
    public TextView tvFollowup;
    @BindView(R.id.tv_note)
    public TextView tvNote;
    @BindView(R.id.grp_note)
    public Group groupNote;
    @BindView(R.id.cl_referring)
    public ConstraintLayout clReferring;
    @BindView(R.id.tv_refer_to)
    public TextView tvReferTo;
    @BindView(R.id.tv_refer_note)
    public TextView tvReferNote;
    @BindView(R.id.tv_refer_note_2)
    public TextView tvReferNote2;
    @BindView(R.id.cl_management_plan_root)
    public ConstraintLayout clManagementPlan;

    /**
     * Falls back to -1 when the arguments carry no visit id, and is sent as is on submit.
     */
    public int visitId;
    /**
     * Null when the arguments have no "pres_ref". In that case no fetch is started and a submit
     * tap does nothing.
     */
    public String prescriptionRef;
    /**
     * Set once the create request is started. Nothing in this class sets it back, so every later
     * submit tap is ignored.
     */
    public boolean submitted = false;
    /**
     * Follow-up in days, as worked out by parseFollowUp. It stays null when the prescription has
     * no follow-up, and then the follow-up part is left out of the request.
     */
    public Integer followUpDays;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_eprescription_preview;
    }

    @Override
    public final void setupViews() {
        // All three values come from the arguments bundle. Only visit_id has a fallback value,
        // which is -1.
        prescriptionRef = getArguments().getString("pres_ref");
        docType = getArguments().getString("doc_type");
        visitId = getArguments().getInt("visit_id", -1);
        tvDoctorInfo.setVisibility(docType.equals("physician") ? View.VISIBLE : View.GONE);

        // With no stored user, the header is left as the layout defines it. A user without doctor
        // data hides the header entirely.
        final ModelUser user = PreferenceStore.getUser(context);
        if (user != null) {
            ModelDoctor doctor = user.doctor;
            if (doctor == null) {
                clDoctorRoot.setVisibility(View.GONE);
            } else {
                tvDoctorName.setText(user.name);
                // Builds one info line: the degrees joined by ", ", then a tab and the
                // specialities joined by ", ", then a tab and the formatted registration number.
                // Each tab is written only when something comes before it. For example, degrees
                // [A, B], specialities [C] and a number give "A, B\tC\t" followed by the formatted
                // number; with no degrees the line starts at "C".
                StringBuilder stringBuilder = new StringBuilder();
                String[] degreeNames = doctor.degreeNames;
                if (degreeNames != null) {
                    for (int i = 0; i < degreeNames.length; i++) {
                        if (i == 0) {
                            stringBuilder.append(degreeNames[i]);
                        } else {
                            stringBuilder.append(", ").append(degreeNames[i]);
                        }
                    }
                }
                String[] specialityNameArray = doctor.specialityNames;
                String dataString = stringBuilder.toString().trim();
                // The tab before specialities is written only when at least one degree was written.
                if (specialityNameArray != null && specialityNameArray.length > 0) {
                    if (!dataString.isEmpty()) {
                        stringBuilder.append("\t");
                    }
                    for (int i = 0; i < specialityNameArray.length; i++) {
                        if (i == 0) {
                            stringBuilder.append(specialityNameArray[i]);
                        } else {
                            stringBuilder.append(", ").append(specialityNameArray[i]);
                        }
                    }
                }
                // dataString is read again here because specialities may have been appended since
                // the check above. Without this, a line holding only specialities would get no tab
                // before the number.
                if (doctor.registrationNumber != null) {
                    dataString = stringBuilder.toString().trim();
                    String bmdcNo = context.getString(R.string.fmt_bmdc_reg_no, doctor.registrationNumber);
                    if (!dataString.isEmpty()) {
                        stringBuilder.append("\t").append(bmdcNo);
                    } else {
                        stringBuilder.append(bmdcNo);
                    }
                }
                tvDoctorInfo.setText(stringBuilder.toString().trim());
            }
        }

        // Each list gets a vertical layout and an empty adapter now. The rows arrive later, from
        // the fetch started below.
        setupRecyclerView(rvComplain);
        complainAdapter = new IndicationPreviewAdapter(context);
        rvComplain.setAdapter(complainAdapter);
        tvComplainLabel.setText(docType.equals("physician") ? context.getResources().getString(R.string.label_chief_complaints) : context.getResources().getString(R.string.label_complaints));

        setupRecyclerView(rvDiagnosis);
        diagnosisAdapter = new IndicationPreviewAdapter(context);
        rvDiagnosis.setAdapter(diagnosisAdapter);

        setupRecyclerView(rvRx);
        rxAdapter = new RxPreviewAdapter(context);
        rvRx.setAdapter(rxAdapter);

        setupRecyclerView(rvInvestigation);
        investigationAdapter = new IndicationPreviewAdapter(context);
        rvInvestigation.setAdapter(investigationAdapter);

        setupRecyclerView(rvAdvice);
        adviceAdapter = new IndicationPreviewAdapter(context);
        rvAdvice.setAdapter(adviceAdapter);

        // The answer comes back through PreviewDetailsCallback, which holds this fragment. Without
        // a ref nothing is fetched and all lists stay empty.
        if (prescriptionRef != null) {
            app.api.PrescriptionApi.getInstance(context).fetchPrescription(prescriptionRef, new PreviewDetailsCallback(this));
        }
    }


    /**
     * Nested scrolling is turned off so these lists scroll with the enclosing page instead of on
     * their own. Their rows come one by one as the answers do, so the lists' sizes are not fixed.
     */
    public final void setupRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public final void initData() {
        //intentional blank
    }

    @OnClick(R.id.tv_submit)
    public void onSubmitClicked() {
        // With no ref there is nothing to submit, so the tap is dropped before the flag is set.
        if (this.prescriptionRef == null) {
            return;
        }
        // The flag is set before the request is built, so a second tap made while the call runs is
        // ignored.
        if (!submitted) {
            submitted = true;
            showLoading();
            // The local names shadow the fields: this.prescriptionRef is the String, while
            // prescriptionRef here is the form part built from it.
            RequestBody prescriptionRef = RequestBody.Companion.create(this.prescriptionRef, MultipartBody.FORM);
            // the follow-up part is only sent when a follow-up was parsed
            RequestBody followUpDays = null;
            if (this.followUpDays != null) {
                followUpDays = RequestBody.Companion.create(String.valueOf(this.followUpDays), MultipartBody.FORM);
            }
            // createPrescription gets, in order, the visit id, null, the optional follow-up part
            // and the ref part. NetworkHelper.enqueue runs the call with two observers, each built
            // from this fragment and 0.
            NetworkHelper.enqueue(NetworkHelper.createClient(this.context)
                            .create(PrescriptionApi.class)
                            .createPrescription(visitId, null, followUpDays, prescriptionRef),
                    new FragmentObserver(this, 0),
                    new EPrescriptionResultObserver(this, 0));
        }
    }

    /**
     * Converts a count in the unit named by withinString into days. It matches "week" first and
     * then "month", case-insensitively; any other text counts as days. For example, (2, "2 Weeks")
     * gives 14, (1, "1 month") gives 30 and (5, "5 days") gives 5. A month is always taken as 30
     * days.
     */
    public final int toDays(int count, String withinString) {
        Log.d("Q#_generateDays", "generateDays: " + withinString);
        //"2 weeks"
        String withinStringLC = withinString.toLowerCase(Locale.US);
        if (withinStringLC.contains("week")) {
            Log.d("Q#_generateDays", "Week found");
            count *= 7; //7 days in week
        } else if (withinStringLC.contains("month")) {
            Log.d("Q#_generateDays", "Month found");
            count *= 30; //30 days in month
        } else {
            Log.d("Q#_generateDays", "Days found");
        }
        return count;
    }

    /**
     * Fills the referral section from one referral object mapped to ModelReferPatientRequestBody.
     * The branches are tried in this order, and the first match wins: a positive referred doctor
     * id, a positive special-fee speciality id, a non-empty free-text destination, then a positive
     * speciality id. A non-empty note goes into tvReferNote2 with a "Note: " prefix; the free-text
     * branch is the exception and uses tvReferNote instead. A null object or a null mapping result
     * hides the section.
     */
    public static void parseReferralDetails(EPrescriptionPreviewFragment fragment, JSONObject referralObject) {
        Log.d("TAG", "parseReferralDetails: ${referralObject.toJson().toString()}");
        if (referralObject == null) {
            fragment.clReferring.setVisibility(View.GONE);
        } else {
            try {
                ModelReferPatientRequestBody body = PreferenceStore.getGson()
                        .fromJson(referralObject.toString(), ModelReferPatientRequestBody.class);
                if (body != null) {
                    // The section is made visible before any branch is tried, so it stays visible
                    // even when none of the branches matches.
                    fragment.clReferring.setVisibility(View.VISIBLE);
                    Log.d("Q#_EPPF", "parseReferralDetails: if called");
                    if (body.getReferredDoctorId() != null && body.getReferredDoctorId().intValue() > 0) {
                        // referred to a doctor
                        Log.d("Q#_EPPF", "parseReferralDetails: call1");
                        fragment.tvReferTo.setText(body.getReferredDoctor().getName());
                        fragment.tvReferNote.setText(body.getReferredDoctor().getSpecialities());
                        if (body.getReferredNote() != null && !body.getReferredNote().isEmpty()) {
                            fragment.tvReferNote2.setText("Note: " + body.getReferredNote());
                            fragment.tvReferNote2.setVisibility(View.VISIBLE);
                        } else {
                            fragment.tvReferNote2.setVisibility(View.GONE);
                        }
                    } else if (body.getReferredSpecialFeeSpecialityId() != null
                            && body.getReferredSpecialFeeSpecialityId().intValue() > 0) {
                        // referred to a campaign
                        Log.d("Q#_EPPF", "parseReferralDetails: call2");
                        fragment.tvReferTo.setText(body.getReferredCampaign().getTitle());
                        fragment.tvReferNote.setText(fragment.context.getString(R.string.label_doctime));
                        if (body.getReferredNote() != null && !body.getReferredNote().isEmpty()) {
                            fragment.tvReferNote2.setText("Note: " + body.getReferredNote());
                            fragment.tvReferNote2.setVisibility(View.VISIBLE);
                        } else {
                            fragment.tvReferNote2.setVisibility(View.GONE);
                        }
                    } else if (body.getReferredTo() != null && !body.getReferredTo().isEmpty()) {
                        // referred to a free-text destination
                        Log.d("Q#_EPPF", "parseReferralDetails: call3");
                        // The free-text branch has no subtitle. Its note therefore takes
                        // tvReferNote's place, and the second note line is hidden.
                        fragment.tvReferTo.setText(body.getReferredTo());
                        if (body.getReferredNote() != null && !body.getReferredNote().isEmpty()) {
                            fragment.tvReferNote.setVisibility(View.VISIBLE);
                            fragment.tvReferNote.setText("Note: " + body.getReferredNote());
                        } else {
                            fragment.tvReferNote.setVisibility(View.GONE);
                        }
                        fragment.tvReferNote2.setVisibility(View.GONE);
                    } else if (body.getReferredSpecialityId() != null && body.getReferredSpecialityId().intValue() > 0) {
                        // referred to a department
                        Log.d("Q#_EPP", "parseReferralDetails: call4 department");
                        // The department name gets a fixed text prefix, and the department label
                        // is used as its subtitle.
                        fragment.tvReferTo.setText("MediLink " + body.getReferredDepartment().getName());
                        fragment.tvReferNote.setText(fragment.context.getString(R.string.label_department));
                        if (body.getReferredNote() != null && !body.getReferredNote().isEmpty()) {
                            fragment.tvReferNote2.setText("Note: " + body.getReferredNote());
                            fragment.tvReferNote2.setVisibility(View.VISIBLE);
                        } else {
                            fragment.tvReferNote2.setVisibility(View.GONE);
                        }
                    }
                } else {
                    fragment.clReferring.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                fragment.clReferring.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps every element of array to an Indication and appends it to adapter, in order. An element
     * that is not a JSON object is skipped. When no element was added, layout is hidden; nothing
     * here shows it again.
     */
    public static void parseIndicationArray(EPrescriptionPreviewFragment fragment, JSONArray array,
                                            IndicationPreviewAdapter adapter, ConstraintLayout layout) {
        boolean found = false;
        for (int i = 0; i < array.length(); i++) {
            try {
                adapter.addItem(PreferenceStore.getGson().fromJson(array.getJSONObject(i).toString(), Indication.class));
                found = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (!found) {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Maps every element to ModelInvestigationNote but shows only the first note's content, in
     * tvNote, and makes its group visible. found becomes true only after an add, so notes.get(0)
     * always has an element. An empty array changes nothing.
     */
    public static void parseInvestigationNotes(EPrescriptionPreviewFragment fragment, JSONArray array) {
        ArrayList<ModelInvestigationNote> notes = new ArrayList<>();
        boolean found = false;
        for (int i = 0; i < array.length(); i++) {
            try {
                notes.add(PreferenceStore.getGson()
                        .fromJson(array.getJSONObject(i).toString(), ModelInvestigationNote.class));
                found = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (found) {
            // Makes the investigation section visible if it was gone, so a note shows even when
            // the section had been hidden.
            if (fragment.clInvestigationRoot.getVisibility() == View.GONE) {
                fragment.clInvestigationRoot.setVisibility(View.VISIBLE);
            }
            fragment.tvNote.setText(notes.get(0).getContent());
            fragment.groupNote.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each parsed Rx starts its own fetchDrug call with its drug, dosage form, strength and type.
     * RxDetailsCallback gets the fragment and that Rx, so the rows are filled as each answer
     * arrives, not here. The section is hidden only when no element could be read.
     */
    public static void parseRxArray(EPrescriptionPreviewFragment fragment, JSONArray array) {
        boolean found = false;
        for (int i = 0; i < array.length(); i++) {
            try {
                Rx rx = PreferenceStore.getGson().fromJson(array.getJSONObject(i).toString(), Rx.class);
                // The ref is copied onto the Rx first, because the fetch call reads it back from
                // rx.
                rx.setPrescriptionRef(fragment.prescriptionRef);
                app.api.PrescriptionApi.getInstance(fragment.context)
                        .fetchDrug(rx.getDrugRef(), rx.getPrescriptionRef(), rx.getDosageFormRef(), rx.getStrength(),
                                rx.getType(), new RxDetailsCallback(fragment, rx));
                found = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (!found) {
            fragment.clRxRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first element of the array is used, and its content is rendered as HTML. A null or
     * empty array, or any exception while mapping, leaves plan null and hides the section.
     */
    public static void parseManagementPlan(EPrescriptionPreviewFragment fragment, JSONArray array) {
        Log.d("Q#_EPPF", "parseComplainArray: called");
        ModelManagementPlan plan = null;
        if (array != null) {
            try {
                if (array.length() > 0) {
                    plan = PreferenceStore.getGson().fromJson(array.getJSONObject(0).toString(), ModelManagementPlan.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (plan != null) {
            // The two-argument fromHtml is available from API 24 (N) on. Older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fragment.tvManagementPlanData.setText(Html.fromHtml(plan.getContent(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                fragment.tvManagementPlanData.setText(Html.fromHtml(plan.getContent()));
            }
        } else {
            fragment.clManagementPlan.setVisibility(View.GONE);
        }
    }

    // The section fillers under the names the preview's details callback calls them by.

    public static void bindIndications(EPrescriptionPreviewFragment fragment, JSONArray array,
                                       IndicationPreviewAdapter adapter, ConstraintLayout layout) {
        parseIndicationArray(fragment, array, adapter, layout);
    }

    public static void bindInvestigationNotes(EPrescriptionPreviewFragment fragment, JSONArray array) {
        parseInvestigationNotes(fragment, array);
    }

    public static void bindRx(EPrescriptionPreviewFragment fragment, JSONArray array) {
        parseRxArray(fragment, array);
    }

    public static void bindManagementPlan(EPrescriptionPreviewFragment fragment, JSONArray array) {
        parseManagementPlan(fragment, array);
    }

    public static void bindFollowUp(EPrescriptionPreviewFragment fragment, JSONObject followUpObject) {
        parseFollowUp(fragment, followUpObject);
    }

    public static void bindReferral(EPrescriptionPreviewFragment fragment, JSONObject referralObject) {
        parseReferralDetails(fragment, referralObject);
    }

    /**
     * Reads the "within" text, shows it on the follow-up line and stores it in days for submit.
     * The count is the text before the first space: "2 weeks" gives count 2 and, through toDays,
     * followUpDays 14. A missing "within" key throws a JSONException, which is caught and leaves
     * both the line and followUpDays unchanged. A null object does nothing.
     */
    public static void parseFollowUp(EPrescriptionPreviewFragment fragment, JSONObject followUpObject) {
        if (followUpObject != null) {
            try {
                String within = followUpObject.getString("within");
                fragment.tvFollowup.setVisibility(View.VISIBLE);
                fragment.tvFollowup.setText(fragment.context.getString(R.string.fmt_follow_up_after, within));
                fragment.followUpDays = fragment.toDays(Integer.parseInt(within.split(" ")[0]), within);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pops the fragment back stack. When the fragment has no manager, the tap does nothing.
     */
    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }
}
