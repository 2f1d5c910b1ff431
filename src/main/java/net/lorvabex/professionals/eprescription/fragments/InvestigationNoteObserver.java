/*
 * Feeds two event sources into the NewEPrescriptionInvestigation it holds. A flag event
 * republishes the current prescription reference through the view model. An ApiResource stream of
 * note responses stores the note's content and ref, refreshes the note view and dismisses the
 * loading indicator. Both callbacks work on the same shared investigation field, and nothing
 * orders one against the other.
 */
package net.lorvabex.professionals.eprescription.fragments;

import androidx.lifecycle.Observer;

import app.events.EventObserver;

import enums.EnumUtils;

import net.lorvabex.professionals.models.ModelInvestigationNoteResponse;

import resource.ApiResource;

public final class InvestigationNoteObserver implements EventObserver.OnEventListener<Object>, Observer<ApiResource<ModelInvestigationNoteResponse>> {

    public final NewEPrescriptionInvestigation investigation;

    public InvestigationNoteObserver(NewEPrescriptionInvestigation investigation) {
        this.investigation = investigation;
    }

    @Override
    public final void onFlagChanged(Object object) {
        // A null prescriptionRef is posted as an empty string. postValue passes the value to the
        // LiveData from any thread.
        investigation.viewModel.prescriptionRefData.postValue(investigation.prescriptionRef == null ? "" : investigation.prescriptionRef);
    }

    @Override
    public final void onChanged(ApiResource<ModelInvestigationNoteResponse> apiResource) {
        int default_position = NewEPrescriptionInvestigation.DEFAULT_POSITION;
        // switch on the position of the resource status
        switch (EnumUtils.ordinal(apiResource.status)) {
            // Ordinal 0 reads content and ref from apiResource.data.getNote() with no null check,
            // so this branch needs both data and its note to be present.
            case 0:
                investigation.noteText = apiResource.data.getNote().getContent();
                investigation.noteRef = apiResource.data.getNote().getRef();
                // The view refresh comes after both fields are assigned, so it reads the new note
                // rather than the old one.
                investigation.updateNoteView();
                investigation.dismissLoadingSafely();
                break;

            case 1:
                investigation.dismissLoadingSafely();
                break;

            case 2:
                // Only ordinal 2 calls dismissLoading; ordinals 1 and 3 call dismissLoadingSafely,
                // and any other ordinal matches no case and does nothing.
                investigation.dismissLoading();
                break;

            case 3:
                investigation.dismissLoadingSafely();
                break;
        }
    }

}
