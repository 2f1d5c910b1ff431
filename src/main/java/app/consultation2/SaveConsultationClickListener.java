/*
 * Handles two clicks on the consultation screen, picked by the action code. Code 0 copies the fee,
 * discount, follow-up and waiting-time fields into the ConsultationFragment and checks them. If
 * they pass, it sends them to the doctors/consultations endpoint. Any other code opens a fee
 * breakdown dialog for the discounted fee. Checking stops at the first rule that fails: that field
 * gets an error (a missing expiry date shows a toast instead) and nothing is sent. On success the
 * strings are parsed into a JSON body, and the shared DoctorApi client is created on first use.
 * The reply goes to a ConsultationFeeCallback wrapped in a ValidatingCallback.
 */
package app.consultation2;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import app.api.DoctorApi;
import app.api.ValidatingCallback;
import api2.BaseApiClient;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import app.common.CommonUtil;
import app.databinding.FragmentConsultationBinding;
import app.util.ToastUtils;

import java.util.Locale;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.MaterialSpinner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment's discountEnabled and discountOptionsShown flags decide which rules apply. The
 * fields read here are the fragment's own fields, so a later click sees the values left by this
 * one.
 */
public final class SaveConsultationClickListener implements View.OnClickListener {
    public final int action;

    public final ConsultationFragment fragment;

