/*
 * Holds the suspended state of the fragment's loadDocumentTypes step. On resumption it stores the
 * awaited result and calls loadDocumentTypes again with itself. That function uses `label` to
 * decide where to continue and reads the other fields as the values it kept across its suspension
 * point.
 */
package speciality.upload;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref;

@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.doctor.speciality_proof.UploadSpecialityDocumentFragment", f = "UploadSpecialityDocumentFragment.kt", l = {182}, m = "setUpDocumentTypeSpinner")
public final class DocumentTypeContinuation extends ContinuationImpl {
    public UploadSpecialityDocumentFragment fragmentRef;
    public Ref.ObjectRef resultHolder;
    public Object input;
    // State index that loadDocumentTypes uses to know how far it has already run.
    public int label;
    public final UploadSpecialityDocumentFragment outerFragment;

    public DocumentTypeContinuation(UploadSpecialityDocumentFragment outerFragment, Continuation<? super DocumentTypeContinuation> resumeWith) {
        super((Continuation) resumeWith);
        this.outerFragment = outerFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Either the awaited value or a failure, which loadDocumentTypes reads when it continues.
        this.input = obj;
        // the sign bit marks this call as a resumption
        label |= 0x80000000;
        return UploadSpecialityDocumentFragment.loadDocumentTypes(this.outerFragment, this);
    }
}
