/*
 * Shows one project's details: initData reads the project id from the intent and requests its
 * details, and three LiveData observers then chain the rest. The details observer fills the image
 * and description and asks for the project's channels. The channel observer builds the list
 * adapter and starts one article request per channel, tagged with the channel's row. The article
 * observer hands each result to that row of the adapter and sets each article's item type. The
 * adapter field is shared by the last two observers, so article results must arrive after a
 * channel list has been handled.
 */
package com.fendarel.severalmedia.ui.project;

import android.os.Bundle;
import android.util.Pair;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendarel.mvvmsmart.utils.GlideLoadUtils;
import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.adapter.ProjectItemAdapter;
import com.fendarel.severalmedia.base.BaseActivity;
import com.fendarel.severalmedia.bean.ChannelBean;
import com.fendarel.severalmedia.bean.HomeChangeBean;
import com.fendarel.severalmedia.bean.ProjectDetailsBean;
import com.fendarel.severalmedia.databinding.ActivityProjectDetailsBinding;

import java.util.List;

/**
 *  专题详情页
 *
 */
public class ProjectDetailsActivity extends BaseActivity<ActivityProjectDetailsBinding, ProjectDetailsViewModel> {
    /**
     * Project id read from the intent; used once, for the details request.
     */
    private int id;
    /**
     * Built anew for each channel list; the article observer writes into it, so it must exist
     * before any article result arrives.
     */
    private ProjectItemAdapter adapter;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_project_details;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
    @Override
    public void initData() {
        super.initData();
        setStateBar();
        initTitleBar("专题详情",0,null);
        if (getIntent() != null){
            // Falls back to 0 when the intent has no "id" extra, and the request below is still
            // made with that value.
            id = getIntent().getIntExtra("id",0);
        }

        viewModel.requestProjectDetails(id);

    }
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.liveData.observe(this, new Observer<ProjectDetailsBean.DataBean>() {
            @Override
            public void onChanged(ProjectDetailsBean.DataBean dataBean) {
                GlideLoadUtils.loadRoundCornerImg(binding.projectImg, dataBean.getThumbUrl(), R.mipmap.default_icon, 0);
                binding.introduction.setText(dataBean.getDesc());
                // The channel request uses the id returned in the details, not the one read from
                // the intent.
                viewModel.requestChannel(dataBean.getId());

            }
        });

        viewModel.channelLiveData.observe(this, new Observer<List<ChannelBean.DataBean>>() {
            @Override
            public void onChanged(List<ChannelBean.DataBean> dataBeanList) {
                adapter = new ProjectItemAdapter(ProjectDetailsActivity.this, dataBeanList);
                binding.projectListRecyclerView.setLayoutManager(new LinearLayoutManager(ProjectDetailsActivity.this));
                binding.projectListRecyclerView.setAdapter(adapter);
                // Every channel's request uses the same fixed arguments: page index 0, page size
                // 5, sort and filter type 0 and an empty keyword.
                Integer pageIndex = 0;
                Integer pageSize =5;
                Integer sortType = 0;
                Integer filterType = 0;
                String keyword ="";
                // One request per channel, with its position in the list as the row and its id as
                // channelId; sourceType is the fixed "-1".
                for(int i=0;i<dataBeanList.size();i++){
                    // Both observers run on the main thread, so this loop finishes before any
                    // article result is handled. Each result therefore carries its own row, i.
                    viewModel.requestArticleSourceList(i, "-1", dataBeanList.get(i).getId(), pageIndex, pageSize, sortType, filterType, keyword);
                }
            }
        });

        //项目数据的观察者
        viewModel.projectLiveData.observe(this, new Observer<Pair<Integer, List<HomeChangeBean.DataBean>>>() {
            @Override
            public void onChanged(Pair<Integer, List<HomeChangeBean.DataBean>> result) {
                // result.first is the row the request was made for, result.second that channel's
                // articles.
                List<HomeChangeBean.DataBean> dataBeans = result.second;
                // Each channel's row gets that channel's articles.
                adapter.setProDetailList(result.first, dataBeans);
                //用于重新设置类型
                for(int i=0;i< dataBeans.size();i++) {
                    HomeChangeBean.DataBean dataBean = dataBeans.get(i);
                    // Articles and links take the thumb type as item type, so thumb type 2 gives
                    // item type 2; atlases become 5 and videos 4; any other source type, or a
                    // thumb type outside 0 to 3, leaves the item type unchanged.
                    if (dataBean.getSourceType().equals("article")) {
                        if (dataBean.getForkInfo().getThumbType() == 0) {
                            dataBean.setItemType(0);

                        } else if (dataBean.getForkInfo().getThumbType() == 1) {
                            dataBean.setItemType(1);
                        } else if (dataBean.getForkInfo().getThumbType() == 2) {
                            dataBean.setItemType(2);
                        } else if (dataBean.getForkInfo().getThumbType() == 3) {
                            dataBean.setItemType(3);
                        }
                    }else if(dataBean.getSourceType().equals("atlas")){
                        dataBeans.get(i).setItemType(5);
                    }else if(dataBean.getSourceType().equals("video")){
                        dataBeans.get(i).setItemType(4);
                    }else if(dataBean.getSourceType().equals("link")){
                        if (dataBean.getForkInfo().getThumbType() == 0) {
                            dataBean.setItemType(0);

                        } else if (dataBean.getForkInfo().getThumbType() == 1) {
                            dataBean.setItemType(1);
                        } else if (dataBean.getForkInfo().getThumbType() == 2) {
                            dataBean.setItemType(2);
                        } else if (dataBean.getForkInfo().getThumbType() == 3) {
                            dataBean.setItemType(3);
                        }
                    }
                }
            }
        });
    }


}
