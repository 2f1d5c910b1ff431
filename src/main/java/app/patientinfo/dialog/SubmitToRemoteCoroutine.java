/*
 * Builds and sends the patient update from the dialog's current fields. It reads
 * DialogUpdatePatientInfo's binding and isDobMode to pick the age or date-of-birth values, parses
 * the numbers and the weight, takes district, sub-district, blood group and profession from the
 * view model, and hands the API call to the repository's updateRequest, whose live data the dialog
 * observes. It has no suspension points, so one invokeSuspend call runs it to the end.
 */
package app.patientinfo.dialog;

import android.util.Log;

import app.common.DateTimeUtil;
import app.refer.flow.PatientInfoViewModel;
import app.refer.repository.PatientInfoRepository;

import com.media365ltd.doctime.models.ehr.config.Profession;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import net.lorvabex.professionals.models.ModelPatient;
import net.lorvabex.professionals.models.fields.District;
import net.lorvabex.professionals.models.fields.SubDistrict;

@DebugMetadata(c = "net.lorvabex.professionals.eprescription.dialog.DialogUpdatePatientInfo$submitToRemote$1", f = "DialogUpdatePatientInfo.kt", l = {}, m = "invokeSuspend")
public final class SubmitToRemoteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DialogUpdatePatientInfo dialog;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        DialogUpdatePatientInfo dialog = this.dialog;
        // In date-of-birth mode this holds the date as year-month-day
        String ageOrDateText;
        // Age mode takes the year field's text as it is.
        if (!dialog.isDobMode) {
            ageOrDateText = DialogUpdatePatientInfo.access$getBinding(dialog).etAgeYear.getText();
        } else {
            String monthText = String.valueOf(DialogUpdatePatientInfo.access$getBinding(dialog).spMonth.getText());
            int month = DateTimeUtil.getMonthNumberFromName(monthText == null ? "" : monthText);
            StringBuilder builder = new StringBuilder();
            String yearText = String.valueOf(DialogUpdatePatientInfo.access$getBinding(this.dialog).spYear.getText());
            Intrinsics.checkNotNull(yearText);
            // The month is padded to two digits but the day and year are not: month 5, year "2000"
            // and day "9" give "2000-05-9", while month 11 stays "11".
            builder.append(yearText).append('-')
                    .append(month < 10 ? (Object) ("0" + month) : (Object) Integer.valueOf(month)).append('-');
            String dayText = String.valueOf(DialogUpdatePatientInfo.access$getBinding(this.dialog).spDay.getText());
            Intrinsics.checkNotNull(dayText);
            ageOrDateText = builder.append(dayText).toString();
        }
        // Month and day counts are only sent in age mode.
        String ageMonthText = !this.dialog.isDobMode ? DialogUpdatePatientInfo.access$getBinding(this.dialog).etAgeMonth.getText() : null;
        String ageDayText;
        if (!this.dialog.isDobMode) {
            ageDayText = DialogUpdatePatientInfo.access$getBinding(this.dialog).etAgeDay.getText();
        } else {
            ageDayText = null;
        }
        ModelPatient patient = this.dialog.patient;
        // A benefited member's age and date are never sent, matching the disabled fields in
        // setupUI; dateOfBirth below also becomes null because it is taken from ageOrDateText.
        if (patient != null && patient.isBenefitedMember) {
            ageOrDateText = null;
            ageMonthText = null;
            ageDayText = null;
        }

        String weightText = DialogUpdatePatientInfo.access$getBinding(this.dialog).etPatientWeight.getText();
        final String patientId = this.dialog.patientId;
        // Without a patient id nothing is sent, and the coroutine just returns.
        if (patientId != null) {
            final PatientInfoViewModel viewModel = this.dialog.getViewModel();
            final String visitId = this.dialog.visitId;
            // In date mode, text such as "2000-05-12" is not an integer, so age is null and only
            // dateOfBirth carries the date; in age mode "" or "abc" also give null.
            final Integer age = ageOrDateText != null ? StringsKt.toIntOrNull(ageOrDateText) : null;
            final Integer ageMonth = ageMonthText != null ? StringsKt.toIntOrNull(ageMonthText) : null;
            final Integer ageDay = ageDayText != null ? StringsKt.toIntOrNull(ageDayText) : null;
            final String dateOfBirth = this.dialog.isDobMode ? ageOrDateText : null;
            Double weight;
            if (weightText != null) {
                try {
                    if (StringsKt.toDoubleOrNull(weightText) != null) {
                        weight = Double.parseDouble(weightText);
                    } else {
                        weight = null;
                    }
                } catch (NumberFormatException unused) {
                    weight = null;
                }
            } else {
                weight = null;
            }
            PatientInfoRepository patientInfoRepository = viewModel.repository;
            District district = viewModel.district;
            // Ids come from the choices stored in the view model; an unset district or
            // sub-district sends null.
            Integer districtId = district != null ? district.getValue() : null;
            SubDistrict subDistrict = viewModel.subDistrict;
            Integer subDistrictId = subDistrict != null ? subDistrict.getValue() : null;
            String bloodGroup = viewModel.bloodGroup;
            Profession profession = viewModel.profession;
            String professionName = profession != null ? profession.getName() : null;
            Log.d("UpdatePatient: ", "visit = " + visitId + ",patientPerson = " + patientId + ", distId" + districtId + " , subDist " + subDistrictId + " , blood " + bloodGroup + "profession " + professionName);
            // The API call is created here and passed to updateRequest.execute; its result reaches
            // the dialog through the updateRequest live data observed in setupUI.
            patientInfoRepository.updateRequest.execute(patientInfoRepository.apiService.updatePatientInfo(visitId, patientId, age, ageMonth, ageDay, dateOfBirth, weight, districtId, subDistrictId, bloodGroup, professionName));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke makes a fresh instance through create and runs it at once with Unit.
        return ((SubmitToRemoteCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public SubmitToRemoteCoroutine(DialogUpdatePatientInfo dialogUpdatePatientInfo, Continuation<? super SubmitToRemoteCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.dialog = dialogUpdatePatientInfo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies only the dialog reference, the one piece of state the block holds.
        return (Continuation<Unit>) (Continuation) new SubmitToRemoteCoroutine(this.dialog, (Continuation) continuation);
    }
}
