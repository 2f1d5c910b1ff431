/*
 * Spinner adapter for country dial codes, where each row shows a flag loaded through
 * GlideImageLoader and a text label. The open drop-down list shows the country name with its code,
 * while the closed spinner shows only the code. Both views reuse a recycled row when one is given
 * and otherwise inflate item_country_code without attaching it to the parent.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.common.GlideImageLoader
import app.databinding.CountryBinding
import net.lorvabex.professionals.R
import net.lorvabex.professionals.models.ModelCountryCode

/**
 * tv_country is the text view id for ArrayAdapter's own handling; both overrides below set the
 * text themselves.
 */
class CountryCodeAdapter(
    context: Context,
    list: List<ModelCountryCode?>
) : ArrayAdapter<ModelCountryCode?>(
    context, R.layout.item_country_code, R.id.tv_country, list
) {

    override fun getDropDownView(
        position: Int,
        itemView: View?,
        parent: ViewGroup
    ): View {
        // Throws if the list holds null at this position, and the name read below throws if it is
        // null.
        val code = getItem(/* position = */ position)!!
        val binding: CountryBinding =
            if (itemView == null) {
                CountryBinding.bind(
                    /* rootView = */
                    (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                        /* resource = */R.layout.item_country_code,
                        /* root = */parent,
                        /* attachToRoot = */false
                    )
                )
            } else {
                CountryBinding.bind(/* rootView = */itemView)
            }
        GlideImageLoader.loadImage(
            /* context = */ context,
            /* imageView = */ binding.countryImage,
            /* imageUrl = */ code.flag
        )
        // Example: name "UNITED KINGDOM" with countryCode 44 gives "United kingdom (+44)", because
        // the whole name is lower-cased and only its first character is upper-cased.
        binding.countryName.text =
            code.name!!.lowercase().replaceFirstChar { it.uppercase() } + " (+" + code.countryCode + ")"
        return binding.root
    }

    @SuppressLint("ViewHolder")
    override fun getView(
        position: Int,
        itemView: View?,
        parent: ViewGroup
    ): View {
        val code = getItem(/* position = */ position)!!
        val binding: CountryBinding =
            if (itemView == null) {
                CountryBinding.bind(
                    /* rootView = */
                    (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                        /* resource = */R.layout.item_country_code,
                        /* root = */parent,
                        /* attachToRoot = */false
                    )
                )
            } else {
                CountryBinding.bind(/* rootView = */itemView)
            }
        GlideImageLoader.loadImage(
            /* context = */ context,
            /* imageView = */ binding.countryImage,
            /* imageUrl = */ code.flag
        )
        // The closed spinner shows only the code, for example "+44".
        binding.countryName.text ="+" + code.countryCode
        return binding.root
    }
}
