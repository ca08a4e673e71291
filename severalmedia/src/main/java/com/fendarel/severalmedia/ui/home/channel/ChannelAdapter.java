package com.fendarel.severalmedia.ui.home.channel;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.mvvmsmart.utils.ToastUtils;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.bean.ChannelNavigationBean;
import com.fendarel.severalmedia.ui.home.channel.holder.RecChannelHeaderWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel editor of the home strip: "我的频道" (the given list, in strip order) and below it the
 * channels taken out of it (推荐频道).
 * <ul>
 * <li>Tapping one of my channels opens it (ChannelItemClickListener gets the list and its index);
 * in edit mode (the header's 编辑) the tap moves it down to the other channels instead.</li>
 * <li>Tapping another channel moves it back to the end of my channels.</li>
 * <li>Long-pressing one of my channels drags it to a new place (ItemTouchHelper).</li>
 * </ul>
 * The given list is changed in place, so the caller saves it as the new strip.
 */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder>
        implements ItemDragListener {

    /** View types; TYPE_MY_CHANNEL is the one IChannelType declares. */
    private static final int TYPE_MY_CHANNEL_HEADER = 0;
    private static final int TYPE_MY_CHANNEL = IChannelType.TYPE_MY_CHANNEL;
    private static final int TYPE_REC_CHANNEL_HEADER = 2;
    private static final int TYPE_REC_CHANNEL = 3;

    private static final int COLOR_CURRENT = Color.parseColor("#FFF94421");
    private static final int COLOR_NORMAL = Color.parseColor("#FF333333");

    private final LayoutInflater inflater;
    /** My channels: the caller's list. */
    private final List<ChannelNavigationBean.DataBean> myChannels;
    /** Channels moved out of my channels while this screen is open. */
    private final List<ChannelNavigationBean.DataBean> recChannels = new ArrayList<>();
    /** Name of the channel the strip shows now; drawn in red. */
    private final String currentName;
    private final SparseArray<IChannelType> channelTypes = new SparseArray<>();
    private boolean editMode;
    private ChannelItemClickListener channelItemClickListener;

    public ChannelAdapter(Context context, RecyclerView recyclerView,
                          List<ChannelNavigationBean.DataBean> channels, String currentName) {
        this.inflater = LayoutInflater.from(context);
        this.myChannels = channels;
        this.currentName = currentName;
        channelTypes.put(TYPE_MY_CHANNEL_HEADER, new MyChannelHeaderWidget());
        channelTypes.put(TYPE_MY_CHANNEL, new ChannelWidget(true));
        channelTypes.put(TYPE_REC_CHANNEL_HEADER, new RecChannelHeaderWidget());
        channelTypes.put(TYPE_REC_CHANNEL, new ChannelWidget(false));
        new ItemTouchHelper(new ChannelDragCallback()).attachToRecyclerView(recyclerView);
    }

    public void setChannelItemClickListener(ChannelItemClickListener channelItemClickListener) {
        this.channelItemClickListener = channelItemClickListener;
    }

    public interface ChannelItemClickListener {
        /**
         * @param position index of the tapped channel in the given list
         */
        void onChannelItemClick(List<ChannelNavigationBean.DataBean> departments, int position);
    }

    // Positions: 0 my header, 1..m my channels, m+1 the other channels' header, then those.

    private int recHeaderPosition() {
        return myChannels.size() + 1;
    }

    @Override
    public int getItemCount() {
        return myChannels.size() + recChannels.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_MY_CHANNEL_HEADER;
        }
        if (position < recHeaderPosition()) {
            return TYPE_MY_CHANNEL;
        }
        if (position == recHeaderPosition()) {
            return TYPE_REC_CHANNEL_HEADER;
        }
        return TYPE_REC_CHANNEL;
    }

    private ChannelNavigationBean.DataBean itemAt(int position) {
        switch (getItemViewType(position)) {
            case TYPE_MY_CHANNEL:
                return myChannels.get(position - 1);
            case TYPE_REC_CHANNEL:
                return recChannels.get(position - recHeaderPosition() - 1);
            default:
                return null;
        }
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return channelTypes.get(viewType).createViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        channelTypes.get(getItemViewType(position)).bindViewHolder(holder, position, itemAt(position));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // In a grid the section headers take a whole row.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return type == TYPE_MY_CHANNEL_HEADER || type == TYPE_REC_CHANNEL_HEADER
                            ? manager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Drag inside my channels: the channel at starPos is put at endPos.
     */
    @Override
    public void onItemMove(int starPos, int endPos) {
        if (getItemViewType(starPos) != TYPE_MY_CHANNEL || getItemViewType(endPos) != TYPE_MY_CHANNEL) {
            return;
        }
        ChannelNavigationBean.DataBean channel = myChannels.remove(starPos - 1);
        myChannels.add(endPos - 1, channel);
        notifyItemMoved(starPos, endPos);
    }

    /**
     * A swiped channel of mine leaves my channels.
     */
    @Override
    public void onItemSwiped(int pos) {
        moveToRec(pos);
    }

    /**
     * One of my channels (at adapter position) goes to the top of the other channels. The last
     * channel stays, so the strip never becomes empty.
     */
    private void moveToRec(int position) {
        if (getItemViewType(position) != TYPE_MY_CHANNEL) {
            return;
        }
        if (myChannels.size() <= 1) {
            ToastUtils.showShort("至少保留一个频道");
            notifyItemChanged(position);
            return;
        }
        ChannelNavigationBean.DataBean channel = myChannels.remove(position - 1);
        recChannels.add(0, channel);
        int target = recHeaderPosition() + 1;
        notifyItemMoved(position, target);
        notifyItemChanged(target);
    }

    /**
     * One of the other channels (at adapter position) goes to the end of my channels.
     */
    private void moveToMy(int position) {
        if (getItemViewType(position) != TYPE_REC_CHANNEL) {
            return;
        }
        ChannelNavigationBean.DataBean channel = recChannels.remove(position - recHeaderPosition() - 1);
        myChannels.add(channel);
        int target = myChannels.size();
        notifyItemMoved(position, target);
        notifyItemChanged(target);
    }

    private void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyItemChanged(0);
        notifyItemRangeChanged(1, myChannels.size());
    }

    /**
     * Holder of every row; the section headers and the channel items extend it.
     */
    public static class ChannelViewHolder extends RecyclerView.ViewHolder {

        public ChannelViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** A channel tile; lifted while it is dragged. */
    static class ChannelItemViewHolder extends ChannelViewHolder implements ItemDragVHListener {

        final TextView name;
        final TextView mark;

        ChannelItemViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_channel_name);
            mark = itemView.findViewById(R.id.tv_channel_mark);
        }

        @Override
        public void onItemSelected() {
            itemView.setScaleX(1.15f);
            itemView.setScaleY(1.15f);
            itemView.setAlpha(0.8f);
        }

        @Override
        public void onItemFinished() {
            itemView.setScaleX(1f);
            itemView.setScaleY(1f);
            itemView.setAlpha(1f);
        }
    }

    /** "我的频道" header with the 编辑 / 完成 switch. */
    static class MyChannelHeaderViewHolder extends ChannelViewHolder {

        final TextView hint;
        final TextView edit;

        MyChannelHeaderViewHolder(View itemView) {
            super(itemView);
            hint = itemView.findViewById(R.id.tv_channel_hint);
            edit = itemView.findViewById(R.id.tv_channel_edit);
        }
    }

    private class MyChannelHeaderWidget implements IChannelType {

        @Override
        public ChannelViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
            MyChannelHeaderViewHolder holder = new MyChannelHeaderViewHolder(
                    inflater.inflate(R.layout.item_channel_my_header, parent, false));
            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setEditMode(!editMode);
                }
            });
            return holder;
        }

        @Override
        public void bindViewHolder(ChannelViewHolder holder, int position, ChannelNavigationBean.DataBean channelItem) {
            MyChannelHeaderViewHolder header = (MyChannelHeaderViewHolder) holder;
            header.edit.setText(editMode ? "完成" : "编辑");
            header.hint.setText(editMode ? "点击移除频道，长按拖拽排序" : "点击进入频道，长按拖拽排序");
        }
    }

    /** Tiles of my channels (mine = true) and of the other channels. */
    private class ChannelWidget implements IChannelType {

        private final boolean mine;

        ChannelWidget(boolean mine) {
            this.mine = mine;
        }

        @Override
        public ChannelViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
            final ChannelItemViewHolder holder = new ChannelItemViewHolder(
                    inflater.inflate(R.layout.item_channel, parent, false));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (!mine) {
                        moveToMy(position);
                    } else if (editMode) {
                        moveToRec(position);
                    } else if (channelItemClickListener != null) {
                        channelItemClickListener.onChannelItemClick(myChannels, position - 1);
                    }
                }
            });
            return holder;
        }

        @Override
        public void bindViewHolder(ChannelViewHolder holder, int position, ChannelNavigationBean.DataBean channelItem) {
            ChannelItemViewHolder item = (ChannelItemViewHolder) holder;
            item.name.setText(channelItem.getName());
            boolean current = mine && channelItem.getName() != null && channelItem.getName().equals(currentName);
            item.name.setTextColor(current ? COLOR_CURRENT : COLOR_NORMAL);
            item.name.setBackgroundResource(current ? R.drawable.shape_channel_current : R.drawable.shape_channel_item);
            if (mine) {
                item.mark.setText("×");
                item.mark.setVisibility(editMode ? View.VISIBLE : View.GONE);
            } else {
                item.mark.setText("+");
                item.mark.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Long-press drag of my channels; the headers and the other channels stay where they are.
     */
    private class ChannelDragCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder.getItemViewType() != TYPE_MY_CHANNEL) {
                return 0;
            }
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                              @NonNull RecyclerView.ViewHolder target) {
            if (target.getItemViewType() != TYPE_MY_CHANNEL) {
                return false;
            }
            onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            onItemSwiped(viewHolder.getAdapterPosition());
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemDragVHListener) {
                ((ItemDragVHListener) viewHolder).onItemSelected();
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            if (viewHolder instanceof ItemDragVHListener) {
                ((ItemDragVHListener) viewHolder).onItemFinished();
            }
        }
    }
}
