package app.consultation2;

import com.bumptech.glide.ViewBindings;
import app.filters.CoroutineLauncher;
import eventloop.AppDispatchers;
import qh.SpinnerItemListener;

public final class CountrySpinnerListener implements SpinnerItemListener {
    public final QualificationFragment fragment;

    public CountrySpinnerListener(QualificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override // SpinnerItemListener
    public void onSpinnerItemSelected(int position) {
        // Runs the id lookup on the IO dispatcher, tied to the fragment's lifecycle scope so it
        // stops with the fragment.
        CoroutineLauncher.launch(ViewBindings.lifecycleScope(this.fragment), AppDispatchers.IO, 0, new SpinnerSelectionCoroutine(fragment, position, null), 2);
    }
}
