package app.signup;

import kotlinx.coroutines.CoroutineScope;
import xk.SearchResultListener;

public final class SignUpItemClickListener implements SearchResultListener {

	public SignUpItemClickListener(SignUpFragment fragment) {
		this.fragment = fragment;
	}
	
	public final SignUpFragment fragment;

	@Override
	public final void onValueSelected(String planId) {
		CoroutineScope scope = com.bumptech.glide.e_2.k(this.fragment);
		int mode = 0;
		
		// The plan id is captured now, so later selections start separate lookups instead of
		// changing this one.
		gf.c_2.O(scope, nf.o0_2.c, mode, new SubDiscountLoader(fragment, planId, null), 2);
	}
}
