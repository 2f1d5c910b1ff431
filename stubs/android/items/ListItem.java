// Stand-in for a Firebase/DataTransport internal listener holder (ListItem.Listener), which is not served here: something told to clear its state.
package items;

public final class ListItem {
    private ListItem() {
    }

    public interface Listener {
        void clearState();
    }
}
