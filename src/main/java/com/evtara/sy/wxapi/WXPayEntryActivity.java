/*
 * Receives the WeChat SDK's callback after a payment and tells the user only when it failed or was
 * cancelled. The SDK object is created in initData and given each intent, the first and any later
 * one. The SDK then calls onResp. Only responses of the pay type are looked at. The toast text
 * comes from string resources, and the activity finishes whatever the response was.
 */
package com.evtara.sy.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evtara.sy.R;
import com.evtara.sy.util.ToastUtils;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {


    public IWXAPI api;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // The SDK decodes the launch intent and calls onResp on this activity with the payment
        // result.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates getIntent before handling, so both see the same newest intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {

        // 0 - 成功    -1 - 错误    -2 - 用户取消

        String result = "";

        // 5：微信支付的回调类型
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only ERR_COMM and ERR_USER_CANCEL show a toast. ERR_OK and any other code, such as
            // an unsupported or auth error, pass silently.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // A successful payment shows nothing here.
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    result = getResources().getString(R.string.payfail);
                    ToastUtils.showToast(this, result);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = getResources().getString(R.string.paycancle);
                    ToastUtils.showToast(this, result);
                    break;
                default:
                    break;
            }
        }

        // Reached for every response, including ones that are not of the pay type.
        finish();

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

}
