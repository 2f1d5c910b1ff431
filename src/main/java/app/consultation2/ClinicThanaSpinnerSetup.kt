/*
 * Looks up a district id from the thana input's text, runs ClinicSubDistrictsCoroutine with that
 * id on Dispatchers.IO and waits for it, then fills the thana spinner with the fragment's
 * subDistricts list.
 */
package app.consultation2

import android.widget.ArrayAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.lorvabex.professionals.R

internal suspend fun ClinicFragment.`-thanaSpinnerSetup`() {
    //thana
    val knex = clinicDb!!.findDistrictId(binding.thanaInput.text.toString())
    withContext(
        Dispatchers.IO,
        // The compiled coroutine body is itself the suspend block withContext runs.
        @Suppress("UNCHECKED_CAST")
        (ClinicSubDistrictsCoroutine(this, knex, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Boolean)
    )

    // This runs only after withContext returns, so subDistricts is read once the IO block has
    // finished.
    binding.thanaSpinner.apply {
        setAdapter(
            ArrayAdapter(
                this@`-thanaSpinnerSetup`.context!!,
                R.layout.view_spinner_list_item,
                subDistricts,
            )
        )
    }
}
