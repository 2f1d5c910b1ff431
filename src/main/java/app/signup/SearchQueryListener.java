package app.signup;

import app.databinding.CountryCodeBinding;
import app.filters.CoroutineLauncher;
import binding.LayoutBinding;
import kotlin.jvm.internal.Intrinsics;
import eventloop.AppDispatchers;
import search.SearchResultListener;

public final class SearchQueryListener implements SearchResultListener {
    public final SignUpFragment host;

    public SearchQueryListener(SignUpFragment host) {
        this.host = host;
    }

    @Override
    public final void onSearchResult(String query) {
        LayoutBinding viewBinding = this.host.getBinding();
        Intrinsics.checkNotNull(viewBinding);
        ((CountryCodeBinding) viewBinding).areaThana.setText("");
        this.host.subDistrictId = null;
        CoroutineLauncher.launch(com.bumptech.glide.e_2.k(this.host), AppDispatchers.main, 0, new SignUpItemClickCoroutine(this.host, query, null), 2);
    }
}
