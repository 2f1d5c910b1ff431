/*
 * Drives the investigations part of an e-prescription screen: it searches investigations on the
 * server, adds a picked one, removes one, and keeps one investigation note in step with the
 * server. A search fills indicationSearchAdapter. A pick through onInvestigationFlag, or a tap on
 * the add image after a pick, reaches addIndication. That method posts the investigation or, when
 * there is no prescription ref yet, parks it and starts prescription creation. A successful add
 * appends to indications, indicationAdapter and indicationNames together, and the names back the
 * duplicate check. loadNotes seeds noteText and noteRef, and onNoteChosen compares the dialog text
 * with noteText to choose delete, update or add.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters3.IndicationAdapter;
import app.adapters3.IndicationSearchAdapter;
import app.common.ViewUtils;
import app.core.PreferenceStore;
import app.investigation.usecase.InvestigationUseCase;
import app.network.api.NetworkHelper;
import app.network.api.PrescriptionApi;
import app.patient.dialog.InvestigationObserver;
import net.lorvabex.professionals.eprescription.dialog.RxInvestigationNoteDialog;

import api2.BaseApiClient;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ToastUtils;

import app.events.EventObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import factory.TestAndPackagesViewModelFactory;

import flags.IndicationFlag;

import java.util.ArrayList;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.fragments.test_and_packages.TestAndPackagesViewModel;
import net.lorvabex.professionals.eprescription.models.Indication;
import net.lorvabex.professionals.models.ModelInvestigationNote;
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract. It receives onNoteChosen from RxInvestigationNoteDialog, and because openNoteDialog
 * stores this with Bundle.putSerializable, the type must stay Serializable.
 */
@SuppressLint("NonConstantResourceId")
public abstract class NewEPrescriptionInvestigation extends EPrescriptionFragmentBase implements RxInvestigationNoteDialog.OnInvestigationNoteClick {

    public static final int DEFAULT_POSITION = 0;

    @BindView(R.id.iv_add_investigation)
    public ImageView ivAddInvestigation;
    /**
     * Investigations already on the prescription, filled by loadIndications and by each successful
     * add. Whether it is empty decides between showing the list and the empty-state text.
     */
    public ArrayList indications;
    /**
     * Names of the investigations in indications, appended at the same points. The duplicate check
     * matches against them, so a name already here makes an add show the already-added warning.
     */
    public ArrayList indicationNames;
    /**
     * Set to true once a search result is picked in onInvestigationFlag.
     */
    public boolean fromSearch = false;
    /**
     * Set only by a FLAG_ADD pick in onInvestigationFlag; nothing in this class clears it.
     */
    public Indication selectedInvestigation;
    public IndicationAdapter indicationAdapter;
    public IndicationSearchAdapter indicationSearchAdapter;
    @BindView(R.id.cl_root_investigation)
    public ConstraintLayout rootInvestigation;

    @BindView(R.id.container_investigation)
    public ConstraintLayout containerInvestigation;

    @BindView(R.id.inc_investigation)
    public View incInvestigation;

    @BindView(R.id.rv_investigation)
    public RecyclerView rvInvestigation;

    @BindView(R.id.tv_no_investigation_added)
    public TextView tvNoInvestigationAdded;

    @BindView(R.id.add_note)
    public TextView addEditNote;
    @BindView(R.id.edit_notes)
    public TextView editNote;
    /**
     * Saved note text; the empty string means no note. updateNoteView shows that case as the
     * add-note label, and onNoteChosen compares the dialog text against this value.
     */
    public String noteText = "";
    public TestAndPackagesViewModel viewModel;
    /**
     * Handed to TestAndPackagesViewModelFactory in onViewCreated, so it must be assigned before
     * the view is created.
     */
    public InvestigationUseCase investigationUseCase;

    @BindView(R.id.note_data)
    public TextView noteData;
    /**
     * Used by onNoteChosen for the note delete, update and add calls.
     */
    public PrescriptionApi prescriptionApi;
    /**
     * The dialog most recently built by openNoteDialog.
     */
    public RxInvestigationNoteDialog noteDialog;

    @BindView(R.id.grp_note_detail)
    public Group groupNoteDetail;
    /**
     * Server ref of the saved note, taken from the first note in loadNotes. onNoteChosen needs it
     * to update or delete, and deletion is skipped while it is null.
     */
    public String noteRef;

