/*
 * Shows two headers over one ViewPager: the first header owns page 0, and the second owns page 1
 * and every later page, which also show a scrollable title strip. initData fills three fixed
 * titles and pages, then wires the pager and both headers through initClick. It also asks the view
 * model for server tabs. initViewObservable appends one ActivityFragment page and one title per
 * server tab, then builds the strip with initMagicIndicator. titles and list must stay the same
 * length, because strip index i is used directly as pager page i.
 */
package com.fendarel.severalmedia.ui.tab_bar.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.adapter.ViewPagerAdapter;
import com.fendarel.severalmedia.base.BaseFragment;
import com.fendarel.severalmedia.databinding.FragmentActivityAndVoteBinding;
import com.fendarel.severalmedia.view.MySimplePagerTitleView;
import com.fendarel.severalmedia.view.SimplePagerTitleView2;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Hosts a ViewPager of ActivityFragment pages and, at page 1, the VoteFragment. Two fixed header
 * buttons switch between page 0 and the rest, and a MagicIndicator strip lists every page.
 */
public class ActivityAndVoteFragment extends BaseFragment<FragmentActivityAndVoteBinding, HuoDongViewModel> {

    /**
     * Pager adapter over list, kept in a field so pages appended later can be announced with
     * notifyDataSetChanged.
     */
    ViewPagerAdapter adapter;
    /**
     * One strip title per page in list. Index 0 holds null because the strip draws a text-less
     * view for that index.
     */
    private ArrayList<String> titles = new ArrayList<>();
    ArrayList<Fragment> list = new ArrayList<>();

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_activity_and_vote;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // The reply arrives through huoDongTabList, whose observer appends to the titles and pages
        // set up below.
        viewModel.huoDongTab();
        titles.add(null);
        titles.add("投票");
        titles.add("全部");
        // Page 0 asks for recommended items (isRecommend "1"). Page 1, the "投票" header's page,
        // lists the votes. Page 2, titled "全部", asks for every type. Server tabs are appended
        // after these, so server tab i ends up at page i + 3.
        list.add(ActivityFragment.getInstance("1","-1"));
        list.add(new VoteFragment());
        list.add(ActivityFragment.getInstance("-1","-1"));
        adapter = new ViewPagerAdapter(getChildFragmentManager(), list);
        binding.viewpager.setAdapter(adapter);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Swipes and strip clicks land here too, so the header highlight follows the pager.
            // Page 0 selects the first header and hides the strip; any other page selects the
            // second header and shows the strip. The page just selected is then set again without
            // animation.
            @Override
            public void onPageSelected(int position) {
                //切换后位置，并禁用滑动导致的切换效果
                if (position == 0) {
                    initClick(false);
                    binding.viewpager.setCurrentItem(0, false);
                } else {
                    initClick(true);
                    binding.viewpager.setCurrentItem(position, false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Starts with the first header highlighted and the strip hidden, matching the pager's
        // initial page 0.
        initClick(false);


        // Each header click sets the highlight itself and jumps without animation. When the page
        // actually changes, onPageSelected runs initClick again with the same value.
        binding.rlHuodong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initClick(false);
                    binding.viewpager.setCurrentItem(0, false);
            }
        });
        // The second header always jumps to page 1, the vote page, even when a later server tab
        // was showing.
        binding.rlToupiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initClick(true);
                    binding.viewpager.setCurrentItem(1, false);
            }
        });

    }

    /**
     * When hd is false, the first header gets the selected look (text sizes 18 and 8, tv_setting
     * color) and the second gets the dimmed look (16 and 6, color_8D8D8D). When hd is true the
     * roles swap. Both branches set every view they touch, so repeated calls with the same value
     * give the same result.
     */
    private void initClick(boolean hd) {
        // Both subtitles are bolded on every call, whichever header is selected.
        binding.tvHuodong2.getPaint().setFakeBoldText(true);
        binding.tvToupiao2.getPaint().setFakeBoldText(true);
        if (!hd) {
            binding.bgHuodong.setImageResource(R.mipmap.huodong_bg_2);
            binding.llHuodong.setVisibility(View.VISIBLE);
            binding.tvHuodong1.setTextSize(18f);
            binding.tvHuodong1.setTextColor(getResources().getColor(R.color.tv_setting));
            binding.tvHuodong2.setTextSize(8f);
            binding.tvHuodong2.setTextColor(getResources().getColor(R.color.tv_setting));


            binding.bgToupiao.setImageResource(R.mipmap.huodong_bg_3);
            binding.llToupiao.setVisibility(View.GONE);
            binding.tvToupiao1.setTextSize(16f);
            binding.tvToupiao1.setTextColor(getResources().getColor(R.color.color_8D8D8D));
            binding.tvToupiao2.setTextSize(6f);
            binding.tvToupiao2.setTextColor(getResources().getColor(R.color.color_8D8D8D));

            binding.magicIndicator.setVisibility(View.GONE);
        } else {
            binding.bgToupiao.setImageResource(R.mipmap.huodong_bg_4);
            binding.llToupiao.setVisibility(View.VISIBLE);
            binding.tvToupiao1.setTextSize(18f);
            binding.tvToupiao1.setTextColor(getResources().getColor(R.color.tv_setting));
            binding.tvToupiao2.setTextSize(8f);
            binding.tvToupiao2.setTextColor(getResources().getColor(R.color.tv_setting));

            binding.bgHuodong.setImageResource(R.mipmap.huodong_bg_1);
            binding.llHuodong.setVisibility(View.GONE);
            binding.tvHuodong1.setTextSize(16f);
            binding.tvHuodong1.setTextColor(getResources().getColor(R.color.color_8D8D8D));
            binding.tvHuodong2.setTextSize(6f);
            binding.tvHuodong2.setTextColor(getResources().getColor(R.color.color_8D8D8D));

            binding.magicIndicator.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initViewObservable() {
        // The lambda parameter hides the list field, so pages are appended through this.list. An
        // empty server result adds nothing, which leaves the strip without a navigator. Each
        // non-empty emission appends to what is already there.
        viewModel.huoDongTabList.observe(this,list -> {
            if(list.size() > 0){

                for (int i = 0; i < list.size(); i++) {
                    titles.add(list.get(i).getName());
                }
                for (int i = 0; i < list.size(); i++) {
                    // Each server tab becomes a page filtered by its id, with isRecommend "-1".
                    // For example, tabs with ids 7 and 9 become pages 3 and 4, matching titles 3
                    // and 4.
                    this.list.add(ActivityFragment.getInstance("-1",list.get(i).getId()+""));
                }
                // The adapter learns of the new pages before the strip is rebuilt, so both report
                // the same count.
                adapter.notifyDataSetChanged();
                // This is the only place the strip is built, with index 0 marked as selected.
                initMagicIndicator(0);
            }
        });
    }

    /**
     * Builds a new navigator each time. Its count is titles.size(), which includes the three fixed
     * entries, so the strip has exactly one title per pager page.
     */
    private void initMagicIndicator(int position) {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Marks the given index as selected before the adapter is attached.
        commonNavigator.onPageSelected(position);
        //设置选中标题滚动时的中心位置
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Index 0 gets a text-less title view, so page 0 keeps a slot in the strip but no
                // label. titles.get(0), which is null, is never read.
                if (index == 0){
                    SimplePagerTitleView2 simplePagerTitleView = new SimplePagerTitleView2(context);
                    simplePagerTitleView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT));
                    return simplePagerTitleView;
                }
                MySimplePagerTitleView simplePagerTitleView = new MySimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setSelectTextSize(18);
                simplePagerTitleView.setNoTextSize(16);
                simplePagerTitleView.setFY(true);
                simplePagerTitleView.setNormalColor(Color.parseColor("#C6C6C6"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Jumps without animation, and only when the title is not already the
                        // current page. onPageSelected then updates the headers.
                        if (index != binding.viewpager.getCurrentItem()) {
                            binding.viewpager.setCurrentItem(index, false);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 20 dp line under the selected title, whatever the
                // title's width. The line is 3 dp tall with 3 dp rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                indicator.setColors(Color.parseColor("#FE4636"));

                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the strip, so a swipe moves
        // the indicator line too.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);

    }
}
