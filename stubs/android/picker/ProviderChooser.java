// Stand-in for the result listener of Dhaval2404's choose-app dialog (not served), under the name the code uses: the
// provider picked in the dialog goes into the builder, whose intent goes to the launcher; none picked, nothing is launched.
package picker;

import android.content.Intent;

import kotlin.jvm.functions.Function1;

import provider.ImageProvider;

public final class ProviderChooser {
    public final PickerBuilder builder;
    public final Function1<? super Intent, ?> launcher;

    public ProviderChooser(PickerBuilder builder, Function1<? super Intent, ?> launcher) {
        this.builder = builder;
        this.launcher = launcher;
    }

    public void onResult(ImageProvider provider) {
        if (provider == null) {
            return;
        }
        builder.provider = provider;
        launcher.invoke(builder.createIntent());
    }
}
