/*
 * Shows countries as "name (code)" rows for a country-code picker. A row click has an effect only
 * once a listener is set. That listener must be a CountryPickerCallback carrying the sign-up
 * fragment, the search field and the dialog. The click stores the chosen code in the fragment,
 * shows it with a plus sign in the fragment's binding, hides the keyboard and closes the dialog.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.common.ViewUtils;
import app.databinding.CountryCodeBinding;
import app.signup.SignUpFragment;
import net.lorvabex.professionals.R;
import app.callbacks.CountryPickerCallback;
import app.models.Country2;
import kotlin.jvm.internal.Intrinsics;

public final class CountryCodeAdapter2 extends RecyclerView.Adapter {

  public ArrayList<Country2> items;
  /**
   * Starts as a copy of items, filled in the constructor.
   */
  public ArrayList<Country2> filteredItems;
  public LayoutInflater inflater;
  public CountryCodeListener listener;

  public interface CountryCodeListener {}

  public CountryCodeAdapter2(Context context, ArrayList<Country2> items) {
    this.items = items;
    filteredItems = new ArrayList<>();
    filteredItems.addAll(this.items);
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  public final class CountryCodeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView countryText;

    public CountryCodeViewHolder(View v) {
      super(v);

      countryText = v.findViewById(R.id.txt_country);
      ImageView flag = v.findViewById(R.id.img_flag);
      ConstraintLayout root = v.findViewById(R.id.cl_root);
      root.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      // The listener field is public and starts null, so clicks do nothing until a caller sets it.
      CountryCodeListener listener = CountryCodeAdapter2.this.listener;
      if (listener != null) {
        int position = getPosition();
        // The picker callback selects the country code in the sign-up form
        CountryPickerCallback callback = (CountryPickerCallback) listener;
        SignUpFragment fragment = (SignUpFragment) callback.fragment;
        EditText searchField = (EditText) callback.searchField;
        Dialog dialog = (Dialog) callback.dialog;
        // The country is taken from the fragment's countryList at the row position, not from
        // items, so both lists must be in the same order. Intrinsics.checkNotNull throws a
        // NullPointerException if the list or the binding is null.
        ArrayList<Country2> countries = fragment.countryList;
        Intrinsics.checkNotNull(countries);
        // A code of 44, for example, is stored as "44" and shown as "+44".
        fragment.countryCode = String.valueOf(countries.get(position).code);
        androidx.viewbinding.ViewBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ((CountryCodeBinding) binding).txtCountryCode.setText("+" + fragment.countryCode);
        ViewUtils.hideKeyboard(searchField);
        dialog.dismiss();
      }
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {
    CountryCodeViewHolder holder = (CountryCodeViewHolder) holder_;
    if (items.size() > 0) {
      // The row text is read from items, not filteredItems, and joins the name with the code in
      // parentheses.
      String countryCode = items.get(position).name + " (" + items.get(position).code + ")";
      holder.countryText.setText(countryCode);
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = inflater.inflate(R.layout.row_country_code, parent, false);
    return new CountryCodeViewHolder(v);
  }
}
