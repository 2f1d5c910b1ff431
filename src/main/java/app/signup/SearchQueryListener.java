/*
 * Reacts to a choice in the searchable spinner by clearing the area field and the selected
 * sub-district id. It then starts SignUpItemClickCoroutine with the chosen query on the IO
 * dispatcher, inside the fragment's lifecycle scope.
 */
package app.signup;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.databinding.CountryCodeBinding;
import kotlinx.coroutines.BuildersKt;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import xyz.arifz.materialspinner.SearchResultListener;

public final class SearchQueryListener implements SearchResultListener {
    public final SignUpFragment host;

    public SearchQueryListener(SignUpFragment host) {
        this.host = host;
    }

    @Override
    public final void onItemSelected(String query) {
        ViewBinding viewBinding = this.host.getBinding();
        Intrinsics.checkNotNull(viewBinding);
        ((CountryCodeBinding) viewBinding).areaThana.setText("");
        // Clearing the id makes registration stop at the sub-district check until a new area is
        // picked.
        this.host.subDistrictId = null;
        // The lifecycle scope cancels the coroutine when the fragment's lifecycle is destroyed;
        // Dispatchers.IO keeps the work off the main thread.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.host), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new SignUpItemClickCoroutine(this.host, query).invoke((Continuation<? super Unit>) continuation));
    }
}
