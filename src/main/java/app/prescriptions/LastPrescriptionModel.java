/*
 * Gson response model whose "data" object becomes a ModelLastPrescription, read through
 * getLastPrescription; the field stays null when the response has no "data" key.
 */
package app.prescriptions;

import com.google.gson.annotations.SerializedName;

import net.lorvabex.professionals.models.BaseModel;
import net.lorvabex.professionals.models.patienthome.ModelLastPrescription;

public final class LastPrescriptionModel extends BaseModel {
   @SerializedName("data")
   private ModelLastPrescription lastPrescription;

   public final ModelLastPrescription getLastPrescription() {
      return this.lastPrescription;
   }
}
