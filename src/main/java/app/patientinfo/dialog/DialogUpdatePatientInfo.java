/*
 * A full-screen dialog fragment that edits a patient's age or date of birth, weight, district,
 * sub-district, blood group and profession. The constructor wires a PatientInfoViewModel scoped to
 * this fragment. createBinding inflates the layout and checks it, then setupUI copies the given
 * patient into the view model, starts the load coroutine, attaches listeners and observers, and
 * prefills the fields. isDobMode, set from the patient, decides whether the age fields or the day,
 * month and year spinners are shown, and SubmitToRemoteCoroutine reads the same flag and the
 * binding to build the update request. onDestroyView cancels the load scope and clears
 * pendingValues.
 */
package app.patientinfo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBinding;

import api2.BaseDialogFragmentViewBinding;

import app.audiocall.ClickHandler;
import app.callbacks.CallbackDispatcher;
import app.callbacks.ListenerAdapter;
import app.callbacks2.CallbackRouter;
import clicks.ClickDispatcher;
import app.common.CommonUtil;
import app.common.DateTimeUtil;
import app.common.DecimalInputFilter;
import app.common.TextFormatter;
import app.databinding.DialogUpdatePatientInfoBinding;
import app.listeners.FragmentItemClickDispatcher;
import app.listeners.SpinnerItemClickDispatcher;
import app.refer.flow.LoadPatientInfoCoroutine;
import app.refer.flow.PatientInfoViewModel;

import com.bumptech.glide.e_2;

import dialogs.LoadingDialog;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.ModelPatient;
import net.lorvabex.professionals.models.fields.District;

import net.lorvabex.professionals.customs.MaterialEditText;
import net.lorvabex.professionals.customs.MaterialSpinner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Also observes district lists: onChanged fills the district spinner. The view model is reached
 * through viewModel$delegate, which is created lazily on the first getViewModel call.
 */
public final class DialogUpdatePatientInfo extends BaseDialogFragmentViewBinding implements Observer<ArrayList<District>> {

    public static final int INITIAL_INDEX = 0;

    /**
     * Lazy holder built in the constructor; the view model is created from this fragment's own
     * store on the first getValue, which must come after the fragment is attached because a
     * detached fragment's ViewModelStore can't be read.
     */
    public final ViewModelLazy viewModel$delegate;

    /**
     * Sent as the patient id on submit; when null, SubmitToRemoteCoroutine sends nothing at all.
     */
    public final String patientId;

    /**
     * Passed unchanged to the update call, null included.
     */
    public final String visitId;

    /**
     * May be null: then setupUI prefills nothing and never sets the view model's patient or blood
     * group.
     */
    public final ModelPatient patient;

    /**
     * Raw map that the shown code only clears, in onDestroyView and clearCache.
     */
    public LinkedHashMap pendingValues;

    /**
     * Built anew on each setupUI call, on the activity stored in onAttach.
     */
    public LoadingDialog loadingDialog;

    /**
     * True when the day, month and year spinners are in use; false, the default, for the age
     * fields. setupUI sets it from the patient, and updateAgeFieldsVisibility and
     * SubmitToRemoteCoroutine read it.
     */
    public boolean isDobMode;

    /**
     * The first call creates the view model through the providers passed in the constructor; later
     * calls return the same instance.
     */
    public final PatientInfoViewModel getViewModel() {
        return (PatientInfoViewModel) viewModel$delegate.getValue();
    }

    /**
     * Static accessor that SubmitToRemoteCoroutine uses to read the fields; the cast holds because
     * createBinding only ever returns this binding type.
     */
    public static final DialogUpdatePatientInfoBinding access$getBinding(DialogUpdatePatientInfo dialog) {
        return (DialogUpdatePatientInfoBinding) dialog.getBinding();
    }

    /** access$getBinding under the name the text setters call. */
    public static final DialogUpdatePatientInfoBinding binding(DialogUpdatePatientInfo dialog) {
        return access$getBinding(dialog);
    }

