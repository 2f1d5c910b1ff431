/*
 * Lists the doctor's work-experience entries during registration and routes the user on to adding,
 * editing, deleting or the next step. setupViews marks step 2 on the registration activity and
 * calls loadExperiences. That method requests the experience list and, on a non-empty reply,
 * rebuilds the cards from the shared static AppConfig.diseases list rather than from the reply
 * string itself. The same list size also decides two things: whether the proceed button is
 * enabled, and whether the skip row acts as "add more" or as "skip". Click handlers are attached
 * by DoctorExperienceFragment_ViewBinding through the three small listener classes.
 */
package net.lorvabex.professionals.ui.fragments.doctor_registration;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import app.adapters.MultiActionClickListener;
import app.api.DoctorApi;
import app.api.ParsedListCallback;
import api2.BaseApiClient;
import api2.BaseFragment;
import app.common.DateTimeUtil;
import app.consultation2.VeterinaryTypeSelectionFragment;
import app.core.AppConfig;
import app.core.PreferenceStore;
import handlers.DeleteClickListener;
import entities.PrescriptionModel;
import app.util.ToastUtils;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.ModelDoctor;
import net.lorvabex.professionals.ui.activities.DoctorRegistrationActivity;

public class DoctorExperienceFragment extends BaseFragment {

    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.btn_proceed_next)
    public Button btnProceedNext;
    @BindView(R.id.img_right)
    public ImageView imgRight;
    @BindView(R.id.txt_skip)
    public TextView txtSkip;
    @BindView(R.id.ll_experience_list)
    public LinearLayout experienceListLayout;
    @BindView(R.id.no_data_layout)
    public ConstraintLayout noDataLayout;
    @BindView(R.id.experience_scroll_view)
    public ScrollView scrollView;

    //creating new instance
    public static DoctorExperienceFragment newInstance() {
        // An empty Bundle is still attached, so getArguments() is non-null for code that reads it.
        final Bundle args = new Bundle();
        final DoctorExperienceFragment fragment = new DoctorExperienceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //getting layout resource Id
    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_doctor_experience;
    }

    //marking the registration step and loading the experience list
    @Override
    public final void setupViews() {
        // The instanceof check lets the fragment sit in another activity without a
        // ClassCastException; only the registration activity gets its step indicator set to 2.
        if (requireActivity() instanceof DoctorRegistrationActivity) {
            ((DoctorRegistrationActivity) requireActivity()).updateStepIndicator(2);
        }
        loadExperiences();
    }

    //fetching data of Experience from server and loading it to the UI
    public final void loadExperiences() {
        BaseApiClient apiClient = DoctorApi.getInstance(context);
        BaseApiClient.ApiCallback callback = new BaseApiClient.ApiCallback() {

            @Override
            public final void onSuccess(String url, String response) {
                // An empty response string leaves every view exactly as it was.
                if (!response.isEmpty()) {
                    // With at least one entry, the screen switches to list mode: the no-data
                    // layout is hidden, proceed is enabled, and the skip row is relabelled and
                    // re-iconed as "add more".
                    if (AppConfig.diseases.size() > 0) {
                        scrollView.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        txtSkip.setText(getResources().getString(R.string.btn_add_more_experience));
                        imgRight.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_more));
                        btnProceedNext.setBackground(getResources().getDrawable(R.drawable.ripple_solid_blue_r50));
                        btnProceedNext.setEnabled(true);
                        btnProceedNext.setClickable(true);
                        // Old cards are removed first, so reloading after an add, edit or delete
                        // does not duplicate them.
                        experienceListLayout.removeAllViews();
                        for (int i = 0; i < AppConfig.diseases.size(); i++) {
                            PrescriptionModel card = AppConfig.diseases.get(i);

                            // Inflating with a null parent drops the card root's layout params, so
                            // addView gives it the LinearLayout defaults.
                            View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                    .inflate(R.layout.view_qualification_card, null);

                            //adding texts to experience cards
                            TextView txtCardName = view.findViewById(R.id.txt_card_name); //hospital name
                            TextView txtFirstFieldName = view.findViewById(R.id.txt_first_field_name);  //role
                            TextView txtFirstFieldValue = view.findViewById(R.id.txt_first_field_value); //doctors role (surgeon)
                            TextView txtSecondFieldName = view.findViewById(R.id.txt_second_field_name); //department
                            TextView txtSecondFieldValue = view.findViewById(R.id.txt_second_field_value); //Neurologist
                            TextView txtThirdFieldName = view.findViewById(R.id.txt_third_field_name); //employment period
                            TextView txtThirdFieldValue = view.findViewById(R.id.txt_third_field_value); //from - to
                            TextView txtFourthFieldName = view.findViewById(R.id.txt_fourth_field_name); //total Experience
                            TextView txtFourthFieldValue = view.findViewById(R.id.txt_fourth_field_value);
                            TextView txtFifthFieldName = view.findViewById(R.id.txt_fifth_field_name);
                            TextView txtFifthFieldValue = view.findViewById(R.id.txt_fifth_field_value);
                            ImageView imgEdit = view.findViewById(R.id.img_edit);
                            ImageView imgDelete = view.findViewById(R.id.img_delete);

                            // Experience cards use only four label/value pairs, so the fifth pair
                            // is hidden on each card.
                            txtFifthFieldName.setVisibility(View.GONE);
                            txtFifthFieldValue.setVisibility(View.GONE);
                            txtFirstFieldName.setText(getResources().getString(R.string.hint_designation));
                            txtSecondFieldName.setText(getResources().getString(R.string.hint_department));
                            txtThirdFieldName.setText(getResources().getString(R.string.label_employment_period));
                            txtFourthFieldName.setText(getResources().getString(R.string.label_period));

                            txtCardName.setText(card.hospitalName);

                            // A null or empty designation, and likewise department, leaves the
                            // value view with whatever text the layout gives it.
                            if (card.designation != null) {
                                if (!card.designation.isEmpty()) {
                                    txtFirstFieldValue.setText(card.designation);
                                }
                            }
                            if (card.department != null) {
                                if (!card.department.isEmpty()) {
                                    txtSecondFieldValue.setText(card.department);
                                }
                            }
                            // The period stays "none" when the needed dates are missing. A current
                            // job with fromDate set shows "<formatted from> - <present string>",
                            // while a past job needs both fromDate and toDate.
                            String experiencePeriod = "none";
                            if (card.currentlyWorking) {
                                if (card.fromDate != null)
                                    experiencePeriod = DateTimeUtil.formatFullDate(card.fromDate, context) + " - " + getString(R.string.experience_present);
                            } else {
                                if ((card.fromDate != null) && (card.toDate != null)) {
                                    experiencePeriod = DateTimeUtil.formatFullDate(card.fromDate, context) + " - " + DateTimeUtil.formatFullDate(card.toDate, context);

                                }
                            }
                            txtThirdFieldValue.setText(experiencePeriod);
                            // durationMonths is turned into a years-and-months label by
                            // DateTimeUtil; the period text above is not used for it.
                            txtFourthFieldValue.setText(DateTimeUtil.formatYearsMonths(card.durationMonths, context));

                            // Edit is given the card's position i in AppConfig.diseases, while
                            // delete is given the model itself, so edit depends on the list order
                            // staying the same.
                            imgEdit.setOnClickListener(new MultiActionClickListener(DoctorExperienceFragment.this, i, 3)); //edit the experience
                            imgDelete.setOnClickListener(new DeleteClickListener(DoctorExperienceFragment.this, card, 5));   //delete the experience

                            experienceListLayout.addView(view);
                            experienceListLayout.requestFocus();

                        }
                    } else {
                        experienceListLayout.removeAllViews();
                        noDataLayout.setVisibility(View.VISIBLE);
                        scrollView.setVisibility(View.VISIBLE);
                        txtSkip.setText(getResources().getString(R.string.btn_skip_i_will_add_later));
                        imgRight.setImageDrawable(getResources().getDrawable(R.drawable.ic_right_arrow));
                        btnProceedNext.setBackground(getResources().getDrawable(R.drawable.bg_disable_button));
                        btnProceedNext.setEnabled(false);
                        btnProceedNext.setClickable(false);
                    }
                }

            }

            @Override
            public final void onFailure(String failure, String key) {
                // A failed load only shows a toast; the cards and buttons keep the state from the
                // last successful load.
                ToastUtils.showToast(context, failure);
            }
        };
        // The raw callback is wrapped in ParsedListCallback, which sits between the network reply
        // and onSuccess.
        apiClient.sendRequest(apiClient.buildUrl("doctors/experiences"), 0, "R",
                apiClient.buildHeaders(apiClient.getContext()), false, new ParsedListCallback(callback));
    }

    //switching Into proceed fragment
    @OnClick(R.id.btn_proceed_next)
    public void onClickProceedNext() {
        // Veterinarians go to VeterinaryTypeSelectionFragment with IS_FROM_DASHBOARD false.
        // Everyone else, including a stored user with no doctor record, goes to
        // AvailabilityFragment.newInstance(true).
        ModelDoctor user = PreferenceStore.getUser(context).doctor;
        if (user != null && user.consultAs.equals("veterinarian")) {
            final Fragment fragment = new VeterinaryTypeSelectionFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_FROM_DASHBOARD", false);
            fragment.setArguments(bundle);
            addFragment(fragment, "FVTS");
        } else {
            addFragment(AvailabilityFragment.newInstance(true), "L");
        }
    }

    /**
     * Nothing extra is prepared here; setupViews does the loading.
     */
    @Override
    public final void initData() {

    }

    @OnClick(R.id.btn_add_experience)
    public void onClickAddExperience() {
        // Mode 1 with a null model opens ExperienceFragment as a blank new entry, because
        // ExperienceFragment treats any mode other than 2 as an add.
        addFragment(ExperienceFragment.newInstance(true, 1, null), "I");
    }

    @OnClick(R.id.ll_skip)
    public void onClickSkip() {
        // The skip row mirrors its label: with entries it reads "add more" and opens the add form;
        // with none it proceeds, even though the proceed button itself is disabled then.
        if (AppConfig.diseases.size() > 0) {
            onClickAddExperience();
        } else {
            onClickProceedNext();
        }
    }

}
