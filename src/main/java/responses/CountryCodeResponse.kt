package responses

import com.google.gson.annotations.SerializedName
import net.lorvabex.professionals.models.ModelCountryCode

/**
 * The bundled countries.json asset: the country list used when no stored list is complete.
 */
data class CountryCodeResponse(
    @SerializedName("countries") val countries: List<ModelCountryCode>?
)
