/*
 * Follows the digital-card request and updates the home screen as its ApiResource status changes;
 * ArrayUtils.statusOf maps each status to a code. On code 0 it logs the card and stores a
 * ShareState of card code and share text in the view model. It then toggles the share dialog or
 * shares the card image, as shouldShowDialog says. Codes 1 and 3 call dismissLoading, code 2 calls
 * hideLoading, and other codes do nothing.
 */
package app.doctor.home;

import androidx.lifecycle.Observer;

import auth.AuthRepository;

import enums.ArrayUtils;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import logging.AppLogger;

import net.lorvabex.professionals.models.DigitalCard;
import net.lorvabex.professionals.models.ModelDigitalCardResponse;
import net.lorvabex.professionals.ui.fragments.doctor.home.presentations.DoctorHomeViewModel;

import resource.ApiResource;

import ui.ShareState;

import java.util.Objects;

public final class ShareCodeObserver implements Observer<Object> {
    public final DoctorHomeFragment owner;
    /**
     * Fixed at construction, this flag alone decides between the dialog and a direct image share
     * on success.
     */
    public final boolean shouldShowDialog;

    public ShareCodeObserver(DoctorHomeFragment doctorHomeFragment, boolean z) {
        this.owner = doctorHomeFragment;
        this.shouldShowDialog = z;
    }

    @Override
    public final void onChanged(Object obj) {
        DoctorHomeFragment doctorHomeFragment = this.owner;
        boolean z = this.shouldShowDialog;
        ApiResource apiResource = (ApiResource) obj;
        Intrinsics.checkNotNullParameter(doctorHomeFragment, "this$0");
        switch (ArrayUtils.statusOf(apiResource.status)) {
            case 0:
                // Loading is dismissed first, so the loader is gone even if the non-null checks
                // below throw on a response without data or card.
                doctorHomeFragment.dismissLoading();
                AppLogger writer = AppLogger.INSTANCE;
                StringBuilder a2 = new StringBuilder("shareUserCode: ");
                ModelDigitalCardResponse modelDigitalCardResponse = (ModelDigitalCardResponse) apiResource.data;
                Intrinsics.checkNotNull(modelDigitalCardResponse);
                DigitalCard digitalCard = modelDigitalCardResponse.getDigitalCard();
                Intrinsics.checkNotNull(digitalCard);
                a2.append(digitalCard.getDigitalCard());
                writer.write(a2.toString());
                DoctorHomeViewModel viewModel = doctorHomeFragment.getViewModel();
                ModelDigitalCardResponse modelDigitalCardResponse2 = (ModelDigitalCardResponse) apiResource.data;
                DigitalCard digitalCard2 = modelDigitalCardResponse2.getDigitalCard();
                Intrinsics.checkNotNull(digitalCard2);
                String valueOf = String.valueOf(digitalCard2.getDigitalCard());
                // The share text is built when the response arrives, so it reflects the fragment's
                // state at that moment.
                String buildShareText = doctorHomeFragment.buildShareText();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(buildShareText, "message");
                viewModel.latestRatio.setValue(new ShareState(valueOf, buildShareText));
                // With the flag set, an open shareDialog is dismissed or else a new one is shown,
                // and no image is shared. Without the flag, the card code is read again from the
                // response and shared as an image.
                if (z) {
                    AuthRepository authRepository = doctorHomeFragment.shareDialog;
                    Unit unit = null;
                    if (authRepository != null) {
                        authRepository.dismiss();
                        unit = Unit.INSTANCE;
                    }
                    if (unit == null) {
                        doctorHomeFragment.showShareDialog();
                        return;
                    }
                    return;
                }
                ModelDigitalCardResponse modelDigitalCardResponse3 = (ModelDigitalCardResponse) apiResource.data;
                DigitalCard digitalCard3 = modelDigitalCardResponse3.getDigitalCard();
                Intrinsics.checkNotNull(digitalCard3);
                doctorHomeFragment.shareImage(digitalCard3.getDigitalCard());
                return;
            case 1:
            case 3:
                doctorHomeFragment.dismissLoading();
                return;
            case 2:
                doctorHomeFragment.hideLoading();
                return;
            default:
                return;
        }
    }
}
