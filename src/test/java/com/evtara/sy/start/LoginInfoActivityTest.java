/*
 * Covers the registration form. One test walks through its checks in order, with each submit
 * refused by the toast of the first missing item. The other fills the form completely, submits it
 * and follows the registration through approval to the home page. pickOn answers screens started
 * for a result through Robolectric's result queue. pickRoles works the role dialog row by row. In
 * the full run, the area comes from a SelAreaActivity driven to a real result, and that result
 * intent is handed back to the form.
 */
package com.evtara.sy.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtara.sy.R;
import com.evtara.sy.mvp.ui.MainActivity;
import com.evtara.sy.mvp.ui.start.LoginInfoActivity;
import com.evtara.sy.mvp.ui.start.SelAreaActivity;
import com.evtara.sy.mvp.ui.start.SubmitStatusActivity;
import com.evtara.sy.mvp.ui.start.UploadIdentityActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J07: the registration form, its checks, and the submit with an area picked in SelAreaActivity. */
public class LoginInfoActivityTest extends StartTestCase {

    /**
     * A JSON array of two photo addresses, in the form the upload screen returns as its identity
     * extra.
     */
    private static final String IDENTITY =
            "[\"http://qiniu.example/1.jpg\",\"http://qiniu.example/2.jpg\"]";

    private LoginInfoActivity activity;

    private void open(String phone) {
        // The phone extra is the only input the form gets from its caller.
        activity = Robolectric.buildActivity(LoginInfoActivity.class,
                new Intent().putExtra("phone", phone)).setup().get();
    }

    /** Taps the field, checks the screen it opens for a result, and hands that screen's answer back. */
    private void pickOn(android.view.View field, Class<?> screen, Intent answer) {
        tap(field);
        // The started screen is checked first, then its for-result request is fetched, so the
        // answer goes back under the request code the form used.
        assertEquals(screen.getName(), nextStarted().getComponent().getClassName());
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer);
    }

    /** Ticks the roles in the role dialog and confirms it. */
    private void pickRoles(String... names) {
        tap(activity.mTvSelRole);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_user_role);
        for (String name : names) {
            // Each tapRow toggles the row with that text. Ticking several roles lets the dialog's
            // own rules accept or refuse the combination.
            tapRow(list, name);
        }
        // Confirming applies the ticked roles, or shows a toast when the combination is not
        // allowed.
        tap(dialog.findViewById(R.id.tv_dialog_submit));
    }

    private void submitRefusedWith(String message) {
        tap(activity.mTvSubmit);
        // Each refusal is read from the latest toast, so every call checks the first check that
        // still fails.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void incompleteFormIsRefusedStepByStep() {
        open("13900000721");
        // An empty name is refused first, with the text of the input_name string.
        submitRefusedWith(activity.getString(R.string.input_name));
        activity.mEtInputName.setText("吴填");
        submitRefusedWith("请上传身份证照片");
        pickOn(activity.mTvUploadIdentity, UploadIdentityActivity.class, new Intent().putExtra("identity", IDENTITY));
        // With identity photos uploaded, the role is the next missing item.
        submitRefusedWith("请选择角色");

        pickRoles("省级事业部", "市级服务中心");
        // Province and city roles together are refused, and the dialog stays open for another
        // pick.
        assertEquals("省、市、区角色不可同时选择", ShadowToast.getTextOfLatestToast());
        // Unticking the province role leaves only the city role, which confirms and shows in the
        // field.
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_user_role), "省级事业部");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_submit));
        assertEquals("市级服务中心", activity.mTvSelRole.getText().toString());
        // A pick that is then cancelled leaves the confirmed role (a province role would pass below).
        tap(activity.mTvSelRole);
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_user_role), "省级事业部");
        // Cancelling discards the new tick, so the field keeps the city role; a province role
        // would have let the area checks pass with a province.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel));

        submitRefusedWith("请选择地区");
        pickOn(activity.mTvSelArea, SelAreaActivity.class,
                new Intent().putExtra("areaCode", "440000").putExtra("areaName", "广东省"));
        // For the city role, a province-level area is refused; a more specific area is required.
        submitRefusedWith("请选择具体服务地区");
    }

    @Test
    public void completedFormIsRegisteredAndLeadsToStatusPage() {
        String phone = "13900000720";
        // verifyPhone is a base-class helper that is called before the form opens, since the
        // registration is sent for this phone.
        verifyPhone(phone);
        open(phone);
        activity.mEtInputName.setText("吴新");
        pickOn(activity.mTvUploadIdentity, UploadIdentityActivity.class, new Intent().putExtra("identity", IDENTITY));
        assertEquals("已上传", activity.mTvUploadIdentity.getText().toString());
        // A district role together with the mole role is accepted, so no toast interrupts.
        pickRoles("区县工作站", "“鼹鼠”");
        // The picker is built on its own so that a real area result can be produced; its intent is
        // not the one the form started.
        SelAreaActivity picker = Robolectric.buildActivity(SelAreaActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // its lists load after 150 ms
        tapRow(picker.mRecyclerLeft, "浙江省");
        tapRow(picker.mRecyclerMiddle, "杭州市");
        tapRow(picker.mRecyclerRight, "西湖区");
        tap(picker.mTvConfirm);
        // The picker's result intent, with its area code and name, is handed back to the form's
        // own request.
        pickOn(activity.mTvSelArea, SelAreaActivity.class, shadowOf(picker).getResultIntent());

        tap(activity.mTvSubmit);
        // Submitting asks for confirmation in a dialog, and the registration is sent only after
        // this second tap.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_submit));

        // The next screen starts after the registration request returns, so the helper waits for
        // it instead of reading at once.
        Intent next = awaitStarted();
        assertEquals(SubmitStatusActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(phone, next.getStringExtra("phone"));
        // The stand-in now holds the registration, under review.
        assertEquals(2, post("/d1/user/dispatcher", "{\"mobile\":\"" + phone + "\",\"smsType\":\"9999\"}")
                .getAsJsonObject("data").get("authStatus").getAsInt());
        // Once approved, the district's full name heads the home page.
        server.approve(phone);
        // The approved account logs in again so that the home page loads with the region it
        // registered.
        loginAs(phone, 10);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The area text is in the view of the pager's first page.
        TextView area = main.pagerAdapter.getItem(0).getView().findViewById(R.id.mTvArea);
        // The province, city and district names are joined with no separator.
        waitFor(() -> "浙江省杭州市西湖区".contentEquals(area.getText()));
    }
}
