package speciality.upload;

import qc.d_2;

import sc.c_2;
import sc.e_2;

import app.collections.u_2;

@e_2(c = "net.lorvabex.professionals.ui.fragments.doctor.speciality_proof.UploadSpecialityDocumentFragment", f = "UploadSpecialityDocumentFragment.kt", l = {182}, m = "setUpDocumentTypeSpinner")
public final class DocumentTypeContinuation extends c_2 {
    // Holds state kept across suspension while loading document types.
    public UploadSpecialityDocumentFragment fragmentRef;
    public u_2 resultHolder;
    public Object input;
    public int label;
    public final UploadSpecialityDocumentFragment outerFragment;

    public DocumentTypeContinuation(UploadSpecialityDocumentFragment outerFragment, d_2<? super DocumentTypeContinuation> resumeWith) {
        super((d_2) resumeWith);
        this.outerFragment = outerFragment;
    }

    @Override
    public final Object B(Object obj) {
        // The result from the finished step is stored here before re-entering loadDocumentTypes.
        this.input = obj;
        // the sign bit marks this call as a resumption
        label |= 0x80000000;
        return UploadSpecialityDocumentFragment.loadDocumentTypes(this.outerFragment, this);
    }
}
