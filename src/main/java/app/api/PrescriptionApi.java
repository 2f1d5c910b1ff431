/*
 * Builds e-prescription requests and hands them to BaseApiClient's send helpers. initPrescription,
 * addDrug and updateDrug send JSON bodies through sendFormRequest, while fetchPrescription and
 * fetchDrug put everything in the URL and use sendStringRequest with method code 0. Only
 * initPrescription does work on success, through PrescriptionRefCallback, which stores the
 * returned prescription ref; the rest forward results unchanged. The client is a shared instance,
 * created and rebound the same way as AuthApi.
 */
package app.api;

import android.content.Context;
import android.net.Uri;

import api2.BaseApiClient;

import net.lorvabex.professionals.eprescription.models.Rx;

import org.json.JSONException;
import org.json.JSONObject;

public final class PrescriptionApi extends BaseApiClient {

    public static volatile PrescriptionApi instance;

    public PrescriptionApi(Context context) {
        super(context);
    }

    public static PrescriptionApi getInstance(Context context) {
        if (instance == null) {
            synchronized (PrescriptionApi.class) {
                if (instance == null) {
                    instance = new PrescriptionApi(context);
                }
            }
        }
        instance.updateContext(context);
        return instance;
    }

    public void initPrescription(String doctorRef, String visitRef, ApiCallback callback) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("doctor_ref", doctorRef);
            jsonObject.put("visit_ref", visitRef);
            // The template key goes out as an empty string.
            jsonObject.put("template", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = buildUrl("eprescription/prescriptions/init");

        // The result goes to PrescriptionRefCallback, which saves the prescription_ref from the
        // response before the caller is told of success.
        sendFormRequest(
                url,
                1,
                "EPI",
                jsonObject,
                buildHeaders(getContext()),
                true,
                new PrescriptionRefCallback(this, callback)
        );
    }

    public void addDrug(Rx rx, ApiCallback callback) {
        JSONObject jsonObject = null;

        try {
            // The body is the JSON text from Rx.toString(). If that text doesn't parse, the
            // exception is printed and the request is sent with a null body.
            jsonObject = new JSONObject(rx.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = buildUrl("eprescription/prescriptions/drug");

        sendFormRequest(
                url,
                1,
                "ADG",
                jsonObject,
                buildHeaders(getContext()),
                true,
                new ApiCallback() {
                    @Override
                    public void onSuccess2(String message, String data) {
                        callback.onSuccess2(message, data);
                    }

                    @Override
                    public void onFailure(String message, String error) {
                        callback.onFailure(message, error);
                    }
                }
        );
    }

    public void updateDrug(Rx rx, ApiCallback callback) {
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject(rx.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The path is built from the Rx itself: prescription ref P1 and drug ref D9 give
        // eprescription/prescriptions/P1/drugs/D9, sent with method code 2 and the same Rx JSON as
        // the body.
        String url = buildUrl("eprescription/prescriptions/" +
                rx.getPrescriptionRef() +
                "/" + "drugs" +
                "/" + rx.getRef());

        sendFormRequest(
                url,
                2,
                "EDG",
                jsonObject,
                buildHeaders(getContext()),
                true,
                new ApiCallback() {
                    @Override
                    public void onSuccess2(String message, String data) {
                        callback.onSuccess2(message, data);
                    }

                    @Override
                    public void onFailure(String message, String error) {
                        callback.onFailure(message, error);
                    }
                }
        );
    }

    public void fetchPrescription(String ref, ApiCallback callback) {
        // Unlike updateDrug, the ref and the scheme query are appended after buildUrl, so buildUrl
        // sees only the fixed prefix; ref P1 gives the prefix's URL followed by P1?scheme=json.
        String url = buildUrl("eprescription/prescriptions/") + ref + "?scheme=json";

        sendStringRequest(
                url,
                0,
                "EPD",
                buildHeaders(getContext()),
                false,
                new ForwardingCallbackF(callback)
        );
    }

    public void fetchDrug(String search, String prescriptionRef, String dosageForm, String strength, String type, ApiCallback callback) {
        StringBuilder urlBuilder = new StringBuilder();
        // Only the search term is percent-encoded: amox 250 becomes amox%20250.
        urlBuilder.append(buildUrl("eprescription/drugs")).append("/").append(Uri.encode(search));

        // With a null prescriptionRef the query has just the fixed version; otherwise
        // prescription_ref follows it. A null type, dosage form or strength is written as the text
        // null.
        String versionPart = prescriptionRef == null
                ? "?version=2021-04-15"
                : "?version=2021-04-15&prescription_ref=" + prescriptionRef;
        versionPart += "&type=";
        versionPart += type;
        urlBuilder.append(versionPart);

        urlBuilder.append("&dosage_form_ref=").append(dosageForm).append("&strength=").append(strength);

        sendStringRequest(
                urlBuilder.toString(),
                0,
                "GDG",
                buildHeaders(getContext()),
                false,
                new ApiCallback() {
                    @Override
                    public void onSuccess2(String message, String data) {
                        callback.onSuccess2(message, data);
                    }

                    @Override
                    public void onFailure(String message, String error) {
                        callback.onFailure(message, error);
                    }
                }
        );
    }
}
