/*
 * Routes LiveData values and fragment results to one of several fragments, chosen by the integer
 * type given at construction. onChanged uses type to decide how to cast both the fragment and the
 * value: 0 handles the result of adding a management plan, 1 formats elapsed seconds for a call
 * timer, and any other value fills the patient picker sheet's list. Each branch drives the owning
 * fragment's loader and views directly. onFragmentResult ignores type and always treats the
 * fragment as a NewEPrescriptionFragment.
 */
package app.patient.dialog

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import org.greenrobot.eventbus.EventBus
import eh.PatientListResponse
import holders.ManagementPlanWrapper
import net.lorvabex.professionals.eprescription.fragments.EPrescriptionAddManagementPlanFragment
import net.lorvabex.professionals.eprescription.fragments.NewEPrescriptionFragment
import net.lorvabex.professionals.eprescription.models.ModelManagementPlanAddResponse
import net.lorvabex.professionals.models.ModelPatient
import helpers.ArrayUtils
import app.databinding.CallLayoutBinding
import resource.ApiResource

/**
 * The fragment's class must match type (0: EPrescriptionAddManagementPlanFragment, 1:
 * EPrescriptionTabFragment, any other: PatientAddBottomSheet), otherwise the cast in onChanged
 * throws ClassCastException when the first value arrives.
 */
class ObserverAdapter(val fragment: Fragment, val type: Int) : Observer<Any?>, FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        (fragment as NewEPrescriptionFragment).apply {
            // requestKey is not checked; getBoolean returns false for a missing key, so only a
            // result carrying a true flag reloads the patient.
            if (bundle.getBoolean("key_patient_updated")) {
                loadPatient()
            }
        }
    }

    override fun onChanged(result: Any?) {
        when (type) {
            0 -> {
                // Handle add management plan result
                (fragment as EPrescriptionAddManagementPlanFragment).apply {
                    // A null value cannot pass this cast and throws, so the source must emit
                    // ApiResource objects for this type.
                    val response = result as ApiResource<*>
                    // branches follow the ordinal of the response status
                    when (ArrayUtils.statusCode(response.status)) {
                        0 -> {
                            Log.d("EPAMP", "observeUpdateManagementPlan: success called")
                            // Null data or a null plan list skips both the event and the
                            // navigation, but the loader below still closes.
                            val body = response.data as ModelManagementPlanAddResponse?
                            body?.managementPlans?.let {
                                // The plan list is posted before leaving the screen so subscribers
                                // get it; if fragmentManager is null the screen stays.
                                EventBus.getDefault().post(ManagementPlanWrapper(it))
                                fragmentManager?.popBackStack()
                            }
                            dismissLoadingSafely()
                        }
                        1 -> {
                            // An error only logs and closes the loader, leaving the form open for
                            // another try.
                            Log.d("EPAMP", "error:$ ${response.message}")
                            dismissLoadingSafely()
                        }
                        2 -> {
                            // The request is running: its answer closes the window.
                            showLoading()
                        }
                        3 -> {
                            Log.d("EPAMP", "onChanged: network error")
                            dismissLoadingSafely()
                            Log.d("EPAMP", "onChanged: session expire error")
                            dismissLoadingSafely()
                        }
                        4 -> {
                            Log.d("EPAMP", "onChanged: session expire error")
                            dismissLoadingSafely()
                        }
                    }
                }
            }
            1 -> {
                // Handle timer update
                (fragment as EPrescriptionTabFragment).apply {
                    val text = if (result == null) null else {
                        // result is a count of seconds: 3725 gives 1 h with 125 s left, so 2 min
                        // and 5 s, printed as 01:02:05; 125 has no whole hour and prints as 02:05.
                        val time = result as Long
                        val hours = time / 3600
                        val minutes = (time % 3600) / 60
                        val seconds: Long = time % 60
                        if (hours > 0) {
                            String.format("%02d:%02d:%02d", hours, minutes, seconds)
                        } else {
                            String.format("%02d:%02d", minutes, seconds)
                        }
                    }
                    (binding!! as CallLayoutBinding).timer.setText(text)
                }
            }
            else -> {
                // Handle patient add bottom sheet result
                (fragment as PatientAddBottomSheet).apply {
                    val serviceResponse = result as ApiResource<*>
                    // branches follow the ordinal of the response status
                    when (ArrayUtils.statusCode(serviceResponse.status)) {
                        2 -> showLoading()
                        0 -> {
                            // The list drops the patient the sheet was opened for and any without
                            // a name: with patientPersonId 7 and patients 7, 8 named Ann and 9
                            // with an empty name, only 8 is shown.
                            val serviceResponse1 = serviceResponse.data as PatientListResponse?
                            val eligibleList =
                                serviceResponse1?.patients()?.filter {
                                    it.id != patientPersonId && !it.name.isNullOrEmpty()
                                }
                                    ?.toCollection(ArrayList()) as ArrayList<ModelPatient>
                            adapter?.setData(eligibleList)
                            hideLoading()
                        }
                        // A failed load closes the whole sheet, while statuses 3 and 4 only hide
                        // the loader and leave it open.
                        1 -> {
                            hideLoading()
                            dismiss()
                        }
                        3 -> hideLoading()
                        4 -> hideLoading()
                    }
                }
            }
        }
    }

}