    public NewEPrescriptionInvestigation() {
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void setupViews() {
    }

    /**
     * The field text only gates the add. The request is built from selectedInvestigation, so a
     * search pick must have happened first, else nothing is added.
     */
    @OnClick(R.id.iv_add_investigation)
    public void addInvestigationClicked() {
        // Hides the keyboard before the checks, so it goes away even when the tap adds nothing.
        ViewUtils.hideKeyboard(etInvestigation);

        String invName = etInvestigation.getText().toString().trim();
        if (invName.isEmpty()) {
            return;
        }
        if (selectedInvestigation == null) {
            return;
        }
        // A fresh Indication pairs the current prescriptionRef with the pick's ref and name,
        // leaving the picked object itself unchanged.
        Indication investigation = new Indication(prescriptionRef, selectedInvestigation.getRef(),
                selectedInvestigation.getName(), 0);
        Log.d("NewEPrescription", "addInvestigationClicked: " + investigation.getClientRef());
        // The check is skipped while nothing has been added. Example: indicationNames holds "CBC"
        // and the pick is named "CBC "; the trimmed "CBC" matches, so only the warning shows.
        if (!indications.isEmpty()) {
            if (!indicationNames.contains(selectedInvestigation.getName().trim())) {
                addIndication(investigation);
            } else {
                ToastUtils.showWarning(context, context.getString(R.string.message_already_added));

            }
        } else {
            addIndication(investigation);
        }
    }

    /**
     * Without a prescription ref nothing is sent: the indication is kept in pendingIndication with
     * pendingAction 3, and prescription creation is started with this fragment passed in.
     */
    public final void addIndication(Indication indication) {
        if (hasNoPrescriptionRef()) {
            pendingIndication = indication;
            pendingAction = 3;
            initializePrescription(this);
        } else {
            BaseApiClient client = app.api.PrescriptionApi.getInstance(context);
            BaseApiClient.ApiCallback callback = new BaseApiClient.ApiCallback() {
                @Override
                public void onSuccess2(String message, String result) {
                    // Both callbacks clear pendingIndication and pendingAction, so the parked
                    // request is dropped whatever the outcome.
                    pendingIndication = null;
                    pendingAction = 0;
                    Log.e("Q#_epres", "add indication/investigation success on NewEPrescriptionInvestigation.addInvestigationToRemoteServer => " + result);
                    // An empty result carries only a message; the warning shows and no list
                    // changes.
                    if (result.isEmpty()) {
                        ToastUtils.showWarning(context, message);
                        return;
                    }
                    try {
                        JSONObject responseObject = new JSONObject(result);
                        // The investigation the server returns, not the one sent, is what gets
                        // stored, so the lists hold the server's fields.
                        Indication investigation = PreferenceStore
                                .getJsonMapper()
                                .fromJson(responseObject.toString(),
                                        Indication.class);
                        // indications, the adapter and indicationNames are appended together; the
                        // duplicate check and updateIndicationVisibility rely on them matching.
                        indications.add(investigation);
                        indicationAdapter.addItem(investigation);

                        indicationNames.add(investigation.getName());
                        // Resets the input for the next entry: empty text, no cursor, focus moved
                        // to the root layout and search results hidden.
                        etInvestigation.setText("");
                        etInvestigation.setCursorVisible(false);
                        etInvestigation.clearFocus();
                        rootInvestigation.requestFocus();
                        rvInvestigationSearch.setVisibility(View.GONE);

                        updateIndicationVisibility();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Q#_epres", "NewEPrescriptionInvestigation.addInvestigationToRemoteServer => " + e);
                    }
                }

                @Override
                public void onFailure(String message, String result) {
                    pendingIndication = null;
                    pendingAction = 0;
                    ToastUtils.showError(context, message);
                    Log.e("Q#_epres", "NewEPrescriptionInvestigation.addInvestigationToRemoteServer => " + message);
                }
            };
            // The description is blanked before the object is turned into the request body.
            if (indication != null) {
                indication.setDescription("");
            }
            JSONObject body;
            // The body is the JSON text from Indication.toString(). If that text is not a JSON
            // object, body stays null and the request is still sent.
            try {
                body = new JSONObject(indication.toString());
            } catch (JSONException e) {
                e.printStackTrace();
                body = null;
            }
            client.sendRequest(client.buildUrl("eprescription/prescriptions/investigation"), 1, "AINV", body,
                    client.buildHeaders(context), true, callback);
        }
    }

    /**
     * Called after loads and adds. It shows rvInvestigation when indications has entries and the
     * no-investigation text otherwise.
     */
    public final void updateIndicationVisibility() {
        if (indications.isEmpty()) {
            rvInvestigation.setVisibility(View.GONE);
            tvNoInvestigationAdded.setVisibility(View.VISIBLE);
        } else {
            tvNoInvestigationAdded.setVisibility(View.GONE);
            rvInvestigation.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onSelect(String text) {

    }

    /** searchInvestigation under the name NewEPrescriptionFragment's setup calls it by. */
    public final void searchInvestigations(String key, boolean shouldPublish) {
        searchInvestigation(key, shouldPublish);
    }

    /**
     * Results replace the search adapter's contents, and shouldPublish decides whether the result
     * list may appear.
     */
    public final void searchInvestigation(String key, boolean shouldPublish) {
        BaseApiClient client = app.api.PrescriptionApi.getInstance(context);
        BaseApiClient.ApiCallback callback = new BaseApiClient.ApiCallback() {
            @Override
            public void onSuccess2(String message, String result) {
                // Old results are dropped on every success, before the emptiness check, so an
                // empty reply leaves the list empty.
                indicationSearchAdapter.clearItems();

                if (result.isEmpty()) {
                    ToastUtils.showWarning(context, message);
                    return;
                }

                try {
                    JSONObject ob = new JSONObject(result);
                    // BaseApiClient hands a page ({data, meta, links}) on with data as a string.
                    ob.put("data", new JSONArray(ob.getString("data")));
                    JSONArray res = ob.getJSONArray("data");
                    for (int i = 0; i < res.length(); i++) {
                        Indication investigation = PreferenceStore.getJsonMapper().fromJson(res.getJSONObject(i).toString(), Indication.class);

                        Log.d("NewEprescription", "onSuccess: " + investigation.getClientRef());
                        indicationSearchAdapter.addItem(investigation);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Example: shouldPublish false with 5 results fills the adapter but keeps the list
                // hidden; shouldPublish true with 0 results hides it as well.
                if (shouldPublish && indicationSearchAdapter.getItemCount() > 0)
                    rvInvestigationSearch.setVisibility(View.VISIBLE);
                else
                    rvInvestigationSearch.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(String message, String result) {
                // Failure shows the message and empties and hides the results, so earlier matches
                // do not stay on screen.
                ToastUtils.showWarning(context, message);
                indicationSearchAdapter.clearItems();
                rvInvestigationSearch.setVisibility(View.GONE);
            }
        };
        // The key is URL-encoded, so "lipid profile" becomes search_key=lipid%20profile; a null
        // key sends an empty search_key.
        client.sendSilentRequest(client.buildUrl("diagnostic-partner/investigations") + "?search_key="
                + (key == null ? "" : Uri.encode(key)), "GINV", client.buildHeaders(context),
                callback);
    }

    /**
     * A FLAG_ADD pick adds at once, without a tap on the add image. FLAG_REMOVE deletes, and any
     * other flag does nothing.
     */
    public final void onInvestigationFlag(Indication indication, IndicationFlag flag) {
        if (flag == IndicationFlag.FLAG_ADD) {
            // Records the pick and writes its trimmed name into the field, then hides the search
            // results and the keyboard.
            selectedInvestigation = indication;
            fromSearch = true;
            etInvestigation.clearFocus();
            etInvestigation.setText(indication.getName().trim());
            rvInvestigationSearch.setVisibility(View.GONE);
            ViewUtils.hideKeyboard(etInvestigation);

            // invName is the name just written, so only a pick with a blank name stops here.
            String invName = etInvestigation.getText().toString().trim();
            if (invName.isEmpty()) {
                return;
            }
            // Unlike addInvestigationClicked, this sends the picked object itself, so it is
            // stamped with the prescription ref and given its own ref as client ref.
            indication.setPrescriptionRef(prescriptionRef);
            indication.setClientRef(indication.getRef());
            // Duplicate check by trimmed name, as in addInvestigationClicked.
            if (!indications.isEmpty()) {
                Log.d("NewEPrescription", "" + indication.getClientRef());
                if (!indicationNames.contains(invName)) {
                    addIndication(indication);
                } else {
                    ToastUtils.showWarning(context, context.getString(R.string.message_already_added));

                }
            } else {
                addIndication(indication);
            }
        } else if (flag == IndicationFlag.FLAG_REMOVE) {
            removeInvestigationFromPrescription(indication);
        }
    }

    @Override
    public void onIndicationClicked(Indication indication, IndicationFlag flag) {
    }

    /**
     * Sends the item's ref and prescription ref as a JSON body to the delete call.
     * RemoveIndicationCallback handles the reply, and nothing is removed from the local lists
     * here.
     */
    private void removeInvestigationFromPrescription(Indication item) {
        timber.log.Timber.d("removeInvestigationFromPrescription---- %s", item.toString());
        JSONObject object = new JSONObject();
        try {
            object.put("ref", item.getRef());
            object.put("prescription_ref", item.getPrescriptionRef());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(object));

        NetworkHelper.enqueueNoBody(NetworkHelper.createClient(context).create(PrescriptionApi.class).deleteInvestigation(body),
                new RemoveIndicationCallback(this, item, 1));
    }

    public final void openNoteDialog() {
        // The note needs an existing prescription: with no prescriptionRef an error toast shows
        // and no dialog opens.
        if (prescriptionRef == null) {
            ToastUtils.showError(requireContext(), "Chief complaints required");
            return;
        }
        String note = noteText;
        Bundle arguments = new Bundle();
        // The dialog gets this fragment as its listener and the current noteText under "note".
        arguments.putSerializable("listener", this);
        arguments.putString("note", note);
        RxInvestigationNoteDialog dialog = new RxInvestigationNoteDialog();
        dialog.setArguments(arguments);
        noteDialog = dialog;
        FragmentActivity activity = requireActivity();
        DialogFragment fragment = noteDialog;
        // show can throw IllegalStateException once the activity has saved its state, which this
        // catch covers.
        try {
            fragment.show(activity.getSupportFragmentManager(), "SLIDER_PICKER");
        } catch (Exception e) {
            // a dialog that cannot be shown is skipped
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to this fragment and built from investigationUseCase.
        TestAndPackagesViewModelFactory factory = new TestAndPackagesViewModelFactory(investigationUseCase);
        viewModel = new ViewModelProvider(this, factory).get(TestAndPackagesViewModel.class);
        // Both LiveData objects are observed with the view lifecycle as owner, so observers live
        // only as long as this fragment's view.
        viewModel.investigationLiveData.observe(getViewLifecycleOwner(), new InvestigationObserver(this, 0));
        viewModel.investigationNoteLiveData.observe(getViewLifecycleOwner(), new EventObserver<>(new InvestigationNoteObserver(this)));
        // A failed store of the picked tests and packages is told here, once.
        viewModel.submitErrorData.observe(getViewLifecycleOwner(), state -> {
            if (state != null) {
                // Resetting to null before the toast keeps the same error from showing again,
                // since LiveData hands its last value to each new observer.
                viewModel.submitErrorData.setValue(null);
                ToastUtils.showError(context, state.message != null ? state.message
                        : context.getString(R.string.message_something_went_wrong_try_again_later));
            }
        });
    }

    @Override
    public final void onNoteChosen(RxInvestigationNoteDialog.NoteAction noteAction, String note) {

        // Only OKAY sends anything, and the case comes from comparing the dialog text with
        // noteText. Going from "" to "Fasting" adds, and from "Fasting" to "" deletes, but only
        // when noteRef is known. Going from "Fasting" to "Fasting 12h" updates, and equal texts
        // send nothing.
        if (noteAction == RxInvestigationNoteDialog.NoteAction.OKAY) {
            if (note.isEmpty() && !noteText.isEmpty()) {
                if (noteRef != null) {
                    NetworkRequestHelper requestHelper =
                            new NetworkRequestHelper<>(requireActivity().getApplication());
                    requestHelper.execute(prescriptionApi.deleteNote(new ModelInvestigationNote("", prescriptionRef, noteRef, null)));
                    // Reply observers here use this fragment as lifecycle owner, not the view
                    // lifecycle.
                    requestHelper.liveData.observe(this, new InvestigationObserver(this, 1));
                }
            } else if (!noteText.isEmpty() && !noteText.equals(note)) {
                Log.d("WhereIs", "updateClicked");


                NetworkRequestHelper requestHelper = new NetworkRequestHelper<>(requireActivity().getApplication());
                requestHelper.execute(prescriptionApi.updateNote(prescriptionRef, noteRef, new ModelInvestigationNote(note,
                        null, null, "investigation")));
                requestHelper.liveData.observe(this, new InvestigationNoteObserver(this));


            } else if (!note.isEmpty() && !note.equals(noteText)) {
                // Reached only when noteText is empty, since a non-empty noteText with different
                // text is taken by the update branch.
                NetworkRequestHelper requestHelper = new NetworkRequestHelper<>(requireActivity().getApplication());
                requestHelper.execute(prescriptionApi.addNote(new ModelInvestigationNote(note, prescriptionRef,
                        null, "investigation")));
                requestHelper.liveData.observe(this, new FragmentObserver(this, 4));
            }
        }
        noteText = note;
    }

    public void onItemSelected(String source) {

    }

    /**
     * Each item is parsed on its own, so a bad entry is skipped and the rest still load. Items are
     * appended, keeping what indications already holds.
     */
    public final void loadIndications(JSONArray res) {
        ArrayList<Indication> indicationsList = new ArrayList<>();
        for (int i = 0; i < res.length(); i++) {
            try {
                Indication investigation = PreferenceStore
                        .getJsonMapper()
                        .fromJson(res.getJSONObject(i).toString(),
                                Indication.class);
                // Items are stamped with the current prescriptionRef, which the remove call later
                // sends.
                investigation.setPrescriptionRef(prescriptionRef);
                indications.add(investigation);
                indicationNames.add(investigation.getName());
                indicationsList.add(investigation);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Only the batch parsed here is posted to investigationLiveData, which
        // InvestigationObserver watches.
        viewModel.investigationLiveData.setValue(indicationsList);

        updateIndicationVisibility();
    }

    /**
     * Only the first note is used. An empty array leaves noteText and noteRef unchanged before the
     * view refresh.
     */
    public final void loadNotes(JSONArray res) {
        ArrayList<ModelInvestigationNote> modelNoteList = new ArrayList<>();
        for (int i = 0; i < res.length(); i++) {
            try {
                ModelInvestigationNote investigation = PreferenceStore
                        .getJsonMapper()
                        .fromJson(res.getJSONObject(i).toString(),
                                ModelInvestigationNote.class);
                modelNoteList.add(investigation);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (!modelNoteList.isEmpty()) {
            noteText = modelNoteList.get(0).getContent();
            noteRef = modelNoteList.get(0).getRef();
        }
        updateNoteView();
    }

    /**
     * The last text searched for in the investigation field ("" once a search is reset).
     */
    public String searchText = "";

    public final void showProgress() {
        showLoading();
    }

    public final void hideProgress() {
        dismissLoadingSafely();
    }

    /**
     * Redraws the investigations list state and the note after the server changed them.
     */
    public final void refreshInvestigationList() {
        updateIndicationVisibility();
        updateNoteView();
    }

    /**
     * Shows the note the server has just saved.
     */
    public final void showInvestigationNote() {
        updateNoteView();
    }

    /**
     * The note controls (add or edit note) open the investigation note dialog.
     */
    public final void handleActionClick() {
        openNoteDialog();
    }

    /**
     * Opens the note dialog, the same as handleActionClick.
     */
    public final void addInvestigation() {
        openNoteDialog();
    }

    /**
     * The underline flag is OR'ed in, so repeat calls keep it set. An empty noteText picks the
     * add-note label and hides the note detail group; otherwise the edit label and the note text
     * show.
     */
    public final void updateNoteView() {
        addEditNote.setPaintFlags(addEditNote.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        if (!noteText.isEmpty()) {
            addEditNote.setText(requireContext().getString(R.string.edit_note));
            groupNoteDetail.setVisibility(View.VISIBLE);
            noteData.setText(noteText);
        } else {
            addEditNote.setText(requireContext().getString(R.string.add_note));
            groupNoteDetail.setVisibility(View.GONE);
        }
    }
}
