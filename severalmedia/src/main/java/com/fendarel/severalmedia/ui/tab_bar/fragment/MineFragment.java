/*
 * Shows the signed-in user's name, points and account entries, deciding what to display from
 * values kept in SPUtils. "likeName" holds the name, "data" the token that gates the exit row and
 * the user-info page, and "id" the personal pages. On start it fetches user info if a name is
 * stored, and the MineViewModel result writes likeName, mobile and id back to SPUtils so later
 * checks find them. A "page" event on LiveEventBus keeps the view in step with login and logout
 * elsewhere. The layout-bound Presenter routes clicks into these checks.
 */
package com.fendarel.severalmedia.ui.tab_bar.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fendarel.mvvmsmart.utils.SPUtils;
import com.fendarel.mvvmsmart.utils.ToastUtils;
import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.base.BaseFragment;
import com.fendarel.severalmedia.bean.UserInfoBean;
import com.fendarel.severalmedia.databinding.FragmentMineBinding;
import com.fendarel.severalmedia.ui.user.LoginActivity;
import com.fendarel.severalmedia.ui.user.PersonalActivity;
import com.fendarel.severalmedia.ui.user.SettingActivity;
import com.fendarel.severalmedia.ui.user.UserInfoActivity;
import com.fendarel.severalmedia.view.RxDialogSureCancel;

/**
 * "我的"  页面
 */
public class MineFragment extends BaseFragment<FragmentMineBinding, MineViewModel> {

    @Override
    public void initData() {
        super.initData();
        binding.setPresenter(new MineFragment.Presenter());
        String name = SPUtils.getInstance().getString("likeName");
        // A stored name is shown at once from the cache while getUserInfo refreshes it, along with
        // the points, from the server.
        if (!TextUtils.isEmpty(name)) {
            viewModel.getUserInfo();
            binding.userName.setVisibility(View.VISIBLE);
            binding.userName.setText(name);
            binding.llLogin.setVisibility(View.GONE);
        }
        showExitLogin();

        // Observed with this fragment as lifecycle owner, so the subscription ends with it. A
        // string other than the two handled ones changes only the exit row, which is rechecked
        // after every event.
        LiveEventBus.get("page", String.class).observe(this, s -> {
            //此时收到值
            if (s.equals("loginSuccess")) {
                viewModel.getUserInfo();
            } else if (s.equals("exit")) {
                binding.llLogin.setVisibility(View.VISIBLE);
                binding.userName.setVisibility(View.GONE);
            }
            showExitLogin();
        });
    }

    private void showExitLogin() {
        String token = SPUtils.getInstance().getString("data");
        if (!TextUtils.isEmpty(token)) {
            binding.rlExitLogin.setVisibility(View.VISIBLE);
        } else {
            binding.rlExitLogin.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.liveData.observe(this, new Observer<UserInfoBean.DataBean>() { // 参数1是事件生命周期管理的拥有者，Fragment已经实现的LifecycleOwner的接口
            @Override
            public void onChanged(UserInfoBean.DataBean bean) {
                // Besides updating the view, this writes the cache that initData and
                // userActivityPage read; without the "id" entry every personal page would send the
                // user to login.
                binding.userName.setText(bean.getUserModel().getLikeName());
                binding.llLogin.setVisibility(View.GONE);
                binding.userName.setVisibility(View.VISIBLE);
                binding.tvIntegralNum.setText(bean.getUserIntegral());
                SPUtils.getInstance().put("likeName", bean.getUserModel().getLikeName());
                SPUtils.getInstance().put("mobile", bean.getUserModel().getMobile());
                SPUtils.getInstance().put("id", String.valueOf(bean.getUserModel().getId()));
            }
        });
    }

    // 判断是否已经登录，否则去到登录页面
    private void isLogin() {
        String token = SPUtils.getInstance().getString("data");
        if (!TextUtils.isEmpty(token)) {
            startActivity(UserInfoActivity.class);
        } else {
            startActivity(LoginActivity.class);
        }

    }

    private void userActivityPage(int type) {
        // Gated on the cached "id", which is written only after getUserInfo succeeds, not on the
        // token.
        String userId = SPUtils.getInstance().getString("id");
        if (!TextUtils.isEmpty(userId)) {
            Bundle bundle = new Bundle();
            // The Presenter maps its entries to positions 0 to 4; drafts use 3 and subscriptions
            // 4, which is not the order the methods are declared in.
            bundle.putInt("position", type);
            startActivity(PersonalActivity.class, bundle);
        } else {
            startActivity(LoginActivity.class);
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    public class Presenter {

        public void goSettingPage() {
            startActivity(SettingActivity.class);
        }

        // 跳转登录页面
        public void goLoginPage() {
            // The login and user-info entries both go through isLogin, so either one opens the
            // user-info page when a token is stored.
            isLogin();
        }

        // 跳转到用户信息页面
        public void goUserInfoOrLoginPage() {
            isLogin();
        }

        public void goUseCommitPage() {
            userActivityPage(0);
        }

        public void goUserCollectionPage() {
            userActivityPage(1);
        }

        public void goUserActivityPage() {
            userActivityPage(2);
        }

        public void goSubscribePage() {
            userActivityPage(4);
        }

        public void goMyDraft() {
            userActivityPage(3);
        }

        public void goMyIntegral() {
            ToastUtils.showShort("功能开发中！");

        }

        public void exitUser() {
            RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(getActivity());
            rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removing the token, name and id sends the exit row, the user-info route and
                    // the personal pages to their logged-out paths. The "exit" post then updates
                    // this fragment and any other observer of "page".
                    SPUtils.getInstance().remove("data");
                    SPUtils.getInstance().remove("likeName");
                    SPUtils.getInstance().remove("id");
                    LiveEventBus.get("page").post("exit");
                    rxDialogSureCancel.cancel();
                }
            });
            rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rxDialogSureCancel.cancel();
                }
            });
            rxDialogSureCancel.show();
        }
    }

}
