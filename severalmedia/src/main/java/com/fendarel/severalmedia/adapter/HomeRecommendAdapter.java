/*
 * Renders the mixed home recommendation feed in one RecyclerView adapter, picking a layout for
 * each element from its runtime class. Article beans carry their own type from 0 to 5. A list of
 * booth items becomes a banner, a list of subscribe types becomes a tabbed pager of fragments, and
 * a special-topic bean becomes a nested list. convert reads the holder's view type and casts the
 * element to the class that produced that type, so the delegate and the switch must stay in step.
 * Banner and topic taps go out through the registered listener; child-view clicks use the base
 * adapter's child click mechanism.
 */
package com.fendarel.severalmedia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.fendarel.mvvmsmart.utils.GlideLoadUtils;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.bean.BoothItemsBean;
import com.fendarel.severalmedia.bean.HomeChangeBean;
import com.fendarel.severalmedia.bean.SpecialNewListBean;
import com.fendarel.severalmedia.bean.SubscribeTypeListBean;
import com.fendarel.severalmedia.ui.tab_bar.fragment.SubscribeFragment;
import com.fendarel.severalmedia.utils.TimeUtil;
import com.fendarel.severalmedia.view.MySimplePagerTitleView;
import com.fendarel.severalmedia.view.videoplayer.CustomJCVideoPlayerStandard;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 首页推荐列表adapter
 */
public class HomeRecommendAdapter extends BaseItemDraggableAdapter<Object, BaseViewHolder> {
    /**
     * Receives banner and topic-article taps; stays null until setDraggableRecommendListener is
     * called, and the click handlers check for null before calling it.
     */
    private DraggableRecommendListener draggableRecommendListener;
    /**
     * Used for the support fragment manager behind the subscribe pager and as the context for the
     * nested topic list's layout manager.
     */
    private FragmentActivity activity;

    /**
     * Takes a heterogeneous list whose elements must be one of the classes recognised by the
     * delegate below; anything else falls back to type 0 and is cast to HomeChangeBean.DataBean
     * when bound.
     */
    public HomeRecommendAdapter(FragmentActivity activity, List<Object> data) {
        super(data);
        this.activity = activity;
        // The delegate maps each element to a view type. A HomeChangeBean.DataBean returns its own
        // itemType. A List is classified by the class of its first element: a list of
        // BoothItemsBean gives 6 and a list of SubscribeTypeListBean.DataBean gives 7. This means
        // such lists must not be empty, since get(0) is read before any size check. For example, a
        // list of three BoothItemsBean maps to 6 and is inflated with item_banner.
        setMultiTypeDelegate(new MultiTypeDelegate<Object>() {
            @Override
            protected int getItemType(Object entity) {
                //根据返回的Integer类型,确定使用哪种布局
                if (entity instanceof HomeChangeBean.DataBean) {
                    // The bean's itemType is used as-is, so it has to be one of the ids registered
                    // below for a layout to exist.
                    HomeChangeBean.DataBean item = (HomeChangeBean.DataBean) entity;
                    return item.getItemType();
                } else if (entity instanceof List && ((List<?>) entity).get(0) instanceof BoothItemsBean) {
                    return 6;
                } else if (entity instanceof List && ((List<?>) entity).get(0) instanceof SubscribeTypeListBean.DataBean) {
                    return 7;
                } else if (entity instanceof SpecialNewListBean.DataBean) {
                    return 8;
                } else {
                    return 0;
                }
            }
        });
        // Each id here must match a case in convert's switch; adding a layout means adding both a
        // registration and a case.
        getMultiTypeDelegate()
                //无图文章
                .registerItemType(0, R.layout.type_content)
                //左文右图
                .registerItemType(1, R.layout.type_zuowen_right)
                //三图图文
                .registerItemType(2, R.layout.type_three_img)
                //大图图文
                .registerItemType(3, R.layout.type_big_img)
                //视频
                .registerItemType(4, R.layout.type_video)
                //图集
                .registerItemType(5, R.layout.type_image_item)
                //轮播图
                .registerItemType(6, R.layout.item_banner)
                //热点号
                .registerItemType(7, R.layout.item_subscribe)
                //专题
                .registerItemType(8, R.layout.item_project_new_home);
    }

