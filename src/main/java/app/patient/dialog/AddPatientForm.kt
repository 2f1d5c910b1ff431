package app.patient.dialog

import app.common.DateTimeUtil
import app.common.LocaleUtils
import app.refer.flow.PatientInfoViewModel
import app.refer.flow.PrescriptionViewModel
import app.util.ToastUtils
import database.DatabaseProvider
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.lorvabex.professionals.models.ModelPatient
import net.lorvabex.professionals.R
import net.lorvabex.professionals.customs.MaterialEditText
import net.lorvabex.professionals.customs.MaterialSpinner

/** The genders and relationships the add-patient form offers, as stored in Room. */
class PatientLoad(val genders: List<String>?, val relationships: List<String>?)

/**
 * Reads the stored gender names (profileDao) and relationship names (addressDao). Runs a query,
 * so callers call it off the main thread; a database not yet opened gives empty lists.
 */
fun PrescriptionViewModel.getPatientLoad(): PatientLoad {
    val database = DatabaseProvider.database
    return PatientLoad(database?.profileDao()?.getNames(), database?.addressDao()?.getNames())
}

/**
 * Checks the add-patient form and marks every bad field at once: a name; an age in years and
 * months (months at most 11, not both zero) or, with isDob, a day, month and year that make a
 * real date; a gender; a relationship; and a weight other than zero. An age given only in months
 * gets "0" years, and only in years "0" months, as the form's own check did.
 */
fun PatientInfoViewModel.isValid(
    day: MaterialSpinner,
    month: MaterialSpinner,
    year: MaterialSpinner,
    weight: MaterialEditText,
    name: MaterialEditText,
    gender: MaterialSpinner,
    relationship: MaterialSpinner,
    ageYears: MaterialEditText,
    ageMonths: MaterialEditText,
    isDob: Boolean
): Boolean {
    val context = name.context
    var hasError = false
    if (name.text.isEmpty()) {
        name.setErrorMessage(context.getString(R.string.label_enter_your_name))
        hasError = true
    }
    if (!isDob) {
        val years = ageYears.text
        val months = ageMonths.text
        val yearsValue = if (years.isEmpty()) 0 else LocaleUtils.toEnglishDigits(years).toInt()
        val monthsValue = if (months.isEmpty()) 0 else LocaleUtils.toEnglishDigits(months).toInt()
        if (years.isEmpty() && months.isEmpty()) {
            ageYears.setErrorMessage(context.getString(R.string.label_enter_an_age))
            ageYears.requestFocus()
            hasError = true
        } else if (years.isEmpty()) {
            if (monthsValue == 0) {
                ageMonths.setErrorMessage(context.getString(R.string.label_enter_an_age))
                ageMonths.requestFocus()
                hasError = true
            } else if (monthsValue <= 11) {
                ageYears.setText("0")
            } else {
                ageMonths.setErrorMessage(context.getString(R.string.label_months_can_not_be_more_than_11))
                ageMonths.requestFocus()
                hasError = true
            }
        } else if (months.isEmpty()) {
            if (yearsValue != 0) {
                ageMonths.setText("0")
            } else {
                ageMonths.setErrorMessage(context.getString(R.string.label_enter_an_age))
                ageYears.requestFocus()
                hasError = true
            }
        } else if (yearsValue == 0 && monthsValue == 0) {
            ageYears.setErrorMessage(context.getString(R.string.label_age_years_and_month_can_not_be_zero))
            ageYears.requestFocus()
            hasError = true
        } else if (monthsValue > 11) {
            ageMonths.setErrorMessage(context.getString(R.string.label_months_can_not_be_more_than_11))
            ageMonths.requestFocus()
            hasError = true
        }
    } else {
        val dayText = day.text.toString()
        val monthText = month.text.toString()
        val yearText = year.text.toString()
        if (dayText.isEmpty()) {
            day.setErrorMessage(context.getString(R.string.label_select_your_birth_day))
            hasError = true
        }
        if (monthText.isEmpty()) {
            month.setErrorMessage(context.getString(R.string.label_select_your_birth_month))
            hasError = true
        }
        if (yearText.isEmpty()) {
            year.setErrorMessage(context.getString(R.string.label_select_your_birth_year))
            hasError = true
        }
        if (dayText.isNotEmpty() && monthText.isNotEmpty() && yearText.isNotEmpty() &&
            !isRealDate(
                LocaleUtils.toEnglishDigits(dayText).toInt(),
                DateTimeUtil.getMonthNumberFromName(LocaleUtils.normalizeMonth(monthText)),
                LocaleUtils.toEnglishDigits(yearText).toInt()
            )
        ) {
            ToastUtils.showToast(context, context.getString(R.string.label_invalid_date_of_birth))
            hasError = true
        }
    }
    if (gender.text.isEmpty()) {
        gender.setErrorMessage(context.getString(R.string.label_select_your_gender))
        hasError = true
    }
    if (relationship.text.isEmpty()) {
        relationship.setErrorMessage(context.getString(R.string.label_select_your_relationsip))
        hasError = true
    }
    val weightText = weight.text
    if (weightText.isEmpty()) {
        weight.setErrorMessage(context.getString(R.string.label_enter_your_weight))
        hasError = true
    } else if (LocaleUtils.toEnglishDigits(weightText).toDouble() == 0.0) {
        weight.setErrorMessage(context.getString(R.string.label_enter_valid_weight))
        hasError = true
    }
    return !hasError
}

