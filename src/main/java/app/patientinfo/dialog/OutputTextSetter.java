package app.patientinfo.dialog;

/**
 * One-argument callback that writes a received string into the dialog's output field.
 */
public final class OutputTextSetter extends yc.i_2 implements kotlin.jvm.functions.Function1 {

    public final DialogUpdatePatientInfo fragment;

    @Override
    public final Object invoke(Object p1) {
        String it2 = (String) p1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
        DialogUpdatePatientInfo.binding(this.fragment).outputField.setText(it2);
        return kotlin.Unit.INSTANCE;
    }

    public OutputTextSetter(DialogUpdatePatientInfo fragment) {
        super(1);
        this.fragment = fragment;
    }


}
