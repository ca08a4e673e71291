/*
 * Feeds a ListView with home-feed entries in seven row kinds. getItemViewType maps each entry's
 * item type, 0 to 5, to a view type and forces position 6 into a subscription-bar row. getView
 * then inflates the matching layout, or reuses the holder tagged on a recycled convertView. The
 * list given to the constructor is kept by reference and read on every call, so its size and order
 * decide what appears. One ViewHolder class carries fields for every layout, and each branch fills
 * only the ones its layout has.
 */
package com.fendarel.severalmedia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendarel.mvvmsmart.widget.MyTextView;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.bean.HomeChangeBean;
import com.fendarel.severalmedia.utils.TimeUtil;
import com.fendarel.severalmedia.view.ImageViewRoundOval;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RecommendAdapter extends BaseAdapter {
    /**
     * Held by reference; getCount, getItemViewType and getView all read it directly, so the
     * caller's later changes show up on the next redraw.
     */
    List<HomeChangeBean.DataBean> newsList;
    private LayoutInflater inflater;
    private static final int TYPE_ONE = 0;
    private static final int TYPE_TWO = 1;
    private static final int TYPE_THREE = 2;
    private static final int TYPE_FOUR = 3;
    private static final int TYPE_FIVE = 4;
    private static final int TYPE_SIX = 5;
    private static final int TYPE_SEVEN=6;
    OnItemClickListener onItemClickListener;
    Context mContext;

    public RecommendAdapter(Context mContext, List<HomeChangeBean.DataBean> newsList) {
        this.mContext=mContext;
        this.newsList = newsList;
        inflater = LayoutInflater.from(mContext);
    }

    public void setNewData(List<HomeChangeBean.DataBean> newsList) {

    }

    @Override
    public int getCount() {
        return newsList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, rather than the entry at that
        // position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType can return, TYPE_ONE through TYPE_SEVEN, that is
        // 0 to 6, because ListView keeps a separate recycle pool for each type.
        return 7;
    }

    /**
     * 0：文章
     * 1：左图右文
     * 2：三张图片
     * 3：一张大图
     * 4：视频
     * 5：相册item
     * 第7项固定为订阅栏
     */
    @Override
    public int getItemViewType(int position) {
        // The entry is fetched before the position check, so position 6 still needs the list to
        // hold at least seven entries.
        HomeChangeBean.DataBean classBean = newsList.get(position);
        int type = classBean.getItemType();

        // Position 6, the seventh row, is always the subscription bar, whatever the entry's own
        // item type is.
        if (position == 6 ) {
            return TYPE_SEVEN;
        }else{

            switch (type) {
                case 0:
                    return TYPE_ONE;
                case 1:
                    return TYPE_TWO;
                case 2:
                    return TYPE_THREE;
                case 3:
                    return TYPE_FOUR;
                case 4:
                    return TYPE_FIVE;
                case 5:
                    return TYPE_SIX;
                // Unknown item types fall back to the left-text right-image row; for example, item
                // type 9 renders as TYPE_TWO.
                default:
                    return TYPE_TWO;
            }
        }

    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder = null;
        HomeChangeBean.DataBean classBean = newsList.get(position);
        // The type decides both which layout is inflated and which holder fields exist. Because
        // ListView recycles per view type, a convertView reaching a branch was built from that
        // same layout.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_ONE:
                // A view whose tag is null is treated like having no convertView, so a fresh row
                // is inflated and tagged.
                if (convertView != null && convertView.getTag() != null) {
                    holder = (ViewHolder) convertView.getTag();
                } else {
                    holder = new ViewHolder();
                    convertView = inflater.inflate(R.layout.type_content, parent, false);
                    holder.intro_title = (MyTextView) convertView.findViewById(R.id.intro_title);
                    holder.content_source = (TextView) convertView.findViewById(R.id.content_source);
                    holder.content_time = (TextView) convertView.findViewById(R.id.content_time);
                    convertView.setTag(holder);
                }

               if(classBean != null){
                   holder.intro_title.setText(classBean.getForkInfo().getTitle());
                   // Shows the release time unless it is zero, in which case the creation time is
                   // used; for example, releaseAt 0 with createAt 1234 passes "1234" to
                   // TimeUtil.getDay.
                   holder.content_time.setText(TimeUtil.getDay(String.valueOf(classBean.getForkInfo().getReleaseAt() == 0 ? classBean.getForkInfo().getCreateAt(): classBean.getForkInfo().getReleaseAt())));
                   // The source falls back to a fixed default label when the original title is
                   // null or empty.
                   holder.content_source.setText(TextUtils.isEmpty(classBean.getForkInfo().getOriginalTitle()) ? "新华日报健康": classBean.getForkInfo().getOriginalTitle());
               }
                break;
            case TYPE_TWO:
                if (convertView != null && convertView.getTag() != null) {
                    holder = (ViewHolder) convertView.getTag();
                } else {
                    holder = new ViewHolder();
                    convertView = inflater.inflate(R.layout.type_zuowen_right, parent, false);
                    holder.pic_title = (MyTextView) convertView.findViewById(R.id.pic_title);
                    holder.pic_source = (TextView) convertView.findViewById(R.id.pic_source);
                    holder.pic_time = (TextView) convertView.findViewById(R.id.pic_time);

                    convertView.setTag(holder);
                }
                if (classBean != null) {
                    // For this row kind only the title is written into the row.
                    holder.pic_title.setText(classBean.getForkInfo().getTitle());
                }
                break;
            case TYPE_THREE:
                if (convertView != null && convertView.getTag() != null) {
                    holder = (ViewHolder) convertView.getTag();
                } else {
                    holder = new ViewHolder();
                    convertView = inflater.inflate(R.layout.type_three_img, parent, false);
                    holder.pic_text = (MyTextView) convertView.findViewById(R.id.pic_text);
                    holder.pic_source = (TextView) convertView.findViewById(R.id.pic_source);
                    holder.pic_time = (TextView) convertView.findViewById(R.id.pic_time);

                    convertView.setTag(holder);
                }
                break;
            case TYPE_FOUR:
                if (convertView != null && convertView.getTag() != null) {
                    holder = (ViewHolder) convertView.getTag();
                } else {
                    holder = new ViewHolder();
                    convertView = inflater.inflate(R.layout.type_big_img, parent, false);
                    holder.intro_text = (MyTextView) convertView.findViewById(R.id.intro_text);
                    convertView.setTag(holder);
                }
                if (classBean != null) {
                    // Only the title of the big-image row is filled from the entry.
                    holder.intro_text.setText(classBean.getForkInfo().getTitle());
                }
                break;
            case TYPE_FIVE:
                if (convertView != null && convertView.getTag() != null) {
                    holder = (ViewHolder) convertView.getTag();
                } else {
                    holder = new ViewHolder();
                    convertView = inflater.inflate(R.layout.type_video, parent, false);
                    holder.tvTitle = (MyTextView) convertView.findViewById(R.id.tvTitle);

                    convertView.setTag(holder);
                }
                if (classBean != null) {
                    holder.tvTitle.setText(classBean.getForkInfo().getTitle());

                }
                break;
            case TYPE_SIX:
                if (convertView != null && convertView.getTag() != null) {
                    holder = (ViewHolder) convertView.getTag();
                } else {
                    holder = new ViewHolder();
                    convertView = inflater.inflate(R.layout.type_image_item, parent, false);
                    holder.tvTitle = (MyTextView) convertView.findViewById(R.id.tvTitle);
                    convertView.setTag(holder);
                }
                if (classBean != null) {
                    holder.tvTitle.setText(classBean.getForkInfo().getTitle());
                }
                break;
            case TYPE_SEVEN:
                if (convertView != null && convertView.getTag() != null) {
                    holder = (ViewHolder) convertView.getTag();
                } else {
                    holder = new ViewHolder();
                    // The subscription row is inflated from its own layout, and its MagicIndicator
                    // is kept in the holder.
                    convertView = inflater.inflate(R.layout.item_subscribe_home, parent, false);
                    holder.item_magic_indicator = (MagicIndicator) convertView.findViewById(R.id.item_magic_indicator);

                    convertView.setTag(holder);
                }
                break;
        }
        // All seven view types have a case, so a null convertView is always replaced by an
        // inflated row before it is returned.
        return convertView;

    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener =listener;
    }


     /**
      * Callback shape for a row click, carrying the row position and two string values.
      */
     public interface OnItemClickListener {
         void onClickListener(int position,String idString,String subsString);
    }


    /**
     * One holder type is shared by all seven layouts. Only the fields found in the current row's
     * layout are assigned, and the rest stay null.
     */
    class ViewHolder {
        MyTextView intro_title;
        TextView content_source;
        TextView content_time;
        MyTextView pic_title;
        RelativeLayout number_subscribe;
        TextView pic_source;
        TextView pic_time;
        ImageViewRoundOval pic_img;
        MyTextView pic_text;
        ImageViewRoundOval pic_img01;
        ImageViewRoundOval pic_img02;
        ImageViewRoundOval pic_img03;
        TextView three_source;
        TextView three_time;
        MyTextView intro_text;
        ImageViewRoundOval top_img;
        MyTextView tvTitle;
        MagicIndicator item_magic_indicator;
    }
}