/** Whether day, month (1 to 12) and year name a date that exists. */
private fun isRealDate(day: Int, month: Int, year: Int): Boolean {
    if (month !in 1..12) return false
    val calendar = Calendar.getInstance()
    calendar.isLenient = false
    return try {
        calendar.clear()
        calendar.set(year, month - 1, day)
        calendar.time
        true
    } catch (e: IllegalArgumentException) {
        false
    }
}

/**
 * Sends the new family member to POST doctors/patient-users/{user_id}/operating-profiles under
 * the account personId. The name splits into first name and last word; a full date of birth is
 * sent when day, month and year are all given, else the age in years and months. Gender goes as
 * "Male" or "Female" as the form's submit did, and the relationship as the stored relationship
 * value. The reply arrives on doctorRepository.status.
 */
fun PatientInfoViewModel.addPatientInfo(
    personId: Int,
    day: String,
    month: String,
    year: String,
    weight: String,
    name: String,
    gender: String,
    relationship: String,
    ageYears: String,
    ageMonths: String
) {
    val patient = ModelPatient()
    val parts = name.split(" ")
    if (parts.size == 1) {
        patient.firstName = parts[0]
    } else {
        patient.firstName = parts.subList(0, parts.size - 1).joinToString(" ").trim()
        patient.lastName = parts[parts.size - 1]
    }
    if (day.isNotEmpty() && month.isNotEmpty() && year.isNotEmpty()) {
        patient.dateOfBirth = DateTimeUtil.makeDate(
            LocaleUtils.toEnglishDigits(day),
            DateTimeUtil.getMonthNumberFromName(LocaleUtils.normalizeMonth(month)).toString(),
            LocaleUtils.toEnglishDigits(year)
        )
    } else {
        patient.age = LocaleUtils.toEnglishDigits(ageYears.ifEmpty { "0" }).toInt()
        patient.ageMonth = LocaleUtils.toEnglishDigits(ageMonths.ifEmpty { "0" }).toInt()
    }
    patient.gender = when (gender.lowercase()) {
        "male", "পুরুষ" -> "Male"
        else -> "Female"
    }
    patient.weight = weight
    val repository = doctorRepository
    viewModelScope.launch(Dispatchers.IO) {
        // The relationship name shown in the form is looked up for the value the server expects.
        patient.relationshipForRequest =
            DatabaseProvider.database?.addressDao()?.findByName(relationship)?.value
        repository.status.execute(repository.api.saveOperatingProfile(personId, patient))
    }
}
