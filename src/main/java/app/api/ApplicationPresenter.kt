/*
 * Wraps the server's configuration endpoints: it sends the user's agreement to the stored legal
 * texts, and it downloads the field lists and legal texts into the local database. Each public
 * call builds a URL and headers through BaseApiClient, sends the request, and on success parses
 * and stores the body on an IO coroutine before calling the caller's ApiCallback. Failures are
 * recorded as Crashlytics custom keys and passed on unchanged. getLegalsData and getFieldsData
 * fill the tables that agreeLegals later reads through DatabaseProvider.getLegal, so the legals
 * must be fetched before agreeing to them. A single shared instance is handed out by the
 * companion's getInstance.
 */
package app.api

import android.content.Context
import android.util.Log
import api2.BaseApiClient
import api2.BaseApiClient.ApiCallback
import app.core.DatabaseHelper
import app.core.PreferenceStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.lorvabex.professionals.models.fields.ModelField
import net.lorvabex.professionals.models.legals.ModelLegal
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import database.DatabaseProvider

/**
 * Builds on BaseApiClient, whose context, buildUrl, buildHeaders, sendStringRequest and
 * sendFormRequest every method here uses.
 */
class ApplicationPresenter(context: Context) : BaseApiClient(context) {
    val tag = "ApplicationPresenter"

    private val databaseHelper = DatabaseHelper(context)

    fun agreeLegals(userType: Int, callback: ApiCallback) {
        // The coroutine is not tied to any lifecycle, so agreeLegals returns at once and the
        // result arrives only through callback, on whatever thread the request layer uses.
        CoroutineScope(Dispatchers.IO).launch {
            Log.d(tag, "agreeLegals: call")
            val jsonObject = JSONObject()
            val jsonArray = JSONArray()
            val legals1 = JSONObject()
            val legals2 = JSONObject()

            val databaseProvider = DatabaseProvider(context)

            // If a JSONException is thrown partway, it is logged and reported, and the request
            // below is still sent with whatever was added before the failure.
            try {
                Log.d(tag, "agreeLegals: inside background thread")
                // userType 1 selects the doctor terms; any other value, including 0 or a negative
                // number, selects the patient terms.
                if (userType == 1) {
                    val legals: ModelLegal =
                        databaseProvider.getLegal("terms_for_doctor")
                    legals1.put("name", legals.name)
                    legals1.put(
                        "version",
                        databaseProvider.getLegal("terms_for_doctor")
                            .version
                    )
                } else {
                    Log.d(
                        tag,
                        "agreeLegals: " + databaseProvider.getLegal("terms_for_patient")
                            .name
                    )
                    legals1.put(
                        "name", databaseProvider.getLegal("terms_for_patient")
                            .name
                    )
                    legals1.put(
                        "version", databaseProvider.getLegal("terms_for_patient")
                            .version
                    )
                }
                // The privacy policy entry is added for every user type.
                legals2.put(
                    "name",
                    databaseProvider.getLegal("privacy_policy")
                        .name
                )
                legals2.put(
                    "version", databaseProvider.getLegal("privacy_policy")
                        .version
                )

                // The array always holds the terms first and the privacy policy second; for
                // userType 2 the body becomes {"agreed_legals":[{"name":…,"version":…} from
                // terms_for_patient, {"name":…,"version":…} from privacy_policy]}.
                jsonArray.put(legals1)
                jsonArray.put(legals2)
                Log.d("Dashboard", "agreeLegals: $jsonArray")
                jsonObject.put("agreed_legals", jsonArray)
                Log.d(tag, "agreeLegals: $jsonObject")
            } catch (e: JSONException) {
                try {
                    val attribute = HashMap<String, String>()
                    // String concatenation turns a null localizedMessage into the text "null"
                    // instead of throwing.
                    attribute["agreeLegals"] = "" + e.localizedMessage
                    // Attach the error to crash reports as a custom key
                    for ((key, value) in attribute) FirebaseCrashlytics.getInstance().setCustomKey(key, value)
                } catch (e2: Exception) {
                }
                e.printStackTrace()
            }
            // Uses the same path that getLegalsData reads, but sends the agreement object as a
            // form request.
            val url = buildUrl("configs/legals")
            val headers = buildHeaders(context)
            // The wrapper forwards both outcomes to the caller's callback without changing them.
            sendFormRequest(url, 1, "AE", jsonObject, headers, false, object : ApiCallback {
                override fun onSuccess2(message: String, data: String) {
                    callback.onSuccess2(message, data)
                }

                override fun onFailure(message: String, error: String) {
                    callback.onFailure(message, error)
                }
            })
        }
    }

