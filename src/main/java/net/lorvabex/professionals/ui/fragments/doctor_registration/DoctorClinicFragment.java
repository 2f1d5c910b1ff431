/*
 * Clinic step of the doctor registration flow. On setup it marks step 3 in the host activity's
 * indicator and requests the "doctors/clinics" endpoint. When a non-empty response arrives, the
 * screen is rebuilt from the shared AppConfig.symptoms list rather than from the response text.
 * The result is either one card per clinic with edit and delete icons and an enabled proceed
 * button, or an empty-state panel with proceed disabled. The skip row changes role with that same
 * list: it opens the add-clinic screen when clinics exist and moves on to availability when none
 * do.
 */
package net.lorvabex.professionals.ui.fragments.doctor_registration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ToastUtils;

import db.ClinicEditClickListener;

import app.api.DoctorApi2;
import app.api.DrugListCallback;

import handlers.DeleteClickListener;

import api2.BaseApiClient;
import api2.BaseFragment;

import app.consultation2.ClinicFragment;

import app.core.AppConfig;

import entities.Clinic;

import java.util.Objects;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.ui.activities.DoctorRegistrationActivity;

public class DoctorClinicFragment extends BaseFragment {

    public static final int requestCode = 0;
    /**
     * These view fields are filled by DoctorClinicFragment_ViewBinding and nulled by its unbind,
     * so they can only be used while the view is bound.
     */
    @BindView(R.id.btn_proceed_next)
    public Button btnProceedNext;
    @BindView(R.id.ll_clinic_list)
    public LinearLayout clinicListLayout;
    @BindView(R.id.img_right)
    public ImageView imgRight;
    @BindView(R.id.ll_skip)
    public LinearLayout llSkip;
    @BindView(R.id.no_data_layout)
    public ConstraintLayout noDataLayout;
    @BindView(R.id.clinic_scroll_view)
    public ScrollView scrollView;
    @BindView(R.id.txt_skip)
    public TextView txtSkip;

    @Override
    public final void setupViews() {

        // The host must be a DoctorRegistrationActivity. requireNonNull throws if the fragment is
        // detached, and the cast fails under any other host.
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        ((DoctorRegistrationActivity) activity).updateStepIndicator(3);

        // Each setupViews call starts a new request, so the list is reloaded every time.
        loadClinics();
    }

