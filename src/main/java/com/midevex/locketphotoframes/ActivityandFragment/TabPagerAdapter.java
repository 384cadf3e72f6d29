/*
 * Backs a pager with fragments added in order through addFragment, and the page position indexes
 * that list directly. Titles are kept in a parallel list at the same index.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

final class TabPagerAdapter extends FragmentPagerAdapter {

    private final List fragmentList;
    private final List titleList;

    final MainActivity activity;

    public TabPagerAdapter(MainActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragmentList = new ArrayList();
        this.titleList = new ArrayList();

        this.activity = activity;
    }

    /**
     * Add all pages before the adapter is attached, or call notifyDataSetChanged afterwards,
     * because getCount reads the list size on each call.
     */
    public final void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        titleList.add(title);
    }

    public final int getCount() {
        return fragmentList.size();
    }

    public final Fragment getItem(int position) {
        return (Fragment) fragmentList.get(position);
    }

}
