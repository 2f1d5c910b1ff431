/*
 * Click handler for EPrescriptionTabFragment's call layout with two actions: 0 hides the banner,
 * and any other value opens the fragment's popup dialog through showPopupDialog.
 */
package app.patient.dialog;


import android.view.View;

import api2.BaseFragmentNewViewBinding;
import app.databinding.CallLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

public final class HomeClickListener implements View.OnClickListener {
    public final int action;
    public final EPrescriptionTabFragment fragment;

    public HomeClickListener(EPrescriptionTabFragment ePrescriptionTabFragment, int i) {
        this.action = i;
        this.fragment = ePrescriptionTabFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BaseFragmentNewViewBinding this$0 = this.fragment;
                EPrescriptionTabFragment.Factory2 factory2 = EPrescriptionTabFragment.Factory;
                // GONE rather than INVISIBLE, so the banner also gives up its space in the layout.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ((CallLayoutBinding) this$0.binding).bannerLayout.banner.setVisibility(View.GONE);
                return;
            default:
                EPrescriptionTabFragment this$02 = this.fragment;
                EPrescriptionTabFragment.Factory2 factory22 = EPrescriptionTabFragment.Factory;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.showPopupDialog();
                return;
        }
    }
}
