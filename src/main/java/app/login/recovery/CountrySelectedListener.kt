package app.login.recovery

import android.view.View
import android.widget.AdapterView
import app.databinding.FragmentForgotPasswordBinding

/** Takes the picked country's calling code for the reset request and shows it as "+code". */
class CountrySelectedListener(private val fragment: ForgotPasswordFragment) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val country = fragment.countryCodes?.getOrNull(position) ?: return
        fragment.selectedCountryCode = country.countryCode
        (fragment.binding as FragmentForgotPasswordBinding).acCountryCode.setText("+" + country.countryCode)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