    /** The host activity, set in onAttach; setupUI builds the loading dialog on it. */
    public Activity activity;

    /** The language the day and year spinners are labelled in. */
    public String language = "en";

    /** Scope of the patient info load; cancelled in onDestroyView. */
    private CoroutineScope loadScope;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so setupUI can build the loading dialog; requireActivity throws if the fragment has
        // no activity.
        this.activity = requireActivity();
    }

    /**
     * The district list arrived (through the observer set up in setupUI): its names fill the district
     * spinner, and the view model's district (the patient's, when it is in the list) is shown as the choice.
     */
    @Override
    public final void onChanged(ArrayList<District> districts) {
        // A null or empty list leaves the spinner's items as they were.
        if (districts == null || districts.isEmpty()) {
            return;
        }
        DialogUpdatePatientInfoBinding binding = access$getBinding(this);
        ArrayList<String> names = new ArrayList<>(districts.size());
        for (District district : districts) {
            String name = district.getName();
            // A missing name becomes an empty entry rather than being dropped, so position i in
            // the spinner still matches districts.get(i).
            names.add(name != null ? name : "");
        }
        binding.spDistrict.setItems(names);
        District selected = getViewModel().district;
        // With no district chosen in the view model, the items are set but no text is chosen.
        if (selected == null) {
            return;
        }
        for (District district : districts) {
            // Matched by value, with Objects.equals so two null values match as well; the first
            // entry with a matching value and a non-null name wins, and if none matches the
            // spinner text is left unchanged.
            if (java.util.Objects.equals(district.getValue(), selected.getValue()) && district.getName() != null) {
                binding.spDistrict.setText(district.getName());
                return;
            }
        }
    }

    public final void updateAgeFieldsVisibility() {
        // Call after any change to isDobMode: the two groups are shown one at a time and the title
        // switches to the age hint or the date-of-birth label to match.
        if (!isDobMode) {
            // Show Age Fields, Hide DoB Fields
            ((DialogUpdatePatientInfoBinding) getBinding()).groupAgeMonth.setVisibility(View.VISIBLE);
            ((DialogUpdatePatientInfoBinding) getBinding()).groupDayMonthYear.setVisibility(View.GONE);
            ((DialogUpdatePatientInfoBinding) getBinding()).tvDateOfBirthTitle.setText(requireContext().getResources().getString(R.string.hint_age));
        } else {
            // Show DoB Fields, Hide Age Fields
            ((DialogUpdatePatientInfoBinding) getBinding()).groupAgeMonth.setVisibility(View.GONE);
            ((DialogUpdatePatientInfoBinding) getBinding()).groupDayMonthYear.setVisibility(View.VISIBLE);
            ((DialogUpdatePatientInfoBinding) getBinding()).tvDateOfBirthTitle.setText(requireContext().getResources().getString(R.string.label_date_of_birth));
        }
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent and not attached; the root must be a ConstraintLayout, which
        // the binding constructor receives.
        View view = getLayoutInflater().inflate(R.layout.dialog_update_patient_info, null, false);
        // Tracks the view that is looked up, so a missing one can be reported
        int id = R.id.barrier_age;
        // Each view is fetched and checked for null before the next one is fetched. barrier_age,
        // tv_dob_warning and tv_title are only checked for presence; they aren't passed to the
        // binding.
        if (e_2.i(view, R.id.barrier_age) != null) {
            id = R.id.btn_close;
            ImageView btnClose = (ImageView) e_2.i(view, R.id.btn_close);
            if (btnClose != null) {
                id = R.id.btn_submit;
                Button btnSubmit = (Button) e_2.i(view, R.id.btn_submit);
                if (btnSubmit != null) {
                    id = R.id.cb_i_do_not_know_date;
                    CheckBox cbIDoNotKnowDate = (CheckBox) e_2.i(view, R.id.cb_i_do_not_know_date);
                    if (cbIDoNotKnowDate != null) {
                        id = R.id.et_age_day;
                        MaterialEditText etAgeDay = (MaterialEditText) e_2.i(view, R.id.et_age_day);
                        if (etAgeDay != null) {
                            id = R.id.et_age_month;
                            MaterialEditText etAgeMonth = (MaterialEditText) e_2.i(view, R.id.et_age_month);
                            if (etAgeMonth != null) {
                                id = R.id.et_age_year;
                                MaterialEditText etAgeYear = (MaterialEditText) e_2.i(view, R.id.et_age_year);
                                if (etAgeYear != null) {
                                    id = R.id.et_patient_weight;
                                    MaterialEditText etPatientWeight = (MaterialEditText) e_2.i(view, R.id.et_patient_weight);
                                    if (etPatientWeight != null) {
                                        id = R.id.group_age_month;
                                        Group groupAgeMonth = (Group) e_2.i(view, R.id.group_age_month);
                                        if (groupAgeMonth != null) {
                                            id = R.id.group_day_month_year;
                                            Group groupDayMonthYear = (Group) e_2.i(view, R.id.group_day_month_year);
                                            if (groupDayMonthYear != null) {
                                                id = R.id.sp_blood_group;
                                                MaterialSpinner spBloodGroup = (MaterialSpinner) e_2.i(view, R.id.sp_blood_group);
                                                if (spBloodGroup != null) {
                                                    id = R.id.sp_day;
                                                    MaterialSpinner spDay = (MaterialSpinner) e_2.i(view, R.id.sp_day);
                                                    if (spDay != null) {
                                                        id = R.id.sp_district;
                                                        MaterialSpinner spDistrict = (MaterialSpinner) e_2.i(view, R.id.sp_district);
                                                        if (spDistrict != null) {
                                                            id = R.id.sp_month;
                                                            MaterialSpinner spMonth = (MaterialSpinner) e_2.i(view, R.id.sp_month);
                                                            if (spMonth != null) {
                                                                id = R.id.sp_profession;
                                                                MaterialSpinner spProfession = (MaterialSpinner) e_2.i(view, R.id.sp_profession);
                                                                if (spProfession != null) {
                                                                    id = R.id.sp_sub_district;
                                                                    MaterialSpinner spSubDistrict = (MaterialSpinner) e_2.i(view, R.id.sp_sub_district);
                                                                    if (spSubDistrict != null) {
                                                                        id = R.id.sp_year;
                                                                        MaterialSpinner spYear = (MaterialSpinner) e_2.i(view, R.id.sp_year);
                                                                        if (spYear != null) {
                                                                            id = R.id.tv_date_of_birth_title;
                                                                            TextView tvDateOfBirthTitle = (TextView) e_2.i(view, R.id.tv_date_of_birth_title);
                                                                            if (tvDateOfBirthTitle != null) {
                                                                                id = R.id.tvDobChangeWarning;
                                                                                TextView tvDobChangeWarning = (TextView) e_2.i(view, R.id.tvDobChangeWarning);
                                                                                if (tvDobChangeWarning != null) {
                                                                                    id = R.id.tv_dob_warning;
                                                                                    if (e_2.i(view, R.id.tv_dob_warning) != null) {
                                                                                        id = R.id.tv_title;
                                                                                        if (e_2.i(view, R.id.tv_title) != null) {
                                                                                            // Reached only when every lookup above found its
                                                                                            // view.
                                                                                            return new DialogUpdatePatientInfoBinding((ConstraintLayout) view,
                                                                                                    btnClose, btnSubmit, cbIDoNotKnowDate, etAgeDay, etAgeMonth,
                                                                                                    etAgeYear, etPatientWeight, groupAgeMonth, groupDayMonthYear,
                                                                                                    spBloodGroup, spDay, spDistrict, spMonth, spProfession,
                                                                                                    spSubDistrict, spYear, tvDateOfBirthTitle, tvDobChangeWarning);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first missing view; id still holds that view's ID and is turned into its
        // resource name for the message, so a missing submit button reports the name of
        // R.id.btn_submit.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupUI() {
        // Uses the activity saved in onAttach, so setupUI must run after attach.
        loadingDialog = new LoadingDialog(activity, false, "Please wait..");

        PatientInfoViewModel viewModel = getViewModel();
        // Patient and blood group go into the view model before the load coroutine is launched
        // below.
        if (patient != null) {
            viewModel.patient = patient;
            viewModel.bloodGroup = patient.bloodGroup;
        }
        // Starts the patient info load on a new coroutine scope that is cancelled when the view
        // is destroyed.
        loadScope = CoroutineScopeKt.CoroutineScope(nf.o0_2.c);
        gf.c_2.O(loadScope, null, 0, new LoadPatientInfoCoroutine(viewModel, null), 3);
        getViewModel().retryEvent.j(Unit.INSTANCE);

        final DialogUpdatePatientInfoBinding binding = (DialogUpdatePatientInfoBinding) getBinding();
        String TAG = "DialogUpdatePatientInfo";

        // Listeners are attached before the prefill further down, so the setChecked call on the
        // checkbox there can reach its checked-change listener.
        binding.btnSubmit.setOnClickListener(new ClickHandler(this, 4));

        binding.btnClose.setOnClickListener(new ClickDispatcher(this, 1));

        // CompoundButton calls this listener only when the checked state actually changes,
        // including through setChecked during the prefill.
        binding.cbIDoNotKnowDate.setOnCheckedChangeListener(new CheckedErrorResetListener(this));

        binding.spDistrict.I(new SpecialtyItemClickListener(this, 0));

        binding.spSubDistrict.I(new YearSpinnerListener(this, 0));

        binding.spBloodGroup.I(new SpinnerItemClickDispatcher(this, 1));

        binding.spProfession.I(new FragmentItemClickDispatcher(this, 1));

        // getViewLifecycleOwner is only available while the view exists, so setupUI must run
        // between view creation and onDestroyView, and these observers stop with the view.
        getViewModel().specialtiesData.observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 11));

        // This observer is also tied to the view lifecycle, so it is removed when the view is
        // destroyed.
        getViewModel().repository.updateRequest.liveData.observe(getViewLifecycleOwner(), new ListenerAdapter(this, 10));

        getViewModel().submitResultData.observe(getViewLifecycleOwner(), new androidx.core.app.MergedListener(this, 12));

        getViewModel().visitIdFlashData.observe(getViewLifecycleOwner(), new CallbackRouter(this, 4));

        // Set decimal filters
        ((DialogUpdatePatientInfoBinding) getBinding()).etAgeYear.setFilter(new DecimalInputFilter(3, 0, 150.0));
        ((DialogUpdatePatientInfoBinding) getBinding()).etAgeMonth.setFilter(new DecimalInputFilter(2, 0, 11.0));
        ((DialogUpdatePatientInfoBinding) getBinding()).etAgeDay.setFilter(new DecimalInputFilter(2, 0, 30.0));
        ((DialogUpdatePatientInfoBinding) getBinding()).etPatientWeight.setFilter(new DecimalInputFilter(3, 2, 200.0));

        // All prefill below needs a patient; with null, isDobMode stays false,
        // updateAgeFieldsVisibility isn't called so both groups keep their layout visibility, and
        // the date spinners get no items.
        if (patient != null) {
            // An exception here, for example a month part that isn't a number, is logged and skips
            // the rest of the try, but the mode, warning and spinner setup after the catch still
            // run.
            try {
                // Zero or negative values leave the field empty rather than showing 0.
                if (patient.age > 0) {
                    ((DialogUpdatePatientInfoBinding) getBinding()).etAgeYear.setText(String.valueOf(patient.age));
                }
                if (patient.ageMonth > 0) {
                    ((DialogUpdatePatientInfoBinding) getBinding()).etAgeMonth.setText(String.valueOf(patient.ageMonth));
                }
                if (patient.ageDay > 0) {
                    ((DialogUpdatePatientInfoBinding) getBinding()).etAgeDay.setText(String.valueOf(patient.ageDay));
                }
                List<String> dobParts = mf.p.P0(patient.dateOfBirth, new String[]{"-"});
                // Only when dobParts has exactly three entries; they are read in order as year,
                // month number and day, so ["1990", "07", "15"] sets year 1990, the name of month
                // 7 (parseInt reads "07" as 7) and day 15.
                if (dobParts.size() == 3) {
                    ((DialogUpdatePatientInfoBinding) getBinding()).spDay.setClickable(true);

                    ((DialogUpdatePatientInfoBinding) getBinding()).spYear.setText(dobParts.get(0));
                    ((DialogUpdatePatientInfoBinding) getBinding()).spMonth.setText(DateTimeUtil.getMonthName(Integer.parseInt(dobParts.get(1))));
                    ((DialogUpdatePatientInfoBinding) getBinding()).spDay.setText(dobParts.get(2));
                }

            } catch (Exception e) {
                Log.e(TAG, "setupUI: ", e);
            }

            // Age or DoB management
            // isGeneratedDob == 0 → DOB mode (checked)
            // isGeneratedDob != 0 → Age mode (unchecked)
            isDobMode = patient.isGeneratedDob == 0;
            ((DialogUpdatePatientInfoBinding) getBinding()).cbIDoNotKnowDate.setChecked(isDobMode);
            // Must follow the assignment above, since it reads the isDobMode just set.
            updateAgeFieldsVisibility();

            // Benefited Member Warning and Hidden Checkbox
            TextView tvDobWarning = ((DialogUpdatePatientInfoBinding) getBinding()).tvDobChangeWarning;
            // The warning is set both ways, shown for benefited members and hidden for all others.
            tvDobWarning.setVisibility(patient.isBenefitedMember ? View.VISIBLE : View.GONE);
            if (patient.isBenefitedMember) {
                // Hide the checkbox if the patient is a benefited member
                ((DialogUpdatePatientInfoBinding) getBinding()).cbIDoNotKnowDate.setVisibility(View.GONE);

                // Also disable the editing of age and dates
                MaterialEditText etAgeYear = ((DialogUpdatePatientInfoBinding) getBinding()).etAgeYear;
                // Disabling these fields matches SubmitToRemoteCoroutine, which sends no age or
                // date of birth for a benefited member whatever the fields hold.
                CommonUtil.disableLayout(etAgeYear);

                MaterialEditText etAgeMonth = ((DialogUpdatePatientInfoBinding) getBinding()).etAgeMonth;
                CommonUtil.disableLayout(etAgeMonth);

                MaterialEditText etAgeDay = ((DialogUpdatePatientInfoBinding) getBinding()).etAgeDay;
                CommonUtil.disableLayout(etAgeDay);

                MaterialSpinner llDay = ((DialogUpdatePatientInfoBinding) getBinding()).spDay;
                CommonUtil.disableLayout(llDay);

                MaterialSpinner llMonth = ((DialogUpdatePatientInfoBinding) getBinding()).spMonth;
                CommonUtil.disableLayout(llMonth);

                MaterialSpinner llYear = ((DialogUpdatePatientInfoBinding) getBinding()).spYear;
                CommonUtil.disableLayout(llYear);
            }

            // Initialize DoB spinners
            DialogUpdatePatientInfoBinding binding1 = (DialogUpdatePatientInfoBinding) getBinding();
            // Days and years are built for the language field; the month names take no language.
            binding1.spDay.setItems(DateTimeUtil.getDays(language));
            binding1.spMonth.setItems(DateTimeUtil.getMonthNames());
            binding1.spYear.setItems(DateTimeUtil.getYears(language));

            // Pre-filled only when the stored weight is non-empty; the text must then parse as a
            // double.
            if (!(patient.weight == null || patient.weight.length() == 0)) {
                // Pre-fill weight
                ((DialogUpdatePatientInfoBinding) getBinding()).etPatientWeight.setText(TextFormatter.formatAmount(Double.parseDouble(patient.weight), false, "en"));
            }
        }
    }

    /**
     * The view-model lazy is created here, but no view model exists until getViewModel is first
     * called. The owner chain leads back to this fragment, so the view model lives in this
     * fragment's store and ends with it.
     */
    public DialogUpdatePatientInfo(String patientId, String visitId, ModelPatient patient) {
        super();
        this.pendingValues = new LinkedHashMap();
        this.patientId = patientId;
        this.visitId = visitId;
        this.patient = patient;
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE means no locking, so this owner lazy is meant to be read from one thread only.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        this.viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PatientInfoViewModel.class), new ViewModelStoreProvider(owner), new CreationExtrasProvider(owner), new ViewModelFactoryProvider(this, owner));
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Both the dialog and its window can be null, so each is checked before sizing.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT in both directions, stretching the dialog window over the
                // full screen.
                window.setLayout(-1, -1);
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cancels the load coroutine; nulling the field lets a later call skip this, and setupUI
        // makes a new scope if the view is created again.
        if (loadScope != null) {
            CoroutineScopeKt.cancel(loadScope, null);
            loadScope = null;
        }
        this.pendingValues.clear();
    }

    @Override
    public final void clearCache() {
        this.pendingValues.clear();
    }

    /**
     * Left empty: this dialog starts its loading in setupUI.
     */
    @Override
    public final void loadData() {
    }

    @Override
    public final void onViewReady() {
    }

    /**
     * Returns the fragment it was given; the constructor passes this dialog, making it the
     * view-model owner.
     */
    public static final class FragmentProvider extends Lambda implements Function0 {

        public final Fragment fragment;

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return fragment;
        }

    }

    /**
     * Defers to the wrapped provider on each invoke; since it sits inside a lazy, it runs once.
     */
    public static final class OwnerProvider extends Lambda implements Function0 {

        public final Function0 provider;

        public OwnerProvider(Function0 provider) {
            super(0);
            this.provider = provider;
        }

        @Override
        public final Object invoke() {
            return provider.invoke();
        }

    }

    /**
     * Reads the store from the lazily resolved owner, which ties the view model's lifetime to that
     * owner.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {

        public final Lazy lazy;

        public ViewModelStoreProvider(Lazy lazy) {
            super(0);
            this.lazy = lazy;
        }

        @Override
        public final Object invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
            return viewModelStore;
        }

    }

    public static final class CreationExtrasProvider extends Lambda implements Function0 {

        public final Lazy lazy;

        public CreationExtrasProvider(Lazy lazy) {
            super(0);
            this.lazy = lazy;
        }

        @Override
        public final Object invoke() {
            ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
            HasDefaultViewModelProviderFactory hasDefaultViewModelCreationExtras = null;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                hasDefaultViewModelCreationExtras = (HasDefaultViewModelProviderFactory) owner;
            }
            // Uses the owner's default creation extras when it offers them, else
            // CreationExtras.Empty; with this fragment as owner, the first case applies.
            CreationExtras defaultViewModelCreationExtras = hasDefaultViewModelCreationExtras == null ? null : hasDefaultViewModelCreationExtras.getDefaultViewModelCreationExtras();
            return defaultViewModelCreationExtras != null ? defaultViewModelCreationExtras : CreationExtras.Empty.INSTANCE;
        }

    }

    public static final class ViewModelFactoryProvider extends Lambda implements Function0 {

        public final Fragment fragment;

        public final Lazy lazy;

        public ViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
            super(0);
            this.fragment = fragment;
            this.lazy = lazy;
        }

        @Override
        public final Object invoke() {
            HasDefaultViewModelProviderFactory factoryOwner = null;
            ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            }
            ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
            // Prefers the owner's default factory and falls back to the fragment's own; here both
            // are this dialog, since the constructor passes the same fragment as owner.
            if (defaultViewModelProviderFactory == null) {
                defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
            }
            return defaultViewModelProviderFactory;
        }

    }

}
