/*
 * Builds a video home screen whose tabs come from the child channels the view model loads for
 * Const.VIDEO_COLUMN. initData asks for that list, and the observer on sonLiveData rebuilds two
 * parallel lists (tab titles and page fragments), puts a new pager adapter on the view pager and
 * rebuilds the tab strip over it. The tab strip's adapter reads titles each time it draws, so
 * titles and list must keep the same order and length.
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

import androidx.fragment.app.Fragment;

import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.adapter.ViewPagerAdapter;
import com.fendarel.severalmedia.base.BaseFragment;
import com.fendarel.severalmedia.bean.SonListBean;
import com.fendarel.severalmedia.databinding.FragmentVideoHomeBinding;
import com.fendarel.severalmedia.utils.Const;
import com.fendarel.severalmedia.view.MySimplePagerTitleView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 视频首页
 */
public class VideoHomeFragment extends BaseFragment<FragmentVideoHomeBinding, HomeChangeViewModel> {
    /**
     * Parallel to list: the entry at index i is the label of the fragment at index i in list.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> list = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        // Only starts the request; the result arrives through sonLiveData, which
        // initViewObservable observes.
        viewModel.channelSonList(Const.VIDEO_COLUMN);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.sonLiveData.observe(this, sonListBeans -> {
            // Both lists are emptied first so that each emission replaces the tabs; without this a
            // second emission would append a second set of tabs.
            titles.clear();
            list.clear();
            // The first tab is fixed whatever the server returns: a recommended page built with
            // "1" and the whole video column.
            titles.add("推荐");
            list.add(VideoFragment.getInstance("1", Const.VIDEO_COLUMN));
            binding.magicIndicator.setVisibility(View.VISIBLE);
            binding.tvTitle.setVisibility(View.GONE);
            // With three children the pager gets four pages: the fixed first page, then one per
            // child built with "-1" and the child id. With no children, a single fallback page
            // over the whole column is added, so there are always at least two tabs.
            if (sonListBeans.size() > 0) {
                for (SonListBean.DataBean sonListBean : sonListBeans) {
                    list.add(VideoFragment.getInstance("-1", sonListBean.getId()));
                    titles.add(sonListBean.getName());
                }
            } else {
                titles.add("视频");
                list.add(VideoFragment.getInstance("-1", Const.VIDEO_COLUMN));
            }
            // Pages are created with the child fragment manager, so they are nested inside this
            // fragment; a new adapter is made on each emission.
            ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), list);
            binding.viewpager.setAdapter(adapter);
            // The strip is rebuilt from the refreshed titles with index 0 marked as selected.
            initMagicIndicator(0);
        });
    }

    /**
     * Builds a navigator whose adapter takes the tab count and labels from titles, then binds it
     * to the pager.
     */
    private void initMagicIndicator(int postion) {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.onPageSelected(postion);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // An empty titles list gives zero tabs.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                MySimplePagerTitleView simplePagerTitleView = new MySimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#FFFFFF"));
                // Normal and selected colours are both white, so the line indicator is what marks
                // the current tab.
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the current tab does nothing; any other tab jumps straight to
                        // its page, with no scroll animation, because of the false argument.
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
                indicator.setMode(1);
                // The 2 dp line height and 3 dp corner radius are converted to pixels for the
                // screen density.
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                indicator.setColors(Color.parseColor("#FFFFFF"));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding passes the pager's scroll and page-selection events to the indicator, so swiping
        // moves the tab highlight too.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_video_home;
    }

    @Override
    public int initVariableId() {
        // Binds the view model to the layout's viewModel variable.
        return BR.viewModel;
    }
}
