/*
 * Keeps three parallel lists of fragments, titles and icons, which addFragment fills together. The
 * pager reads the page count from the fragment list and looks up pages and titles by the same
 * position, so adding to all three at once keeps them aligned.
 */
package app.adapters3;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class TabsPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList fragments = new ArrayList();
    public final ArrayList titles = new ArrayList();
    public final ArrayList icons = new ArrayList();

    public TabsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * No change notification is sent here, so pages added after the pager has read the count are
     * not shown until it refreshes.
     */
    public final void addFragment(Fragment fragment, String str, Drawable drawable) {
        this.fragments.add(fragment);
        this.titles.add(str);
        this.icons.add(drawable);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        // A position outside the added pages throws IndexOutOfBoundsException.
        return (CharSequence) this.titles.get(i);
    }

    @Override
    public final Fragment getItem(int i) {
        return (Fragment) this.fragments.get(i);
    }
}
