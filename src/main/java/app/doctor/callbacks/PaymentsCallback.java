/*
 * Fills the withdrawal screen from a payments reply. onSuccess2 empties the adapter, then branches
 * on the payments array. A non-empty array shows the list section and adds one Payment2 per entry;
 * an empty one hides the list and shows the no-data view. After that it fills the total-withdrawn
 * and next-payment labels. A failed request only toasts the message.
 */
package app.doctor.callbacks;

import android.view.View;

import net.lorvabex.professionals.ui.fragments.doctor.WithdrawFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api2.BaseApiClient;
import app.common.DateTimeUtil;
import app.core.PreferenceStore;
import app.models.Payment2;
import app.util.ToastUtils;
public final class PaymentsCallback implements BaseApiClient.ApiCallback {
  public final WithdrawFragment fragment;

  @Override // api2.BaseApiClient.ApiCallback
  public final void onSuccess2(String message, String dataObject) {
    // A null reply leaves the screen and the adapter exactly as they were.
    if (dataObject != null) {
      // Cleared before parsing so a repeated load replaces rows rather than appending them; a
      // parse error after this point leaves the list empty or partly filled.
      this.fragment.withdrawAdapter.clear();
      try {
        JSONObject jSONObject = new JSONObject(dataObject);
        JSONArray jSONArray = new JSONArray(jSONObject.getString("payments"));
        if (jSONArray.length() > 0) {
          this.fragment.llTotalWithdrawal.setVisibility(View.VISIBLE);
          this.fragment.llConsultedToday.setVisibility(View.VISIBLE);
          this.fragment.recyclerView.setVisibility(View.VISIBLE);
          this.fragment.txtNoData.setVisibility(View.GONE);
          this.fragment.loadingRemoteVideo.setVisibility(View.GONE);
          for (int i2 = 0; i2 < jSONArray.length(); i2++) {
            // Each entry is serialized again and mapped to Payment2 by the shared JSON mapper, so
            // how fields are mapped follows that class, not this loop.
            Payment2 payment2 = PreferenceStore.getJsonMapper().fromJson(jSONArray.getJSONObject(i2).toString(), Payment2.class);
            this.fragment.withdrawAdapter.addItems(payment2);
          }
        } else {
          this.fragment.llTotalWithdrawal.setVisibility(View.GONE);
          this.fragment.llConsultedToday.setVisibility(View.GONE);
          this.fragment.recyclerView.setVisibility(View.GONE);
          this.fragment.txtNoData.setVisibility(View.VISIBLE);
          this.fragment.loadingRemoteVideo.setVisibility(View.VISIBLE);
        }
        // Zero and negative totals both print "-": a total of 0 gives "-", while 1500 gives
        // "1500".
        if (jSONObject.getInt("total_withdraw_till_now") > 0) {
          this.fragment.txtTotalWithdrawalValue.setText(String.valueOf(jSONObject.getInt("total_withdraw_till_now")));
        } else {
          this.fragment.txtTotalWithdrawalValue.setText("-");
        }
        // optJSONObject returns null for a missing or non-object value, so either case falls
        // through to the two "-" labels below; the early return skips them when a next payment
        // exists.
        if (jSONObject.optJSONObject("next_payment") != null) {
          this.fragment.txtNextPaymentValue.setText(jSONObject.getJSONObject("next_payment").getString("amount"));
          this.fragment.txtNextPaymentDate.setText(DateTimeUtil.formatFullDate(jSONObject.getJSONObject("next_payment").getString("date"), this.fragment.context));
          return;
        }
        this.fragment.txtNextPaymentValue.setText("-");
        this.fragment.txtNextPaymentDate.setText("-");
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  @Override // api2.BaseApiClient.ApiCallback
  public final void onFailure(final String message, String errorType) {
    final WithdrawFragment withdrawFragment = this.fragment;
    ToastUtils.show(withdrawFragment.context, message);
  }

  public PaymentsCallback(WithdrawFragment fragment) {
    this.fragment = fragment;
  }
}
