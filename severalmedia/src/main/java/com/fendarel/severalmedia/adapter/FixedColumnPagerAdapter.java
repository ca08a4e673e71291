package com.fendarel.severalmedia.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Pager over the home channel fragments. The caller keeps the list and may replace its entries
 * (list.set) and then call notifyDataSetChanged: every page is rebuilt (POSITION_NONE), and each
 * fragment instance has its own item id, so a replaced entry is added as a new page instead of
 * the old fragment being re-attached under the position's tag. Fragments that left the list are
 * removed from the fragment manager once the pager has let go of them.
 */
public class FixedColumnPagerAdapter extends FragmentPagerAdapter {

    private final FragmentManager fm;
    private final List<Fragment> fragments;
    /** Item id per fragment instance (Fragment's equals/hashCode are identity). */
    private final Map<Fragment, Long> itemIds = new HashMap<>();
    private long nextItemId;

    public FixedColumnPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fm = fm;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public long getItemId(int position) {
        Fragment fragment = fragments.get(position);
        Long id = itemIds.get(fragment);
        if (id == null) {
            id = nextItemId++;
            itemIds.put(fragment, id);
        }
        return id;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        super.finishUpdate(container);
        // destroyItem only detaches; a detached fragment that is no longer in the list will never
        // be shown again, so it is removed for good.
        FragmentTransaction transaction = null;
        for (Iterator<Fragment> it = itemIds.keySet().iterator(); it.hasNext(); ) {
            Fragment fragment = it.next();
            if (fragments.contains(fragment) || (fragment.isAdded() && !fragment.isDetached())) {
                // still a page of the list, or still shown until the pager rebuilds its pages
                continue;
            }
            it.remove();
            if (fragment.getFragmentManager() == fm) {
                if (transaction == null) {
                    transaction = fm.beginTransaction();
                }
                transaction.remove(fragment);
            }
        }
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
        }
    }
}
