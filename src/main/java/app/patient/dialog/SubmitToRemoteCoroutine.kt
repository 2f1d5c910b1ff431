/*
 * Builds a ModelPatient from the add-patient form of a DialogAddNewPatient and sends it through
 * the dialog's repository. invokeSuspend splits the full name, takes either age and months or a
 * date of birth depending on ageMode, maps the gender, looks up the relationship in the local
 * database on the IO dispatcher, then starts the addPatient load on patientUpdate. As a suspend
 * (CoroutineScope) -> Unit, an instance can serve as a coroutine block.
 */
package app.patient.dialog

import app.common.DateTimeUtil
import app.common.LocaleUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.lorvabex.professionals.models.ModelPatient
import app.databinding.AddPatientBinding
import database.DatabaseProvider

class SubmitToRemoteCoroutine(private val dialog: DialogAddNewPatient) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form's click handler makes it as the decompiled coroutine, with a completion it leaves null. */
    constructor(dialog: DialogAddNewPatient, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(dialog)

    /** Launched as the block of a coroutine: submits the form. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
            var firstName: String? = ""
            var lastName: String? = null
            val patient = ModelPatient()
            val tempName = (dialog.binding as AddPatientBinding).fullName.text.toString().trim()
            // Splitting is on single spaces: empty input gives one empty part, so firstName is
            // empty and lastName stays null; a doubled space adds an empty part, which the trim
            // below absorbs.
            val nameSplit = tempName.split(" ")
            if (nameSplit.size == 1) {
                firstName = nameSplit[0]
            } else if (nameSplit.size == 2) {
                firstName = nameSplit[0]
                lastName = nameSplit[1]
            } else if (nameSplit.size > 2) {
                val middleNameBuilder = StringBuilder()
                for ((i, s) in nameSplit.withIndex()) {
                    if (i != (nameSplit.size - 1)) {
                        middleNameBuilder.append(s).append(" ")
                    }
                }
                firstName = middleNameBuilder.toString().trim();
                lastName = nameSplit[nameSplit.size - 1]
            }

            patient.firstName = firstName
            patient.lastName = lastName

            if (dialog.ageMode) {
                val age = (dialog.binding as AddPatientBinding).age.text
                val ageMonth = dialog.callLayout.ageMonth.text
                // Digits are converted to English before toInt; an empty or non-numeric field
                // throws NumberFormatException.
                patient.age = (LocaleUtils.toEnglishDigits(age!!)).toInt()
                patient.ageMonth = (LocaleUtils.toEnglishDigits(ageMonth!!)).toInt()
            } else {
                val day =
                    (dialog.binding as AddPatientBinding).day.text?.toString()
                val month =
                    dialog.callLayout.month.text?.toString()
                val year =
                    dialog.callLayout.year.text?.toString()
                // The month field holds a name, which is normalized and turned into its number
                // before makeDate gets the three parts as strings.
                val date =
                    DateTimeUtil.makeDate(
                        LocaleUtils.toEnglishDigits(day!!),
                        DateTimeUtil.getMonthNumberFromName(LocaleUtils.normalizeMonth(month!!))
                            .toString(), LocaleUtils.toEnglishDigits(year!!)
                    )
                patient.dateOfBirth = date
            }

            var gender = dialog.callLayout.gender.text?.toString()!!
            // Matching ignores case but male and female keep their typed casing, so MALE is sent
            // as is; the one other listed spelling becomes Male and any other text, empty
            // included, becomes Female.
            when (gender.lowercase()) {
                "male" -> {
                    // keep the value as entered
                }

                "female" -> {
                    // keep the value as entered
                }

                "পুরুষ" -> {
                    gender = "Male"
                }

                else -> {
                    gender = "Female"
                }
            }

            var relationship: String? = null

            // relationship is set inside this block and read only after withContext returns, which
            // waits for the lookup to finish.
            withContext(Dispatchers.IO) {
                    // the provider sets up the shared database instance
                    DatabaseProvider(dialog.mContext!!)
                    val relationshipName = dialog.callLayout.relationship.text.toString()
                    val textRelationship =
                        DatabaseProvider.database!!
                            .addressDao().findByName(relationshipName)
                    // A missing row leaves the value null, so no relationship is sent.
                    relationship = textRelationship?.value?.toString()
            }
            patient.gender = gender


            // Weight is taken as typed, without the digit conversion applied to age and date.
            patient.weight = dialog.callLayout.weight.text


                // visitId must be numeric; toInt throws NumberFormatException otherwise, before
                // anything is sent.
                patient.visitId = dialog.visitId.toInt()
                patient.relationshipForRequest = relationship
                // With no personId nothing is sent and no error is raised; the addPatient result
                // reaches whatever observes patientUpdate.
                dialog.personId?.let { s ->
                    val repository = dialog.viewModel.repository
                    repository.patientUpdate.load(repository.api.addPatient(s, patient))
                }


    }
}
