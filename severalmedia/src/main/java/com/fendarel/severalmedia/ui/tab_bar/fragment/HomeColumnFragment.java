/*
 * Builds a column page from its sub-columns. initData reads the column id and name from the
 * arguments and requests the sub-columns only while sonLiveData holds no value; initViewObservable
 * then calls showPages on every list that LiveData delivers. showPages refills the parallel titles
 * and pages lists, gives the pager a new adapter and rebuilds the tab strip, whose adapter reads
 * titles by index. channelSonList posts an empty list when its request fails, so a failure still
 * ends in the single own-feed page rather than an empty pager.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.adapter.ViewPagerAdapter;
import com.fendarel.severalmedia.base.BaseFragment;
import com.fendarel.severalmedia.bean.SonListBean;
import com.fendarel.severalmedia.databinding.FragmentHomeColumnBinding;
import com.fendarel.severalmedia.view.MySimplePagerTitleView;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A column page: its sub-columns (channel/columnSonList) as tabs over a pager, one article feed
 * (HomeChangeFragment) each. A column without sub-columns shows its own feed, without tabs.
 */
public class HomeColumnFragment extends BaseFragment<FragmentHomeColumnBinding, HomeChangeViewModel> {

    /**
     * Keys of the arguments bundle; getInstance writes them and initData reads them back.
     */
    private static final String ARG_COLUMN_ID = "columnId";
    private static final String ARG_NAME = "name";

    /**
     * Serves both as the parent id of the sub-column request and as the feed id of the fallback
     * page.
     */
    private int columnId;
    /** The column's name; handed to the feeds, where "news" selects NewsActivity's behaviour. */
    private String name;
    /**
     * Parallel lists: titles.get(i) labels pages.get(i). Both are cleared and refilled together in
     * showPages, and the tab adapter's count comes from titles.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> pages = new ArrayList<>();

    /**
     * Values travel in the arguments bundle, which the framework keeps when it re-creates the
     * fragment; a plain constructor parameter would be lost then.
     */
    public static HomeColumnFragment getInstance(int columnId, String name) {
        HomeColumnFragment fragment = new HomeColumnFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_ID, columnId);
        args.putString(ARG_NAME, name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home_column;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments, columnId stays 0 and name stays null, and the request below is made
        // for parent 0.
        Bundle args = getArguments();
        if (args != null) {
            columnId = args.getInt(ARG_COLUMN_ID);
            name = args.getString(ARG_NAME);
        }
        // The view model outlives the view; once the sub-columns are known they are shown again
        // from sonLiveData instead of being requested again.
        if (viewModel.sonLiveData.getValue() == null) {
            viewModel.channelSonList(columnId);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Bound to the view's lifecycle, the observer goes away with the view. LiveData hands its
        // last value to a new observer, so a re-created view rebuilds its pages from the stored
        // list, which is why initData skips the request.
        viewModel.sonLiveData.observe(getViewLifecycleOwner(), new Observer<List<SonListBean.DataBean>>() {
            @Override
            public void onChanged(List<SonListBean.DataBean> sonList) {
                showPages(sonList);
            }
        });
    }

    private void showPages(List<SonListBean.DataBean> sonList) {
        // Both lists are emptied first, so a second delivery replaces the tabs instead of
        // appending duplicates.
        titles.clear();
        pages.clear();
        if (sonList != null && sonList.size() > 0) {
            for (SonListBean.DataBean son : sonList) {
                titles.add(son.getName());
                // Each sub-column feed gets its own id but the parent column's name, so the
                // name-based behaviour is the same on every tab.
                pages.add(HomeChangeFragment.getInstance(son.getId(), name));
            }
        } else {
            titles.add(name);
            // Fallback: the column's own id and name form the only page.
            pages.add(HomeChangeFragment.getInstance(columnId, name));
        }
        // A new adapter on every delivery makes the pager show the refilled list. Using the child
        // fragment manager ties the feeds to this fragment.
        binding.viewpager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), pages));
        // A single feed needs no tabs: the home strip already names the column.
        binding.magicIndicator.setVisibility(pages.size() > 1 ? View.VISIBLE : View.GONE);
        // Runs after the lists are filled, because the navigator adapter reads titles for its
        // count and its labels.
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MySimplePagerTitleView titleView = new MySimplePagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setTextSize(14);
                titleView.setNormalColor(Color.parseColor("#FF333333"));
                titleView.setSelectedColor(Color.parseColor("#FFF94421"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the current tab does nothing; any other tab jumps straight to
                        // its page, with no scroll animation.
                        if (index != binding.viewpager.getCurrentItem()) {
                            binding.viewpager.setCurrentItem(index, false);
                        }
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title's text rather than the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1f));
                indicator.setColors(Color.parseColor("#FFF94421"));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Passes the pager's scroll and selection events to the indicator, so the underline and
        // colours follow swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
        // Highlights the tab of the pager's current item at once, instead of waiting for the first
        // page change.
        commonNavigator.onPageSelected(binding.viewpager.getCurrentItem());
    }
}
