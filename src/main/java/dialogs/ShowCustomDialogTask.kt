/*
 * Fills the shared text fields on Dialogs from the local database by key, then shows the requested
 * dialog through Dialogs.showDialog. The database reads run on the calling thread and finish
 * before the launch. This ordering matters because showDialog, which runs later on the main
 * dispatcher, reads those fields. The order, fee, prescription and button texts load on every
 * call. The insurance and subscription texts load only for five specific layouts.
 */
package dialogs

import android.app.Application
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ChoiceListener
import net.lorvabex.professionals.R
import database.DatabaseProvider

/**
 * Every parameter except context goes unchanged to Dialogs.showDialog. layoutRes also decides
 * which texts get loaded.
 */
fun showCustomDialogTask(
    context: Context,
    layoutRes: Int,
    dialogData: ChoiceListener,
    flags: Int,
    titleRes: Int?,
    texts: Map<Int, String>,
    extras: Map<Int, Any>,
) {
    // Load the dialog texts by key first
    val dbWrapper = DatabaseProvider(context.applicationContext as Application)
    Dialogs.orderPlacedText = dbWrapper.getText("we_have_received_your_request")
    Dialogs.whatHappensNext = dbWrapper.getString("what_happens_next")
    Dialogs.ourMedicinePartner = dbWrapper.getString("our_medicine_partner_will_contact_you")
    Dialogs.medicineDeliveryPartner = dbWrapper.getString("medicine_delivery_partner")
    Dialogs.btnBackToDashboard = dbWrapper.getString("btn_go_back")

    // Texts for the special-fee dialog, loaded whatever layout is requested.
    Dialogs.specialFeeTitle = dbWrapper.getString("message_your_employer_only_covers_for_your_health_benefit")
    Dialogs.specialFeeDescription = dbWrapper.getString("message_if_you_want_to_get_consultation_for_others_you_need_to_pay_for_the_consultation_fee")
    Dialogs.consultationLabel = dbWrapper.getString("label_consultation_fee")
    Dialogs.btnPay = dbWrapper.getString("btn_i_m_happy_to_pay")

    Dialogs.unableToLoadVat = dbWrapper.getString("label_can_not_load_prescription")
    Dialogs.unableToLoadDescription = dbWrapper.getString("label_can_not_load_prescription")
    Dialogs.unableToLoadOk = dbWrapper.getString("btn_okay")
    Dialogs.btnCancel = dbWrapper.getString("btn_cancel")
    Dialogs.vatLabel = dbWrapper.getString("label_plus_5_percent_vat")

    // The check compares resource IDs. For any other layout, these fields keep whatever values an
    // earlier call left in Dialogs, or their initial values.
    if (
        layoutRes == R.layout.dialog_skip_insurance_activation ||
        layoutRes == R.layout.dialog_activate_insurance_alert ||
        layoutRes == R.layout.dialog_subscription_plan_success ||
        layoutRes == R.layout.dialog_insurance_activation_success ||
        layoutRes == R.layout.dialog_activate_insurance_reminder
    ) {
        Dialogs.btnLater = dbWrapper.getString("btn_later")
        Dialogs.btnActivate = dbWrapper.getString("btn_activate")
        Dialogs.reminderMoreInfo = dbWrapper.getString("label_we_need_more_information_to_activate_your_insurance")
        Dialogs.reminderFewMinutes = dbWrapper.getString("label_this_will_take_just_a_few_minutes")
        Dialogs.insuranceActivated = dbWrapper.getString("label_insurance_is_activated")
        Dialogs.appointmentWithDoctor = dbWrapper.getString("message_if_you_want_to_know_about_your_subscription_benefits")
        Dialogs.btnGotIt = dbWrapper.getString("btn_got_it")
        Dialogs.thankYouForSubscription = dbWrapper.getString("label_thank_you_for_subscription_to_the_healthcare_package")
        Dialogs.enjoyBenefits = dbWrapper.getString("label_enjoy_exclusive_benefits_of_doctime_and_significant_discounts")
        Dialogs.amountPaidLabel = dbWrapper.getString("label_amount_paid")
        Dialogs.startingDateLabel = dbWrapper.getText("label_starting_date")
        Dialogs.validTill = dbWrapper.getString("label_valid_till")
        Dialogs.btnExploreBenefits = dbWrapper.getString("btn_explore_benefits")
        Dialogs.weNeedMoreInfo = dbWrapper.getString("label_we_need_more_information_to_activate_your_insurance")
        Dialogs.thisWillTakeFewMinutes = dbWrapper.getString("label_this_will_take_just_a_few_minutes")
        Dialogs.messageText = dbWrapper.getString("message_thank_you_for_subscribing_to_the_healthcare_package_but")
        Dialogs.btnLater = dbWrapper.getString("btn_later")
        Dialogs.areYouSure = dbWrapper.getString("dialog_are_you_sure")
        Dialogs.ifYouDoNotProvide = dbWrapper.getString("message_if_you_do_not_provide_the_required_informations_your_insurance")
        Dialogs.reminderActivateInsurance = dbWrapper.getString("label_activate_your_insurance")
        Dialogs.btnSkipForNow = dbWrapper.getString("btn_yes_skip_for_now")
        Dialogs.btnSetupInsurance = dbWrapper.getString("btn_setup_insurance")
    }

    // Show the dialog on the main thread
    CoroutineScope(Dispatchers.Main).launch {
        // When called from the main thread, this runs after the function has returned, because
        // launch only schedules the coroutine.
        Dialogs.showDialog(context, layoutRes, dialogData, flags, titleRes, texts, extras)
    }
}
