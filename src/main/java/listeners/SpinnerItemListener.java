package listeners;

import selection.SelectionListener;

/**
 * Told which item of a dialog spinner was picked. A spinner reports picks as a
 * {@link SelectionListener}; they arrive here as onSpinnerItemSelected.
 */
public interface SpinnerItemListener extends SelectionListener {
    void onSpinnerItemSelected(int position);

    @Override
    default void onSelected(int position) {
        onSpinnerItemSelected(position);
    }
}
