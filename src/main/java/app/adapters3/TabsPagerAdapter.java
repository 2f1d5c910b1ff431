package app.adapters3;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.h0_2;

import java.util.ArrayList;

/**
 * Keeps fragments, titles and icons in three parallel lists that addFragment keeps the same
 * length.
 */
public final class TabsPagerAdapter extends h0_2 {
    public final ArrayList fragments = new ArrayList();
    public final ArrayList titles = new ArrayList();
    public final ArrayList icons = new ArrayList();

    public TabsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public final void addFragment(Fragment fragment, String str, Drawable drawable) {
        this.fragments.add(fragment);
        this.titles.add(str);
        this.icons.add(drawable);
    }

    @Override
    public final int c() {
        return this.fragments.size();
    }

    @Override
    public final CharSequence d(int i) {
        // Throws if the index is outside the titles list.
        return (CharSequence) this.titles.get(i);
    }
}
