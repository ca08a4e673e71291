/*
 * Runs a QR scanning screen whose scanner view reports back through the Delegate callbacks. Only a
 * result containing "http" opens WebViewActivity with the text as its url, and this screen then
 * closes. Camera preview and spotting start in onStart and stop in onStop, so scanning runs only
 * while the screen is visible. onDestroy releases the view. Any other result shows a toast and
 * calls startSpotAndShowRect again so scanning resumes.
 */
package com.fendarel.severalmedia.ui.scan;

import android.os.Bundle;
import android.text.TextUtils;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.fendarel.mvvmsmart.utils.KLog;
import com.fendarel.mvvmsmart.utils.ToastUtils;
import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.base.BaseActivity;
import com.fendarel.severalmedia.databinding.ActivityScanBinding;
import com.fendarel.severalmedia.ui.webview.WebViewActivity;

public class   ScanActivity extends BaseActivity<ActivityScanBinding,
        ScanViewModel> implements QRCodeView.Delegate {
    @Override
    public void initData() {
        super.initData();
        setStateBar();
        initTitleBar("扫一扫",0,null);
        // Registers this activity for scan results, ambient brightness changes and camera-open
        // errors; without it none of the callbacks below would be invoked.
        binding.zxingview.setDelegate(this);

    }
    @Override
    public void onScanQRCodeSuccess(String result) {
        KLog.i(TAG,"result:" + result);
        if (!TextUtils.isEmpty(result)){
            if (result.contains("http")){
                Bundle bundle = new Bundle();
                bundle.putString("type","scanQRCode");
                bundle.putString("url",result);
                startActivity(WebViewActivity.class,bundle);
                // Closing here means Back from the web page does not return to the scanner.
                finish();
            }else {
                ToastUtils.showShort("请扫描正确的二维码！");
                binding.zxingview.startSpotAndShowRect(); // 继续识别
            }
        }else {
            ToastUtils.showShort("请扫描正确的二维码！");
            binding.zxingview.startSpotAndShowRect(); // 继续识别
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // Toggles a suffix on the scan box tip. For example, tip "Scan" becomes "Scan" plus the
        // suffix when dark, and substring up to indexOf restores "Scan" when bright. The contains
        // checks stop repeated dark reports from appending the suffix twice.
        String tipText = binding.zxingview.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                binding.zxingview.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                binding.zxingview.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        KLog.e(TAG,"打开相机出错");
    }

    @Override
    protected void onStart() {
        super.onStart();
        binding.zxingview.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        binding.zxingview.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }
    @Override
    protected void onStop() {
        // The preview is stopped before super.onStop, mirroring onStart where super runs first and
        // the camera after.
        binding.zxingview.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        binding.zxingview.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }
    @Override
    public int initContentView(Bundle savedInstanceSate) {
        return R.layout.activity_scan;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
