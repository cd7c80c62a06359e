/*
 * Gives a ViewPager a fixed list of PhotoZoomableFragment pages through FragmentPagerAdapter,
 * returning the fragment at each index and the list size as the page count.
 */
package com.zalneza.apps.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalneza.apps.fragment.PhotoZoomableFragment;

import java.util.List;

public class AdapterPhotoZoomable extends FragmentPagerAdapter {

    private final List<PhotoZoomableFragment> photoZoomableFragmentList;

    public AdapterPhotoZoomable(FragmentManager fm, List<PhotoZoomableFragment> fragmentList) {
        super(fm);
        photoZoomableFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Hands out the instances held in the list. FragmentPagerAdapter asks for one only when
        // its FragmentManager has no fragment yet for that position.
        return photoZoomableFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return photoZoomableFragmentList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_UNCHANGED keeps existing pages where they are on notifyDataSetChanged.
        return POSITION_UNCHANGED;
    }

}