    /**
     * Results arrive only through the callback below. Sending the request changes nothing on
     * screen until onSuccess2 or onFailure runs.
     */
    public final void loadClinics() {

        // The client comes from DoctorApi2 for the fragment's context. The requireNonNull check
        // before sending throws if this is null.
        BaseApiClient apiClient = DoctorApi2.getInstance(context);
        BaseApiClient.ApiCallback callback = new BaseApiClient.ApiCallback() {
            @Override
            public final void onSuccess2(String message, String responseString) {

                // An empty response string leaves the screen exactly as it was: no list change and
                // no empty-state panel.
                if (!responseString.isEmpty()) {

                    // The list shown comes from AppConfig.symptoms, not from responseString, so
                    // the request callback is expected to have filled that shared list before this
                    // runs.
                    if (AppConfig.symptoms.size() > 0) {
                        // With clinics present, the list is shown, the empty panel is hidden, and
                        // the skip row is relabelled and re-iconed as an add-more action, which
                        // matches what onClickSkip does in this state.
                        scrollView.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        txtSkip.setText(getResources().getString(R.string.btn_add_more_clinic));
                        imgRight.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_more));
                        // Proceed is re-enabled here because the empty branch may have disabled it
                        // on an earlier load.
                        btnProceedNext.setBackground(getResources().getDrawable(R.drawable.ripple_solid_blue_r50));
                        btnProceedNext.setEnabled(true);
                        btnProceedNext.setClickable(true);

                        // Clearing first stops a reload from stacking a second copy of every card.
                        clinicListLayout.removeAllViews();
                        for (int i = 0; i < AppConfig.symptoms.size(); i++) {
                            Clinic clinic = AppConfig.symptoms.get(i);

                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            // The card is inflated with a null parent, so its root layout_
                            // attributes from XML are not applied; addView later gives it the
                            // container's default params.
                            View view = inflater.inflate(R.layout.view_qualification_card, null);

                            TextView txtCardName = view.findViewById(R.id.txt_card_name);
                            TextView txtFirstFieldName = view.findViewById(R.id.txt_first_field_name);
                            TextView txtFirstFieldValue = view.findViewById(R.id.txt_first_field_value);
                            TextView txtSecondFieldName = view.findViewById(R.id.txt_second_field_name);
                            TextView txtSecondFieldValue = view.findViewById(R.id.txt_second_field_value);
                            TextView txtThirdFieldName = view.findViewById(R.id.txt_third_field_name);
                            TextView txtThirdFieldValue = view.findViewById(R.id.txt_third_field_value);
                            TextView txtFourthFieldName = view.findViewById(R.id.txt_fourth_field_name);
                            TextView txtFourthFieldValue = view.findViewById(R.id.txt_fourth_field_value);

                            ImageView imgEdit = view.findViewById(R.id.img_edit);
                            ImageView imgDelete = view.findViewById(R.id.img_delete);

                            // The shared card layout gets clinic-specific labels (house/plot,
                            // road, area/thana, district), which pair with the four address values
                            // set below.
                            txtFirstFieldName.setText(getResources().getString(R.string.hint_house_plot_no));
                            txtSecondFieldName.setText(getResources().getString(R.string.hint_road));
                            txtThirdFieldName.setText(getResources().getString(R.string.hint_area_thana));
                            txtFourthFieldName.setText(getResources().getString(R.string.hint_district));

                            txtCardName.setText(clinic.name);
                            // House, road and area pass through String.valueOf, while district
                            // goes straight to setText.
                            txtFirstFieldValue.setText(String.valueOf(clinic.address.getHouseNo()));
                            txtSecondFieldValue.setText(String.valueOf(clinic.address.getRoadNo()));
                            txtThirdFieldValue.setText(String.valueOf(clinic.address.getArea()));
                            txtFourthFieldValue.setText(clinic.address.getDistrict());

                            // The edit icon carries the clinic's list position as its id
                            imgEdit.setId(i);
                            // The edit listener receives the icon, whose id is the list position.
                            // The delete listener receives the Clinic object itself.
                            imgEdit.setOnClickListener(new ClinicEditClickListener(DoctorClinicFragment.this, imgEdit, 6));
                            imgDelete.setOnClickListener(new DeleteClickListener(DoctorClinicFragment.this, clinic, 4));

                            clinicListLayout.addView(view);
                            // Focus is requested after each card is added, so the list holds focus
                            // once the loop ends.
                            clinicListLayout.requestFocus();
                        }
                    } else {
                        // With no clinics, the empty panel is shown while the scroll view stays
                        // visible, old cards are removed, proceed is disabled with the disabled
                        // background, and the skip row is offered as skip-for-later.
                        noDataLayout.setVisibility(View.VISIBLE);
                        scrollView.setVisibility(View.VISIBLE);
                        clinicListLayout.removeAllViews();
                        txtSkip.setText(getResources().getString(R.string.btn_skip_i_will_add_later));
                        imgRight.setImageDrawable(getResources().getDrawable(R.drawable.ic_right_arrow));
                        btnProceedNext.setBackground(getResources().getDrawable(R.drawable.bg_disable_button));
                        btnProceedNext.setEnabled(false);
                        btnProceedNext.setClickable(false);
                    }
                }
            }

            @Override
            public final void onFailure(String message, String responseString) {
                // A failure only shows the message; the existing list and button state stay as
                // they were.
                ToastUtils.showToast(context, message);
            }
        };
        Objects.requireNonNull(apiClient);
        // The request goes to the doctors/clinics path with headers built from the client's
        // context, and the callback above is wrapped in a DrugListCallback.
        apiClient.sendRequest(apiClient.buildUrl("doctors/clinics"), 0, "U", apiClient.buildHeaders(apiClient.getContext()), false, new DrugListCallback(callback));
    }

    @OnClick({R.id.ll_skip})
    public void onClickSkip() {
        // Example: with two clinics loaded, tapping skip opens the add-clinic screen. With none,
        // it goes straight to availability, even though btnProceedNext is disabled in that state.
        if (AppConfig.symptoms.size() > 0) {
            onClickAddClinic();
        } else {
            onClickProceedNext();
        }
    }

    @Override
    public final void initData() {

    }

    @OnClick({R.id.btn_add_clinic})
    public void onClickAddClinic() {
        // Opens the clinic form through the base class's addFragment, under tag "K".
        addFragment(ClinicFragment.newInstance(true, 1, null), "K");
    }

    @OnClick({R.id.btn_proceed_next})
    public void onClickProceedNext() {
        // The next step is the availability screen, added under tag "L".
        addFragment(AvailabilityFragment.newInstance(true), "L");
    }

    @Override
    public final int getLayoutResId() {
        // This layout must hold every id that DoctorClinicFragment_ViewBinding looks up.
        return R.layout.fragment_doctor_clinic;
    }
}
