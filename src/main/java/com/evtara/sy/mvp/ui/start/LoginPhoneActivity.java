package com.evtara.sy.mvp.ui.start;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.evtara.sy.InitApplication;
import com.evtara.sy.R;
import com.evtara.sy.constant.AppConstants;
import com.evtara.sy.mvp.ui.WebViewActivity;
import com.evtara.sy.util.AntiShake.AntiShake;
import com.evtara.sy.util.SpManager;
import com.evtara.sy.util.TTUtil;
import com.evtara.sy.util.ToastUtils;
import com.evtara.sy.view.CleanableEditText;

/**
 * 手机号
 * ================================================
 */
public class LoginPhoneActivity extends BaseActivity {

    public CleanableEditText mEtInputPhone;
    public TextView mTvGetCode;
    public CheckBox mBtnCheck;

    public int mBlack;
    public int mGray;

    /**
     * Opens the code screen only when the phone number is valid and the agreement box is ticked.
     * The phone is checked first, so its toast takes priority.
     */
    public void onViewClicked(View view) {
        if (AntiShake.isDoubleClick(view.getId())) {
            return;
        }
        if (!checkPhoneValid()) {
            return;
        }
        if (!checkAgreementChecked()) {
            return;
        }
        // The number is passed under the extra key "phone"; LoginCodeActivity has to read that
        // same key.
        String phone = TTUtil.getText(mEtInputPhone);
        Intent intent = new Intent(this, LoginCodeActivity.class);
        intent.putExtra("phone", phone);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Both colors are injected by the view binding. The text is black when the box is ticked and
     * gray otherwise.
     */
    public void onCheckedChanged(boolean checked) {
        mBtnCheck.setTextColor(checked ? mBlack : mGray);
    }


    /**
     * Opens WebViewActivity for whichever agreement link was tapped. The extras are passed to it
     * unchanged.
     */
    public void onViewClick(View view) {
        if (AntiShake.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_login_privacy_protocol:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("top_title", "隐私协议");
                intent.putExtra("isUrl", false);
                intent.putExtra("extra_title", "隐私协议");
                ArmsUtils.startActivity(intent);
                break;
            case R.id.tv_login_user_protocol:
                Intent intent2 = new Intent(this, WebViewActivity.class);
                intent2.putExtra("top_title", "用户协议");
                intent2.putExtra("isUrl", false);
                intent2.putExtra("extra_title", "注册协议");
                ArmsUtils.startActivity(intent2);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 查看首次默认值
        boolean value = (boolean) SpManager.getInstance(this).getValue(AppConstants.firstLoginKey, false);
        // The flag defaults to false, so this dialog appears on every launch until a confirm
        // button stores true.
        if (!value) {
            // 首次默认值
            showAgreementDialog();
        }
    }

    /**
     * An empty number and a malformed number get different toasts. Returns true only when both
     * checks pass.
     */
    public boolean checkPhoneValid() {
        String phone = TTUtil.getText(mEtInputPhone);
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, getResources().getString(R.string.login_input_none_phone_tips));
            return false;
        } else if (!TTUtil.isValidPhone(phone)) {
            ToastUtils.showToast(this, getResources().getString(R.string.login_input_error_phone_tips));
            return false;
        }
        return true;
    }

    /**
     * Holds the user here until the agreement box is ticked.
     */
    public final boolean checkAgreementChecked() {
        if (!mBtnCheck.isChecked()) {
            ToastUtils.showToast(this, getResources().getString(R.string.login_agreement_tips));
            return false;
        }
        return true;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login_phone;
    }


    /**
     * 最初下载APP, 显示的 隐私协议;首次使用
     */
    @SuppressLint("CheckResult")
    public final void showAgreementDialog() {
        // Neither the back key nor an outside touch closes this dialog, so the user has to pick
        // confirm or cancel.
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginPhoneActivity.this, R.style.confirm_dialog);
        View view = View.inflate(LoginPhoneActivity.this, R.layout.dialog_topic, null);
        builder.setCancelable(false);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        //屏幕的显示对话框的样子,设置对话框矩形框的大小
        dialog.show();
        // Attributes are read after show() and set back on the shown window. Multiplying before
        // dividing keeps integer precision: e = 1080 gives 864, whereas e * (4 / 5) would give 0.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = InitApplication.screenWidth * 4 / 5;
        layoutParams.height = InitApplication.screenHeight * 7 / 10;
        dialog.getWindow().setAttributes(layoutParams);

        TextView tv_dialog_title_login_privacy_protocol = view.findViewById(R.id.tv_dialog_title_login_privacy_protocol);


        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);


        // Declining leaves the flag false and opens the exit prompt instead.
        tv_cancel.setOnClickListener(v1 -> {
            showExitConfirmDialog();
            dialog.dismiss();
        });
        // Storing true here keeps the dialog from showing on later launches.
        tv_confirm.setOnClickListener(v -> {
            //只弹一次
            SpManager.getInstance(LoginPhoneActivity.this).putValue(AppConstants.firstLoginKey, true);

            InitApplication.initSdk();
            dialog.dismiss();
        });
        // The policy page opens outside the app through openUrl.
        tv_dialog_title_login_privacy_protocol.setOnClickListener(view12 -> {
            String strUrl = "https://h5.app.example/agreement/divisionPrivacy";
            openUrl(strUrl);
        });
    }

    /**
     * 显示不同意的退出弹框
     */
    @SuppressLint("CheckResult")
    public final void showExitConfirmDialog() {
        // Unlike the agreement dialog, this one can be dismissed by the back key or an outside
        // touch. That leaves the flag false, so the agreement dialog returns the next time
        // initData runs.
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginPhoneActivity.this, R.style.confirm_dialog);
        View view = View.inflate(LoginPhoneActivity.this, R.layout.dialog_confirm_exit, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = InitApplication.screenWidth * 4 / 5;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);


        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);

        // Closes the screen; the first-login flag stays false.
        tv_cancel.setOnClickListener(v1 -> {
            finish();
            dialog.dismiss();
        });
        // Takes the same accept path as the agreement dialog's confirm button.
        tv_confirm.setOnClickListener(v -> {
            //只弹一次
            SpManager.getInstance(LoginPhoneActivity.this).putValue(AppConstants.firstLoginKey, true);

            InitApplication.initSdk();
            dialog.dismiss();
        });
    }

    /**
     * 跳转浏览器
     */
    public void openUrl(String uri) {
        // An implicit ACTION_VIEW intent; startActivity throws ActivityNotFoundException when no
        // app can handle the URI.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(uri);
        intent.setData(content_url);
        startActivity(intent);
    }
}
