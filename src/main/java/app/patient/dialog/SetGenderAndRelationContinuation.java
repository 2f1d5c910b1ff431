/*
 * Saved state for suspending DialogAddNewPatient.setGenderAndRelation. On resume, B stores the
 * result, sets the sign bit of label, and calls setGenderAndRelation again with this object, so
 * the method can tell a resumption from a fresh call.
 */
package app.patient.dialog;

@sc.e_2(c = "net.lorvabex.professionals.eprescription.fragments.DialogAddNewPatient", f = "DialogAddNewPatient.kt", l = {48}, m = "setGenderAndRelation")
public final class SetGenderAndRelationContinuation extends sc.c_2 {
    public DialogAddNewPatient dialogRef;
    public int label;
    public Object result;
    public final DialogAddNewPatient this$0;

    public SetGenderAndRelationContinuation(DialogAddNewPatient ref, qc.d_2<? super SetGenderAndRelationContinuation> continuation) {
        super((qc.d_2) continuation);
        this.this$0 = ref;
    }

    @Override
    public final Object B(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DialogAddNewPatient.setGenderAndRelation(this.this$0, this);
    }
}
