/*
 * Sends the role's fields request once, as soon as the view model is built, and only when the
 * stored user's doctor consults as a veterinarian. Other users trigger no request.
 */
package net.lorvabex.professionals.ui.fragments.doctor_registration

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.core.PreferenceStore
import net.lorvabex.professionals.models.fields.ModelFieldsResponse
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper
import net.lorvabex.professionals.networking.retrofit_latest.api.ApiFields

class QualificationViewModel(
    val apiFields: ApiFields,
    val fieldsRequest: NetworkRequestHelper<ModelFieldsResponse>,
    application: Application,
) : AndroidViewModel(application) {

    init {
        val user = PreferenceStore.getUser(application)
        // A user without a doctor counts as no match.
        if (user.doctor?.consultAs == "veterinarian") {
            fieldsRequest.execute(apiFields.fieldsForRole)
        }
    }
}
