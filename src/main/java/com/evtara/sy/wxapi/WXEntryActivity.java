/*
 * Receives the result the WeChat SDK sends back after a share, shows it as a toast and closes.
 * initData creates the SDK object and hands it the launching intent. onNewIntent hands over any
 * later intent the same way. The SDK then calls onResp on this activity, which picks a message
 * from the error code and finishes.
 */
package com.evtara.sy.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evtara.sy.util.ToastUtils;

/*
 *微信分享回调
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Set in initData; onNewIntent uses it, so it must be created before a later intent arrives.
     */
    public IWXAPI api;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Passing this as the handler lets the SDK decode the intent and call back onReq or onResp
        // here.
        api.handleIntent(getIntent(), this);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent pointing at the newest intent rather than the one that first started the
        // activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

        String result = "";

        // ERR_OK gives the success text and ERR_USER_CANCEL the cancel text; every other code,
        // error or unknown, falls to the failure text.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = "分享成功";
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "分享取消";
                break;
            default:
                result = "分享失败";
                break;
        }


        ToastUtils.showToast(this, result);
        // Runs after any response, so the activity never stays open once the SDK has answered.
        finish();

    }
}
