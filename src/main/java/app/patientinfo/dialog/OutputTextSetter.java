/*
 * A one-argument Kotlin function that writes the string it receives into the dialog's output field
 * and returns Unit.
 */
package app.patientinfo.dialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OutputTextSetter extends yc.i_2 implements Function1<Object, Object> {

    public final DialogUpdatePatientInfo fragment;

    @Override
    public final Object invoke(Object p1) {
        // The cast expects a String. A null fails the next line's check with a
        // NullPointerException before the field is touched.
        String it2 = (String) p1;
        Intrinsics.checkNotNullParameter(it2, "it");
        DialogUpdatePatientInfo.binding(this.fragment).outputField.setText(it2);
        return Unit.INSTANCE;
    }

    public OutputTextSetter(DialogUpdatePatientInfo fragment) {
        super(1);
        this.fragment = fragment;
    }


}
