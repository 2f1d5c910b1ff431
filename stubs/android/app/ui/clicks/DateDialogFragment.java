// Stand-in for com.wdullaer.materialdatetimepicker.date.DatePickerDialog under an obfuscated name: initViews and
// updateSelectedDate are tryVibrate, notifyDateSelected is notifyOnDateListener, DATE_FORMAT its year format.
package app.ui.clicks;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateDialogFragment extends DatePickerDialog {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy", Locale.getDefault());

    public void initViews() {
        tryVibrate();
    }

    public void updateSelectedDate() {
        tryVibrate();
    }

    public void notifyDateSelected() {
        notifyOnDateListener();
    }
}
