/*
 * Builds a personal-center screen with five tabs, each backed by a CommentFragment created with
 * its tab index. The fragments sit in a ViewPager that is linked both ways with a MagicIndicator
 * tab strip. The starting tab comes from the intent extra "position" (default 0) and is applied to
 * the navigator, the indicator and the pager. The screen also closes itself when the "page" event
 * carries "home_fragment" or "activity_fragment".
 */
package com.fendarel.severalmedia.ui.user;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.adapter.ViewPagerAdapter;
import com.fendarel.severalmedia.base.BaseActivity;
import com.fendarel.severalmedia.databinding.ActivityPersonalBinding;
import com.fendarel.severalmedia.ui.MainViewModel;
import com.fendarel.severalmedia.ui.user.personal.CommentFragment;
import com.fendarel.severalmedia.view.MySimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 用户资料
 */
public class PersonalActivity extends BaseActivity<ActivityPersonalBinding, MainViewModel> {
    /**
     * Raw lists: titleList holds the tab labels in display order, and list holds one fragment per
     * label at the same index.
     */
    List titleList = new ArrayList<String>();
    List list = new ArrayList<>();
    private int position;


    @Override
    public void initData() {
        super.initData();
        initTitleBar("个人中心", 0, null);
        if (getIntent() != null) {
            // The position indexes both titleList and list, so the meaningful values are 0 to 4;
            // for example, 3 opens 投稿.
            position = getIntent().getIntExtra("position", 0);
        }
        titleList.add("评论");
        titleList.add("收藏");
        titleList.add("活动");
        titleList.add("投稿");
        titleList.add("订阅");
        // The navigator adapter reads only titleList, so the strip can be built before the
        // fragments exist; its tab count is titleList.size().
        initMagicIndicator(titleList, position);

        for (int i = 0; i < titleList.size(); i++) {
            // The index tells each fragment which tab it serves, e.g. i = 1 for 收藏.
            CommentFragment commentFragment = CommentFragment.getInstance(i);
            list.add(commentFragment);
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), list);
        binding.personalViewpager.setAdapter(adapter);
        // Both calls are needed for the first tab: this one moves the indicator's highlight, and
        // setCurrentItem moves the pager.
        binding.personalMagicIndicator.onPageSelected(position);
        binding.personalViewpager.setCurrentItem(position);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_personal;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        // Other values on this channel, such as "loginSuccess", are ignored.
        LiveEventBus.get("page", String.class).observe(this, s -> {
            if (s.equals("home_fragment") || s.equals("activity_fragment")) {
                finish();
            }
        });
    }

    private void initMagicIndicator(List<String> titleList, int position) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Pre-selects the starting tab before the adapter is attached, so the title views are
        // created in the selected state.
        commonNavigator.onPageSelected(position);
        //调整appbar左右间隙，设置为true，则平均分布
        commonNavigator.setAdjustMode(true);
        //滚动指示器指向的位置
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null guard yields an empty strip rather than an exception.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MySimplePagerTitleView titleView = new MySimplePagerTitleView(context);
                titleView.setText(titleList.get(index));
                titleView.setTextSize(16);
                //选中大小
                titleView.setSelectTextSize(18);
                //未选中大小
                titleView.setNoTextSize(16);
                //设置字体是否是粗体
                titleView.setFY(true);
                // 正常状态下的颜色
                titleView.setNormalColor(Color.parseColor("#616161"));
                //选中后的颜色
                titleView.setSelectedColor(Color.parseColor("#F94421"));
                // A tap only moves the pager, and the binding below carries that change back to
                // the indicator.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //可实现Viewpager的滑动页面
                        binding.personalViewpager.setCurrentItem(index);
                    }
                });
                return titleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                //线条的模式
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                //线条的高度
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                //线条的宽度
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                //线条是弧状的
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The line's leading edge accelerates and its trailing edge decelerates, so the
                // line stretches and then shrinks while sliding between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                indicator.setColors(Color.parseColor("#F94421"));
                return indicator;
            }
        });
        binding.personalMagicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so swipes also move
        // the highlight and the line.
        ViewPagerHelper.bind(binding.personalMagicIndicator, binding.personalViewpager);
    }

}
