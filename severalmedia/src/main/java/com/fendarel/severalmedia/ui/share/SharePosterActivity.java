/*
 * Builds a shareable poster screen from the launching intent's title, image and link. The title
 * and rounded image are shown, and the link is encoded into a QR bitmap through an Rx observable,
 * then loaded into the QR view. The title bar's icon starts sharePoster, which asks for the
 * storage permissions, draws the poster container into a bitmap and passes it to ShareUtils with a
 * listener whose callbacks are empty. setTitleBackground works on the title only after layout,
 * giving each wrapped line its own background span.
 */
package com.fendarel.severalmedia.ui.share;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bumptech.glide.Glide;
import com.fendarel.mvvmsmart.utils.GlideLoadUtils;
import com.fendarel.mvvmsmart.utils.RxUtils;
import com.fendarel.mvvmsmart.utils.ToastUtils;
import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.base.BaseActivity;
import com.fendarel.severalmedia.databinding.ActivitySharePosterBinding;
import com.fendarel.severalmedia.utils.ShareUtils;
import com.fendarel.severalmedia.view.BackgroundColorWithoutLineHeightSpan;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SharePosterActivity extends BaseActivity<ActivitySharePosterBinding, SharePosterViewModel> {

    /**
     * Kept as a field because setTitleBackground rebuilds the spans from it after layout.
     */
    private String title;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_share_poster;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();

        // The title bar's right icon is the way into sharing on this screen, and tapping it runs
        // sharePoster.
        initTitleBar("海报分享", R.mipmap.share_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePoster();
            }
        });

        // The extras are read under the keys "title", "img" and "url", and any of them may be
        // absent and so null.
        title = getIntent().getStringExtra("title");
        String image = getIntent().getStringExtra("img");
        String shareUrl = getIntent().getStringExtra("url");

        binding.tvTitle.setText(title);
        GlideLoadUtils.loadRoundCornerImg(binding.ivImage, image, R.mipmap.health_head_bg, 10);

        // The QR code is built from the link extra, so the scanned code opens the same URL that
        // was passed in.
        createQrCode(shareUrl);
    }

    private void setTitleBackground() {

        // With an empty or null title there is nothing to span, so no layout listener is added.
        if (TextUtils.isEmpty(title)) {
            return;
        }

        // Line breaks are known only after the TextView has been laid out, so the span work waits
        // for a global layout pass.
        binding.tvTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so that it runs once. The setText at the end
                // causes another layout, which would otherwise start this work again.
                binding.tvTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);


                Layout layout = binding.tvTitle.getLayout();
                String string = binding.tvTitle.getText().toString();
                // The text gets one extra trailing space, so its length is one more than the
                // title's and every line end from the layout fits inside it.
                SpannableString spannableString = new SpannableString(title + " ");


                int lastIndex = 0;
                // Each laid-out line gets its own span from the previous line end to this line's
                // end. For example, line ends at 8 and 15 give spans over [0,8) and [8,15), so the
                // background follows each line.
                for (int i = 0; i < binding.tvTitle.getLineCount(); i++) {
                    int lineEnd = layout.getLineEnd(i);
                    String line = string.substring(lastIndex, lineEnd);

                    spannableString.setSpan(
                            new BackgroundColorWithoutLineHeightSpan(
                                    getResources().getColor(R.color.color_FB4C36), getResources().getDimensionPixelOffset(R.dimen.dp_10)),
                            lastIndex,
                            lineEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    lastIndex = lineEnd;
                }

                binding.tvTitle.setText(spannableString);
            }
        });
    }

    /**
     * 生成二维码
     *
     * @param url
     */
    private void createQrCode(String url) {

        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // Encodes the URL into a 120-pixel square QR bitmap on the thread that subscribes,
                // before RxUtils.observableToMain shapes delivery to the view.
                Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(url, 120);
                // A single bitmap is emitted, and no completion is signalled.
                emitter.onNext(bitmap);
            }
        }).compose(RxUtils.observableToMain())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap value) {
                        // Glide is tied to this activity's lifecycle and loads the ready bitmap
                        // into the QR image view.
                        Glide.with(SharePosterActivity.this)
                                .load(value)
                                .into(binding.ivQrCode);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 分享海报
     */
    private void sharePoster() {
        RxPermissions rxPermissions = new RxPermissions(SharePosterActivity.this);
        // RxPermissions emits true only when both permissions are granted, and a single denial
        // leads to the toast branch.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // The poster container is captured as it is currently drawn, so the
                            // shared image holds the title, the picture and the QR code together.
                            Bitmap bitmap = createViewBitmap(binding.rlHome);
                            UMImage image = new UMImage(SharePosterActivity.this, bitmap);
                            // The same UMImage also serves as its own thumbnail.
                            image.setThumb(image);
                            ShareUtils.shareSdk(SharePosterActivity.this, image, umShareListener);
                        } else {
                            ToastUtils.showShort("分享请打开读写权限！");
                        }
                    }
                });
    }

    /**
     * The view must already be measured, because Bitmap.createBitmap throws
     * IllegalArgumentException for a zero width or height. ARGB_8888 uses 4 bytes per pixel, so a
     * 1080 by 1500 view takes about 6.5 MB.
     */
    public Bitmap createViewBitmap(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(),
                v.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // Draws the view and its children onto the bitmap-backed canvas in their current state.
        v.draw(canvas);
        return bitmap;
    }

    /**
     * Passed to ShareUtils.shareSdk, but every callback is empty, so share start, success, error
     * and cancel produce no feedback.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };
}
