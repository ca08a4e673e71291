/*
 * Shows the saved column list in a four-column grid and returns the chosen column's position to
 * the calling activity. initData reads the list as JSON from SPUtils under "newColumns", takes the
 * starting position from the "currentIndex" extra and passes both to ChannelAdapter. A column
 * click, or the layout calling Presenter.finishPage, ends in finish, which writes the list back,
 * works out the index and sets it as the result.
 */
package com.fendarel.severalmedia.ui.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fendarel.mvvmsmart.utils.KLog;
import com.fendarel.mvvmsmart.utils.SPUtils;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.base.BaseActivity;
import com.fendarel.severalmedia.bean.ChannelNavigationBean;
import com.fendarel.severalmedia.databinding.ActivitySelectColumnBinding;
import com.fendarel.severalmedia.ui.MainViewModel;
import com.fendarel.severalmedia.ui.home.channel.ChannelAdapter;

import java.util.List;

/**
 * 选择栏目界面
 */
public class SelectColumnActivity extends BaseActivity<ActivitySelectColumnBinding, MainViewModel> {
    /**
     * The same list object goes to ChannelAdapter and is later serialized by finish.
     */
    private List<ChannelNavigationBean.DataBean> newColumns;//当前所有栏目
    private String currentName;
    private int currentIndex;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_select_column;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {

        super.initData();
        binding.setPresenter(new Presenter());
        // The default "[]" gives an empty list, and then the get below throws, so the stored list
        // must contain the position passed in the intent.
        String lastColumns = SPUtils.getInstance().getString("newColumns", "[]");
        newColumns = new Gson().fromJson(lastColumns, new TypeToken<List<ChannelNavigationBean.DataBean>>() {
        }.getType());
        currentIndex = getIntent().getIntExtra("currentIndex", 0);
        currentName = newColumns.get(currentIndex).getName();
        ChannelAdapter mChannelAdapterRight = new ChannelAdapter(this,
                binding.recyclerViewSelect, newColumns, currentName);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        binding.recyclerViewSelect.setLayoutManager(gridLayoutManager);
        binding.recyclerViewSelect.setAdapter(mChannelAdapterRight);
        mChannelAdapterRight.setChannelItemClickListener(new ChannelAdapter.ChannelItemClickListener() {
            @Override
            public void onChannelItemClick(List<ChannelNavigationBean.DataBean> departments, int position) {
                // Only the clicked column's name is kept here; finish turns it back into an index.
                currentName = newColumns.get(position).getName();
                finish();
            }
        });
    }

    @Override
    public void finish() {
        KLog.d("newColumns："+new Gson().toJson(newColumns));
        // Writes the list back under the same key that initData reads from.
        SPUtils.getInstance().put("newColumns", new Gson().toJson(newColumns));
        // The loop does not break, so the last match wins; with no match, currentIndex keeps the
        // value from the intent extra.
        for (int i = 0; i < newColumns.size(); i++) {
            if (newColumns.get(i).getName() == currentName)
                currentIndex = i;
        }
        Intent intent = new Intent();
        intent.putExtra("currentIndex", currentIndex);//在Intent对象当中添加一个键值对
        setResult(RESULT_OK, intent);
        super.finish();
    }

    /**
     * Bound to the layout through setPresenter, so the view can close the page through finishPage.
     */
    public class Presenter {
        public void finishPage() {
            finish();
        }
    }
}
