/*
 * Pages through a list of DetailNewsFragment instances held by reference, one fragment per page,
 * so the list's size is the page count.
 */
package com.zalneza.apps.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalneza.apps.fragment.DetailNewsFragment;

import java.util.List;

public class AdapterDetailNewsPager2 extends FragmentStatePagerAdapter {

    private final List<DetailNewsFragment> detailNewsFragment;

    public AdapterDetailNewsPager2(FragmentManager fm, List<DetailNewsFragment> detailNewsFragment) {
        super(fm);
        this.detailNewsFragment = detailNewsFragment;
    }

    @Override
    public Fragment getItem(int position) {
        // A null or empty list yields no fragment; getCount reports 0 pages in exactly these
        // cases.
        if (detailNewsFragment == null || detailNewsFragment.size() == 0)
            return null;
        // Position must lie between 0 and size minus one, or get throws.
        return detailNewsFragment.get(position);
    }

    @Override
    public int getCount() {
        return detailNewsFragment == null ? 0 : detailNewsFragment.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_UNCHANGED keeps existing pages where they are on notifyDataSetChanged.
        return POSITION_UNCHANGED;
    }
}
