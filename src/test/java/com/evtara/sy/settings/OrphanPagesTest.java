/*
 * Opens moduleC screens directly, with the extras their code reads: the name and password pages,
 * and the web page that adds a token to its address. The web test rebuilds the expected address
 * from device fields and the stored token. It then calls the WebViewClient's callbacks by hand to
 * check the title update and the back link that finishes the page.
 */
package com.evtara.sy.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evtara.sy.AppTestCase;
import com.evtara.sy.R;
import com.evtara.sy.mvp.ui.moduleC.ActionActivity;
import com.evtara.sy.mvp.ui.moduleC.ModifyNameActivity;
import com.evtara.sy.mvp.ui.moduleC.ModifyPwdActivity;
import com.evtara.sy.util.SpManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J34, J35: the moduleC screens that nothing starts, opened with the extras their code reads. */
public class OrphanPagesTest extends AppTestCase {

    /**
     * Returns the full text of the first view under the content root whose text contains shown.
     * findViewsWithText matches case-insensitively, so the caller compares the full text it gets
     * back. Returns null when nothing matches.
     */
    private static String text(Activity activity, String shown) {
        View root = activity.findViewById(android.R.id.content);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, shown, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : ((TextView) found.get(0)).getText().toString();
    }

    @Test
    public void modifyNameAndPasswordShowTheirPages() {
        ModifyNameActivity name = Robolectric.buildActivity(ModifyNameActivity.class).setup().get();
        assertEquals("修改姓名", text(name, "修改姓名"));
        // The close view finishes the activity.
        name.findViewById(R.id.tv_close).performClick();
        assertTrue(name.isFinishing());

        assertEquals("修改密码", text(Robolectric.buildActivity(ModifyPwdActivity.class).setup().get(), "修改密码"));
    }

    @Test
    public void actionPageLoadsWithTokenAndTitle() {
        loginAs("13800000001", 9);
        // Reads the token that the log-in stored under the key none, so the expected address uses
        // the same value.
        String token = (String) SpManager.getInstance(RuntimeEnvironment.getApplication()).getValue("none", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActionActivity.class)
                .putExtra("top_title", "消息中心").putExtra("extra_title", "消息中心").putExtra("isUrl", false);
        ActionActivity page = Robolectric.buildActivity(ActionActivity.class, intent).setup().get();
        // Built the same way the page builds it: model, OS release, token and app version joined
        // by colons after token=.
        String url = "https://wx.service.example/wechatWeb/h5/serviceProvider/message.html?token="
                + Build.MODEL + ":" + Build.VERSION.RELEASE + ":" + token + ":1.0.0";
        assertEquals(url, shadowOf(page.mWebView).getLastLoadedUrl());
        // The WebView refuses to load HTTP content inside an HTTPS page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.mWebView.getSettings().getMixedContentMode());
        // A page of the same host over plain HTTP gets no token.
        String plain = "http://wx.service.example/wechatWeb/h5/serviceProvider/invite.html";
        // A copy of the same intent, with isUrl true and an explicit address, so only the address
        // and the flag differ.
        ActionActivity plainPage = Robolectric.buildActivity(ActionActivity.class, new Intent(intent)
                .putExtra("isUrl", true).putExtra("urls", plain)).setup().get();
        assertEquals(plain, shadowOf(plainPage.mWebView).getLastLoadedUrl());

        // What the WebView reports once the page has loaded.
        WebViewClient client = shadowOf(page.mWebView).getWebViewClient();
        // The title is applied only when the page reports it has finished loading, so it is
        // checked after this call.
        client.onPageFinished(page.mWebView, url);
        assertEquals("消息中心", page.mToolbarTitle.getText().toString());
        // An address that carries name=ic_back is treated as the page's back link and finishes the
        // activity.
        client.shouldOverrideUrlLoading(page.mWebView, url + "&name=ic_back");
        assertTrue(page.isFinishing());
    }
}
