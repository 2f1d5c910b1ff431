/*
 * Hosts the doctor registration screens. initViews reads a flow code from the launching intent,
 * collects the five step-bar views, turns the footer into a privacy-policy link and picks the
 * registration fragment to show first. Hosted fragments can then call updateStepIndicator to tint
 * the bar and set the "step n of 5" label, or hideTopLayout to remove the back arrow and label.
 * initViews must run before updateStepIndicator, because slideViews is lateinit and only filled
 * there. Back presses pop the fragment back stack before the activity is allowed to close.
 */
package net.lorvabex.professionals.ui.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import galteren.InjectableDoctorRegistrationActivity

import app.common.ItemListBuilder
import app.common.TextFormatter
import app.consultation2.ConsultationFragment
import app.consultation2.ProfessionalQualificationFragment
import app.core.PreferenceStore
import app.databinding.ActivityDoctorRegistrationBinding
import app.signup.UploadProfilePictureFragment

import net.lorvabex.professionals.R
import net.lorvabex.professionals.ui.fragments.doctor_registration.AvailabilityFragment
import net.lorvabex.professionals.ui.fragments.doctor_registration.DoctorClinicFragment
import net.lorvabex.professionals.ui.fragments.doctor_registration.DoctorExperienceFragment
import net.lorvabex.professionals.ui.fragments.doctor_registration.UploadNIDFragment

import textlinks.LinkTextBuilder

class DoctorRegistrationActivity : InjectableDoctorRegistrationActivity<ActivityDoctorRegistrationBinding>() {
    /**
     * Flow code from the "ac" extra; it chooses the first fragment in initViews, and a null or
     * unmatched code shows no fragment.
     */
    private var flowType: String? = null
    /**
     * Step-bar views slide_1 to slide_5 in order, so index i stands for step i + 1 in
     * updateStepIndicator.
     */
    lateinit var slideViews: ArrayList<View>

    override fun onLocaleReady() {

    }

    @SuppressLint("ResourceType")
    override fun initViews() {

        // Locale is applied before any string resource below is read.
        PreferenceStore.setLocale(this)
        if (intent != null) {
            val intent = intent
            val bundle = intent.extras
            // Requires the launching intent to carry an extras bundle, because the !! throws when
            // it has none.
            flowType = bundle!!.getString("ac")
        }
        binding.topLayout.root.visibility = View.VISIBLE
        slideViews = ArrayList()
        // Looked up from the root of the whole view hierarchy, not only the fragment container;
        // each id must exist or the !! throws.
        slideViews.add(binding.fragmentContainer.rootView.findViewById<View>(R.id.slide_1)!!)
        slideViews.add(binding.fragmentContainer.rootView.findViewById<View>(R.id.slide_2)!!)
        slideViews.add(binding.fragmentContainer.rootView.findViewById<View>(R.id.slide_3)!!)
        slideViews.add(binding.fragmentContainer.rootView.findViewById<View>(R.id.slide_4)!!)
        slideViews.add(binding.fragmentContainer.rootView.findViewById<View>(R.id.slide_5)!!)

        LinkTextBuilder(binding.txtFooter)
            .addLink(
                ItemListBuilder.buildItems(
                    this,
                    resources.getString(R.string.label_privacy_policy),
                    resources.getColor(R.color.color_black),
                    true,
                    2
                )
            )
            .build()
        // Each code shows its fragment under that same code as the tag; for example, "M" opens
        // ConsultationFragment with "reg" set to true, and "L" opens AvailabilityFragment built
        // with true.
        when (flowType) {
            "F" -> showFragmentDelayed(
                ProfessionalQualificationFragment().apply { arguments = Bundle() }, "F"
            )
            "E" -> showFragmentDelayed(
                UploadProfilePictureFragment.factory.create(1), "E"
            )
            "L" -> {
                val fragment = AvailabilityFragment.newInstance(true)
                showFragmentDelayed(
                    fragment,
                    "L"
                )
            }
            "H" -> showFragmentDelayed(
                DoctorExperienceFragment.newInstance(), "H"
            )
            "J" -> showFragmentDelayed(
                DoctorClinicFragment().apply { arguments = Bundle() }, "J"
            )
            "U" -> showFragmentDelayed(
                UploadNIDFragment().apply { arguments = Bundle() }, "U"
            )
            "M" -> showFragmentDelayed(
                ConsultationFragment().apply { arguments = Bundle().apply { putBoolean("reg", true) } }, "M"
            )
        }


        // Goes through this class's onBackPressed, so the header arrow pops fragments the same way
        // the system back does.
        binding.topLayout.imgBackButton.setOnClickListener {
            onBackPressed()
        }
    }


    /**
     * Hides only the back arrow and the step label; the step-bar views stay visible.
     */
    fun hideTopLayout() {
        binding.topLayout.imgBackButton.visibility = View.GONE
        binding.topLayout.txtScreenSteps.visibility = View.GONE
    }

    /**
     * Steps are 1-based: views at an index below currentStep are tinted blue and the rest light
     * grey. For currentStep 3, slides 1–3 turn blue, 4–5 grey, and the label reads step 3 of 5. A
     * value of 0 greys every slide, and a value of 6 or more turns them all blue; in both cases
     * the label is left unchanged.
     */
    fun updateStepIndicator(currentStep: Int) {
        for (i in slideViews.indices) {
            if (i <= currentStep - 1) {
                TextFormatter.tintDrawable(
                    this,
                    slideViews[i].background,
                    R.color.color_blue
                )
            } else {
                TextFormatter.tintDrawable(
                    this,
                    slideViews[i].background,
                    R.color.color_light_grey
                )
            }
        }

        // Only 1 to 5 have a label string, so any other value keeps the previous text.
        when (currentStep) {
            1 -> binding.topLayout.txtScreenSteps.text = resources.getString(R.string.step_1_of_5)
            2 -> binding.topLayout.txtScreenSteps.text = resources.getString(R.string.step_2_of_5)
            3 -> binding.topLayout.txtScreenSteps.text = resources.getString(R.string.step_3_of_5)
            4 -> binding.topLayout.txtScreenSteps.text = resources.getString(R.string.step_4_of_5)
            5 -> binding.topLayout.txtScreenSteps.text = resources.getString(R.string.step_5_of_5)
        }
    }

    /**
     * Each press pops one fragment; the activity closes only when the back stack is already empty.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Supplies the view binding that every binding reference in this class reads.
     */
    override fun createBinding(): ActivityDoctorRegistrationBinding {
        return ActivityDoctorRegistrationBinding.inflate(layoutInflater)
    }

    companion object {
        const val INITIAL_STEP = 0
    }
}