    /**
     * The switch is keyed on the holder's view type, which is the value the delegate returned for
     * this element. That is why each case can cast item without checking its class first.
     */
    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Cases 0 to 5 all read forkInfo from a HomeChangeBean.DataBean and differ only in which
        // view ids and images they fill.
        switch (holder.getItemViewType()) {
            case 0:
                HomeChangeBean.DataBean dataBean0 = (HomeChangeBean.DataBean) item;
                // TextUtils.isEmpty treats both null and "" as empty, so a missing original title
                // shows the fixed placeholder source text instead. publishAt is turned into a
                // string before TimeUtil.getDay formats it.
                holder.setText(R.id.intro_title, dataBean0.getForkInfo().getTitle());
                //来源
                holder.setText(R.id.content_source, TextUtils.isEmpty(dataBean0.getForkInfo().getOriginalTitle()) ? "示例资讯" : dataBean0.getForkInfo().getOriginalTitle());
                //发布时间
                holder.setText(R.id.content_time, TimeUtil.getDay(String.valueOf(dataBean0.getForkInfo().getPublishAt())));
                // Registers intro_comment as a clickable child, so taps on it reach the base
                // adapter's item-child click listener with this position, not the row click.
                holder.addOnClickListener(R.id.intro_comment);
                break;
            case 1:
                HomeChangeBean.DataBean dataBean1 = (HomeChangeBean.DataBean) item;
                holder.setText(R.id.pic_title, dataBean1.getForkInfo().getTitle());
                //来源
                holder.setText(R.id.pic_source, TextUtils.isEmpty(dataBean1.getForkInfo().getOriginalTitle()) ? "示例资讯" : dataBean1.getForkInfo().getOriginalTitle());
                //发布时间
                holder.setText(R.id.pic_time, TimeUtil.getDay(String.valueOf(dataBean1.getForkInfo().getPublishAt())));
                // A single thumbnail URL is loaded with default_icon as the placeholder and a
                // corner radius of 0.
                GlideLoadUtils.loadRoundCornerImg((ImageView) holder.getView(R.id.pic_img),
                        (dataBean1.getForkInfo().getThumbUrl()), R.mipmap.default_icon, 0);
                holder.addOnClickListener(R.id.intro_comment);
                break;
            case 2:
                HomeChangeBean.DataBean dataBean2 = (HomeChangeBean.DataBean) item;
                // thumbUrl holds comma-separated URLs. For example, "a.jpg,b.jpg" splits into two
                // and fills pic_img01 and pic_img02. With four or more URLs, the first three are
                // shown.
                String[] imgs = dataBean2.getForkInfo().getThumbUrl().split(",");
                // Recycled holders may still show images from an earlier row with more URLs.
                // Clearing the second and third slots first means a one-URL row leaves them empty.
                Glide.with(mContext).clear((ImageView) holder.getView(R.id.pic_img02));
                Glide.with(mContext).clear((ImageView) holder.getView(R.id.pic_img03));
                // Math.min caps the count at 3, so four or more URLs take case 3. An empty
                // thumbUrl still splits into one element and takes case 1.
                switch (Math.min(imgs.length, 3)) {
                    case 1:
                        GlideLoadUtils.loadRoundCornerImg((ImageView) holder.getView(R.id.pic_img01),
                                imgs[0], R.mipmap.default_icon, 0);
                        break;
                    case 2:
                        GlideLoadUtils.loadRoundCornerImg((ImageView) holder.getView(R.id.pic_img01),
                                imgs[0], R.mipmap.default_icon, 0);
                        GlideLoadUtils.loadRoundCornerImg((ImageView) holder.getView(R.id.pic_img02),
                                imgs[1], R.mipmap.default_icon, 0);
                        break;
                    case 3:
                        GlideLoadUtils.loadRoundCornerImg((ImageView) holder.getView(R.id.pic_img01),
                                imgs[0], R.mipmap.default_icon, 0);
                        GlideLoadUtils.loadRoundCornerImg((ImageView) holder.getView(R.id.pic_img02),
                                imgs[1], R.mipmap.default_icon, 0);
                        GlideLoadUtils.loadRoundCornerImg((ImageView) holder.getView(R.id.pic_img03),
                                imgs[2], R.mipmap.default_icon, 0);
                        break;
                    default:
                        break;
                }
                holder.setText(R.id.pic_text, dataBean2.getForkInfo().getTitle());
                //来源
                holder.setText(R.id.three_source, TextUtils.isEmpty(dataBean2.getForkInfo().getOriginalTitle()) ? "示例资讯" : dataBean2.getForkInfo().getOriginalTitle());
                //发布时间
                holder.setText(R.id.three_time, TimeUtil.getDay(String.valueOf(dataBean2.getForkInfo().getPublishAt())));
                holder.addOnClickListener(R.id.intro_comment);
                break;
            case 3:
                HomeChangeBean.DataBean dataBean3 = (HomeChangeBean.DataBean) item;
                GlideLoadUtils.loadRoundCornerImg((ImageView) holder.getView(R.id.top_img), dataBean3.getForkInfo().getThumbUrl(), R.mipmap.default_icon, 0);
                holder.setText(R.id.intro_text, dataBean3.getForkInfo().getTitle());
                //来源
                holder.setText(R.id.big_img_source, TextUtils.isEmpty(dataBean3.getForkInfo().getOriginalTitle()) ? "示例资讯" : dataBean3.getForkInfo().getOriginalTitle());
                //发布时间
                holder.setText(R.id.big_img_time, TimeUtil.getDay(String.valueOf(dataBean3.getForkInfo().getPublishAt())));
                holder.addOnClickListener(R.id.intro_comment);
                break;
            case 4:
                HomeChangeBean.DataBean dataBean4 = (HomeChangeBean.DataBean) item;
                holder.setText(R.id.tvTitle, dataBean4.getForkInfo().getTitle());
                //来源
                holder.setText(R.id.video_source, TextUtils.isEmpty(dataBean4.getForkInfo().getOriginalTitle()) ? "示例资讯" : dataBean4.getForkInfo().getOriginalTitle());
                //发布时间
                holder.setText(R.id.video_time, TimeUtil.getDay(String.valueOf(dataBean4.getForkInfo().getPublishAt())));
                // The player view is reused across rows, so setUp, the duration and the thumbnail
                // are all reset on every bind.
                CustomJCVideoPlayerStandard player = holder.getView(R.id.video_player);
                player.setUp(dataBean4.getForkInfo().getVideoPath()
                        , 1, "");
                player.setVideoTotal(dataBean4.getForkInfo().getVideoPlayTime());
                // With no video thumbnail, the image view is cleared so a recycled player does not
                // keep the previous row's picture.
                if (!TextUtils.isEmpty(dataBean4.getForkInfo().getVideoThumb())) {
                    player.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    Glide.with(mContext).load(dataBean4.getForkInfo().getVideoThumb()).placeholder(R.mipmap.default_icon).into(player.thumbImageView);
                } else {
                    Glide.with(mContext).clear(player.thumbImageView);
                }
                holder.addOnClickListener(R.id.intro_comment);
                break;
            case 5:
                HomeChangeBean.DataBean dataBean5 = (HomeChangeBean.DataBean) item;
                holder.setText(R.id.tvTitle, dataBean5.getForkInfo().getTitle());
                //来源
                holder.setText(R.id.image_source, TextUtils.isEmpty(dataBean5.getForkInfo().getOriginalTitle()) ? "示例资讯" : dataBean5.getForkInfo().getOriginalTitle());
                //发布时间
                holder.setText(R.id.image_time, TimeUtil.getDay(String.valueOf(dataBean5.getForkInfo().getPublishAt())));
                // Gallery rows use the larger default_icon_big placeholder, and tvSum shows the
                // image count followed by a suffix. This case registers no intro_comment child
                // click.
                GlideLoadUtils.loadRoundCornerImg((ImageView) holder.getView(R.id.ivHeader), dataBean5.getForkInfo().getThumbUrl(), R.mipmap.default_icon_big, 0);
                holder.setText(R.id.tvSum, dataBean5.getForkInfo().getImagecount() + "\b图");
                break;
            case 6:
                //轮播图
                List<BoothItemsBean> numberList = (List<BoothItemsBean>) item;
                // Banner images are collected in the same order as numberList, so a banner
                // position indexes both lists. The click handler below relies on this to find the
                // tapped booth item.
                final List<String> imgList = new ArrayList<>();
                if (numberList.size() >= 0) {
                    for (int i = 0; i < numberList.size(); i++) {
                        imgList.add(numberList.get(i).getPicUrl());
                    }
                }
                // The banner data and its image loader are set again on every bind, so a recycled
                // banner always reflects the current list.
                final XBanner xBanner = holder.getView(R.id.banner);
                xBanner.setBannerData(R.layout.xbanner_item_image_custom, imgList);
                xBanner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        // Each page image loads from imgList at the banner's position with a
                        // corner radius of 20.
                        GlideLoadUtils.loadRoundCornerImg((ImageView) view.findViewById(R.id.imageview), imgList.get(position).toString(), R.mipmap.default_icon, 20);
                    }
                });
                xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                        if (draggableRecommendListener != null) {
                            // The tapped booth item is looked up by the banner position and passed
                            // to the listener.
                            draggableRecommendListener.bannerToDetail(numberList.get(position));
                        }
                    }
                });
                break;
            case 7:
                //热点号
                holder.addOnClickListener(R.id.more_tx);
                // Titles and fragments are built in parallel, so tab i shows the name of type i
                // and page i is the SubscribeFragment for that type's id.
                List<SubscribeTypeListBean.DataBean> typelist = (List<SubscribeTypeListBean.DataBean>) item;
                final List<String> titleList = new ArrayList<>();
                final List<Fragment> fragmentList = new ArrayList<>();
                for (int i = 0; i < typelist.size(); i++) {
                    titleList.add(typelist.get(i).getName());
                    fragmentList.add(SubscribeFragment.getInstance(typelist.get(i).getId()));
                }
                MagicIndicator magicIndicator = holder.getView(R.id.item_magic_indicator);
                ViewPager viewPager = holder.getView(R.id.item_viewpager);
                // The indicator is bound to the pager before the pager gets its adapter.
                initMagicIndicator(titleList, viewPager, magicIndicator);
                // Fragments come from the activity's support fragment manager, and new fragment
                // instances are created on every bind of this row.
                viewPager.setAdapter(new ViewPagerAdapter(activity.getSupportFragmentManager(), fragmentList));
                break;
            case 8:
                //专题
                holder.addOnClickListener(R.id.home_project_more);

                // When the article list is null or empty the whole block is skipped, including
                // setting the project name and the nested adapter.
                SpecialNewListBean.DataBean finalnewListBean = (SpecialNewListBean.DataBean) item;
                if (finalnewListBean.getArticleList() != null && finalnewListBean.getArticleList().size() > 0) {
                    for (int i = 0; i < finalnewListBean.getArticleList().size(); i++) {
                        SpecialNewListBean.DataBean.ArticleListBean articleListBean = finalnewListBean.getArticleList().get(i);
                        // Each article gets an itemType from its sourceType, using the same
                        // numbering as this adapter's layouts. "article" and "link" map thumbType
                        // 0 to 3 straight to types 0 to 3, "atlas" maps to 5 and "video" to 4. For
                        // example, a "link" with thumbType 2 becomes type 2, the three-image
                        // layout. A thumbType outside 0 to 3, or any other sourceType, leaves the
                        // stored type unchanged.
                        if (articleListBean.getSourceType().equals("article")) {
                            if (articleListBean.getForkInfo().getThumbType() == 0) {
                                articleListBean.setItemType(0);
                            } else if (articleListBean.getForkInfo().getThumbType() == 1) {
                                articleListBean.setItemType(1);
                            } else if (articleListBean.getForkInfo().getThumbType() == 2) {
                                articleListBean.setItemType(2);
                            } else if (articleListBean.getForkInfo().getThumbType() == 3) {
                                articleListBean.setItemType(3);
                            }
                        } else if (articleListBean.getSourceType().equals("atlas")) {
                            articleListBean.setItemType(5);
                        } else if (articleListBean.getSourceType().equals("video")) {
                            articleListBean.setItemType(4);
                        } else if (articleListBean.getSourceType().equals("link")) {
                            if (articleListBean.getForkInfo().getThumbType() == 0) {
                                articleListBean.setItemType(0);
                            } else if (articleListBean.getForkInfo().getThumbType() == 1) {
                                articleListBean.setItemType(1);
                            } else if (articleListBean.getForkInfo().getThumbType() == 2) {
                                articleListBean.setItemType(2);
                            } else if (articleListBean.getForkInfo().getThumbType() == 3) {
                                articleListBean.setItemType(3);
                            }
                        }
                    }
                    // The nested list gets a new ProjectNewAdapter and a vertical
                    // LinearLayoutManager on each bind.
                    ProjectNewAdapter projectNewAdapter = new ProjectNewAdapter(finalnewListBean.getArticleList());
                    holder.setText(R.id.project_name, finalnewListBean.getColumnInfo().getName());
                    RecyclerView recyclerView = holder.getView(R.id.project_new_recyclerView);
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    recyclerView.setAdapter(projectNewAdapter);
                    projectNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (draggableRecommendListener != null) {
                                // The nested adapter's position indexes the same article list it
                                // was built from, so the tapped article is passed on directly.
                                draggableRecommendListener.projectToDetail(finalnewListBean.getArticleList().get(position));
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初始化 magic_indicator
     *
     * @param title
     * @param viewPager
     * @param magicIndicator
     */
    private void initMagicIndicator(final List<String> title, final ViewPager viewPager, MagicIndicator magicIndicator) {
        // Builds a scrollable tab strip with one title per entry in title. Tapping a title moves
        // the pager, and ViewPagerHelper.bind forwards page scroll and selection events back to
        // the strip.
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // The scroll pivot of 0.8 sets where, across the strip's width, the library aims to place
        // the selected tab while scrolling.
        commonNavigator.setScrollPivotX(0.8f);
        //设置适配器
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list gives zero tabs rather than failing.
                return title == null ? 0 : title.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MySimplePagerTitleView commonPagerTitleView = new MySimplePagerTitleView(context);
                commonPagerTitleView.setText((CharSequence) title.get(index));
                commonPagerTitleView.setTextSize(16);
                commonPagerTitleView.setNormalColor(Color.parseColor("#FF393939"));
                commonPagerTitleView.setSelectedColor(Color.parseColor("#FFF94421"));

                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured per title view, so each tab jumps to the pager page
                        // with the same index.
                        viewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                //设置模式为固定线宽
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                //设置线的高度
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                //设置线的长度
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 10));

                // The indicator is a fixed 10dp by 3dp line with 3dp rounded ends. The accelerate
                // and decelerate interpolators shape how its start and end edges move between
                // tabs.
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                //设置线的颜色
                linePagerIndicator.setColors(Color.parseColor("#FFF94421"));
                return linePagerIndicator;
            }

        });
        //设置navigator
        magicIndicator.setNavigator(commonNavigator);
        //ViewPagerHelper绑定magicIndicator和ViewPager
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * The listener may be set or replaced at any time; the click handlers read the field when a
     * tap happens.
     */
    public void setDraggableRecommendListener(DraggableRecommendListener draggableRecommendListener) {
        this.draggableRecommendListener = draggableRecommendListener;
    }

    /**
     * Callbacks for taps that need a detail screen: bannerToDetail receives the booth item at the
     * tapped banner position, and projectToDetail receives the tapped topic article.
     */
    public interface DraggableRecommendListener {
        void bannerToDetail(BoothItemsBean boothItemsBean);

        void projectToDetail(SpecialNewListBean.DataBean.ArticleListBean articleListBean);
    }
}
