/*
 * Runs the qualification step of registration. It marks step 1 on the host activity, requests the
 * degree list and lets the user pick areas of expertise from a spinner into the shared
 * AppConfig.cities list, which is shown as horizontal chips. The spinner's names are built on the
 * IO dispatcher and its views are wired back on the main thread. submitQualification sends the
 * selected list. On success it moves to the experience screen for veterinarians and to the
 * qualification form for everyone else.
 */
package app.consultation2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import api2.BaseFragmentNewViewBinding
import api2.BaseApiClient
import app.api.DoctorApi2
import app.adapters.ExpertiseSelectedAdapter as ExpertiseAdapter
import app.core.AppConfig
import app.core.PreferenceStore
import entities.DegreeModel
import app.consultation2.QualificationFragment as DoctorRegistrationFragment
import app.util.ToastUtils
import clicks.ClickDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.lorvabex.professionals.R
import net.lorvabex.professionals.databinding.FragmentProfessionalQualificationBinding
import net.lorvabex.professionals.ui.activities.DoctorRegistrationActivity
import net.lorvabex.professionals.ui.fragments.doctor_registration.DoctorExperienceFragment

import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ProfessionalQualificationFragment :
    BaseFragmentNewViewBinding<FragmentProfessionalQualificationBinding>() {

    /**
     * Read only when submitQualification succeeds, to pick the next screen, and never assigned in
     * this class, so a caller has to set it before submitting.
     */
    @JvmField
    var isVeterinarian = false
    /**
     * Controls two things: whether updateExpertise shows its own toast, and whether the
     * veterinarian path shows a success toast.
     */
    @JvmField
    var hasPendingDoctor: Boolean = false
    var expertiseAdapter: ExpertiseAdapter? = null
    /**
     * Names are kept in spinner order, so a click position indexes straight into this list.
     * setupExpertise fills it, except when the model list is empty; in that case it is left to
     * SetUpSpecialiseSpinnerCoroutine.
     */
    @JvmField
    var expertiseNames: ArrayList<String>? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProfessionalQualificationBinding =
        FragmentProfessionalQualificationBinding.inflate(layoutInflater)

    override fun initViews() {

    }

    override fun onViewReady() {

        // 🔹 Get user
        val user = PreferenceStore.getUser(mContext)
        // Lowercased so the check below ignores case; a missing user or doctor gives null, which
        // keeps the expertise group visible.
        val consultAs = user?.doctor?.consultAs?.lowercase()

        // 🔹 Hide expertise if veterinarian
        if (consultAs == "veterinarian") {
            binding.grpExpertise.visibility = View.GONE
        }

        binding.btnAddQualification.setOnClickListener {
            showFragment(DoctorRegistrationFragment.newInstance(1, null), "H")
        }

        binding.btnProceedNext.setOnClickListener(ClickDispatcher(this, 17))

        binding.llAddMoreQualification.setOnClickListener {
            showFragment(DoctorRegistrationFragment.newInstance(1, null), "H")
        }

        // A null name list, or a position past its end, makes the click do nothing.
        binding.spinnerAreaOfExpertise.setOnItemClickListener { _, _, position, _ ->
            val name = expertiseNames?.getOrNull(position) ?: return@setOnItemClickListener

            if (!AppConfig.cities.contains(name)) {
                // click एक ही बार add करेगा, इसलिए item repeat नहीं होगा
                AppConfig.cities.add(name)
                // The adapter is built over AppConfig.cities itself, so adding to that
                // list and notifying is enough to show the new chip.
                expertiseAdapter?.notifyDataSetChanged()
            }
        }

        // Uses the main dispatcher because setupExpertise touches views once its IO block returns.
        lifecycleScope.launch(Dispatchers.Main) {
            setupExpertise()
        }

        // Throws ClassCastException unless the host is DoctorRegistrationActivity.
        val activity = requireActivity() as DoctorRegistrationActivity
        activity.updateStepIndicator(1)

        fetchDegrees()
    }

    override fun onDataReady() {

    }

    /**
     * Builds the spinner's name list off the main thread, then wires the views back on the
     * caller's main dispatcher. If the expertise model list is null or empty, the names come from the
     * specialities the splash stored (setUpSpecialiseSpinner's load).
     */
    private suspend fun setupExpertise() {
        withContext(Dispatchers.IO) {
            // Returning here ends only the withContext block; the adapter and spinner setup below
            // still run afterwards.
            if (AppConfig.expertiseListModel.isNullOrEmpty()) {
                SetUpSpecialiseSpinnerCoroutine(this@ProfessionalQualificationFragment, null).invokeSuspend(Unit)
                return@withContext
            }

            val array = arrayListOf<String>()

            // Null names are skipped, so a name's spinner position can differ from its model's
            // index.
            for (model in AppConfig.expertiseListModel) {
                model.name?.let { array.add(it) }
            }

            // The assignment happens on an IO thread, and the main thread reads the field only
            // after withContext has returned.
            expertiseNames = array
        }

        // A new adapter is built on each call over the shared list, and its removal listener holds
        // this fragment.
        expertiseAdapter = ExpertiseAdapter(
            AppConfig.cities,
            ProfessionalQualificationRemoveListener(this)
        )

        binding.rvSelectedExp.layoutManager =
            LinearLayoutManager(mContext!!, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSelectedExp.adapter = expertiseAdapter

        val spinner = binding.spinnerAreaOfExpertise
        spinner.hint = mContext!!.getString(R.string.hint_area_of_expertise)
        spinner.setItems(expertiseNames as ArrayList<String>)
        spinner.setBoxWidth(1)
        spinner.setHintFontFamily(R.font.poppins_regular)
        spinner.setFontSize(12f)
        spinner.setTextColor("#000000")
        spinner.setTextFontFamily(R.font.poppins_regular)
        spinner.setBoxStrokeColor(mContext!!.getColor(R.color.color_blue))
    }

    fun fetchDegrees() {
        DoctorApi2.getInstance(mContext!!).getDegreeList(
            loadingMessage = "O",
            callback = QualificationCallback(this)
        )
    }

    fun submitQualification(idDoc: Int = 0, degreeModel: DegreeModel? = null) {
        // Sends a copy of AppConfig.cities, so picks made while the request is running don't
        // change what was sent.
        DoctorApi2.getInstance(mContext!!).updateExpertise(
            expertiseSelected = ArrayList(AppConfig.cities),
            showToast = hasPendingDoctor,
            callback = object : BaseApiClient.ApiCallback {
                override fun onSuccess2(message: String, data: String) {
                    // Veterinarians go to the experience screen, with a success toast only when
                    // hasPendingDoctor is set. Everyone else returns to the qualification form
                    // with idDoc and degreeModel, which default to 0 and null.
                    if (isVeterinarian) {
                        if (hasPendingDoctor) {
                            ToastUtils.showSuccess(mContext, message)
                        }
                        showFragment(DoctorExperienceFragment.newInstance(), "H")
                    } else {
                        showFragment(
                            DoctorRegistrationFragment.newInstance(idDoc, degreeModel),
                            "G"
                        )
                    }
                }

                override fun onFailure(message: String, error: String) {
                    ToastUtils.showError(mContext, message)
                }
            }
        )
    }

    /**
     * The static setupExpertise runs the suspend function on the caller's thread without
     * dispatcher interception. It returns either its result or the suspended marker, and in the
     * suspended case the given continuation is resumed once the function completes.
     */
    companion object {
        /** [setupExpertise] in the compiled (fragment, continuation) form SetUpSpecialiseSpinnerContinuation calls it by. */
        @JvmStatic
        fun setupExpertise(fragment: ProfessionalQualificationFragment, continuation: Continuation<Unit>): Any? =
            suspend { fragment.setupExpertise() }.startCoroutineUninterceptedOrReturn(continuation)

    }
}
