/*
 * Tests the WeChat entry activities with a real SDK response. answer sets an error code on a
 * BaseResp, writes it into a Bundle and sends it through MMessageActV2, then builds the entry
 * activity from the intent that the send started and returns the latest toast. The three share
 * results each map to their own toast; pay failure and cancel show toasts, while success shows
 * none.
 */
package com.evtara.sy.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.evtara.sy.AppTestCase;
import com.evtara.sy.wxapi.WXEntryActivity;
import com.evtara.sy.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J54, J55: WeChat's answers reach the entry activities through the SDK's handleIntent. */
public class WeChatEntryTest extends AppTestCase {

    /** Sends the response to the entry activity the way WeChat does, and returns the toast shown. */
    private static String answer(Class<? extends Activity> entry, BaseResp resp, int errCode) {
        Context app = RuntimeEnvironment.getApplication();
        // The error code is set before toBundle, so it is written into the bundle with the other
        // response fields.
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // The package and class name aim the message at this app's entry class, so the intent that
        // send starts opens that activity.
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        // Clears toasts from earlier calls, so the latest toast, or null when none is shown,
        // belongs to this response.
        ShadowToast.reset();
        Activity activity = Robolectric.buildActivity(entry, nextStarted()).setup().get();
        // The entry activity finishes itself once the response is handled.
        assertTrue(activity.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void shareResultIsShown() {
        assertEquals("分享成功", answer(WXEntryActivity.class, new SendMessageToWX.Resp(), BaseResp.ErrCode.ERR_OK));
        assertEquals("分享取消", answer(WXEntryActivity.class, new SendMessageToWX.Resp(), BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals("分享失败", answer(WXEntryActivity.class, new SendMessageToWX.Resp(), BaseResp.ErrCode.ERR_SENT_FAILED));
    }

    @Test
    public void payFailureOrCancelIsShown() {
        assertEquals("支付失败", answer(WXPayEntryActivity.class, new PayResp(), -1));
        assertEquals("支付已取消", answer(WXPayEntryActivity.class, new PayResp(), -2));
        // Code 0 shows no toast, so the latest toast text is null.
        assertNull(answer(WXPayEntryActivity.class, new PayResp(), 0));
    }
}
