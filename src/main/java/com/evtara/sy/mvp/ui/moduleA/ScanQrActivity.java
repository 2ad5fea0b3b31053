/*
 * Scans codes with the camera through ZBarView, hands the first result to ScanSucActivity as the
 * "id" extra, then vibrates and closes itself. initData sets up scanning for all barcode types.
 * The camera starts in onStart, stops in onStop and is released in onDestroy, so it runs only
 * while the screen is visible. A brightness callback adds or removes a too-dark hint on the scan
 * box text.
 */
package com.evtara.sy.mvp.ui.moduleA;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.evtara.sy.R;

/**
 * 扫描二维码
 */
public class ScanQrActivity extends BaseActivity implements QRCodeView.Delegate{

    @BindView(R.id.mZBarView)
    ZBarView mZBarView;


    /**
     * Empty because nothing is injected into this activity.
     */
    @Override public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mole_activity_scan_qr;
    }

    @Override public void initData(@Nullable Bundle savedInstanceState) {
        mZBarView.setDelegate(this);
        mZBarView.changeToScanQRCodeStyle();
        mZBarView.setType(BarcodeType.ALL, null);
        mZBarView.startSpotAndShowRect();
    }


    @Override
    public void onScanQRCodeSuccess(String result) {
        Intent intent = new Intent(this,ScanSucActivity.class);
        intent.putExtra("id",result);
        ArmsUtils.startActivity(intent);
        // Finishing after the new screen starts means pressing back on the result screen does not
        // return to the scanner.
        vibrate();
        finish();
    }

    private void vibrate(){
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        /* 这里是通过修改提示文案来展示环境是否过暗的状态 */
        String tipText = mZBarView.getScanBoxView().getTipText();
        // The hint is matched by its full text, leading newline included, so it is added only once
        // and cut off cleanly: "Align code" gains the hint on a new line when dark and returns to
        // "Align code" when bright again.
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZBarView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZBarView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        // Spotting is started again together with the camera each time the activity comes back to
        // the foreground.
        mZBarView.startCamera();
        mZBarView.startSpotAndShowRect();
    }


    @Override
    protected void onStop()
    {
        mZBarView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        mZBarView.onDestroy();
        super.onDestroy();
    }

}
