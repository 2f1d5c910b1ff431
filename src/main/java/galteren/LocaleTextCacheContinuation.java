package galteren;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import net.lorvabex.professionals.ui.activities.DashboardActivity;

/**
 * Coroutine body for the dashboard's locale-text cache load: fetches every label once, stores the
 * ones the activity reuses in its fields, then signals completion.
 */
@DebugMetadata(c = "net.lorvabex.professionals.ui.activities.DashboardActivity$getLocaleTextFromCache$1", f = "DashboardActivity.kt", l = {}, m = "invokeSuspend")
public final class LocaleTextCacheContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardActivity activity;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invocation builds a fresh instance bound to the same activity, so state never leaks
        // between launches.
        return new LocaleTextCacheContinuation(this.activity, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public LocaleTextCacheContinuation(DashboardActivity dashboardActivity, Continuation<? super LocaleTextCacheContinuation> continuation) {
        // Arity 2 matches Function2: the coroutine scope plus the continuation.
        super(2, (Continuation) continuation);
        this.activity = dashboardActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LocaleTextCacheContinuation(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result before any lookup runs, so no field is assigned from a
        // failed start.
        ResultKt.throwOnFailure(obj);
        // Results of these first lookups are discarded; the calls only matter for whatever
        // getLocaleText does as a side effect.
        this.activity.getLocaleText("label_sorry_this_referral_is_not_valid_for_you");
        this.activity.getLocaleText("label_live_video_consultation");
        this.activity.getLocaleText("label_diagnostic_at_your_doorstep");
        this.activity.getLocaleText("message_required_permission");
        this.activity.getLocaleText("message_do_not_disturb_permission");
        // From here on, order only affects which fields are filled first; every assignment
        // completes before the callback below.
        this.activity.lastTitle = this.activity.getLocaleText("label_your_prescription_is_ready");
        this.activity.lastBody = this.activity.getLocaleText("label_prescription_will_be_uploaded_later");
        this.activity.lastSubtitle = this.activity.getLocaleText("label_doctor_alert");
        this.activity.pendingTitle = this.activity.getLocaleText("label_missed_call_alert");
        this.activity.headerText = this.activity.getLocaleText("label_follow_up_alert");
        this.activity.getLocaleText("label_medicine_reminder");
        this.activity.getLocaleText("label_its_time_to_take_medicines_now");
        this.activity.exitMessage = this.activity.getLocaleText("message_press_back_again_to_exit");
        this.activity.logoutLabel = this.activity.getLocaleText("btn_logout");
        this.activity.logoutMessage = this.activity.getLocaleText("message_are_you_sure_logout");
        this.activity.cancelLabel = this.activity.getLocaleText("btn_cancel");
        this.activity.loadingLabel = this.activity.getLocaleText("label_loading");
        this.activity.acceptLabel = this.activity.getLocaleText("btn_accept");
        this.activity.legalUpdateLabel = this.activity.getLocaleText("label_we_ve_updated_our_legal_terms_amp_privacy_policy");
        this.activity.termsUpdateLabel = this.activity.getLocaleText("label_we_ve_updated_our_terms_amp_conditions");
        this.activity.privacyUpdateLabel = this.activity.getLocaleText("label_we_ve_updated_our_privacy_policy");
        this.activity.privacyTermsMessage = this.activity.getLocaleText("message_privacy_policy_terms_and_conditions_update_dialog");
        this.activity.termsMessage = this.activity.getLocaleText("message_terms_and_conditions_update_dialog");
        this.activity.privacyMessage = this.activity.getLocaleText("message_privacy_policy_update_dialog");
        this.activity.homeLabel = this.activity.getLocaleText("label_home");
        this.activity.historyLabel = this.activity.getLocaleText("label_history");
        this.activity.findDoctorLabel = this.activity.getLocaleText("label_find_doctor");
        this.activity.subscriptionLabel = this.activity.getLocaleText("label_subscription");
        this.activity.pendingBody = this.activity.getLocaleText("message_speciality_offer_offline");
        this.activity.pendingAction = this.activity.getLocaleText("message_special_offer_no_longer_available");
        this.activity.moreLabel = this.activity.getLocaleText("label_more");
        this.activity.congratsLabel = this.activity.getLocaleText("label_congratulations");
        this.activity.promoLabel = this.activity.getLocaleText("label_received_50_taka_reg_promo");
        this.activity.balanceLabel = this.activity.getLocaleText("label_use_doctime_balance_to_get");
        this.activity.checkBalanceLabel = this.activity.getLocaleText("label_check_my_doctime_balance");
        // Must stay last: the callback runs only after every field above has been assigned, so it
        // can read them all.
        DashboardActivity.onLocaleTextsLoaded(this.activity);
        return Unit.INSTANCE;
    }
}
