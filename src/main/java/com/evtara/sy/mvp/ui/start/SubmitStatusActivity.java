/*
 * Screen shown while an account is under review; it lets the user ask the server again and, once
 * approved, log in under the right role. A tap while not approved sends dispatchLogin with the
 * phone number from the launching intent. The answer comes back to showLoginDispatcher, which on
 * authStatus 1 switches the screen to its approved state and keeps the dispatcher data. A later
 * tap calls goNextByRole, which either logs in through the presenter or opens role selection.
 * After a login, showLogin stores the session and opens the home screen for that role.
 */
package com.evtara.sy.mvp.ui.start;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.evtara.sy.R;
import com.evtara.sy.constant.AppConstants;
import com.evtara.sy.di.component.DaggerStartComponent;
import com.evtara.sy.mvp.contract.StartContract;
import com.evtara.sy.mvp.model.entity.AuditStatusBean;
import com.evtara.sy.mvp.model.entity.BaseResponse;
import com.evtara.sy.mvp.model.entity.LoginBean;
import com.evtara.sy.mvp.model.entity.LoginDispatcherBean;
import com.evtara.sy.mvp.model.entity.QiNiuTokenBean;
import com.evtara.sy.mvp.model.entity.VerificationCodeBean;
import com.evtara.sy.mvp.presenter.StartPresenter;
import com.evtara.sy.mvp.ui.MainActivity;
import com.evtara.sy.mvp.ui.moduleMole.MoleActivity;
import com.evtara.sy.util.AntiShake.AntiShake;
import com.evtara.sy.util.RxTimeUtils;
import com.evtara.sy.util.SpManager;
import com.evtara.sy.util.ToastUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 审核中页面
 */
