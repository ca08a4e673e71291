/*
 * Shows a horizontal list of subscribable entries for one id and lets the user open an entry or
 * toggle its subscription. initData loads page 1 through the view model, passing the stored user
 * id or 0 when none is stored. It loads again whenever a "page" event of "finish" or
 * "loginSuccess" arrives on LiveEventBus. initViewObservable rebuilds the adapter each time a
 * non-empty list arrives, and reloads after each successful subscribe or unsubscribe answer. A tap
 * on a row's child view subscribes or unsubscribes according to the row's ifSubscribe flag, or
 * opens login when no user id is stored.
 */
package com.fendarel.severalmedia.ui.tab_bar.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fendarel.mvvmsmart.utils.SPUtils;
import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.adapter.SubscribeListAdapter;
import com.fendarel.severalmedia.base.BaseFragment;
import com.fendarel.severalmedia.bean.GeneralBean;
import com.fendarel.severalmedia.bean.SubscribeListBean;
import com.fendarel.severalmedia.databinding.FragmentSubscribeBinding;
import com.fendarel.severalmedia.ui.user.LoginActivity;
import com.fendarel.severalmedia.ui.webview.WebViewActivity;

import java.util.List;

//关注列表
public class SubscribeFragment extends BaseFragment<FragmentSubscribeBinding, SubscribeListViewModel> {

/**
 * Id sent with every list request; set by getInstance and restored from the arguments in initData.
 */
private int id;

    private SubscribeListAdapter mAdapter;

    /**
     * User id string read from SPUtils under key "id"; it is decoded with Integer.decode for
     * requests and read again after login events.
     */
    private String userid;

    /**
     * Stores id both in the field and in the arguments Bundle, so a fragment the system recreates
     * without getInstance still gets the id back in initData.
     */
    public static SubscribeFragment getInstance(int id) {

        SubscribeFragment fragment = new SubscribeFragment();
        fragment.id = id;
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            // The current field value is the fallback when the argument key is absent.
            id = getArguments().getInt("id", id);
        }
        userid = SPUtils.getInstance().getString("id");
        // An empty stored id means nobody is logged in, so 0 is sent as the user id; a stored "42"
        // is decoded to 42 instead.
        if (userid.equals("")){
            // Arguments are position 0, the fragment id, page 1 and the user id; this fragment
            // only ever asks for page 1.
            viewModel.requestSubscribeList(0,id, 1,0);
        }else {
            viewModel.requestSubscribeList(0,id, 1,Integer.decode(userid));
        }

        // The observer is tied to this fragment's lifecycle; event values other than the two below
        // are ignored.
        LiveEventBus.get("page", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String behavior) {
                if (behavior.equals("finish")||behavior.equals("loginSuccess")) {
                    // Read again because the stored id may differ from the cached field after
                    // these events.
                    userid = SPUtils.getInstance().getString("id");
                    if (TextUtils.isEmpty(userid)){
                        viewModel.requestSubscribeList(0,id, 1,0);
                    }else {
                        viewModel.requestSubscribeList(0,id, 1,Integer.decode(userid));
                    }
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();


        viewModel.subscribeListLiveData.observe(this, new Observer<List<SubscribeListBean.DataBean>>() {
            @Override
            public void onChanged(List<SubscribeListBean.DataBean> subscribeListBeans) {
                // An empty list leaves the previous adapter and rows on screen; a non-empty one
                // replaces them with a new adapter.
                if (subscribeListBeans.size()>0){
                initAdapter(subscribeListBeans);
                mAdapter.notifyDataSetChanged();}
            }
        });

        // Answer of a subscribe request; on success the whole list is fetched again, so each row's
        // ifSubscribe flag comes from the server.
        viewModel.liveData.observe(this, new Observer<GeneralBean>() {
            @Override
            public void onChanged(GeneralBean s) {
                if (s.isStatus()){
                    viewModel.requestSubscribeList(0,id, 1,Integer.decode(userid));
                }
            }
        });

        // Same reload after a successful unsubscribe.
        viewModel.deleteLiveData.observe(this, new Observer<GeneralBean>() {
            @Override
            public void onChanged(GeneralBean s) {
                if (s.isStatus()){
                    viewModel.requestSubscribeList(0,id, 1,Integer.decode(userid));
                }
            }
        });

    }

    /**
     * Builds a new adapter and a horizontal layout manager on each call and binds the click
     * listeners to the given list, so click positions index into that list.
     */
    private void initAdapter(List<SubscribeListBean.DataBean> dataBeans) {
        mAdapter = new SubscribeListAdapter(R.layout.item_subscribe_list, dataBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.homeSubscribeRecyclerView.setLayoutManager(linearLayoutManager);
        binding.homeSubscribeRecyclerView.setAdapter(mAdapter);


        //进入详情列表
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                bundle.putString("type","subscribe");
                // The row's id and name go to WebViewActivity as strings, together with type
                // "subscribe".
                bundle.putString("id", String.valueOf(dataBeans.get(position).getId()));
                bundle.putString("name", String.valueOf(dataBeans.get(position).getName()));
                startActivity(WebViewActivity.class,bundle);
            }
        });

        //点击关注
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads storage rather than the cached userid, so a login finished elsewhere is
                // seen here.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("id"))){

                    startActivity(LoginActivity.class);
                }else {
                    // ifSubscribe 0 takes the subscribe branch; any other value takes the
                    // unsubscribe branch.
                    if (dataBeans.get(position).getIfSubscribe()==0){
                        String id = SPUtils.getInstance().getString("id");
                        JsonObject jsonObject = new JsonObject();
                        // The body carries the row id as subscribeId and the stored user id string
                        // as userId.
                        jsonObject.addProperty("subscribeId",dataBeans.get(position).getId());
                        jsonObject.addProperty("userId",id);
                        viewModel.createSubscribeUserAccess(jsonObject);
                    }else {
                        viewModel.deleteSubscribeUserAccess(dataBeans.get(position).getId(),Integer.decode(userid));
                    }
                    // Redraws at once, before the request answers; the row's flag only changes
                    // when the reload after a successful answer replaces the list.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_subscribe;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
