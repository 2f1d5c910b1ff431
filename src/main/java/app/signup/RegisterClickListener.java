/*
 * Handles the two clickable actions of the sign-up screen, chosen by the mode given at
 * construction. Mode 0 opens the legal dialog. Any other mode copies every form field from the
 * binding into the SignUpFragment's fields, validates them, and shows inline or toast errors. When
 * all checks pass, it builds a JSON registration body and sends it through the shared AuthApi
 * instance, with a RegistrationResultCallback bound to the same fragment. Validation keeps its
 * state in the fragment's *Valid flags, and the final send depends on those flags having been set
 * earlier in the same click.
 */
package app.signup;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.lorvabex.professionals.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.AuthApi;
import app.api.AuthResponseCallback;
import app.common.DateTimeUtil;
import app.core.PreferenceStore;
import app.databinding.CountryCodeBinding;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import dialogs.LegalsDialog;
import android.widget.Toast;
import app.model.CampaignInfo;
import app.util.ToastUtils;
import app.validation.DateValidator;

/**
 * One class serves several buttons; the mode field picks the behaviour, so each button gets its
 * own instance.
 */
public final class RegisterClickListener implements android.view.View.OnClickListener {
    /**
     * 0 opens the legal dialog; every other value runs registration.
     */
    public final int mode;
    public final SignUpFragment host;

