/*
 * Shows a doctor's work experience as a vertical list. onCreate takes the experiences from the
 * "doctor" argument. When the base reports loaded texts, the labels are translated and gathered
 * into one map. When the view exists, the adapter is built and given that map and the experiences.
 * The map is kept in a field and also set on any adapter that already exists, so the labels reach
 * the list whichever of the two hooks fires first.
 */
package app.account

import app.adapters2.ExperienceAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.RecyclerListBinding
import entities.PrescriptionModel
import net.lorvabex.professionals.R
import net.lorvabex.professionals.models.ModelDoctor

class ExperienceFragment2 : LoginHiltFragment<RecyclerListBinding>() {

    var experienceAdapter: ExperienceAdapter? = null
    /**
     * Empty until onCreate finds a "doctor" argument, and replaced as a whole rather than changed.
     */
    var experiences: ArrayList<PrescriptionModel> = arrayListOf()
    /**
     * Empty until refreshAdapterTexts runs; setupRecyclerView gives the adapter whatever this map
     * holds at that moment.
     */
    var adapterTexts: Map<String, String?> = HashMap()
    var designationLabel: String? = null
    var departmentLabel: String? = null
    var employmentStatusLabel: String? = null
    var periodLabel: String? = null
    var noneLabel: String? = null
    var presentLabel: String? = null
    /** The screen language; the adapter writes the periods in its digits. */
    private val hostContext: String
        get() = language

    /**
     * A label the base cannot supply stays null and goes into the adapter's map as null.
     */
    private fun getLabel(key: String): String? = translate(key)

    // The base's hooks: labels once the texts are loaded, the list once the view exists.
    override fun onDataReady() {
        loadLabels()
        refreshAdapterTexts()
    }

    override fun onViewReady() {
        setupRecyclerView()
    }

    override fun initViews() {
    }

    /**
     * Must run before refreshAdapterTexts, which copies these fields; onDataReady keeps that
     * order.
     */
    fun loadLabels() {
        designationLabel = getLabel("label_designation")
        departmentLabel = getLabel("label_department")
        employmentStatusLabel = getLabel("label_employment_status")
        periodLabel = getLabel("label_period")
        noneLabel = getLabel("label_none")
        presentLabel = getLabel("experience_present")
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerListBinding {
        val view = inflater.inflate(R.layout.fragment_dp_experience, container, false)
        // A layout without rv_experience fails here, with the missing ID's resource name in the
        // message.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_experience)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rv_experience)
            )
        // The layout's root must be a ConstraintLayout, or this cast throws.
        return RecyclerListBinding(view as ConstraintLayout, recyclerView)
    }
    fun setupRecyclerView() {
        // Each call builds a new adapter, so a recreated view never reuses the old one.
        experienceAdapter = ExperienceAdapter(hostContext)
        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(fragmentContext, LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = experienceAdapter
        }
        // If the texts are not loaded yet, this map is still empty and refreshAdapterTexts fills
        // in the labels later.
        experienceAdapter?.labels = adapterTexts
        experienceAdapter?.replaceItemsFromList(experiences)
    }
    fun refreshAdapterTexts() {
        adapterTexts = mapOf(
            "label_designation" to designationLabel,
            "label_department" to departmentLabel,
            "label_employment_status" to employmentStatusLabel,
            "label_period" to periodLabel,
            "label_none" to noneLabel,
            "experience_present" to presentLabel
        )
        // Before the list exists the adapter is null, so the map is only stored here.
        experienceAdapter?.labels = adapterTexts
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val doctor = it.getSerializable("doctor") as? ModelDoctor
            // A missing or non-ModelDoctor "doctor" entry yields an empty list.
            experiences = doctor?.experiences ?: ArrayList()
        }
    }
    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

}
