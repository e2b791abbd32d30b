package io.ganguo.library.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import io.ganguo.library.ui.fragment.BaseFragment;

import java.util.List;

/**
 * Replacement for the ganguo library's fragment pager adapter: pages are the given list (read
 * live, so later additions count after notifyDataSetChanged), titled by each fragment's title.
 */
public class CommonFPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;

    public CommonFPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getFragmentTitle();
    }
}
