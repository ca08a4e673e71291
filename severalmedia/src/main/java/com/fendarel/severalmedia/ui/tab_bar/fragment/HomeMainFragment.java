/*
 * Builds the home screen's channel strip: a MagicIndicator title bar bound to a ViewPager whose
 * pages come from the channel navigation list. When the view model's channelLiveData delivers
 * channels, compareChannel chooses between the server order and the order saved under "newColumns"
 * in SPUtils, and the result is saved back. mDataList (titles) and list (page fragments) are then
 * filled in step, so index i of each refers to the same channel. The Presenter opens search, the
 * channel editor (request code 1) and a web page. When the editor returns, onActivityResult
 * rereads "newColumns" and rebuilds titles and pages in place if the saved JSON differs from
 * currentChannel.
 */
package com.fendarel.severalmedia.ui.tab_bar.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fendarel.mvvmsmart.utils.SPUtils;
import com.fendarel.mvvmsmart.utils.ToastUtils;
import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.adapter.FixedColumnPagerAdapter;
import com.fendarel.severalmedia.base.BaseFragment;
import com.fendarel.severalmedia.bean.ChannelNavigationBean;
import com.fendarel.severalmedia.bean.PolymerizeBean;
import com.fendarel.severalmedia.databinding.FragmentHomeMainBinding;
import com.fendarel.severalmedia.ui.home.SelectColumnActivity;
import com.fendarel.severalmedia.ui.scan.ScanActivity;
import com.fendarel.severalmedia.ui.search.SearchActivity;
import com.fendarel.severalmedia.ui.webview.WebViewActivity;
import com.fendarel.severalmedia.utils.StringUtils;
import com.fendarel.severalmedia.view.MySimplePagerTitleView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class HomeMainFragment extends BaseFragment<FragmentHomeMainBinding, ChannelViewModel> {
    private PolymerizeBean polymerizeData;
    /**
     * Index of the selected page, kept up to date by pageChangeListener and sent to the channel
     * editor in goSelectPage.
     */
    private int currentIndex;
    private String currentChannel; // 当前栏目的json字符串的
    /**
     * Wraps the same list instance the fragment fills, so appends and in-place replacements only
     * reach the pager after notifyDataSetChanged.
     */
    private FixedColumnPagerAdapter adapter;
    /**
     * Tab titles read by the navigator adapter in initMagicIndicator; position i must match the
     * fragment at position i in list.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Pager fragments in the same order as mDataList. bindFragmentData appends to it and
     * onActivityResult replaces entries in place.
     */
    private ArrayList list = new ArrayList<>();;
    /**
     * Kept so each initMagicIndicator call can remove the previous listener before adding a new
     * one; while it is still null, the call is the first one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;


    public static HomeMainFragment getInstance(PolymerizeBean polymerizeData) {
        HomeMainFragment fragment = new HomeMainFragment();
        fragment.polymerizeData = polymerizeData;
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();

        binding.setPresenter(new Presenter());
        // The reply arrives through channelLiveData, observed in initViewObservable, which builds
        // the titles and pages.
        viewModel.channelNavigation();
        adapter = new FixedColumnPagerAdapter(getChildFragmentManager(), list);

        binding.viewpager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive instead of recreating them
        // on every swipe.
        binding.viewpager.setOffscreenPageLimit(2);

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.channelLiveData.observe(this, new Observer<List<ChannelNavigationBean.DataBean>>() {
            @Override
            public void onChanged(List<ChannelNavigationBean.DataBean> dataBeans) {
                mDataList.clear();

                // An empty delivery leaves the strip as it was; titles were already cleared above,
                // and only a non-empty list rebuilds them.
                if(dataBeans.size()>0){
                    // If the server sends the same channels the user last saw, temp keeps the
                    // user's saved order; otherwise it is the server list as delivered.
                    List<ChannelNavigationBean.DataBean> temp = compareChannel(SPUtils.getInstance().getString("newColumns",""),dataBeans);
                    // currentChannel holds the JSON of the order now on screen; onActivityResult
                    // compares it with the stored value to tell whether the editor changed
                    // anything.
                    currentChannel = new Gson().toJson(temp);
                    SPUtils.getInstance().put("newColumns",currentChannel);
                    for(int i = 0;i<temp.size();i++){
                        mDataList.add(temp.get(i).getName());
                    }
                    // The indicator is built only after mDataList is filled, because its adapter
                    // reads titles and count from that list; the first tab starts selected.
                    initMagicIndicator(0);
                    for(int i = 0; i<mDataList.size();i++){
                        bindFragmentData(temp.get(i));
                    }
                    // Pages were appended to the shared list in the loop above, and the pager sees
                    // them only after this call.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Camera permission is requested on every tap; if it is granted, the scanner opens,
        // otherwise a short toast explains the need.
        binding.ivScanning.setOnClickListener(view -> {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if(aBoolean){
                        startActivity(ScanActivity.class);
                    }else{
                        ToastUtils.showShort("扫描二维码需要相机权限");
                    }
                }
            });
        });
    }

    /**
     * 比较 从服务器下载下来的 栏目数据，和上次用户已经看到的是否一致
     * 如果一致，则顺沿用用户设置上次编辑的栏目顺序显示
     * @param newColumns
     * @param columns
     */
    private List<ChannelNavigationBean.DataBean> compareChannel(String newColumns, List<ChannelNavigationBean.DataBean> columns) {
        // With nothing saved yet, the server order is used as is.
        if(TextUtils.isEmpty(newColumns)) return columns;
        List<ChannelNavigationBean.DataBean> temp = new Gson().fromJson(newColumns,new TypeToken<List<ChannelNavigationBean.DataBean>>(){}.getType());
        // A different count means channels were added or removed on the server; for example, 6
        // server channels against 5 saved keeps the server list.
        if(temp.size()!=columns.size()) return columns;
        // Each server channel is serialized and must appear verbatim inside the saved JSON string;
        // one changed field in any channel makes the server order win.
        for(ChannelNavigationBean.DataBean obj : columns){
            String json = new Gson().toJson(obj);
            if(newColumns.contains(json)){

            }else{
                return columns;
            }
        }
        // Every channel matched, so the saved, possibly user-reordered, list is returned; for
        // example, the same 5 channels rearranged in the editor keep that arrangement.
        return temp;
    }

    /**
     * Appends exactly one page per channel in every branch, which keeps list aligned with
     * mDataList; the page type is chosen from the channel's type and config.
     */
    private void bindFragmentData(ChannelNavigationBean.DataBean dataBean) {
        if(dataBean.getType().equals("column")){
            // A config accepted by StringUtils.isNumer is parsed with Integer.decode and passed
            // with the name to the fragment factory; a channel named with the fixed title string
            // gets RecommendMainFragment.
            if(StringUtils.isNumer(dataBean.getConfig())){

                if(dataBean.getName().equals("推荐")){
                    list.add(RecommendMainFragment.getInstance(Integer.decode(dataBean.getConfig()),dataBean.getName()));
                }else{
                    list.add(HomeColumnFragment.getInstance(Integer.decode(dataBean.getConfig()),dataBean.getName()));
                }

            }else{
                list.add(new WebViewFragment());
            }
        }else if(dataBean.getType().equals("application")){
            // The "live" config gets the live list; any other application config gets an empty
            // web page, as unknown types do, so titles and pages stay at the same index.
            if(dataBean.getConfig().equals("live")){
                list.add(new LiveFragment());
            }else{
                list.add(new WebViewFragment());
            }
        }
        else if(dataBean.getType().equals("singlePage")){
            // For a singlePage channel, the config string is handed to
            // WebViewFragment.getInstance.
            list.add(WebViewFragment.getInstance(dataBean.getConfig()));
        }
        else{
            list.add(new WebViewFragment());
        }
    }

    /**
     * Creates a new CommonNavigator on every call, so titles always reflect the current mDataList;
     * currentItem is the tab shown as selected at start.
     */
    private void initMagicIndicator(int currentItem){
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.onPageSelected(currentItem);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MySimplePagerTitleView simplePagerTitleView = new MySimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFF94421"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a title jumps straight to its page with no scroll animation;
                        // tapping the current page does nothing.
                        if(index!=binding.viewpager.getCurrentItem()){
                            binding.viewpager.setCurrentItem(index,false);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setRoundRadius(UIUtil.dip2px(context,3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1f));
                indicator.setColors(Color.parseColor("#FFF94421"));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        if(pageChangeListener == null){
            // The indicator is bound to the pager only on the first call, so later rebuilds do not
            // register a second binding.
            ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
        }
        if(pageChangeListener != null){
            // Removing the old listener leaves exactly one listener updating currentIndex after a
            // rebuild.
            binding.viewpager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                //do nothig
            }

            @Override
            public void onPageSelected(int i) {
                currentIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                //do nothig
            }
        };
        binding.viewpager.addOnPageChangeListener(pageChangeListener);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one sent by goSelectPage, and only a RESULT_OK return is
        // handled.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK ){
            int index = data.getIntExtra("currentIndex",0);
            // The "[]" default makes a missing value parse as an empty list.
            List<ChannelNavigationBean.DataBean> list1 = new Gson().fromJson(SPUtils.getInstance().getString("newColumns","[]"),new TypeToken<List<ChannelNavigationBean.DataBean>>(){}.getType() );
            // If no channels have been shown yet, or the saved order equals what is on screen,
            // only the page chosen in the editor is selected.
            if(currentChannel == null || currentChannel.equals(SPUtils.getInstance().getString("newColumns","[]"))){
                binding.magicIndicator.onPageSelected(index);
                binding.viewpager.setCurrentItem(index);
            }else{
                // Rewrites titles and pages position by position from the saved order, using the
                // same type rules as bindFragmentData; for example, swapping the first two
                // channels replaces the fragments at 0 and 1.
                for(int i = 0;i<list1.size();i++){
                    ChannelNavigationBean.DataBean dataBean = list1.get(i);
                    // A title is replaced only when the name at that position changed.
                    if(!dataBean.getName().equals(mDataList.get(i))){
                        mDataList.set(i,dataBean.getName());
                    }
                    if(dataBean.getType().equals("column")){
                        if(StringUtils.isNumer(dataBean.getConfig())){
                            if(dataBean.getName().equals("推荐")){
                                list.set(i,RecommendMainFragment.getInstance(Integer.decode(dataBean.getConfig()),dataBean.getName()));
                            }else{
                                list.set(i,HomeColumnFragment.getInstance(Integer.decode(dataBean.getConfig()),dataBean.getName()));
                            }

                        }else{
                            list.set(i,new WebViewFragment());
                        }
                    }else if(dataBean.getType().equals("application")){
                        if(dataBean.getConfig().equals("live")){
                            list.set(i,new LiveFragment());
                        }else{
                            list.set(i,new WebViewFragment());
                        }
                    }
                    else if(dataBean.getType().equals("singlePage")){
                        list.set(i,WebViewFragment.getInstance(dataBean.getConfig()));
                    }
                    else{
                        list.set(i,new WebViewFragment());
                    }

                }
                // Channels taken out in the editor leave the strip.
                while(mDataList.size()>list1.size()){
                    mDataList.remove(mDataList.size()-1);
                    list.remove(list.size()-1);
                }

                // The pager is refreshed first, then the indicator is rebuilt from the updated
                // titles and moved to the editor's chosen index.
                adapter.notifyDataSetChanged();
                initMagicIndicator(index);
                binding.magicIndicator.onPageSelected(index);
                binding.viewpager.setCurrentItem(index);
            }

        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Click handlers set on the data binding in initData; each one starts another screen.
     */
    public class Presenter{

        public void goSearchPage(){
            startActivity(SearchActivity.class);
        }

        public void goSelectPage(){
            Intent intent = new Intent();
            // Sends the current page so the editor knows where the user is; the reply comes back
            // to onActivityResult under request code 1.
            intent.putExtra("currentIndex",currentIndex);
            intent.setClass(getActivity(), SelectColumnActivity.class);
            startActivityForResult(intent,1);
        }

        public void goFlyingCard(){
            // The flying card page is opened with its type set and an empty id and name.
            Bundle bundle = new Bundle();
            bundle.putString("type", "flyingCard");
            bundle.putString("id", "");
            bundle.putString("name", "");
            startActivity(WebViewActivity.class, bundle);
        }
    }

    /**
     * FragmentPagerAdapter over a list passed in by the caller: getItem returns the fragment at
     * that position and the count is the list size.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter{

        List<Fragment> fragmentList;

        ViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }


}