    /** The name the welcome and more screens call [getFieldsData] by. */
    fun fetchFields(callback: ApiCallback) = getFieldsData(callback)

    /** The name the welcome and more screens call [getLegalsData] by. */
    fun fetchLegals(callback: ApiCallback) = getLegalsData(callback)

    /**
     * Downloads the field lists and replaces the matching local tables with them; callers should
     * expect callback to run on a background thread.
     */
    fun getFieldsData(callback: ApiCallback) {
        val url = buildUrl("configs/fields")
        val headers = buildHeaders(context)
        sendStringRequest(url, 0, "AC", headers, false, object : ApiCallback {
            // The parse and all the table writes below run on an IO coroutine, so this method
            // returns right away.
            override fun onSuccess2(message: String, data: String) {
                Log.d(tag, "onSuccess: $data")
                val databaseProvider = DatabaseProvider(context)
                CoroutineScope(Dispatchers.IO).launch {
                    // A parse exception is reported through onFailure with its message, and the
                    // coroutine stops before any table is touched.
                    val mModelField = try {
                        PreferenceStore.getJsonMapper().fromJson(data, ModelField::class.java)
                    } catch (e: Exception) {
                        callback.onFailure(message, "" + e.localizedMessage)
                        return@launch
                    } ?: run {
                        callback.onFailure(message, "Empty fields response")
                        return@launch
                    }

                    // The componentN accessors read ModelField's values by position, so these
                    // names hold only while the order of ModelField's properties stays the same.
                    val bankAccountServiceType = mModelField.component1()
                    val clinicTypes = mModelField.component2()
                    val countries = mModelField.component3()
                    val degrees = mModelField.component4()
                    val districts = mModelField.component5()
                    val doctorTitles = mModelField.component6()
                    val filterOption = mModelField.component7()
                    val genders = mModelField.component8()
                    val leadSources = mModelField.component9()
                    val medicineTypes = mModelField.component10()
                    val orderBy = mModelField.component11()
                    val patientTitles = mModelField.component12()
                    val payments = mModelField.component13()
                    val phoneNumbers = mModelField.component14()
                    val relationships = mModelField.component15()
                    val services = mModelField.component16()
                    val speciality = mModelField.component17()
                    val specialityProof = mModelField.component18()
                    val subDistricts = mModelField.component19()
                    val subscriptionPlanTargetedGroup =
                        mModelField.component20()
                    val videos = mModelField.component21()
                    val visitReasons = mModelField.component22()
                    val visitTypes = mModelField.component23()
                    val maritalStatuses = mModelField.component24()
                    val settings = mModelField.component25()
                    val paymentAbleServices = mModelField.component26()
                    val symptoms = mModelField.component27()
                    val limitsOnConsultingFees =
                        mModelField.component28()

                    val doctorTypes = mModelField.component29()

                    // Replace each cached field table with the values from the server
                    DatabaseProvider.dao!!.deleteBankAccountServiceTypes()
                    // Each delete runs before its insert, so a table ends up holding only the
                    // server's current list. The dao, database and dbs holders must already be
                    // non-null; otherwise the !! throws inside the coroutine and neither callback
                    // runs.
                    DatabaseProvider.database!!.userDao().insertAll(bankAccountServiceType ?: listOf())
                    DatabaseProvider.dao!!.deleteClinicTypes()
                    DatabaseProvider.database!!.visitDao().insertAll(clinicTypes ?: listOf())
                    DatabaseProvider.dao!!.deleteDegrees()
                    DatabaseProvider.dbs!!.draftDao().insert(degrees ?: listOf())
                    DatabaseProvider.dao!!.deleteDistricts()
                    DatabaseProvider.dbs!!.bookmarkDao().insert(districts ?: listOf())
                    DatabaseProvider.dao!!.deleteDoctorTitles()
                    DatabaseProvider.dbs!!.versionDao().insert(doctorTitles ?: listOf())
                    DatabaseProvider.dao!!.deleteFilterOptions()
                    DatabaseProvider.dbs!!.settingsDao().insert(filterOption ?: listOf())
                    DatabaseProvider.dao!!.deleteGenders()
                    DatabaseProvider.dbs!!.profileDao().insert(genders ?: listOf())
                    DatabaseProvider.dao!!.deleteLeadSources()
                    DatabaseProvider.dbs!!.reviewDao().insert(leadSources ?: listOf())
                    DatabaseProvider.dao!!.deleteMedicineTypes()
                    DatabaseProvider.database!!.chatDao().insertAll(medicineTypes ?: listOf())
                    DatabaseProvider.dao!!.deleteOrderBy()
                    DatabaseProvider.database!!.cachedDoctorDao().insertAll(orderBy ?: listOf())
                    DatabaseProvider.dao!!.deletePatientTitles()
                    DatabaseProvider.database!!.feeDao().insertAll(patientTitles ?: listOf())
                    DatabaseProvider.dao!!.deletePayments()
                    DatabaseProvider.dbs!!.prescriptionDao().insert(payments ?: listOf())
                    DatabaseProvider.dao!!.deletePhoneNumbers()
                    DatabaseProvider.dbs!!.locationDao().insert(phoneNumbers ?: listOf())
                    DatabaseProvider.dao!!.deleteRelationships()
                    DatabaseProvider.dbs!!.addressDao().insert(relationships ?: listOf())
                    DatabaseProvider.dao!!.deleteServices()
                    DatabaseProvider.database!!.legalDao().insertAll(services ?: listOf())
                    DatabaseProvider.dao!!.deleteSpecialities()
                    DatabaseProvider.dbs!!.languageDao().insert(speciality ?: listOf())
                    DatabaseProvider.dao!!.deleteSpecialityProofTypes()
                    DatabaseProvider.dbs!!.specialityProofTypeDao().insert(specialityProof ?: listOf())
                    DatabaseProvider.dao!!.deleteSubscriptionPlanTargetedGroups()
                    DatabaseProvider.dbs!!.qualificationDao().insert(subscriptionPlanTargetedGroup ?: listOf())
                    DatabaseProvider.dao!!.deleteVideos()
                    DatabaseProvider.database!!.notificationDao().insertAll(videos ?: listOf())
                    DatabaseProvider.dao!!.deleteVisitReasons()
                    DatabaseProvider.database!!.paymentDao().insertAll(visitReasons ?: listOf())
                    DatabaseProvider.dao!!.deleteVisitTypes()
                    DatabaseProvider.database!!.cartDao().insertAll(visitTypes ?: listOf())
                    DatabaseProvider.dao!!.deleteMaritalStatuses()
                    DatabaseProvider.database!!.sliderDao().insertAll(maritalStatuses ?: listOf())
                    DatabaseProvider.dao!!.deleteSubDistricts()
                    // Like the lists above, a missing subDistricts or countries list becomes an
                    // empty list.
                    DatabaseProvider.dbs!!.hospitalDao().insert(subDistricts ?: listOf())
                    DatabaseProvider.dao!!.deleteCountries()
                    DatabaseProvider.database!!.reportDao().insertAll(countries ?: listOf())
                    DatabaseProvider.dao!!.deleteAppSettings()
                    // settings is a single object stored through insertSettings, and it and the
                    // three lists after it are passed as they were parsed, without a fallback to
                    // an empty list.
                    DatabaseProvider.database!!.tokenDao().insertSettings(settings)
                    DatabaseProvider.dao!!.deletePaymentAbleServices()
                    DatabaseProvider.database!!.symptomDao().insertAll(paymentAbleServices)
                    DatabaseProvider.dao!!.deleteSymptoms()
                    DatabaseProvider.database!!.availabilityDao().insertAll(symptoms)
                    DatabaseProvider.dao!!.deleteLimitsOnConsultingFees()
                    DatabaseProvider.database!!.favouriteDao().insertAll(limitsOnConsultingFees)
                    DatabaseProvider.dao!!.deleteDoctorTypes()
                    DatabaseProvider.database!!.scheduleDao().insertAll(doctorTypes)

                    // Success is reported only after every delete and insert has returned, so a
                    // caller that reads the tables in onSuccess2 sees the new data.
                    callback.onSuccess2(message, data)
                }

            }

            // Records the failure message under the key "fields". The try keeps a Crashlytics
            // error from stopping the caller's onFailure from running.
            override fun onFailure(message: String, error: String) {
                try {
                    val attribute = HashMap<String, String>()
                    attribute["fields"] = "" + message
                    // Attach the error to crash reports as a custom key
                    for ((key, value) in attribute) FirebaseCrashlytics.getInstance().setCustomKey(key, value)
                } catch (e2: Exception) {
                }
                callback.onFailure(message, error)
            }
        })

    }


