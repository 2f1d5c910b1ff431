/*
 * When a country is chosen in QualificationFragment's spinner, launches a
 * SpinnerSelectionCoroutine on the IO dispatcher in the fragment's lifecycle scope. That coroutine
 * resolves the chosen position to a country id, which keeps the database lookup off the main
 * thread and cancels it along with the fragment's lifecycle.
 */
package app.consultation2;

import androidx.lifecycle.LifecycleOwnerKt;
import app.filters.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import listeners.SpinnerItemListener;

public final class CountrySpinnerListener implements SpinnerItemListener {
    public final QualificationFragment fragment;

    public CountrySpinnerListener(QualificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override // SpinnerItemListener
    public void onSpinnerItemSelected(int position) {
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), Dispatchers.getIO(), 0, new SpinnerSelectionCoroutine(fragment, position, null), 2);
    }
}
