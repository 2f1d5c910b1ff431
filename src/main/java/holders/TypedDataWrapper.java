/*
 * Holds one final SpecialistByDepartmentFragment reference, set only in the constructor.
 */
package holders;

import app.patient.dialog.SpecialistByDepartmentFragment;

public final class TypedDataWrapper {
    public final SpecialistByDepartmentFragment data;

    public TypedDataWrapper(SpecialistByDepartmentFragment data) {
        this.data = data;
    }
}
