/*
 * Shows the signed-in user's profile fields and avatar and lets the user change them. The screen
 * first draws from locally stored info via getUserInfo(), then asks the view model to fetch fresh
 * info and redraws each time userInfoLiveData emits. A new avatar chosen in PictureSelector is
 * shown at once and passed to changeInfo as a compressed local path. Nickname and signature are
 * edited on other screens, which report back through EventBus messages handled in
 * onEventMainThread; these set the label and send the new value to changeInfo.
 */
package com.fenvinia.app.ui.mine

import android.graphics.Color
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bs.base.bean.MessageEvent
import com.bs.base.utils.GlideEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseActivity
import com.fenvinia.app.config.getUserInfo
import com.fenvinia.app.ui.mine.model.UserInfo
import com.fenvinia.app.ui.mine.viewmodel.MineViewModel
import com.fenvinia.app.util.GlideHelper
import de.hdodenhof.circleimageview.CircleImageView
import com.fenvinia.app.config.EventId

class UserInfoActivity:BaseActivity<MineViewModel>() {
    override fun setContentId(): Int = R.layout.activity_user_info

    override fun initViews() {
        titleView?.setTitleWhite("个人信息")

        // Drawing the stored info first keeps the labels filled while the fetch below is in
        // flight.
        initUserInfo(getUserInfo())
        initClick()
        viewModel.getUserInfo()
        // LiveData hands its latest value to an observer when it becomes active, so a result that
        // arrives around registration still reaches initUserInfo.
        viewModel.userInfoLiveData.observe(this) { initUserInfo(it) }

    }

    private fun initClick() {

        //更换头像
        findViewById<RelativeLayout>(R.id.rl_header).setOnClickListener {
            // Configures single-image picking that returns right after selection, compressed at
            // quality 60 and cropped inside a circular dimmed frame with no crop frame or grid.
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isSingleDirectReturn(true)
                .maxSelectNum(1)
                .compress(true)
                .compressQuality(60)
                .enableCrop(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .setCircleDimmedColor(Color.parseColor("#60ffffff"))
                .setCircleDimmedBorderColor(resources.getColor(R.color.white))
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: List<LocalMedia>) {
                        // Without this guard, an empty result would make result[0] throw.
                        if (result.size == 0) return
                        // The header shows the local compressed file right away, before changeInfo
                        // has sent it anywhere.
                        GlideHelper.loadImage(
                            this@UserInfoActivity,
                            findViewById<CircleImageView>(R.id.iv_header),
                            result[0].compressPath
                        )

                        viewModel.changeInfo(result[0].compressPath)

                    }

                    override fun onCancel() {}
                })
        }


        //昵称
        findViewById<RelativeLayout>(R.id.rl_nickName).setOnClickListener {
            ARouter.getInstance().build("/ui/mine/nicknameEdit").navigation()
        }
        //个性签名
        findViewById<RelativeLayout>(R.id.rl_sign).setOnClickListener {
            ARouter.getInstance().build("/ui/mine/userSignEdit").navigation()
        }
        //修改密码
        findViewById<RelativeLayout>(R.id.rl_changePW).setOnClickListener {
            ARouter.getInstance().build("/ui/account/changePW").navigation()
        }
    }

    /**
     * A null userInfo sets every label's text to null and passes a null image with the default
     * header drawable to GlideHelper.
     */
    private fun initUserInfo(userInfo: UserInfo?) {
        findViewById<TextView>(R.id.tv_nickname).text = userInfo?.nickName
        findViewById<TextView>(R.id.tv_sign).text = userInfo?.appDescription
        findViewById<TextView>(R.id.tv_mobile).text = userInfo?.mobile
        findViewById<TextView>(R.id.tv_wx).text = userInfo?.wxNickName
        findViewById<TextView>(R.id.tv_qq).text = userInfo?.qqNickName
        GlideHelper.loadImage(
            this,
            findViewById<CircleImageView>(R.id.iv_header),
            userInfo?.headImg,
            R.drawable.ic_mine_header_def
        )

    }

    /**
     * userInfoChange and loginSuccess trigger a refetch. nickNameEdit and signEdit carry the new
     * text in data, which is shown at once and passed to changeInfo by parameter name, so the
     * other parameters keep their defaults.
     */
    override fun onEventMainThread(message: MessageEvent) {
        super.onEventMainThread(message)
        when(message.msgType){
            EventId.userInfoChange->{
                viewModel.getUserInfo()    //刷新用户信息
            }
            EventId.nickNameEdit->{
                // This expects data to be a String; any other type makes the cast throw.
                findViewById<TextView>(R.id.tv_nickname).text = message.data as String
                viewModel.changeInfo(nickName = message.data as String)
            }
            EventId.signEdit->{
                findViewById<TextView>(R.id.tv_sign).text = message.data as String
                viewModel.changeInfo(sign = message.data as String)
            }
            EventId.loginSuccess->{
                viewModel.getUserInfo()
            }
        }

    }
}
