/*
 * A view model scoped to the Application, adding nothing beyond AndroidViewModel's application
 * reference.
 */
package api2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class ApplicationViewModel extends AndroidViewModel {

  public ApplicationViewModel(Application application) {
    super(application);
  }
}
