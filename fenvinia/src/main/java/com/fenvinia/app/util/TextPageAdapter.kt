/*
 * Supplies a ViewPager with a fixed list of fragments and their tab titles by position; with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed.
 */
package com.fenvinia.app.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * ViewPager 适配器：每页一个 Fragment，标题与之按位置对应（给 TabLayout 用）
 */
class TextPageAdapter(
    fm: FragmentManager,
    private val fragments: List<Fragment>,
    private val titles: List<String?>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * If titles is shorter than fragments, the missing title is null rather than an exception.
     */
    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
}