    public SaveConsultationClickListener(ConsultationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // followUpCount stays 0 unless a follow-up duration is parsed, and 0 later sends
        // follow_up_within_day as null. fee holds the standard fee in the discount check and the
        // discounted fee in the breakdown branch.
        int followUpCount = 0;
        double fee = 0.0;
        // This is cleared only when a check fails, and the request is built only while it stays
        // true.
        boolean proceed = true;

        switch (action) {
            case 0: {
                ConsultationFragment this$0 = fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ViewBinding binding = this$0.getBinding();
                Intrinsics.checkNotNull(binding);
                // Every field is copied into the fragment first, so the checks and the request
                // body all use the text as it stood at the time of the click.
                this$0.standardFee = ((AutoCompleteTextView) ((FragmentConsultationBinding) binding).standardFeeInput.editText).getText().toString();
                binding = this$0.binding;
                Intrinsics.checkNotNull(binding);
                this$0.followUpDiscountFee = ((AutoCompleteTextView) ((FragmentConsultationBinding) binding).followUpDiscountInput.editText).getText().toString();
                binding = this$0.binding;
                Intrinsics.checkNotNull(binding);
                this$0.followUpDuration = String.valueOf(((FragmentConsultationBinding) binding).followUpDuration.getText());
                binding = this$0.binding;
                Intrinsics.checkNotNull(binding);
                this$0.discountedStandardFee = ((AutoCompleteTextView) ((FragmentConsultationBinding) binding).discountedFeeInput.editText).getText().toString();
                binding = this$0.binding;
                Intrinsics.checkNotNull(binding);
                String.valueOf(((FragmentConsultationBinding) binding).discountExpiryInput.getText());
                binding = this$0.binding;
                Intrinsics.checkNotNull(binding);
                this$0.followUpFee = ((AutoCompleteTextView) ((FragmentConsultationBinding) binding).followUpFeeInput.editText).getText().toString();
                binding = this$0.binding;
                Intrinsics.checkNotNull(binding);
                this$0.waitingTime = String.valueOf(((FragmentConsultationBinding) binding).waitingTimeSpinner.getText());
                String standardFee = this$0.standardFee;
                Intrinsics.checkNotNull(standardFee);
                // Two labelled blocks carry the outcome. break valid skips the failure step, so
                // proceed stays true. break invalid, or falling out of the inner block after an
                // error, reaches proceed = false.
                valid:
                {
                    invalid:
                    {
                        // A blank standard fee stops everything; no other field is checked until
                        // it is filled.
                        if (standardFee.length() == 0) {
                            binding = this$0.binding;
                            Intrinsics.checkNotNull(binding);
                            TextView input = (AutoCompleteTextView) ((FragmentConsultationBinding) binding).standardFeeInput.editText;
                            Context context = this$0.context;
                            input.setError(context != null ? context.getString(R.string.error_insert_standard_fee) : null);
                        } else {
                            // With discounts disabled, the follow-up values are set to null. This
                            // skips the follow-up checks and later leaves followUpCount at 0, so
                            // follow_up_within_day is sent as null.
                            if (!this$0.discountEnabled) {
                                this$0.followUpFee = null;
                                this$0.followUpDuration = null;
                                this$0.followUpDiscountFee = null;
                            } else {
                                String followUpFee = this$0.followUpFee;
                                // With discounts enabled, a follow-up fee is required.
                                if (followUpFee == null || followUpFee.length() == 0) {
                                    binding = this$0.binding;
                                    Intrinsics.checkNotNull(binding);
                                    TextView input = (AutoCompleteTextView) ((FragmentConsultationBinding) binding).followUpFeeInput.editText;
                                    Context context = this$0.context;
                                    input.setError(context != null ? context.getString(R.string.error_insert_follow_up_fee) : null);
                                    break invalid;
                                }
                                String currentStandardFee = this$0.standardFee;
                                if (currentStandardFee != null && currentStandardFee.length() != 0) {
                                    String followUpText = this$0.followUpFee;
                                    Intrinsics.checkNotNull(followUpText);
                                    double followUpValue = Double.parseDouble(followUpText);
                                    String standardText = this$0.standardFee;
                                    Intrinsics.checkNotNull(standardText);
                                    // The follow-up fee must be strictly below the standard fee.
                                    // With a standard fee of 500, a follow-up of 500 fails and 499
                                    // passes.
                                    if (followUpValue >= Double.parseDouble(standardText)) {
                                        binding = this$0.binding;
                                        Intrinsics.checkNotNull(binding);
                                        TextView input = (AutoCompleteTextView) ((FragmentConsultationBinding) binding).followUpFeeInput.editText;
                                        Context context = this$0.context;
                                        input.setError(context != null ? context.getString(R.string.error_followup_fee_less_than_regular_fee) : null);
                                        break invalid;
                                    }
                                }
                                String followUpDiscount = this$0.followUpDiscountFee;
                                // The follow-up discount may be empty at this point. When it is
                                // given, it must be strictly below the follow-up fee: with a
                                // follow-up of 300, 299 passes and 300 fails.
                                if (followUpDiscount != null && followUpDiscount.length() != 0) {
                                    String discountText = this$0.followUpDiscountFee;
                                    Intrinsics.checkNotNull(discountText);
                                    double discountValue = Double.parseDouble(discountText);
                                    String followUpText = this$0.followUpFee;
                                    Intrinsics.checkNotNull(followUpText);
                                    if (discountValue >= Double.parseDouble(followUpText)) {
                                        binding = this$0.binding;
                                        Intrinsics.checkNotNull(binding);
                                        TextView input = (AutoCompleteTextView) ((FragmentConsultationBinding) binding).followUpDiscountInput.editText;
                                        Context context = this$0.context;
                                        input.setError(context != null ? context.getString(R.string.error_discount_followup_fee_less_than_followup_fee) : null);
                                        break invalid;
                                    }
                                }
                                String duration = this$0.followUpDuration;
                                // A missing duration is the last follow-up rule. Its error is set
                                // on the duration view through setErrorMessage.
                                if (duration == null || duration.length() == 0) {
                                    binding = this$0.binding;
                                    Intrinsics.checkNotNull(binding);
                                    ((FragmentConsultationBinding) binding).followUpDuration.setErrorMessage(this$0.getResources().getString(R.string.error_insert_follow_up_with_duration));
                                    break invalid;
                                }
                            }
                            // dateMissing is decided inside the discount branch but acted on only
                            // after the waiting time is checked. So a missing waiting time is
                            // reported before a missing expiry date.
                            boolean dateMissing;
                            // The discount checks run only while the discount panel is shown. When
                            // it is hidden, both discount fees are set to null and no expiry date
                            // is needed.
                            if (this$0.discountOptionsShown) {
                                String discounted = this$0.discountedStandardFee;
                                if (discounted == null || discounted.length() == 0) {
                                    binding = this$0.binding;
                                    Intrinsics.checkNotNull(binding);
                                    ((AutoCompleteTextView) ((FragmentConsultationBinding) binding).discountedFeeInput.editText).setError(this$0.getResources().getString(R.string.error_insert_discounted_consultation_fee));
                                    break invalid;
                                }
                                String discountedText = this$0.discountedStandardFee;
                                Intrinsics.checkNotNull(discountedText);
                                double discountedValue = Double.parseDouble(discountedText);
                                String regular = this$0.standardFee;
                                if (regular != null && regular.length() != 0) {
                                    String regularText = this$0.standardFee;
                                    Intrinsics.checkNotNull(regularText);
                                    fee = Double.parseDouble(regularText);
                                }
                                // The discounted fee must be strictly below the standard fee. With
                                // a standard fee of 500, 450 passes and 500 fails.
                                if (discountedValue >= fee) {
                                    binding = this$0.binding;
                                    Intrinsics.checkNotNull(binding);
                                    TextView input = (AutoCompleteTextView) ((FragmentConsultationBinding) binding).discountedFeeInput.editText;
                                    Context context = this$0.context;
                                    input.setError(context != null ? context.getString(R.string.error_discount_fee_less_than_regular_fee) : null);
                                    break invalid;
                                }
                                // With follow-up discounts enabled, an empty follow-up discount is
                                // refused here, even though the earlier follow-up check let it be
                                // empty.
                                if (this$0.discountEnabled) {
                                    String followUpDiscount = this$0.followUpDiscountFee;
                                    if (followUpDiscount != null && followUpDiscount.length() == 0) {
                                        binding = this$0.binding;
                                        Intrinsics.checkNotNull(binding);
                                        TextView input = (AutoCompleteTextView) ((FragmentConsultationBinding) binding).followUpDiscountInput.editText;
                                        Context context = this$0.context;
                                        input.setError(context != null ? context.getString(R.string.error_insert_discounted_follow_up_fee) : null);
                                        break invalid;
                                    }
                                }
                                if (this$0.selectedDate.length() == 0) {
                                    dateMissing = true;
                                } else {
                                    // Only a non-empty selectedDate is copied into discountExpiry.
                                    // The body sends it as the standard discount's expiry, and
                                    // also as the follow-up discount's expiry when one is present.
                                    this$0.discountExpiry = this$0.selectedDate;
                                    dateMissing = false;
                                }
                            } else {
                                this$0.discountedStandardFee = null;
                                this$0.followUpDiscountFee = null;
                                dateMissing = false;
                            }
                            String waitingTime = this$0.waitingTime;
                            Intrinsics.checkNotNull(waitingTime);
                            // A waiting time must be selected even when every fee rule passes.
                            if (waitingTime.length() == 0) {
                                binding = this$0.binding;
                                Intrinsics.checkNotNull(binding);
                                MaterialSpinner spinner = ((FragmentConsultationBinding) binding).waitingTimeSpinner;
                                Context context = this$0.context;
                                spinner.setErrorMessage(context != null ? context.getString(R.string.error_select_waiting_time) : null);
                            } else {
                                // This is the only jump to valid. It needs every earlier rule
                                // passed, a waiting time chosen, and no missing expiry date.
                                if (!dateMissing) {
                                    break valid;
                                }
                                Context context = this$0.context;
                                ToastUtils.showErrorToast(context, context != null ? context.getString(R.string.error_select_discounted_consultation_until_date) : null);
                            }
                        }
                    }
                    // Every failure path ends here: each break invalid, and the standard-fee and
                    // waiting-time errors that fall out of the inner block.
                    proceed = false;
                }

                if (proceed) {
                    StringBuilder proceedLog = new StringBuilder();
                    Log.d("ConsultationFragment", proceedLog.append("onClickProceedNext: ").append(this$0.discountOptionsShown).toString());
                    StringBuilder consultationLog = new StringBuilder();
                    Log.d("ConsultationFragment", consultationLog.append("callAddConsultation: ").append(this$0.followUpDiscountFee).toString());
                    Context context = this$0.context;
                    Intrinsics.checkNotNull(context);
                    // The client is created with a double check. The second null test inside the
                    // lock stops two threads from both building it. setContext then points the
                    // shared client at this fragment's context on every save.
                    if (DoctorApi.instance == null) {
                        synchronized (DoctorApi.class) {
                            if (DoctorApi.instance == null) {
                                DoctorApi.instance = new DoctorApi(context);
                            }
                        }
                    }
                    BaseApiClient client = DoctorApi.instance;
                    Intrinsics.checkNotNull(client);
                    client.setContext(context);
                    BaseApiClient apiClient = DoctorApi.instance;
                    if (apiClient != null) {
                        // Each fee string is formatted with the fragment's decimalFormat before
                        // sending. Values set to null by the rules above are passed to
                        // formatNumber as null.
                        String standardFeeParam = CommonUtil.formatNumber(this$0.standardFee, this$0.decimalFormat);
                        String followUpFeeParam = CommonUtil.formatNumber(this$0.followUpFee, this$0.decimalFormat);
                        String durationParam = this$0.followUpDuration;
                        String discountParam = CommonUtil.formatNumber(this$0.discountedStandardFee, this$0.decimalFormat);
                        String followUpDiscountParam = CommonUtil.formatNumber(this$0.followUpDiscountFee, this$0.decimalFormat);
                        String expiry = this$0.discountExpiry;
                        String waiting = String.valueOf(this$0.waitingTime);
                        ConsultationFeeCallback handler = new ConsultationFeeCallback(this$0);
                        // the leading number of e.g. "15 minutes" or "2 weeks"
                        String minutesText = waiting.substring(0, waiting.indexOf(" "));
                        Intrinsics.checkNotNullExpressionValue(minutesText, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        // Only the leading number is used and the unit word is ignored, and the
                        // value is sent as average_consultation_minutes. Text with no space makes
                        // indexOf return -1, and substring then throws.
                        int minutes = Integer.parseInt(minutesText);
                        int days;
                        if (durationParam == null) {
                            days = 0;
                        } else {
                            // The duration must also start with a number and a space, so "2 weeks"
                            // gives followUpCount 2.
                            String countText = durationParam.substring(0, durationParam.indexOf(" "));
                            Intrinsics.checkNotNullExpressionValue(countText, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                            followUpCount = Integer.parseInt(countText);
                            Locale locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                            String lowerDuration = durationParam.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(lowerDuration, "this as java.lang.String).toLowerCase(locale)");
                            // A unit containing "week" counts 7 days each and anything else counts
                            // 30. So "2 weeks" gives 14 and "3 months" gives 90. Lowercasing first
                            // lets "Weeks" match too.
                            days = lowerDuration.contains("week") ? followUpCount * 7 : followUpCount * 30;
                        }
                        String url = apiClient.buildUrl("doctors/consultations");
                        Intrinsics.checkNotNullExpressionValue(url, "url( net.lorvabex.profess\u2026stants.API_CONSULTATIONS)");
                        JSONObject object = new JSONObject();
                        try {
                            object.put("standard_fee", standardFeeParam);
                            object.put("standard_fee_discount", discountParam);
                            // org.json drops a key put with a null value, so a null expiry leaves
                            // standard_fee_discount_expire out of the body.
                            object.put("standard_fee_discount_expire", expiry);
                            object.put("follow_up_fee", followUpFeeParam);
                            object.put("follow_up_fee_discount", followUpDiscountParam);
                            // The follow-up expiry key is added only when a follow-up discount is
                            // being sent.
                            if (followUpDiscountParam != null) {
                                object.put("follow_up_fee_discount_expire", expiry);
                            }
                            object.put("average_consultation_minutes", minutes);
                            // A zero count puts null, which removes follow_up_within_day from the
                            // body rather than sending 0.
                            if (followUpCount == 0) {
                                object.put("follow_up_within_day", null);
                            } else {
                                object.put("follow_up_within_day", days);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The reply reaches ConsultationFeeCallback, which holds the fragment,
                        // through the ValidatingCallback wrapper.
                        apiClient.sendRequest(url, 1, "AJ", object, apiClient.buildHeaders(apiClient.getContext()), true, new ValidatingCallback(handler));
                    }
                }
                break;
            }
            default: {
                ConsultationFragment disc = fragment;
                ConsultationFragment.Companion discounted = ConsultationFragment.Companion;
                Intrinsics.checkNotNullParameter(disc, "this$0");
                ViewBinding binding = disc.getBinding();
                Intrinsics.checkNotNull(binding);
                // This matches the standard fee breakdown: an empty discounted fee shows 0.0, and
                // any other text must parse as a number.
                boolean empty = ((AutoCompleteTextView) ((FragmentConsultationBinding) binding).discountedFeeInput.editText).getText().toString().length() == 0;
                if (!empty) {
                    ViewBinding binding1 = disc.getBinding();
                    Intrinsics.checkNotNull(binding1);
                    fee = Double.parseDouble(((AutoCompleteTextView) ((FragmentConsultationBinding) binding1).discountedFeeInput.editText).getText().toString());
                }
                disc.showBreakdownDialog(fee, "Consultation fee");
                break;
            }
        }
    }
}
