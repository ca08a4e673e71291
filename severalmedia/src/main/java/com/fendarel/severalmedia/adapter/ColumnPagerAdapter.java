/*
 * Pages a fixed list of fragments through a FragmentStatePagerAdapter. Before each page is
 * created, instantiateItem looks up any fragment the FragmentManager holds under the tag
 * FragmentPagerAdapter would generate for that container and position. It removes that fragment
 * synchronously and only then lets the superclass add the page. getItemPosition always returns
 * POSITION_NONE, so notifyDataSetChanged makes the pager destroy and recreate every page.
 */
package com.fendarel.severalmedia.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Method;
import java.util.List;

public class ColumnPagerAdapter extends FragmentStatePagerAdapter {
    private FragmentManager fm;
    private List<Fragment> fragments;

    public ColumnPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fm=fm;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        // Returns the list's own instance rather than building a new fragment, so position i
        // always maps to fragments.get(i).
        return fragments.get(i);

    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = null;
        // Any exception from removing or creating the page is rethrown with its cause.
        try {
            //先移除已存在的同标签Fragment
            removeFragment(container, position);
            fragment = (Fragment) super.instantiateItem(container, position);
        } catch (Exception e) {
            throw new IllegalStateException("Could not instantiate page " + position, e);
        }
         return fragment;
    }


    /**
     * executePendingTransactions runs the removal at once, so it has finished before
     * super.instantiateItem adds the page; after commit alone the removal would still be queued.
     */
    private void removeFragment(ViewGroup container, int index) {
        String tag = getFragmentTag(container.getId(), index);
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null)
            return;
        FragmentTransaction ft = fm.beginTransaction();
        ft.remove(fragment);
        ft.commit();
        fm.executePendingTransactions();
    }

    /**
     * Builds the tag by calling FragmentPagerAdapter's private makeFragmentName(int, long) through
     * reflection. If the reflection fails for any reason, it prints the stack trace and falls back
     * to an empty string.
     */
    private String getFragmentTag(int viewId, int index) {
        try {
            Class<FragmentPagerAdapter> cls = FragmentPagerAdapter.class;
            Class<?>[] parameterTypes = {int.class, long.class};
            Method method = cls.getDeclaredMethod("makeFragmentName",parameterTypes);
            method.setAccessible(true);
            return (String) method.invoke(this, viewId, index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
