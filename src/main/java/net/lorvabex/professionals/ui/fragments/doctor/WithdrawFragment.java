/*
 * Shows the withdrawal screen inside DashboardActivity. setupViews fills the year spinner from
 * DateTimeUtil's year list and hides the total-withdrawal and consulted-today rows. It then
 * attaches a WithdrawalAdapter to a vertical RecyclerView, with the fragment itself as the
 * adapter's listener. The starting year is read from the spinner text, and later picks go through
 * a YearSpinnerListener that holds this fragment. Back navigation pops the fragment manager's back
 * stack, and changing the withdrawal details opens an OTP verification fragment seeded with the
 * stored user's phone.
 */
package net.lorvabex.professionals.ui.fragments.doctor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;

import app.common.DateTimeUtil;

import api2.BaseFragment;

import app.adapters.WithdrawalAdapter;

import java.util.Objects;

import app.doctor.callbacks.OtpVerificationFragment;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.DTSpinner;
import net.lorvabex.professionals.ui.activities.DashboardActivity;

import app.core.PreferenceStore;

import app.patientinfo.dialog.YearSpinnerListener;

@SuppressLint("NonConstantResourceId")
public class WithdrawFragment extends BaseFragment implements WithdrawalAdapter.WithdrawalListener {
    public static final int NONE = 0;

    public WithdrawalAdapter withdrawAdapter;
    /**
     * Stays 0 unless the spinner already shows text when setupViews runs; in that case it holds
     * that text parsed as an integer.
     */
    public int selectedYear;

    @BindView(R.id.ll_consulted_today)
    public LinearLayout llConsultedToday;

    @BindView(R.id.ll_total_withdrawal)
    public LinearLayout llTotalWithdrawal;

    @BindView(R.id.loading_remote_video)
    public LottieAnimationView loadingRemoteVideo;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.spinner_year)
    public DTSpinner spinnerYear;

    @BindView(R.id.txt_next_payment_date)
    public TextView txtNextPaymentDate;

    @BindView(R.id.txt_next_payment_value)
    public TextView txtNextPaymentValue;

    @BindView(R.id.txt_no_data)
    public TextView txtNoData;

    @BindView(R.id.txt_total_withdrawal_value)
    public TextView txtTotalWithdrawalValue;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_withdraw;
    }

    @Override
    public final boolean handleBackPressed() {
        // With no fragment manager there is no stack to pop, so returning false tells the caller
        // that the back press was not consumed.
        if (null == this.getFragmentManager()) {
            return false;
        }

        this.getFragmentManager().popBackStack();
        return true;
    }

    @Override
    public final void initData() {
    }

    @OnClick
    public void onClickBackButton() {
        // The boolean that handleBackPressed returns is ignored here.
        handleBackPressed();
    }

    @Override
    public final void setupViews() {
        @SuppressWarnings("ConstantConditions")
        DashboardActivity dashboardActivity = (DashboardActivity) getActivity();
        // requireNonNull throws NullPointerException when the fragment has no activity, and the
        // cast throws ClassCastException unless the host is a DashboardActivity.
        Objects.requireNonNull(dashboardActivity).prepareTopBar();
        ((DashboardActivity) Objects.requireNonNull(getActivity())).showBottomNavLayout();
        this.spinnerYear.setAdapter((new ArrayAdapter<String>(this.context, R.layout.view_spinner_list_item, DateTimeUtil.getYearList())));
        @SuppressWarnings("ConstantConditions")
        String hint = getResources().getString(R.string.hint_year);
        spinnerYear.configureSpinner(hint, 14, this.context);
        this.llTotalWithdrawal.setVisibility(View.GONE);
        this.llConsultedToday.setVisibility(View.GONE);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context, 1, false);
        this.withdrawAdapter = new WithdrawalAdapter(context, this);
        this.recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(this.withdrawAdapter);
        // The guard keeps selectedYear at its default when the spinner text is empty. Any
        // non-empty text must be a plain integer such as "2023", or parseInt throws
        // NumberFormatException.
        if (!(spinnerYear.getText().toString().isEmpty())) {
            this.selectedYear = Integer.parseInt(spinnerYear.getText().toString());
        }

        // Registered last, after selectedYear has been taken from the spinner's initial text.
        spinnerYear.spinner.setOnItemClickListener(new YearSpinnerListener(this, 1));
    }

    @OnClick
    public void onClickChangeWithdrawDetails() {
        // getUser has to return a stored user here. Its phone number goes to the OTP fragment
        // under key "c", together with the int 4 under "ff".
        String phone = PreferenceStore.getUser(this.context).phone;
        Bundle bundle = new Bundle();

        Fragment fragment = new OtpVerificationFragment();

        bundle.putString("c", phone);
        bundle.putInt("ff", 4);

        fragment.setArguments(bundle);

        addFragment(fragment, "BA");
    }
}
