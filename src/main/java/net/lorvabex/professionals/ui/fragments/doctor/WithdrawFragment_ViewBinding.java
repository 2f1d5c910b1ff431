/*
 * Binds a WithdrawFragment to its inflated layout. The constructor looks up each view by id in the
 * source hierarchy, casts it to the type of the matching field and assigns it to the fragment. It
 * then attaches click listeners to the change-details row and the back button, which call the
 * fragment's matching handler methods. The fragment's fields are only usable once this constructor
 * has run on the inflated view.
 */
package net.lorvabex.professionals.ui.fragments.doctor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.DTSpinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.DebouncingOnClickListener;
import binding.ViewBindingUtils;
import butterknife.internal.Utils;

public class WithdrawFragment_ViewBinding implements Unbinder {
  /**
   * Each lookup passes the view id and a quoted field description to the lookup helper, then the
   * same id and description to the cast helper. The final argument is the class the view must
   * match to fit the field it fills.
   */
  public WithdrawFragment_ViewBinding(final WithdrawFragment target, View source) {
    target.llTotalWithdrawal = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.ll_total_withdrawal, "field 'llTotalWithdrawal'"), R.id.ll_total_withdrawal, "field 'llTotalWithdrawal'", LinearLayout.class);
    target.llConsultedToday = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.ll_consulted_today, "field 'llConsultedToday'"), R.id.ll_consulted_today, "field 'llConsultedToday'", LinearLayout.class);
    target.recyclerView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingRemoteVideo = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.loading_remote_video, "field 'loadingRemoteVideo'"), R.id.loading_remote_video, "field 'loadingRemoteVideo'", LottieAnimationView.class);
    target.txtNoData = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_no_data, "field 'txtNoData'"), R.id.txt_no_data, "field 'txtNoData'", TextView.class);
    target.txtTotalWithdrawalValue = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_total_withdrawal_value, "field 'txtTotalWithdrawalValue'"), R.id.txt_total_withdrawal_value, "field 'txtTotalWithdrawalValue'", TextView.class);
    target.txtNextPaymentValue = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_next_payment_value, "field 'txtNextPaymentValue'"), R.id.txt_next_payment_value, "field 'txtNextPaymentValue'", TextView.class);
    target.txtNextPaymentDate = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.txt_next_payment_date, "field 'txtNextPaymentDate'"), R.id.txt_next_payment_date, "field 'txtNextPaymentDate'", TextView.class);
    // The view at spinner_year is cast to the app's DTSpinner type, so the layout must declare
    // that class there for the assignment to fit.
    target.spinnerYear = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.spinner_year, "field 'spinnerYear'"), R.id.spinner_year, "field 'spinnerYear'", DTSpinner.class);
    // The two click handlers use DebouncingOnClickListener, so repeated taps are filtered before
    // reaching the fragment methods.
    Utils.findRequiredView(source, R.id.ll_change_withdraw_details, "method 'onClickChangeWithdrawDetails'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        // The handler takes no arguments, so the clicked view handed to doClick is dropped.
        target.onClickChangeWithdrawDetails();
      }
    });
    Utils.findRequiredView(source, R.id.img_back_button, "method 'onClickBackButton'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        target.onClickBackButton();
      }
    });
  }

  /**
   * unbind is empty, so it neither clears the fragment's fields nor removes the two click
   * listeners.
   */
  @Override
  public void unbind() {}
}