public class SubmitStatusActivity extends BaseActivity<StartPresenter>
        implements StartContract.View {

    /**
     * Read from the "phone" intent extra in initData; stays null if the extra is missing and is
     * sent to the presenter as it is.
     */
    public String phone;

    public TextView mTvMiddle;
    public TextView mTvContent;
    public ImageView mIvLogo;
    public TextView mTvCheckBtn;

    // true: 审核通过
    public boolean approved = false;
    /**
     * Set when a refresh request goes out and cleared by hideLoading or showMessage; while it is
     * true, further refresh taps are ignored.
     */
    public boolean refreshing;
    /**
     * Chosen in goNextByRole before the login request and read in showLogin to pick both the
     * stored flag and the destination screen.
     */
    public boolean isMoleRole = false;

    /**
     * Assigned only on the approved branch of showLoginDispatcher, and goNextByRole runs only
     * after approved is true, so it is set by the time it is read.
     */
    public LoginDispatcherBean dispatcherBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_start_submit_status;
    }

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
     * Wired to the check button by SubmitStatusActivity_ViewBinding; one button serves as both
     * refresh and enter, depending on approved.
     */
    public void onViewClicked(View view) {
        if (AntiShake.isDoubleClick(view.getId())) return;
        if (!approved) {
            // 刷新
            if (refreshing) {
                return;
            }

            Map<String, String> map = new HashMap<>();
            map.put("mobile", phone);
            map.put("smsType", "9999");
            // The request and the wait dialog both go out together with the refreshing flag, and
            // the presenter's reply later arrives in showLoginDispatcher.
            mPresenter.dispatchLogin(map);
            refreshing = true;
            WaitDialog.show(this, "刷新中...");


        } else {
            goNextByRole();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            phone = intent.getStringExtra("phone");
        }
    }

    @Override
    public void showLogoutResult(BaseResponse baseResponse) {
        StartContract.View.super.showLogoutResult(baseResponse);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending 200 ms dismissal countdown so it cannot fire after the screen is
        // gone.
        RxTimeUtils.cancelCountdown();
        BaseDialog.unload();
    }

    @Override
    public void showUploadResult(BaseResponse baseResponse) {
        StartContract.View.super.showUploadResult(baseResponse);
    }

    @Override
    @SuppressLint("CheckResult")
    public void hideLoading() {
        // Ending the load reopens refresh, and the tip dialog is dismissed after a 200 ms delay.
        refreshing = false;
        RxTimeUtils.startCountdown(200L, r -> TipDialog.dismiss());
    }

    @SuppressLint("CheckResult")
    @Override
    public void showMessage(@NonNull String message) {
        // The error path also clears refreshing so the user can retry, and then shows the message
        // as a snackbar.
        refreshing = false;
        ToastUtils.showSnackbar(this, message);
        RxTimeUtils.startCountdown(200L, r -> TipDialog.dismiss());
    }

    @Override
    public void showQiNiuToken(QiNiuTokenBean qiNiuTokenBean) {
        StartContract.View.super.showQiNiuToken(qiNiuTokenBean);
    }

    @Override
    public void showLoginDispatcher(LoginDispatcherBean loginDispatcherBean) {
        // Only authStatus 1 counts as approved; any other value keeps the pending screen and
        // leaves dispatcherBean as it was.
        if (loginDispatcherBean.getAuthStatus() == 1) {
            // 审核通过
            approved = true;
            mIvLogo.setImageResource(R.mipmap.bg_status_approved);
            mTvMiddle.setText("审核通过！");
            mTvContent.setText("如果多个角色请先选择角色");
            mTvCheckBtn.setText("进入首页");
            dispatcherBean = loginDispatcherBean;
        } else {
            approved = false;
        }

    }

    @Override
    @SuppressLint("CheckResult")
    public void showLogin(LoginBean loginBean) {
        RxTimeUtils.startCountdown(200L, r -> TipDialog.dismiss());
        // Saves the login flag, token, user id, name and mobile, then the role flag, before
        // opening the role's home screen; finish removes this screen from the back stack.
        SpManager.getInstance(this).putValue(AppConstants.isLoginKey, true);
        SpManager.getInstance(this).putValue("none", loginBean.getToken());
        SpManager.getInstance(this).putValue("USER_UID", loginBean.getUserId());
        SpManager.getInstance(this).putValue("USER_NAME", loginBean.getName());
        SpManager.getInstance(this).putValue("USER_MOBILE", loginBean.getMobile());
        if (isMoleRole) {
            SpManager.getInstance(this).putValue(AppConstants.isMoleKey, true);
            ArmsUtils.startActivity(MoleActivity.class);
        } else {
            SpManager.getInstance(this).putValue(AppConstants.isMoleKey, false);
            ArmsUtils.startActivity(MainActivity.class);
        }
        finish();
    }

    @Override
    public void showAuditStatus(AuditStatusBean auditStatusBean) {
        StartContract.View.super.showAuditStatus(auditStatusBean);
    }

    @Override
    public void showVerificationCode(VerificationCodeBean verificationCodeBean) {
        StartContract.View.super.showVerificationCode(verificationCodeBean);
    }

    @Override
    public void showLoading() {
        StartContract.View.super.showLoading();
    }

    /**
     * 返回键 跳转到手机号登录页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the back key's down event this opens phone login and then calls ArmsUtils.killAll;
        // the key is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ArmsUtils.startActivity(LoginPhoneActivity.class);
            ArmsUtils.killAll();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 按角色状态直接登录，或跳转到角色选择页
     */
    public final void goNextByRole() {
        // roleStatus 0 and 1 both log in with the first user's type, differing only in isMoleRole.
        // For example, status 1 with a first type of 3 calls login(phone, "3") and later opens
        // MoleActivity. Status 2 opens role selection instead, and any other value does nothing.
        if (dispatcherBean.getRoleStatus() == 0) {
            isMoleRole = false;
            mPresenter.login(phone, dispatcherBean.getUserList().get(0).getType() + "");
        } else if (dispatcherBean.getRoleStatus() == 1) {
            isMoleRole = true;
            mPresenter.login(phone, dispatcherBean.getUserList().get(0).getType() + "");
        } else if (dispatcherBean.getRoleStatus() == 2) {
            RxTimeUtils.startCountdown(200L, r -> TipDialog.dismiss());
            Intent intent = new Intent(SubmitStatusActivity.this, LoginRoleActivity.class);
            // The whole user list goes to LoginRoleActivity as extra "list"; the cast needs the
            // list's runtime class to be Serializable.
            intent.putExtra("list", (Serializable) dispatcherBean.getUserList());
            ArmsUtils.startActivity(intent);
        }
    }
}
