/*
 * Runs the settings screen: onViewClicked, reached through the view binding, turns each row tap
 * into a presenter request, a WebViewActivity page, the version screen or a dialog. The
 * audit-status row asks the presenter for a status, and showAuditStatus passes its value to the
 * contact dialog, where it decides whether an in-app chat is offered besides the phone call.
 * Confirming in the cancel-account dialog calls the presenter's logout, and showLogoutResult then
 * wipes the stored login values and returns to the login screen. The chat helper is fetched in
 * initData, and until then the chat button does nothing.
 */
package com.evtara.sy.mvp.ui.moduleC;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.m7.imkfsdk.KfStartHelper;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.requesturl.RequestUrl;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.evtara.sy.InitApplication;
import com.evtara.sy.R;
import com.evtara.sy.constant.AppConstants;
import com.evtara.sy.di.component.DaggerStartComponent;
import com.evtara.sy.mvp.contract.StartContract;
import com.evtara.sy.mvp.model.entity.AuditStatusBean;
import com.evtara.sy.mvp.model.entity.BaseResponse;
import com.evtara.sy.mvp.presenter.StartPresenter;
import com.evtara.sy.mvp.ui.WebViewActivity;
import com.evtara.sy.mvp.ui.start.LoginPhoneActivity;
import com.evtara.sy.util.AntiShake.AntiShake;
import com.evtara.sy.util.SpManager;
import com.evtara.sy.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings screen: logout, audit status, agreements, version, account cancellation and the
 * contact-service dialog. Results of presenter requests come back through showLogoutResult and
 * showAuditStatus.
 */
public class SettingActivity extends BaseActivity<StartPresenter> implements StartContract.View {

    /**
     * 返回页面布局
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    /**
     * 页面初始化
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initKefu();
    }

    /**
     * 注入依赖
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStartComponent
                .builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    /**
     * 清除登录信息并返回登录页
     *
     * @param baseResponse 请求结果
     */
    @Override
    public void showLogoutResult(BaseResponse baseResponse) {
        // Runs for any response passed in, without looking at it. The login flags are reset and
        // the stored uid, name and mobile that startKfChat reads are blanked, so a later chat
        // would start with uid 0.
        SpManager.getInstance(this).putValue(AppConstants.isLoginKey, false);
        SpManager.getInstance(this).putValue(AppConstants.isMoleKey, false);
        SpManager.getInstance(this).putValue("none", "");
        SpManager.getInstance(this).putValue("USER_UID", 0);
        SpManager.getInstance(this).putValue("USER_NAME", "");
        SpManager.getInstance(this).putValue("USER_MOBILE", "");
        // The login screen is started before ArmsUtils.killAll is asked to close the activities it
        // tracks.
        ArmsUtils.startActivity(LoginPhoneActivity.class);
        ArmsUtils.killAll();
    }

    /**
     * 按审核状态显示联系客服弹窗
     */
    @Override
    public void showAuditStatus(AuditStatusBean auditStatusBean) {
        // getValue becomes the dialog state, and a value of 1 hides the chat entry in
        // showCallDialog.
        showCallDialog(auditStatusBean.getValue());
    }

