/*
 * Screen for adding one medicine to an e-prescription or editing one already on it, chosen by
 * whether the arguments carry a Medicine or an Rx. setupViews fills the header from that object
 * and calls loadDrugDetail, whose response feeds populateDrugDetail with frequency and instruction
 * suggestions. Typing asks the server for more suggestions, and the duration radio buttons open a
 * slider picker whose answer comes back through onValuePicked. onAddMedicineClick builds an Rx
 * from the shared fields: edits go to updateDrug, and new entries go to savePrescription, which
 * posts the saved Rx on the EventBus and leaves the screen. The Parcelable side carries only the
 * plain string, int and boolean state, not views, adapters or model objects.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;

import api2.BaseApiClient;
import api2.BaseFragment;

import app.adapters3.ValueSelectionAdapter;
import app.api.DelegatingCallback;
import app.api.ForwardingCallbackB;
import app.api.ForwardingCallbackC;
import app.api.PrescriptionApi;
import app.common.ViewUtils;
import app.core.PreferenceStore;
import app.di.hilt.AppRequestManager;
import org.greenrobot.eventbus.EventBus;
import helpers.LoadingDialogHelper;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import input.InputType;
import app.listeners.ValueSelectionListener;
import app.patient.dialog.AddMedicineInstructionsCallback;
import app.patient.dialog.AddMedicineSearchWatcher;
import app.patient.dialog.ClickRouter;
import app.patient.dialog.FocusRouter;
import app.patient.dialog.FormClickListener;
import app.patient.dialog.GenericDetailsCallback;
import app.patient.dialog.KeyboardHeightListener;
import app.patient.dialog.MedicineTypeIconRunnable;
import app.patient.dialog.MedicineSearchWatcher;
import app.patient.dialog.PrescriptionRefCallback;
import app.patient.dialog.RxSaveCallback;
import app.util.ToastUtils;

import dialogs.Dialogs;
import dialogs.SliderValuePickerDialog;

import holders.RxHolder;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.MaterialEditText;
import net.lorvabex.professionals.eprescription.models.DrugDetail;
import net.lorvabex.professionals.eprescription.models.Medicine;
import net.lorvabex.professionals.eprescription.models.Rx;
import net.lorvabex.professionals.eprescription.models.ValueSelection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"NonConstantResourceId", "ResourceType", "UseCompatLoadingForDrawables"})
public class EPrescriptionAddMedicineFragment extends BaseFragment implements Parcelable, ValueSelectionListener, CompoundButton.OnCheckedChangeListener, SliderValuePickerDialog.OnClickListener {
    // Rebuilds the fragment through the Parcel constructor, so the fields come back in exactly the
    // order writeToParcel wrote them.
    public static final Creator<EPrescriptionAddMedicineFragment> CREATOR = new Creator<EPrescriptionAddMedicineFragment>() {
        @Override
        public EPrescriptionAddMedicineFragment createFromParcel(Parcel source) {
            return new EPrescriptionAddMedicineFragment(source);
        }

        @Override
        public EPrescriptionAddMedicineFragment[] newArray(int size) {
            return new EPrescriptionAddMedicineFragment[size];
        }
    };
    @BindView(R.id.btn_add_medicine)
    public Button btn_add_medicine;
    @BindView(R.id.iv_med_type)
    public ImageView ivMedType;
    @BindView(R.id.iv_generic_info)
    public ImageView ivGenericInfo;
    @BindView(R.id.iv_edit)
    public ImageView ivEdit;
    @BindView(R.id.tv_brand_name)
    public TextView tvBrandName;
    @BindView(R.id.tv_generic)
    public TextView tvGeneric;
    @BindView(R.id.tv_dosage_form)
    public TextView tvDosageForm;
    @BindView(R.id.tv_company_name)
    public TextView tvCompanyName;
    @BindView(R.id.cl_selected_medicine)
    public ConstraintLayout clSelectedMedicine;
    @BindView(R.id.cl_medicine_take_info)
    public ConstraintLayout clMedicineTakeInfo;
    @BindView(R.id.et_medicine)
    public EditText etMedicine;
    @BindView(R.id.days_selector)
    public TextView daysSelector;
    @BindView(R.id.weeks_selector)
    public TextView weeksSelector;
    @BindView(R.id.months_selector)
    public TextView monthsSelector;
    @BindView(R.id.rb_once)
    public AppCompatRadioButton rbOnce;
    @BindView(R.id.rb_days)
    public AppCompatRadioButton rbDays;
    @BindView(R.id.rb_weeks)
    public AppCompatRadioButton rbWeeks;
    @BindView(R.id.rb_months)
    public AppCompatRadioButton rbMonths;
    @BindView(R.id.rb_continue)
    public AppCompatRadioButton rbContinue;
    @BindView(R.id.rb_not_applicable)
    public AppCompatRadioButton rbNotApplicable;
    @BindView(R.id.scroll_view)
    public NestedScrollView scrollView;
    @BindView(R.id.rv_instruction)
    public RecyclerView rv_instruction;
    @BindView(R.id.rv_frequency)
    public RecyclerView rvFrequency;
    // The Rx passed in for editing; null when a new medicine is being added.
    public Rx prescribedRx;
    public MaterialEditText frequencyInput;
    public MaterialEditText instructionInput;
    public SliderValuePickerDialog sliderDialog;
    // The six duration radios, filled in setupViews. uncheckOtherRadios and updateAddButton walk
    // this list, so a radio left out of it is neither unchecked nor counted.
    public ArrayList<RadioButton> radioButtons;
    // Stays null until a prescription exists; setupViews reads it from PreferenceStore, and
    // savePrescription starts a new prescription while it is null.
    public String prescriptionRef = null;
    public String visitRef;
    public String doctorRef;
    // Frequencies and instructions from the drug detail response. An empty instruction search
    // shows this local list again without a request.
    public ArrayList<ValueSelection> frequencies;
    public ArrayList<ValueSelection> instructions;
    public ValueSelectionAdapter frequencyAdapter;
    public ValueSelectionAdapter instructionAdapter;
    public Medicine medicine;
    // In edit mode this is the same object as prescribedRx and is changed in place on save. For a
    // new entry it holds the Rx while a prescription ref is requested.
    public Rx editingRx = null;
    // Id of the duration radio taken as chosen, or -1 for none. Days, weeks and months become
    // chosen only after the slider is confirmed.
    public int checkedRadioId = -1;
    public Timer timer;
    // Count picked on the slider, kept as text; cleared when a radio without a count is chosen.
    public String duration = "";
    // While false, the next check of days, weeks or months skips the slider once and turns the
    // flag back on. This lets setupViews restore a saved duration without opening the picker.
    public boolean showPicker = true;
    // Set by either suggestion pick; filterInstructions does nothing while it is true.
    public boolean instructionSelected = false;
    public boolean editMode = false;
    public String genericRef = null;
    public String drugRef = null;
    public String dosageFormRef = "";
    public String durationType = "";
    // Reassigned for the instruction list, so after setupViews this holds that list's manager and
    // not the frequency list's.
    public LinearLayoutManager layoutManager;
    // When non-null, showGenericInfoDialog shows this text without a request.
    public String genericInfoCache = null;
    // Used as the scroll view's bottom margin so the form stays above the soft keyboard.
    public int keyboardHeight;

    public EPrescriptionAddMedicineFragment() {
        // Required empty public constructor
    }

    // Must read in the same order and types that writeToParcel writes, or every later field gets
    // the wrong value.
    public EPrescriptionAddMedicineFragment(Parcel in) {
        prescriptionRef = in.readString();
        checkedRadioId = in.readInt();
        duration = in.readString();
        showPicker = in.readByte() != 0;
        instructionSelected = in.readByte() != 0;
        editMode = in.readByte() != 0;
        genericRef = in.readString();
        drugRef = in.readString();
        dosageFormRef = in.readString();
        durationType = in.readString();
        doctorRef = in.readString();
        visitRef = in.readString();
        genericInfoCache = in.readString();
        keyboardHeight = in.readInt();
    }

    // Puts a Medicine under "med" or an Rx under "rx". An object of any other type stores neither,
    // and setupViews then takes neither branch and leaves the header empty.
    public static EPrescriptionAddMedicineFragment newInstance(Object object, ArrayList<Medicine> medData, int medPos, String sKey, String doctor_ref, String visit_ref, int keyboardHeight) {
        Bundle args = new Bundle();
        EPrescriptionAddMedicineFragment fragment = new EPrescriptionAddMedicineFragment();
        if (object instanceof Medicine) {
            args.putSerializable("med", (Medicine) object);
        } else if (object instanceof Rx) {
            args.putSerializable("rx", (Rx) object);
        }
        args.putSerializable("medList", medData);
        args.putInt("medPos", medPos);
        args.putString("sKey", sKey);
        args.putString("doctor_ref", doctor_ref);
        args.putString("visit_ref", visit_ref);
        args.putInt("KEYBOARD_HEIGHT", keyboardHeight);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupViews() {
        // Reads the keyboard height passed by newInstance, defaulting to 0, and lifts the scroll
        // view by that much.
        keyboardHeight = getArguments().getInt("KEYBOARD_HEIGHT", 0);
        Log.d("KeyboardHeight", "init: " + keyboardHeight);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) scrollView.getLayoutParams();
        params.setMargins(0, 0, 0, keyboardHeight);
        scrollView.setLayoutParams(params);
        LoadingDialogHelper.show(requireActivity(), new KeyboardHeightListener(this));

        // Both inputs are looked up from the root view and take free-text hints; only the
        // frequency input passes true to applyDigitHint.
        frequencyInput = (MaterialEditText) findViewInRoot(R.id.et_prescription);
        frequencyInput.applyDigitHint(context.getResources().getString(R.string.dose_frequency), true, InputType.DIGIT_FREE_TEXT);
        instructionInput = (MaterialEditText) findViewInRoot(R.id.et_instruction);
        instructionInput.applyDigitHint(context.getResources().getString(R.string.hint_instruction_optional), false, InputType.DIGIT_FREE_TEXT);
        radioButtons = new ArrayList<>();
        frequencies = new ArrayList<>();
        instructions = new ArrayList<>();

        radioButtons.add(rbOnce);
        radioButtons.add(rbDays);
        radioButtons.add(rbWeeks);
        radioButtons.add(rbMonths);
        radioButtons.add(rbContinue);
        radioButtons.add(rbNotApplicable);

        // This fragment gets every check change; programmatic checks in setupViews and in
        // uncheckOtherRadios come through here too.
        for (RadioButton radioButton :
                radioButtons) {
            radioButton.setOnCheckedChangeListener(this);
        }

        // The medicine field shows the selection but is never editable here; only its background
        // changes once a medicine is known.
        etMedicine.setBackground(context.getResources().getDrawable(R.drawable.bg_disable_button));
        etMedicine.setEnabled(false);

        medicine = (Medicine) getArguments().getSerializable("med");
        prescribedRx = (Rx) getArguments().getSerializable("rx");
        doctorRef = getArguments().getString("doctor_ref");
        visitRef = getArguments().getString("visit_ref");
        // Taken from the stored prescription ref, so a second medicine is added to the same
        // prescription without creating a new one.
        prescriptionRef = PreferenceStore.getCachedPr(context);
        editingRx = null;

        frequencyInput.requestFocus();
        LoadingDialogHelper.hide();

        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        // The last argument differs between the two adapters (5 for frequencies, 6 for
        // instructions), which is how each list is built as its own kind.
        frequencyAdapter = new ValueSelectionAdapter(context, this, 5);
        rvFrequency.setAdapter(frequencyAdapter);
        rvFrequency.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rvFrequency.setNestedScrollingEnabled(false);
        rvFrequency.setHasFixedSize(true);
        rvFrequency.setLayoutManager(layoutManager);
        ((TextInputEditText) frequencyInput.binding.editText).addTextChangedListener(new AddMedicineSearchWatcher(this));
        frequencyInput.setOnFocusChangeListener(new FocusRouter(this, 1));


        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        rv_instruction.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_instruction.setNestedScrollingEnabled(false);
        rv_instruction.setHasFixedSize(true);
        rv_instruction.setLayoutManager(layoutManager);
        instructionAdapter = new ValueSelectionAdapter(context, this, 6);
        rv_instruction.setAdapter(instructionAdapter);

        ((TextInputEditText) instructionInput.binding.editText).addTextChangedListener(new MedicineSearchWatcher(this));
        instructionInput.setOnFocusChangeListener(new FocusRouter(this, 0));

        // Each duration label gets its own listener object holding this fragment; the number
        // passed differs per label.
        daysSelector.setOnClickListener(new ClickRouter(this, 0));

        weeksSelector.setOnClickListener(new ActionClickListener(this, 3));

        monthsSelector.setOnClickListener(new FormClickListener(this, 2));

        // Selecting the generic text view is the usual way to let a TextView with marquee
        // ellipsizing scroll.
        tvGeneric.setSelected(true);

        // Adding a new medicine: the refs come first from the Medicine itself. A brand takes its
        // generic's ref (or null), and any other type uses its own ref as the generic ref.
        if (medicine != null) {
            editMode = false;
            drugRef = medicine.getRef();
            dosageFormRef = medicine.getDosageForm().getRef();

            if (medicine.getType().equals("brand")) {
                genericRef = medicine.getGeneric() != null ? medicine.getGeneric().getRef() : null;
            } else {
                genericRef = medicine.getRef();
            }

            // Overrides the first values with any non-null refs, so a brand's generic ref wins
            // whenever it is present.
            Medicine currentMedicine = medicine;
            if (currentMedicine.getRef() != null) {
                drugRef = currentMedicine.getRef();
            }

            if (currentMedicine.getDosageForm() != null && currentMedicine.getDosageForm().getRef() != null) {
                dosageFormRef = currentMedicine.getDosageForm().getRef();
            }

            if (currentMedicine.getGeneric() != null && currentMedicine.getGeneric().getRef() != null) {
                genericRef = currentMedicine.getGeneric().getRef();
            }

            // Name and strength are trimmed and joined with one space, so "Paracetamol" and "500
            // mg" give "Paracetamol 500 mg". An empty strength gives just the name, and the trim
            // at the use sites removes any stray edge.
            String medName = currentMedicine.getName() == null || currentMedicine.getName().isEmpty() || currentMedicine.getName().equals("") ? "" : currentMedicine.getName().trim();
            String medStrength = currentMedicine.getStrength() == null || currentMedicine.getStrength().isEmpty() || currentMedicine.getStrength().equals("") ? "" : (" " + currentMedicine.getStrength().trim());
            String brandName = medName + medStrength;

            tvBrandName.setText(brandName.trim());
            etMedicine.setText(brandName.trim());

            // With no generic name, the medicine's own name is shown in the generic slot.
            if (currentMedicine.getGeneric() != null && currentMedicine.getGeneric().getName() != null) {
                tvGeneric.setText(currentMedicine.getGeneric().getName());

            } else {
                tvGeneric.setText(medName);
            }

            if (currentMedicine.getDosageForm() != null && currentMedicine.getDosageForm().getName() != null) {
                tvDosageForm.setText(currentMedicine.getDosageForm().getName());
            } else {
                tvDosageForm.setText("");
            }

            // A null company hides the line rather than leaving an empty gap.
            if (currentMedicine.getCompany() != null) {
                tvCompanyName.setVisibility(View.VISIBLE);
                tvCompanyName.setText(currentMedicine.getCompany());
            } else {
                tvCompanyName.setVisibility(View.GONE);
                tvCompanyName.setText("");
            }

            loadMedicineImage(currentMedicine.getDosageForm().getIconUrl());
            etMedicine.setBackground(context.getResources().getDrawable(R.drawable.bg_round_grey));
            etMedicine.setEnabled(false);

            // The detail request fills the suggestion lists and may replace genericRef and the
            // generic text when it answers.
            loadDrugDetail(medicine.getRef(), medicine.getDosageForm().getRef(), medicine.getStrength(), medicine.getType());

        } else if (prescribedRx != null) {

            // Editing an existing entry: the edit icon is hidden, and the button becomes an update
            // button enabled from the start.
            ivEdit.setVisibility(View.INVISIBLE);
            editMode = true;
            drugRef = prescribedRx.getDrugRef();
            dosageFormRef = prescribedRx.getDosageFormRef();

            editingRx = prescribedRx;
            frequencyInput.setText(editingRx.getFrequency());
            instructionInput.setText(editingRx.getInstruction());
            Log.d("EPrescription", "durationType: " + editingRx.getDurationType() + " duration: " + editingRx.getDuration());
            durationType = editingRx.getDurationType();
            duration = editingRx.getDuration();

            // Each stored duration type is mapped to its radio. For days, weeks and months
            // showPicker is cleared so the programmatic check below does not reopen the slider.
            // Any other text leaves checkedRadioId at -1, and no radio is checked.
            if (durationType != null) {
                switch (durationType) {
                    case "once":
                        checkedRadioId = R.id.rb_once;
                        break;
                    case "days":
                        showPicker = false;
                        checkedRadioId = R.id.rb_days;
                        break;
                    case "weeks":
                        showPicker = false;
                        checkedRadioId = R.id.rb_weeks;
                        break;
                    case "months":
                        showPicker = false;
                        checkedRadioId = R.id.rb_months;
                        break;
                    case "continue":
                        checkedRadioId = R.id.rb_continue;
                        break;
                    case "not_required":
                        checkedRadioId = R.id.rb_not_applicable;
                        break;
                }

                if (checkedRadioId != -1) {
                    // Checking the radio fires onCheckedChanged. For once, continue or
                    // not_required, that clears duration and hides the selectors;
                    // applyDurationType then shows the saved count for days, weeks or months.
                    RadioButton checkedRadioButton = (RadioButton) findViewInRoot(checkedRadioId);
                    checkedRadioButton.setChecked(true);
                    applyDurationType();
                }
            }

            btn_add_medicine.setText(context.getString(R.string.btn_update_medicine));
            btn_add_medicine.setEnabled(true);
            loadDrugDetail(prescribedRx.getDrugRef(), prescribedRx.getDosageFormRef(), prescribedRx.getStrength(), prescribedRx.getType());

            // A generic drug is its own generic, so its drug ref doubles as genericRef.
            if (prescribedRx.getType().equalsIgnoreCase("generic")) {
                genericRef = prescribedRx.getDrugRef();
            }
        }
    }

    // Asks the server for the drug's detail. An empty result changes nothing. A parsed detail goes
    // to populateDrugDetail, which in edit mode also refreshes the button. A null detail, a parse
    // error or a failure refreshes the button directly in edit mode, so it still reflects the
    // restored radio and frequency.
    public void loadDrugDetail(String drugRef, String dosageFormRef, String strength, String type) {

        PrescriptionApi.getInstance(context).fetchDrug(drugRef, this.prescriptionRef, dosageFormRef, strength, type, new BaseApiClient.ApiCallback() {
            @Override
            public void onSuccess2(String msg, String result) {
                if (!result.isEmpty()) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        DrugDetail drugDetail = (DrugDetail) PreferenceStore.getJsonMapper().fromJson(obj.toString(), DrugDetail.class);
                        if (drugDetail != null) {

                            // A non-empty generic ref from the server replaces genericRef and the
                            // generic text; otherwise a generic drug shows its own name there.
                            if (drugDetail.getGeneric() != null && drugDetail.getGeneric().getRef() != null && !drugDetail.getGeneric().getRef().isEmpty()) {
                                genericRef = drugDetail.getGeneric().getRef();
                                tvGeneric.setText(drugDetail.getGeneric().getName());
                            } else if (drugDetail.getType().equalsIgnoreCase("generic")) {
                                tvGeneric.setText(drugDetail.getName());
                            }

                            populateDrugDetail(EPrescriptionAddMedicineFragment.this, drugDetail);
                        } else {
                            if (editMode) {
                                updateAddButton();
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                        if (editMode) {
                            updateAddButton();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg, String result) {
                Log.e("Q#_epres", msg + " >|< " + result);
                if (editMode) {
                    updateAddButton();
                }
            }
        });
    }

    // Static over a given fragment. Both suggestion lists are rebuilt from scratch, so a second
    // response replaces rather than appends.
    public static void populateDrugDetail(EPrescriptionAddMedicineFragment fragment, DrugDetail drugDetail) {
        fragment.frequencies.clear();
        fragment.frequencyAdapter.clearItems();
        if (drugDetail.getFrequencies() != null) {
            fragment.frequencies.addAll(drugDetail.getFrequencies());

            fragment.frequencyAdapter.addItemList(fragment.frequencies);
            // Preselected values are written into the inputs only for new entries, so edits keep
            // the saved text. With several preselected values the last one written wins.
            if (!fragment.editMode) {
                for (ValueSelection vs : drugDetail.getFrequencies()) {
                    if (vs.isPreSelected()) {
                        fragment.frequencyInput.setText(vs.getValue());
                        fragment.rvFrequency.setVisibility(View.GONE);
                    }
                }
                // Runs after the loop, so the list ends up visible whenever at least one frequency
                // exists, even if a preselection hid it.
                if (drugDetail.getFrequencies().size() > 0) {
                    fragment.rvFrequency.setVisibility(View.VISIBLE);
                }
            }
        }

        // Instructions are only kept in the list here; the adapter gets them later from
        // filterInstructions on an empty query.
        fragment.instructions.clear();
        if (drugDetail.getInstructions() != null) {
            fragment.instructions.addAll(drugDetail.getInstructions());
            if (!fragment.editMode) {
                for (ValueSelection vs : drugDetail.getInstructions()) {
                    if (vs.isPreSelected()) {
                        fragment.instructionInput.setText(vs.getValue());
                        fragment.rv_instruction.setVisibility(View.GONE);
                    }
                }
            }
        }

        // In edit mode the header text is rebuilt as dosage form, name and strength, e.g. "Tab
        // Napa 500 mg". The dosage form's short name is preferred over its full name. The generic
        // name is set only when the detail carries a generic.
        if (fragment.editMode) {
            String dosageForm = drugDetail.getDosageForm().getShortName() != null ? drugDetail.getDosageForm().getShortName() : drugDetail.getDosageForm().getName();
            String brandName = dosageForm + " " + drugDetail.getName() + " " + drugDetail.getStrength();
            fragment.tvBrandName.setText(brandName);
            if (drugDetail.getGeneric() != null) {
                fragment.tvGeneric.setText(drugDetail.getGeneric().getName());
            }
            fragment.loadMedicineImage(drugDetail.getDosageForm().getIconUrl());
            // Button state is worked out only after the detail has filled the header, using the
            // radios and frequency restored in setupViews.
            fragment.updateAddButton();
        }
    }

    // With no prescription ref, the entry is stored in editingRx and a prescription is requested
    // for the doctor and visit. If either ref is missing, only an error is logged and nothing is
    // sent. With a ref, the drug is added directly.
    public void savePrescription(Rx eRx) {
        if (prescriptionRef == null) {
            editingRx = eRx;
            if (doctorRef != null && visitRef != null) {

                PrescriptionApi.getInstance(context).initPrescription(doctorRef, visitRef, new PrescriptionRefCallback(this));

            } else {
                Log.e("Q#_epres", new StringBuilder("initializePrescription => Doctor code: ").append(doctorRef).append(" >|< visitId: ").append(visitRef).toString());
            }
        } else {
            PrescriptionApi.getInstance(context).addDrug(eRx, new BaseApiClient.ApiCallback() {
                @Override
                public void onSuccess2(String header, String body) {
                    // An empty body carries no Rx, so the header message is shown and the screen
                    // stays open.
                    if (body.isEmpty()) {
                        ToastUtils.showToast(context, header);
                        return;
                    }
                    try {
                        JSONObject obj = new JSONObject(body);
                        Rx rx = (Rx) PreferenceStore.getJsonMapper().fromJson(obj.toString(), Rx.class);
                        // Listeners on the EventBus get the saved Rx, wrapped in RxHolder, before
                        // this screen is popped.
                        EventBus.getDefault().post(new RxHolder(rx));
                        getFragmentManager().popBackStack();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        ToastUtils.showError(context, e1.getLocalizedMessage());
                    }
                }

                @Override
                public void onFailure(String msg, String result) {
                    Log.d("Q#_", msg + " >|< " + result);
                    ToastUtils.showError(context, msg);
                }
            });
        }
    }


    // The list is closed and the flag set even for a null selection; only the text update is
    // skipped.
    @Override
    public void onInstructionSelected(ValueSelection valueSelection) {

        ViewUtils.hideKeyboard(instructionInput);
        instructionAdapter.clearItems();
        rv_instruction.setVisibility(View.GONE);
        instructionInput.clearFocus();
        // Set before setText, and filterInstructions returns early while it is true.
        instructionSelected = true;

        if (valueSelection == null) {
            return;
        }

        instructionInput.setText(valueSelection.getValue());
    }

    @Override
    public void onFrequencySelected(ValueSelection valueSelection) {
        ViewUtils.hideKeyboard(frequencyInput);
        frequencyAdapter.clearItems();
        rvFrequency.setVisibility(View.GONE);
        frequencyInput.clearFocus();
        // Sets the same flag as an instruction pick, so after picking a frequency the instruction
        // filter stops too.
        instructionSelected = true;

        if (valueSelection == null) {
            return;
        }

        frequencyInput.setText(valueSelection.getValue());
    }

    // The search text is URL-encoded, so "1 + 1" is sent as "1%20%2B%201". The prescription ref is
    // added only once known. An empty reply changes nothing.
    public void searchFrequencies(final String sKey) {

        BaseApiClient apiHelper = PrescriptionApi.getInstance(context);

        apiHelper.sendStringRequest(apiHelper.buildUrl("eprescription/frequencies") + "?dosage_form_ref=" + dosageFormRef + "&search_key=" + Uri.encode(sKey) + (prescriptionRef == null ? "" : ("&prescription_ref=" + prescriptionRef)),
                0, "RGF", apiHelper.buildHeaders(apiHelper.getContext()), false, new ForwardingCallbackB(new BaseApiClient.ApiCallback() {

                    @Override
                    public void onSuccess2(String msg, String result) {
                        if (!result.isEmpty()) {
                            try {
                                JSONArray jsonArray = new JSONArray(result);
                                ArrayList<ValueSelection> frequencies = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject obj = new JSONObject(jsonArray.getJSONObject(i).toString());
                                    ValueSelection valueSelection = (ValueSelection) PreferenceStore.getJsonMapper().fromJson(obj.toString(), ValueSelection.class);
                                    frequencies.add(valueSelection);
                                }

                                // The adapter's items are replaced in place and refreshed in one
                                // step; no matches or unreadable JSON hide the list.
                                if (frequencies.size() > 0) {
                                    EPrescriptionAddMedicineFragment.this.frequencyAdapter.items.clear();
                                    EPrescriptionAddMedicineFragment.this.frequencyAdapter.items.addAll(frequencies);
                                    EPrescriptionAddMedicineFragment.this.frequencyAdapter.notifyDataSetChanged();
                                    rvFrequency.setVisibility(View.VISIBLE);
                                } else {
                                    frequencyAdapter.clearItems();
                                    rvFrequency.setVisibility(View.GONE);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                frequencyAdapter.clearItems();
                                rvFrequency.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, String result) {
                        ToastUtils.showToast(context, msg);
                        frequencyAdapter.clearItems();
                        rvFrequency.setVisibility(View.GONE);
                    }
                }));
    }

    // The query is lower-cased with the default locale and trimmed, so "  Before Meal " becomes
    // "before meal". An empty query shows the cached instructions, or hides the list if there are
    // none. Any other query asks the server, and AddMedicineInstructionsCallback receives the
    // reply.
    public void filterInstructions(CharSequence s) {
        if (instructionSelected) {
            return;
        }

        instructionAdapter.clearItems();
        final String query = s.toString().toLowerCase(Locale.getDefault()).trim();

        if (query.length() == 0) {
            ArrayList<ValueSelection> filteredMedList = new ArrayList<>(instructions);

            if (filteredMedList.isEmpty()) {
                rv_instruction.setVisibility(View.GONE);
            } else {
                rv_instruction.setVisibility(View.VISIBLE);
            }

            instructionAdapter.addItemList(filteredMedList);
        } else {
            BaseApiClient apiHelper = PrescriptionApi.getInstance(context);
            apiHelper.sendStringRequest(apiHelper.buildUrl("eprescription/instructions") + "?dosage_form_ref=" + dosageFormRef + "&search_key=" + Uri.encode(query) + (prescriptionRef == null ? "" : ("&prescription_ref=" + prescriptionRef)),
                    0, "RGI", apiHelper.buildHeaders(apiHelper.getContext()), false, new ForwardingCallbackC(new AddMedicineInstructionsCallback(this)));
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_new_e_prescription_add_medicine;
    }

    @OnClick(R.id.img_back_button)
    public void onClickImgBackButton() {
        if (getFragmentManager() != null)
            getFragmentManager().popBackStack();
    }

    // Hides all three count labels; callers then show only the one for the chosen unit.
    public void hideDurationSelectors() {
        daysSelector.setVisibility(View.GONE);
        weeksSelector.setVisibility(View.GONE);
        monthsSelector.setVisibility(View.GONE);
    }

    // Builds the Rx from the inputs and the chosen duration. Edits reuse editingRx and send an
    // update; new entries go through savePrescription.
    @OnClick(R.id.btn_add_medicine)
    public void onAddMedicineClick() {

        // Only days, months and continue are re-derived here; every other radio keeps the
        // durationType that applyDurationType last set.
        if (rbDays.isChecked()) {
            durationType = "days";
        } else if (rbMonths.isChecked()) {
            durationType = "months";
        } else if (rbContinue.isChecked()) {
            durationType = "continue";
        }

        String eFrequency = frequencyInput.getText().toString().trim();
        String eInstruction = instructionInput.getText().toString().trim();

        Rx eRx;

        if (editMode) {
            eRx = editingRx;
        } else {
            eRx = new Rx();
        }

        eRx.setPrescriptionRef(prescriptionRef);
        eRx.setFrequency(eFrequency);
        eRx.setInstruction(eInstruction);
        eRx.setComment("");
        eRx.setDuration(duration);
        eRx.setDurationType(durationType);

        // Strength, dosage form, type and ref come from the saved Rx when editing and from the
        // selected Medicine otherwise, so the matching object must be non-null for the current
        // mode.
        eRx.setStrength(editMode ? prescribedRx.getStrength() : medicine.getStrength());
        eRx.setDosageFormRef(editMode ? prescribedRx.getDosageFormRef() : medicine.getDosageForm().getRef());
        eRx.setType(editMode ? prescribedRx.getType() : medicine.getType());
        eRx.setRef(editMode ? prescribedRx.getRef() : medicine.getRef());
        eRx.setDrugRef(drugRef);
        // A fixed version string is sent with every add and update.
        eRx.setVersion("2021-04-15");

        Log.d("checkData", new StringBuilder("presRef" + prescriptionRef + " | drugRef" + drugRef + " | frequency" + eFrequency + " | instruction" + eInstruction + " | duration" + duration + " | durationType").append(durationType).toString());

        if (editMode) {
            PrescriptionApi.getInstance(context).updateDrug(eRx, new RxSaveCallback(this));
        } else {
            savePrescription(eRx);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        // Only checks are handled. The unchecks made by uncheckOtherRadios arrive with false and
        // fall through.
        if (b) {

            Log.d("AddMedicine", "onCheckedChanged: " + showPicker);
            // Count-based units open the slider (up to 60 days, 10 weeks or 10 months) and are not
            // taken as chosen until the slider confirms. When showPicker was false, the slider is
            // skipped this once and the flag is reset.
            if (compoundButton.getId() == R.id.rb_days) {

                if (showPicker) {
                    showDurationPicker(compoundButton, "", "Select number of days", 60);
                }

                if (!showPicker) {
                    showPicker = true;
                }

            } else if (compoundButton.getId() == R.id.rb_weeks) {

                if (showPicker) {
                    showDurationPicker(compoundButton, "", "Select number of weeks", 10);
                }

                if (!showPicker) {
                    showPicker = true;
                }

            } else if (compoundButton.getId() == R.id.rb_months) {

                if (showPicker) {
                    showDurationPicker(compoundButton, "", "Select number of months", 10);
                }

                if (!showPicker) {
                    showPicker = true;
                }

            } else {
                checkedRadioId = compoundButton.getId();
                uncheckOtherRadios();
                duration = "";
                applyDurationType();
                hideDurationSelectors();
                updateAddButton();
            }


        }
    }

    // Hands the dialog this fragment as listener and the tapped radio's id under "selected", which
    // onValuePicked takes as a radio id. A failure to show is swallowed, and the dialog is then
    // made non-cancelable so only its own buttons close it.
    public void showDurationPicker(CompoundButton compoundButton, String duration, String header, int max) {
        int id = compoundButton.getId();

        Bundle args = new Bundle();
        args.putSerializable("listener", EPrescriptionAddMedicineFragment.this);
        args.putInt("selected", id);
        args.putString("duration", duration);
        args.putString("header", header);
        args.putInt("max", max);
        sliderDialog = new SliderValuePickerDialog();
        sliderDialog.setArguments(args);
        FragmentActivity activity = requireActivity();
        DialogFragment dialog = sliderDialog;
        try {
            dialog.show(activity.getSupportFragmentManager(), "SLIDER_PICKER");
        } catch (Exception e) {
        }
        sliderDialog.setCancelable(false);
    }

    @Override
    public void onValuePicked(SliderValuePickerDialog.ClickAction selection, int selected, String pickedValue) {

        // Stored before the action is checked, so a cancelled pick also replaces duration.
        duration = pickedValue;

        if (selection == SliderValuePickerDialog.ClickAction.OKAY) {

            checkedRadioId = selected;
            uncheckOtherRadios();
            applyDurationType();
            sliderDialog.dismiss();
            sliderDialog.setShowsDialog(false);
        } else {
            sliderDialog.dismiss();
            sliderDialog.setShowsDialog(false);
            uncheckOtherRadios();

        }

        updateAddButton();
    }


    // Maps the chosen radio to the duration type text the server gets. Days, weeks and months also
    // show their count label with the current duration. With no radio chosen (-1), durationType is
    // left as it was.
    public void applyDurationType() {
        switch (checkedRadioId) {
            case R.id.rb_once:
                durationType = "once";
                break;
            case R.id.rb_days:
                durationType = "days";
                hideDurationSelectors();
                daysSelector.setText(duration);
                daysSelector.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_weeks:
                durationType = "weeks";
                hideDurationSelectors();
                weeksSelector.setText(duration);
                weeksSelector.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_months:
                durationType = "months";
                hideDurationSelectors();
                monthsSelector.setText(duration);
                monthsSelector.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_continue:
                durationType = "continue";
                break;
            case R.id.rb_not_applicable:
                durationType = "not_required";
                break;
        }
    }

    // Keeps a single radio checked by unchecking every other checked one in the list. With
    // checkedRadioId at -1, every checked radio is unchecked.
    public void uncheckOtherRadios() {
        for (RadioButton radioButton : radioButtons) {
            if (radioButton.isChecked() && radioButton.getId() != checkedRadioId) {
                radioButton.setChecked(false);
            }
        }
    }

    // Enabled only when some radio is checked and the frequency text is non-empty. The text is not
    // trimmed, so spaces alone count as filled.
    public void updateAddButton() {

        boolean rbState = false;

        for (RadioButton radioButton :
                radioButtons) {
            if (radioButton.isChecked()) {
                rbState = true;
                break;
            }
        }
        Log.d("AddMedicine", "status: " + rbState + "  Frequency " + !frequencyInput.getText().toString().equals(""));

        btn_add_medicine.setEnabled(rbState && !frequencyInput.getText().toString().equals(""));
    }

    @OnClick({R.id.tv_generic, R.id.iv_generic_info})
    public void showGenericInfoDialog() {

        // A cached text opens the dialog at once; otherwise GenericDetailsCallback handles the
        // reply for genericRef.
        if (genericInfoCache != null) {
            Log.e("Q#_", "generic details showing from cache");
            Dialogs.showGenericDetailsDialog(context, genericInfoCache);
        } else {
            BaseApiClient apiClient = PrescriptionApi.getInstance(context);

            apiClient.sendStringRequest(apiClient.buildUrl("eprescription/generics/" + genericRef), 0, "RGG", apiClient.buildHeaders(apiClient.getContext()), false, new DelegatingCallback(new GenericDetailsCallback(this)));
        }
    }

    // Going back returns to the screen where the medicine was chosen.
    @OnClick(R.id.iv_edit)
    public void editSelectedMedicineSearch() {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    // The write order here is the read order in the Parcel constructor; both must change together.
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(prescriptionRef);
        parcel.writeInt(checkedRadioId);
        parcel.writeString(duration);
        parcel.writeByte((byte) (showPicker ? 1 : 0));
        parcel.writeByte((byte) (instructionSelected ? 1 : 0));
        parcel.writeByte((byte) (editMode ? 1 : 0));
        parcel.writeString(genericRef);
        parcel.writeString(drugRef);
        parcel.writeString(dosageFormRef);
        parcel.writeString(durationType);
        parcel.writeString(doctorRef);
        parcel.writeString(visitRef);
        parcel.writeString(genericInfoCache);
        parcel.writeInt(keyboardHeight);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    // A tap on the scroll layout closes both suggestion lists.
    @OnClick(R.id.layout_scroll_view)
    public void onClickClMedicineTakeInfo() {
        rvFrequency.setVisibility(View.GONE);
        rv_instruction.setVisibility(View.GONE);
    }

    // Load failures show the placeholder drawable, then the generic medicine icon; exceptions from the image loader are caught
    // so a bad URL cannot crash the screen.
    public void loadMedicineImage(String url) {
        // A new listener is made per load and holds this fragment for its fallback icon.
        RequestListener<Drawable> listener = new MedicineTypeTask(this);
        try {
            ((AppRequestManager) Glide.with(context)).load(url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(R.drawable.img_not_available).listener(listener).into(ivMedType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The icon load's listener: a failed load puts the generic medicine icon in its place (MedicineTypeIconRunnable). */
    public static final class MedicineTypeTask implements RequestListener<Drawable> {
        /**
         * Kept so the delayed fallback can reach the fragment's views.
         */
        public final EPrescriptionAddMedicineFragment fragment;

        public MedicineTypeTask(EPrescriptionAddMedicineFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            // Returning false lets Glide put the error drawable in first. The post runs 100 ms
            // later on the main thread, so the fallback icon is set after it.
            new Handler(Looper.getMainLooper()).postDelayed(new MedicineTypeIconRunnable(this), 100L);
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource source, boolean isFirstResource) {
            // Returning false lets Glide set the loaded drawable on the view as usual.
            return false;
        }
    }
}
