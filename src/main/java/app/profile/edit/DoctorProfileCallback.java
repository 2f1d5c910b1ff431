/*
 * Turns the receipt-details response into screen state. The whole JSON is mapped to a PaymentModel
 * and shown by bindPaymentDetails; then visit.doctor fills the doctor card with name, photo,
 * online icon, joined specialties and rating. fragment.payment and fragment.specialties are
 * replaced on every successful parse. The binding must still exist, since each access is
 * null-checked and throws otherwise. A missing key or an unparseable rating prints the trace and
 * stops the rest of the card, leaving parts already set in place. Failures only show a toast.
 */
package app.profile.edit;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import api2.BaseApiClient;

import avatar.LetterAvatar;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;

import app.common.CommonUtil;
import app.common.TextFormatter;

import androidx.core.content.ContextCompat;
import app.core.PreferenceStore;

import models.PaymentModel;

import app.databinding.FragmentReceiptDetailsBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;


import java.util.ArrayList;
import java.util.Objects;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.ModelSpecialty;
import net.lorvabex.professionals.models.ModelVisit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.ToastUtils;
import androidx.viewbinding.ViewBinding;
/**
 * Stores the payment details of the receipt screen and fills its doctor card
 * (name, photo, online status, specialties and rating).
 */
public final class DoctorProfileCallback implements BaseApiClient.ApiCallback {
    /**
     * Receipt screen whose fields and views this callback fills.
     */
    public final ReceiptDetailsFragment fragment;

