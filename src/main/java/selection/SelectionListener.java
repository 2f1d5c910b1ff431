package selection;

/**
 * Told the position of the item chosen in a list or spinner.
 */
public interface SelectionListener {
    void onSelected(int position);
}