    /**
     * Downloads the legal texts and stores each one as a ModelLegal, which agreeLegals later looks
     * up by key through getLegal.
     */
    fun getLegalsData(callback: ApiCallback) {
        // A fixed version query parameter is appended to the legals path.
        val url = buildUrl("configs/legals") + "?version=" + "2021-08-23"
        val headers = buildHeaders(context)

        sendStringRequest(url, 0, "AD", headers, false, object : ApiCallback {
            override fun onSuccess2(message: String, data: String) {
                Log.d(tag, "onSuccess: $data")
                val databaseProvider = DatabaseProvider(context)
                CoroutineScope(Dispatchers.IO).launch {
                    // Collects one ModelLegal for each object-valued entry of the response.
                    val list = ArrayList<ModelLegal>()
                    // A body that is not a JSON object is reported to the caller's onFailure.
                    val dataObject = try {
                        JSONObject(data)
                    } catch (e: JSONException) {
                        callback.onFailure(message, "" + e.localizedMessage)
                        return@launch
                    }
                    // Every top-level key is visited, and the key itself is not stored; only the
                    // nested object is parsed.
                    val iter = dataObject.keys()
                    while (iter.hasNext()) {
                        val key = iter.next()
                        // Values that are not JSON objects are skipped. For
                        // {"privacy_policy":{…},"terms_for_doctor":{…},"count":3} the list gets
                        // two entries and "count" is ignored.
                        if (dataObject.get(key) is JSONObject) {
                            val legal = PreferenceStore.getJsonMapper().fromJson(
                                dataObject.get(key).toString(),
                                ModelLegal::class.java
                            )
                            list.add(legal)
                        }
                    }

                    // No table is cleared first here, unlike getFieldsData, and a response with no
                    // object values inserts an empty list.
                    DatabaseProvider.dbs!!.appointmentDao().insert(list)

                    // The caller gets the raw body, not the parsed list, and only after the insert
                    // has returned.
                    callback.onSuccess2(message, data)
                }

            }

            // Records the failure message under the key "legals" before passing the failure on.
            override fun onFailure(message: String, error: String) {
                try {
                    val attribute = HashMap<String, String>()
                    attribute["legals"] = "" + message
                    // Attach the error to crash reports as a custom key
                    for ((key, value) in attribute) FirebaseCrashlytics.getInstance().setCustomKey(key, value)
                } catch (e2: Exception) {
                }
                callback.onFailure(message, error)
            }
        })

    }

    /**
     * Holds the one shared ApplicationPresenter and the two ways to reach it.
     */
    companion object {
        /**
         * Volatile makes a written instance visible to other threads at once; getInstance creates
         * and assigns it.
         */
        @Volatile
        @JvmField var instance: ApplicationPresenter? = null

        /**
         * One shared presenter, rebound to the caller's context on every call, like the other
         * clients' getInstance.
         */
        fun getInstance(context: Context): ApplicationPresenter? {
            // The first check skips the lock once the instance exists, so later calls do not
            // synchronize.
            if (instance == null) {
                synchronized(ApplicationPresenter::class.java) {
                    // The second check, made under the class lock, stops two threads that both
                    // passed the first check from each creating a presenter.
                    if (instance == null) {
                        instance = ApplicationPresenter(context)
                    }
                }
            }
            // Every call passes its context to the shared presenter, so the most recent caller's
            // context is the one used for later requests.
            instance!!.updateContext(context)
            return instance
        }

        /** The shared presenter once getInstance(context) has created it; throws before that. */
        @JvmName("sharedInstance")
        fun getInstance(): ApplicationPresenter = instance!!
    }
}