    /**
     * 显示信息
     *
     * @param message 消息内容, 不能为 {@code null}
     */
    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showToast(this, message);
    }

    /**
     * Set only by initKefu. While it is null, the chat button in the contact dialog returns
     * without acting.
     */
    private KfStartHelper kfStartHelper;

    private void initKefu() {

        kfStartHelper = KfStartHelper.getInstance();
        // Selects the SDK's request endpoint during screen setup, before any chat can be started
        // from the dialog.
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST);
    }

    private String displayName = "";
    private String mobile = "";
    private String uid = "";

    /**
     * 直接跳转到聊天界面
     *
     * @param kfStartHelper 入口
     */
    private void startKfChat(KfStartHelper kfStartHelper) {
        // The stored uid must be an Integer or the cast throws. With uid 42 and a stored name abc,
        // uid becomes "42" and displayName "abc--42".
        uid = "" + (int) (Integer) SpManager.getInstance(this).getValue("USER_UID", 0);
        displayName = SpManager.getInstance(this).getValue("USER_NAME", "") + "--" + uid;
        mobile = (String) SpManager.getInstance(this).getValue("USER_MOBILE", "");
        // uploadUserParams reads the displayName and mobile fields, so it has to follow the three
        // assignments above and come before the chat is opened.
        uploadUserParams();
        kfStartHelper.initSdkChat("YOUR_KF_ACCESS_ID", displayName, uid);
    }

    /**
     * 自定义 UserParams 上传到客服
     */
    private void uploadUserParams() {
        // A JSONException from put is only printed, and in that case no params reach the chat
        // manager.
        try {
            JSONObject parameter = new JSONObject();
            parameter.put("替替事业部-android", "联系客服");
            parameter.put("事业部昵称", displayName);
            parameter.put("事业部手机号", mobile);
            JSONObject toUserParams = new JSONObject();
            String receiptId = "";
            IMChatManager.getInstance().setUserOtherParams(receiptId, parameter, false, toUserParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void showCallDialog(int state) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NoBackGroundDialog);
        View view = View.inflate(this, R.layout.dialog_call_service, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The window is read after show(), and the gravity, animation and full-width, wrap-height
        // size are applied to it at that point.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_animation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView tvPhone = view.findViewById(R.id.tv_phone);
        TextView tvStartKf = view.findViewById(R.id.tv_start_kf);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        // State 1 hides the chat entry. Every other value, including 0, shows it.
        tvStartKf.setVisibility(state == 1 ? View.GONE : View.VISIBLE);
        tvPhone.setText(String.format("呼叫 %s", getResources().getString(R.string.string_service_number)));
        tvPhone.setOnClickListener(v -> {
            if (AntiShake.isDoubleClick(v.getId())) return;
            // The call button first requests CALL_PHONE and shows an explanation dialog before the
            // system prompt.
            PermissionBuilder permissionBuilder = PermissionX.init(this).permissions(
                    Manifest.permission.CALL_PHONE
            );
            permissionBuilder.explainReasonBeforeRequest();
            permissionBuilder.onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                String message = "电话权限使用说明:\n用于拨打电话，联系客服等场景";
                scope.showRequestReasonDialog(deniedList, message, "确认", "取消");
            });
            permissionBuilder.request((allGranted, grantedList, deniedList) -> {
                // Nothing happens when the permission is refused. The dial screen opens only when
                // every requested permission is granted.
                if (allGranted) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + getResources().getString(R.string.string_service_number)));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
            // The dialog closes as soon as the request is launched. The dial intent is started
            // later, from the request callback.
            dialog.dismiss();
        });
        tvStartKf.setOnClickListener(v -> {
            if (AntiShake.isDoubleClick(v.getId())) return;
            // Returning here skips the dismiss below, so the dialog stays open.
            if (kfStartHelper == null) {
                return;
            }
            startKfChat(kfStartHelper);
            dialog.dismiss();
        });
        // Cancel has no double-click filter and only closes the dialog.
        tvCancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Shared click handler for the six bound rows. AntiShake drops a repeat click on the same view
     * id.
     */
    public void onViewClicked(View view) {
        if (AntiShake.isDoubleClick(view.getId())) return;
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_audit_status:
                // The answer arrives in showAuditStatus, which opens the contact dialog.
                mPresenter.getAuditStatus("syb_android_audit_status");
                break;
            case R.id.rl_privacy:
                // Each web-page launch passes a top_title, isUrl set to false and an extra_title.
                // Only the key values differ between the three rows.
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("top_title", "隐私协议");
                intent.putExtra("isUrl", false);
                intent.putExtra("extra_title", "隐私协议");
                ArmsUtils.startActivity(intent);
                break;
            case R.id.rl_user_agreement:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("top_title", "用户协议");
                intent.putExtra("isUrl", false);
                intent.putExtra("extra_title", "注册协议");
                ArmsUtils.startActivity(intent);
                break;
            case R.id.rl_version:
                ArmsUtils.startActivity(VersionActivity.class);
                break;
            case R.id.tv_cancel_account:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("top_title", "账号注销");
                intent.putExtra("isUrl", false);
                intent.putExtra("extra_title", "账号注销");
                ArmsUtils.startActivity(intent);
                break;
            // The call-service id opens the cancel-account confirmation, not the contact dialog.
            case R.id.tv_call_service:
                showCancelAccountDialog();
                break;
        }
    }

    private void showCancelAccountDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NoBackGroundDialog);
        View view = View.inflate(this, R.layout.dialog_cancel_account_layout, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        // Outside taps do not close this dialog, but setCancelable(true) still lets the back key
        // cancel it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The width is four fifths of the stored screen width, so a width of 1080 px gives 864 px.
        params.width = InitApplication.screenWidth * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSubmit = view.findViewById(R.id.tv_submit);
        tvCancel.setOnClickListener(v -> dialog.dismiss()
        );
        tvSubmit.setOnClickListener(v -> {
            // The logout result comes back in showLogoutResult, which clears the login values and
            // leaves this screen.
            mPresenter.logout(this);
            dialog.dismiss();
        });
    }

}
