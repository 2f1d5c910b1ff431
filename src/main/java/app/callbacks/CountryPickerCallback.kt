package app.callbacks

import android.app.Dialog
import android.widget.EditText
import app.adapters.CountryCodeAdapter2
import app.signup.SignUpFragment

/**
 * What the country-code picker needs when a country is tapped: the sign-up form the code goes to,
 * the search field whose keyboard is closed and the dialog that is dismissed. The adapter does the
 * selection itself with these.
 */
class CountryPickerCallback(
    @JvmField val fragment: SignUpFragment,
    @JvmField val searchField: EditText,
    @JvmField val dialog: Dialog
) : CountryCodeAdapter2.CountryCodeListener