    @Override
    public final void onSuccess2(String message, String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        // An empty body is ignored entirely, so the screen keeps its previous content.
        if (data.length() > 0) {
            try {
                JSONObject response = new JSONObject(data);
                ReceiptDetailsFragment receiptDetailsFragment = fragment;
                // Payment details are mapped and bound first, so they are shown even if a later
                // doctor field is missing and the JSON parse throws.
                receiptDetailsFragment.payment = PreferenceStore.getJsonMapper().fromJson(response.toString(), PaymentModel.class);
                fragment.bindPaymentDetails();
                // The doctor card needs visit, doctor, specialities and review; getJSONObject and
                // getJSONArray throw JSONException when any is absent, ending the card update
                // here.
                JSONObject visitJson = response.getJSONObject("visit");
                JSONObject doctorJson = visitJson.getJSONObject("doctor");
                JSONArray specialtiesJson = doctorJson.getJSONArray("specialities");
                JSONObject reviewJson = doctorJson.getJSONObject("review");
                ReceiptDetailsFragment receiptDetailsFragment2 = fragment;
                doctorJson.getInt("id");
                Objects.requireNonNull(receiptDetailsFragment2);
                String doctorName = doctorJson.getString("name");
                // is_online is compared to 1 below: 1 picks the online drawable, any other value
                // the offline one.
                int isOnline = doctorJson.getInt("is_online");
                String photoUrl = doctorJson.getString("profile_photo");
                // average_rating is read as a string so it can be shown as text and also parsed
                // into the bar's float rating.
                String average = reviewJson.getString("average_rating");
                ModelVisit visit = null;
                try {
                    // Mapping errors of any kind are swallowed here, unlike in the outer block, so
                    // a malformed visit object never aborts the card.
                    visit = PreferenceStore.getJsonMapper().fromJson(visitJson.toString(), ModelVisit.class);
                } catch (Exception ignored) {
                    // without a parsed visit the online status icon is shown
                }
                // A fresh list is built on each success, so a repeated response replaces the
                // specialties rather than appending to them.
                fragment.specialties = new ArrayList<>();
                int length = specialtiesJson.length();
                for (int i = 0; i < length; i++) {
                    // Each array element is mapped alone. A JSONException from getJSONObject, for
                    // example for a non-object entry, stops the loop and the card update.
                    ModelSpecialty modelSpecialty = PreferenceStore.getJsonMapper().fromJson(specialtiesJson.getJSONObject(i).toString(), ModelSpecialty.class);
                    ArrayList<ModelSpecialty> specialties = fragment.specialties;
                    Intrinsics.checkNotNull(specialties);
                    specialties.add(modelSpecialty);
                }
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((FragmentReceiptDetailsBinding) binding).viewDoctorProfile.doctorName.setText(doctorName);
                Context context = fragment.context;
                Intrinsics.checkNotNull(context);
                ViewBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                CircleImageView doctorImage = ((FragmentReceiptDetailsBinding) binding2).viewDoctorProfile.imgDoctor;
                Intrinsics.checkNotNullExpressionValue(doctorImage, "binding.viewDoctorProfile.imgDoctor");
                Context context2 = fragment.context;
                Intrinsics.checkNotNull(context2);
                // The letter avatar built from the name (toRoleName with 3) serves as the
                // placeholder while the photo loads.
                BitmapDrawable letterAvatar = LetterAvatar.INSTANCE.createDefaultLetterIcon(context2, CommonUtil.INSTANCE.toRoleName(doctorName, 3));
                try {
                    // DiskCacheStrategy.DATA caches the downloaded source data rather than
                    // transformed results. Exceptions from starting the load are printed and do
                    // not stop the card update.
                    com.bumptech.glide.Glide.with(context).load(photoUrl).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(letterAvatar).into(doctorImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Scheduled-virtual visits hide the status icon. All others, including an unparsed
                // visit, show it with the online or offline drawable.
                if (visit != null && Intrinsics.areEqual(visit.visitingMethod, "scheduled-virtual")) {
                    ViewBinding binding3 = fragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    ((FragmentReceiptDetailsBinding) binding3).viewDoctorProfile.onlineIcon.setVisibility(View.GONE);
                } else {
                    ViewBinding binding4 = fragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    ((FragmentReceiptDetailsBinding) binding4).viewDoctorProfile.onlineIcon.setVisibility(View.VISIBLE);
                    ViewBinding binding5 = fragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    Context context3 = fragment.context;
                    Intrinsics.checkNotNull(context3);
                    ((FragmentReceiptDetailsBinding) binding5).viewDoctorProfile.onlineIcon.setImageDrawable(ContextCompat.getDrawable(context3, isOnline == 1 ? R.drawable.ic_online_border_white : R.drawable.ic_offline));
                }
                ArrayList<ModelSpecialty> specialties2 = fragment.specialties;
                Intrinsics.checkNotNull(specialties2);
                // Names are joined with a comma and space, for example Cardiology and Neurology
                // give "Cardiology, Neurology"; with no specialties the text view keeps its
                // previous content.
                if (specialties2.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    ArrayList<ModelSpecialty> specialties3 = fragment.specialties;
                    Intrinsics.checkNotNull(specialties3);
                    int size = specialties3.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        if (i2 == 0) {
                            ArrayList<ModelSpecialty> specialties4 = fragment.specialties;
                            Intrinsics.checkNotNull(specialties4);
                            sb.append(specialties4.get(i2).getName());
                        } else {
                            sb.append(", ");
                            ArrayList<ModelSpecialty> specialties5 = fragment.specialties;
                            Intrinsics.checkNotNull(specialties5);
                            sb.append(specialties5.get(i2).getName());
                        }
                    }
                    ViewBinding binding6 = fragment.binding;
                    Intrinsics.checkNotNull(binding6);
                    ((FragmentReceiptDetailsBinding) binding6).viewDoctorProfile.specialtyText.setText(sb.toString());
                }
                // Float.parseFloat throws NumberFormatException for a rating such as "n/a". It is
                // caught below, leaving the points text unset.
                ViewBinding binding7 = fragment.binding;
                Intrinsics.checkNotNull(binding7);
                Intrinsics.checkNotNullExpressionValue(average, "doctorRating");
                ((FragmentReceiptDetailsBinding) binding7).viewDoctorProfile.ratingBar.setRating(Float.parseFloat(average));
                // The points text is the raw rating string, for example "4.5", shown unchanged
                // unless the language is bn.
                ViewBinding binding8 = fragment.binding;
                Intrinsics.checkNotNull(binding8);
                ((FragmentReceiptDetailsBinding) binding8).viewDoctorProfile.ratingPoints.setText(average);
                ViewBinding binding9 = fragment.binding;
                Intrinsics.checkNotNull(binding9);
                TextView textView = ((FragmentReceiptDetailsBinding) binding9).viewDoctorProfile.ratingPoints;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.viewDoctorProfile.txtRatingPoint");
                String language = fragment.getLanguage();
                Intrinsics.checkNotNullParameter(language, "locale");
                // For bn, the digits already set are rewritten with toBengaliDigits, so this step
                // must run after the setText above.
                if (Intrinsics.areEqual(language, "bn")) {
                    textView.setText(TextFormatter.toBengaliDigits(textView.getText().toString()));
                }
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onFailure(String message, String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        ReceiptDetailsFragment receiptDetailsFragment = fragment;
        int DEFAULT_VALUE = ReceiptDetailsFragment.DEFAULT_VALUE;
        // Failure only shows the server message; the card and payment fields are left as they
        // were.
        ToastUtils.showError(receiptDetailsFragment.context, message);
    }

    public DoctorProfileCallback(ReceiptDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
