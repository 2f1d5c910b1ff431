/*
 * Ignores the given call and returns the same shared CallViewModel.DEFAULT for every call.
 */
package concurrency;

import calls.Call;
import calls.CallViewModel;

public final class SingletonRendererFactory implements CallViewModel.Factory {
    @Override
    public final CallViewModel create(Call it) {
        return renderer;
    }

    public final CallViewModel renderer = CallViewModel.DEFAULT;
}
