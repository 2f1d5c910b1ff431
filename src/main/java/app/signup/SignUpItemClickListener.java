/*
 * When an item is picked, launches SubDiscountLoader on the IO dispatcher with default start, so
 * the database lookup for the picked id runs off the main thread.
 */
package app.signup;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import xyz.arifz.materialspinner.SearchResultListener;

public final class SignUpItemClickListener implements SearchResultListener {

	public SignUpItemClickListener(SignUpFragment fragment) {
		this.fragment = fragment;
	}
	
	public final SignUpFragment fragment;

	@Override
	public final void onItemSelected(String planId) {
		CoroutineScope scope = com.bumptech.glide.e_2.k(this.fragment);
		int mode = 0;
		
		BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SubDiscountLoader(fragment, planId, null));
	}
}
