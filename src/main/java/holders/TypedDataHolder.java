/*
 * Holds one final ReferPatientFragment reference, set only in the constructor.
 */
package holders;

import app.patient.dialog.ReferPatientFragment;

public final class TypedDataHolder {
    public final ReferPatientFragment data;

    public TypedDataHolder(ReferPatientFragment data) {
        this.data = data;
    }
}