    public RegisterClickListener(SignUpFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    /**
     * Runs entirely on the UI thread, since it reads the views and shows errors directly; only the
     * network call leaves it.
     */
    @Override
    public final void onClick(android.view.View view) {
        switch (this.mode) {
            case 0:
                SignUpFragment owner = this.host;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Bundle bundle = new Bundle();
                Fragment terms = new LegalsDialog();
                // The dialog reads its content choice from the "l" argument; 2 is the value this
                // button passes.
                bundle.putInt("l", 2);
                terms.setArguments(bundle);
                owner.showLegalsDialog(terms);
                break;
            default:
                // Read all inputs, validate them and send the registration request
                final SignUpFragment fragment = this.host;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Every input is copied into the fragment's fields before validation, so the later
                // checks and the request body all read one snapshot of the form.
                ViewBinding binding = fragment.getBinding();
                Intrinsics.checkNotNull(binding);
                fragment.firstName = String.valueOf(((CountryCodeBinding) binding).firstName.getText());
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                fragment.lastName = String.valueOf(((CountryCodeBinding) binding).lastName.getText());
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                fragment.birthDay = String.valueOf(((CountryCodeBinding) binding).birthDay.getText());
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                fragment.birthMonth = String.valueOf(((CountryCodeBinding) binding).birthMonth.getText());
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                fragment.birthYear = String.valueOf(((CountryCodeBinding) binding).birthYear.getText());
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                fragment.gender = String.valueOf(((CountryCodeBinding) binding).gender.getText());
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                fragment.title = String.valueOf(((CountryCodeBinding) binding).title.getText());
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                fragment.nidNumber = String.valueOf(((CountryCodeBinding) binding).nidNumber.getText());
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                fragment.registrationNumber = String.valueOf(((CountryCodeBinding) binding).registrationNumber.getText());
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                fragment.phone = String.valueOf(((CountryCodeBinding) binding).phone.getText());
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                fragment.email = String.valueOf(((CountryCodeBinding) binding).email.getText());
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                fragment.password = String.valueOf(((CountryCodeBinding) binding).password.getText());
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                fragment.otherLeadSource = String.valueOf(((CountryCodeBinding) binding).otherLeadSource.getText());
                // An empty password only marks the field and clears passwordValid, and validation
                // goes on so other errors show too. A non-empty password that fails the pattern
                // stops the click at once.
                String password = fragment.password;
                Intrinsics.checkNotNull(password);
                if (password
                        .length() == 0) {
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((CountryCodeBinding) binding).password.setErrorMessage(fragment.context.getString(R.string.label_enter_your_password));
                    fragment.passwordValid = false;
                } else {
                    String passwordToCheck = fragment.password;
                    // The lookahead needs at least one character from the listed set, and .{6,}
                    // needs six or more characters in all. For example, "abcdef" matches, while
                    // "abc12" has only five characters and fails.
                    Pattern pattern = Pattern.compile("^(?=.*[a-zA-Z0-9@#\\$%!\\-_?&]).{6,}");
                    Matcher matcher = pattern.matcher(passwordToCheck);
                    if (!matcher.matches()) {
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((CountryCodeBinding) binding).password.setErrorMessage(fragment.context.getString(R.string.label_password_should_be_at_least_6_characters_long_and_contain_1_of_each));
                        return;
                    }
                    fragment.passwordValid = true;
                }
                // A missing or invalid phone ends validation here, because every later check sits
                // in the else branch; phoneValid is set only when both checks pass.
                String phone = fragment.phone;
                Intrinsics.checkNotNull(phone);
                if (phone
                        .length() == 0) {
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((CountryCodeBinding) binding).phone.setErrorMessage(fragment.context.getString(R.string.label_insert_your_phone_number));
                } else if (!DateValidator.isValidPhone(fragment.phone)) {
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((CountryCodeBinding) binding).phone.setErrorMessage(fragment.context.getString(R.string.label_your_phone_number_is_invalid));
                } else {
                    fragment.phoneValid = true;
                    // These four emptiness checks only mark their fields; none of them stops the
                    // flow, so all missing parts are shown at once.
                    String gender = fragment.gender;
                    Intrinsics.checkNotNull(gender);
                    if (gender
                            .length() == 0) {
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((CountryCodeBinding) binding).gender.setErrorMessage(fragment.context.getString(R.string.label_select_a_gender));
                    }
                    String birthYear = fragment.birthYear;
                    Intrinsics.checkNotNull(birthYear);
                    if (birthYear
                            .length() == 0) {
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((CountryCodeBinding) binding).birthYear.setErrorMessage(fragment.context.getString(R.string.label_select_your_birth_year));
                    }
                    String birthMonth = fragment.birthMonth;
                    Intrinsics.checkNotNull(birthMonth);
                    if (birthMonth
                            .length() == 0) {
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((CountryCodeBinding) binding).birthMonth.setErrorMessage(fragment.context.getString(R.string.label_select_your_birth_month));
                    }
                    String birthDay = fragment.birthDay;
                    Intrinsics.checkNotNull(birthDay);
                    if (birthDay
                            .length() == 0) {
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((CountryCodeBinding) binding).birthDay.setErrorMessage(fragment.context.getString(R.string.label_select_your_birth_day));
                    }
                    // All three date parts must be present before the date itself is checked
                    boolean dobFilled = false;
                    // The date check runs only when year, month and day are all non-empty. If any
                    // is missing, the flow drops to the else branch at the end and shows the
                    // invalid date warning.
                    String birthYear2 = fragment.birthYear;
                    Intrinsics.checkNotNull(birthYear2);
                    if (birthYear2
                            .length() > 0) {
                        String birthMonth2 = fragment.birthMonth;
                        Intrinsics.checkNotNull(birthMonth2);
                        if (birthMonth2
                                .length() > 0) {
                            String birthDay2 = fragment.birthDay;
                            Intrinsics.checkNotNull(birthDay2);
                            dobFilled = birthDay2
                                    .length() > 0;
                        }
                    }
                    // The month field holds a name, so it is turned into its number through
                    // DateTimeUtil before the day, month and year are validated together.
                    if (dobFilled && DateValidator.isValidDob(fragment.birthDay, String.valueOf(DateTimeUtil.getMonthNumberFromName(fragment.birthMonth)), fragment.birthYear)) {
                        fragment.dobValid = true;
                        String lastName = fragment.lastName;
                        Intrinsics.checkNotNull(lastName);
                        // Empty names are only flagged here; they still block the request later
                        // through the inputsValid check.
                        if (lastName
                                .length() == 0) {
                            binding = fragment.binding;
                            Intrinsics.checkNotNull(binding);
                            ((CountryCodeBinding) binding).lastName.setErrorMessage(fragment.context.getString(R.string.label_enter_last_name));
                        }
                        String firstName = fragment.firstName;
                        Intrinsics.checkNotNull(firstName);
                        if (firstName
                                .length() == 0) {
                            binding = fragment.binding;
                            Intrinsics.checkNotNull(binding);
                            ((CountryCodeBinding) binding).firstName.setErrorMessage(fragment.context.getString(R.string.label_enter_first_name));
                        }
                        // Title, country code, email, registration number and NID are checked only
                        // for userType 1.
                        if (fragment.userType == 1) {
                            if (fragment.title
                                    .length() == 0) {
                                binding = fragment.binding;
                                Intrinsics.checkNotNull(binding);
                                ((CountryCodeBinding) binding).title.setErrorMessage(fragment.context.getString(R.string.error_select_title));
                            }
                            // A missing country code has no field to mark, so it is reported by
                            // toast and stops the click.
                            if (fragment.countryCode == null || fragment.countryCode
                                    .length() == 0) {
                                ToastUtils.showErrorToastDuration(fragment.getContext(), fragment.getContext()
                                        .getString(R.string.error_select_country_code), false);
                                return;
                            }
                            String email = fragment.email;
                            Intrinsics.checkNotNull(email);
                            // An empty email flags the field and clears emailValid but continues;
                            // a malformed one stops the click.
                            if (email
                                    .length() == 0) {
                                binding = fragment.binding;
                                Intrinsics.checkNotNull(binding);
                                ((CountryCodeBinding) binding).email.setErrorMessage(fragment.context.getString(R.string.label_enter_your_email_address));
                                fragment.emailValid = false;
                            } else if (!DateValidator.isValidEmail(fragment.email)) {
                                binding = fragment.binding;
                                Intrinsics.checkNotNull(binding);
                                ((CountryCodeBinding) binding).email.setErrorMessage(fragment.context.getString(R.string.label_your_email_address_is_invalid));
                                return;
                            } else {
                                fragment.emailValid = true;
                            }
                            // Empty clears registrationValid and continues; longer than 10
                            // characters stops the click. For example, "ABC1234567" (10) passes
                            // and "ABC12345678" (11) fails.
                            if (fragment.registrationNumber
                                    .length() == 0) {
                                binding = fragment.binding;
                                Intrinsics.checkNotNull(binding);
                                ((CountryCodeBinding) binding).registrationNumber.setErrorMessage(fragment.context.getString(R.string.error_enter_doctor_registration_number));
                                fragment.registrationValid = false;
                            } else if (fragment.registrationNumber
                                    .length() > 10) {
                                binding = fragment.binding;
                                Intrinsics.checkNotNull(binding);
                                ((CountryCodeBinding) binding).registrationNumber.setErrorMessage(fragment.context.getString(R.string.error_invalid_doctor_registration_number));
                                return;
                            } else {
                                fragment.registrationValid = true;
                            }
                            if (fragment.nidNumber
                                    .length() == 0) {
                                binding = fragment.binding;
                                Intrinsics.checkNotNull(binding);
                                ((CountryCodeBinding) binding).nidNumber.setErrorMessage(fragment.context.getString(R.string.error_enter_nid));
                            }
                        }
                        // Terms, doctor type, district and sub-district each stop the click on
                        // failure, in this order, so only the first failing one is reported.
                        if (!fragment.termsAccepted) {
                            ToastUtils.showError(fragment.context, fragment.context.getString(R.string.label_terms_and_policy_not_accepted));
                            return;
                        }
                        String doctorType = fragment.doctorType;
                        if (doctorType == null || doctorType
                                .length() == 0) {
                            ToastUtils.showError(fragment.context, fragment.context.getString(R.string.label_please_select_doctor_type));
                            return;
                        }
                        // A districtId of 0 means no district has been chosen.
                        if (fragment.districtId == 0) {
                            binding = fragment.binding;
                            Intrinsics.checkNotNull(binding);
                            ((CountryCodeBinding) binding).district.setError(fragment.context.getString(R.string.district_error));
                            return;
                        }
                        // SearchQueryListener resets subDistrictId to null whenever the search
                        // selection changes, so an area must be picked again after that.
                        if (fragment.subDistrictId == null) {
                            binding = fragment.binding;
                            Intrinsics.checkNotNull(binding);
                            ((CountryCodeBinding) binding).areaThana.setError(fragment.getString(R.string.area_thana_error));
                            return;
                        }
                        // Only userType 1 goes past this point to build and send a request.
                        if (fragment.userType != 1) {
                            return;
                        }
                        // Collects the flags and emptiness checks from above. Fields that earlier
                        // only showed an error without returning, such as the names, NID, gender
                        // and a cleared valid flag, block the request here with one generic toast.
                        boolean inputsValid = false;
                        if (fragment.title
                                .length() > 0) {
                            String firstName2 = fragment.firstName;
                            Intrinsics.checkNotNull(firstName2);
                            if (firstName2
                                    .length() > 0) {
                                String lastName2 = fragment.lastName;
                                Intrinsics.checkNotNull(lastName2);
                                inputsValid = lastName2
                                        .length() > 0 && fragment.dobValid && fragment.nidNumber
                                        .length() > 0 && fragment.registrationValid && fragment.phoneValid && fragment.emailValid && fragment.passwordValid
                                        && fragment.gender.length() > 0;
                            }
                        }
                        if (!inputsValid) {
                            Toast.makeText(fragment.getContext(), fragment.getContext().getString(R.string.label_inputs_are_invalid), 0).show();
                            return;
                        }
                        Context context = fragment.context;
                        Intrinsics.checkNotNull(context);
                        // Lazily create the shared API client
                        if (AuthApi.instance == null) {
                            // Double-checked locking: the second null test inside the lock stops
                            // two threads that both saw null from each creating an AuthApi.
                            synchronized (AuthApi.class) {
                                if (AuthApi.instance == null) {
                                    AuthApi.instance = new AuthApi(context);
                                }
                            }
                        }
                        AuthApi authApi = AuthApi.instance;
                        Intrinsics.checkNotNull(authApi);
                        // The shared instance may have been created with an earlier context, so
                        // the current fragment's context is set before it is used.
                        authApi.updateContext(context);
                        AuthApi api = AuthApi.instance;
                        if (api == null) {
                            return;
                        }
                        String firstNameValue = fragment.firstName;
                        String lastNameValue = fragment.lastName;
                        String day = fragment.birthDay;
                        String month = fragment.birthMonth;
                        String year = fragment.birthYear;
                        String genderValue = fragment.gender;
                        String titleValue = fragment.title;
                        String countryCode = fragment.countryCode;
                        String phoneValue = fragment.phone;
                        String emailValue = fragment.email;
                        Intrinsics.checkNotNull(emailValue);
                        String passwordValue = fragment.password;
                        String nidNumber = fragment.nidNumber;
                        String registrationNumber = fragment.registrationNumber;
                        String type;
                        // The doctor type is lower-cased with Locale.ROOT so the sent value does
                        // not depend on the device language. For example, "Specialist" becomes
                        // "specialist".
                        String selectedType = fragment.doctorType;
                        if (selectedType != null) {
                            String lowerCase = selectedType.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                            type = lowerCase;
                        } else {
                            type = null;
                        }
                        int userType = fragment.userType;
                        String leadSource = fragment.leadSource;
                        String otherLeadSource = fragment.otherLeadSource;
                        int districtId = fragment.districtId;
                        Integer subDistrict = fragment.subDistrictId;
                        Intrinsics.checkNotNull(subDistrict);
                        // Unboxing is safe here because a null subDistrictId already returned
                        // above.
                        int subDistrictId = subDistrict;
                        // Receives the server response and reports it back to this same fragment.
                        RegistrationResultCallback resultCallback = new RegistrationResultCallback(fragment);
                        Intrinsics.checkNotNullParameter(titleValue, "title");
                        Intrinsics.checkNotNullParameter(nidNumber, "nidNumber");
                        Intrinsics.checkNotNullParameter(registrationNumber, "registrationNumber");
                        // Day and year are parsed from their text fields, and the month name goes
                        // through DateTimeUtil again, to build the single dob string that is sent.
                        String dob = DateTimeUtil.formatDate(Integer.parseInt(day), DateTimeUtil.getMonthNumberFromName(month), Integer.parseInt(year));
                        Log.d("dfsdfsdfsdfd", ">>>>>>>>>>" + countryCode);
                        JSONObject object = new JSONObject();
                        try {
                            Log.d("MyRegister", "registerUser: " + object);
                            object.put("first_name", firstNameValue);
                            object.put("last_name", lastNameValue);
                            // Optional values are added only when non-empty, so blank fields are
                            // left out of the body rather than sent as empty strings.
                            if (emailValue.length() != 0) {
                                object.put("email", emailValue);
                            }
                            if (titleValue.length() != 0) {
                                object.put("title", titleValue);
                            }
                            object.put("password", passwordValue);
                            if (countryCode != null && countryCode.length() != 0) {
                                object.put("country_calling_code", countryCode);
                            }
                            object.put("contact_no", phoneValue);
                            object.put("dob", dob);
                            object.put("gender", genderValue);
                            object.put("district_id", districtId);
                            object.put("sub_district_id", subDistrictId);
                            object.put("version", "2023-03-07");
                            if (nidNumber.length() != 0) {
                                object.put("nid_no", nidNumber);
                            }
                            if (registrationNumber.length() != 0) {
                                object.put("reg_no", registrationNumber);
                            }
                            if (leadSource != null && leadSource.length() != 0) {
                                object.put("lead_source", leadSource);
                            }
                            if (type != null && type.length() != 0) {
                                object.put("type", type);
                            }
                            if (otherLeadSource != null && otherLeadSource.length() != 0) {
                                object.put("other_lead_source", otherLeadSource);
                            }
                            // If an install referrer was stored, each non-empty campaign value is
                            // added under its utm_ key; empty ones are skipped one by one.
                            if (PreferenceStore.getInstallReferrer(api.getContext()) != null) {
                                CampaignInfo campaignInfo = PreferenceStore.getInstallReferrer(api.getContext());
                                String source = campaignInfo.source;
                                if (source != null && source.length() != 0) {
                                    object.put("utm_source", campaignInfo.source);
                                }
                                String campaign = campaignInfo.campaign;
                                if (campaign != null && campaign.length() != 0) {
                                    object.put("utm_campaign", campaignInfo.campaign);
                                }
                                String campaignId = campaignInfo.campaignId;
                                if (campaignId != null && campaignId.length() != 0) {
                                    object.put("utm_campaignid", campaignInfo.campaignId);
                                }
                                String keyword = campaignInfo.keyword;
                                if (keyword != null && keyword.length() != 0) {
                                    object.put("utm_keyword", campaignInfo.keyword);
                                }
                            }
                        } catch (JSONException e) {
                            // A JSON failure is only logged, and the request below is still sent
                            // with whatever keys were added before the exception.
                            e.printStackTrace();
                        }
                        // Doctors and patients register at different endpoints
                        String endpoint;
                        String userCode;
                        // The user code sent with the request follows the same split as the
                        // endpoint: "F" with doctors, "C" with patients.
                        if (userType == 1) {
                            endpoint = api.buildUrl("doctors");
                            Intrinsics.checkNotNullExpressionValue(endpoint, "url( net.lorvabex.profess\u2026ants.API_REGISTER_DOCTOR)");
                            userCode = "F";
                        } else {
                            endpoint = api.buildUrl("patients");
                            Intrinsics.checkNotNullExpressionValue(endpoint, "url( net.lorvabex.profess\u2026nts.API_REGISTER_PATIENT)");
                            userCode = "C";
                        }
                        // The request uses the shared instance's headers and context.
                        // AuthResponseCallback wraps the result callback, so the response reaches
                        // the fragment through RegistrationResultCallback.
                        api.sendJsonRequest(endpoint, 1, userCode, object, api.buildHeaders(api.getContext()), true, new AuthResponseCallback(api, resultCallback));
                    } else {
                        // Covers both a date with a missing part and one that DateValidator
                        // rejects; the click ends here with a warning toast.
                        fragment.dobValid = false;
                        ToastUtils.showWarningToast(fragment.getContext(), fragment.getContext().getString(R.string.label_invalid_date_of_birth));
                    }
                }
                break;
        }
    }
}
