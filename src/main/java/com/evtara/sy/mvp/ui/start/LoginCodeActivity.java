/*
 * Requests a verification code for the phone number passed in the intent, then submits whatever
 * code the user types once typing pauses. A countdown driven by a Handler keeps the resend control
 * disabled for about sixty seconds after each send. The presenter answers through the
 * StartContract.View callbacks. showLoginDispatcher chooses between the info form, the role
 * picker, the review status screen or a direct login. showLogin then saves the session and opens
 * the main or Mole screen. The submitting and toMole fields carry state between these callbacks.
 */
package com.evtara.sy.mvp.ui.start;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.widget.RxTextView;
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
import com.evtara.sy.view.CleanableEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * @Description: 验证码输入
 */
public class LoginCodeActivity extends BaseActivity<StartPresenter> implements StartContract.View {
    public CleanableEditText mEtInputCode;
    public TextView mTvGetCode;
    /**
     * Seconds left before another code may be requested. The value 60 means no countdown is
     * running, which onViewClicked checks before resending.
     */
    public int countDown = 60;
    public Handler handler = new Handler();
    /**
     * Each tick is posted through handler. Starting from 60, the first run at 200 ms shows 59, and
     * the sixtieth run reaches 0 at about 59.2 s. The next run, about 60.2 s after the start,
     * restores the label, the blue background and clickability, and resets countDown to 60 so a
     * resend is allowed again.
     */
    public Runnable countDownTask = new Runnable() {
        @SuppressLint("DefaultLocale")
        @Override
        public void run() {
            //倒计时中...
            if (countDown > 0) {
                countDown--;
                mTvGetCode.setText(String.format("重新获取（%ds）", countDown));
                handler.postDelayed(this, 1000);
                mTvGetCode.setClickable(false);
            } else {    //倒计时结束...
                mTvGetCode.setText(getResources().getString(R.string.get_code));
                mTvGetCode.setBackgroundResource(R.drawable.bg_blue_radius);
                countDown = 60;
                mTvGetCode.removeCallbacks(this);
                mTvGetCode.setClickable(true);
            }
        }
    };

    public final void startCountDown() {
        handler.postDelayed(countDownTask, 200);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending task keeps the countdown from touching mTvGetCode after the
        // activity is destroyed.
        if (handler != null)
            handler.removeCallbacks(countDownTask);
    }

    /**
     * True while a login dispatch is pending, and submitCode sends nothing while it is set. It is
     * cleared by onResume, a tap in the code field, showMessage and showLoginDispatcher.
     */
    public boolean submitting;
    public String phone;
    /**
     * Set in showLoginDispatcher before mPresenter.login is called, and read in showLogin to
     * choose the next screen.
     */
    public boolean toMole=false;//是否跳转到鼹鼠

    @Override
    public void onResume() {
        super.onResume();
        submitting = false;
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

    @SuppressLint("CheckResult")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (null != intent) {
            phone = intent.getStringExtra("phone");
        }
        // A code is requested as soon as the screen opens, and the countdown starts with it.
        mPresenter.sendVerificationCode(phone);
        startCountDown();

        // Tapping the field lifts the submit guard, so a later edit can be submitted even if no
        // callback has cleared it.
        mEtInputCode.setOnClickListener(view -> {
            submitting = false;
        });

        // textChanges also emits the current text on subscribe. debounce passes a value only after
        // 800 ms without a change, so submitCode receives, on the main thread, the text the user
        // pauses on.
        Disposable disposable = RxTextView.textChanges(mEtInputCode)
                .debounce(800L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(this::submitCode);
        addDispose(disposable);
    }

    @Override
    public void onStop() {
        super.onStop();
        RxTimeUtils.cancelCountdown();
        BaseDialog.unload();
    }

    /**
     * Resend handler, reached through LoginCodeActivity_ViewBinding. Any countDown below 60 means
     * a countdown is running, so taps do nothing until it resets.
     */
    public void onViewClicked(View view) {
        if (AntiShake.isDoubleClick(view.getId())) return;
        if (countDown < 60) return;
        mPresenter.sendVerificationCode(phone);
        startCountDown();
        mTvGetCode.setBackgroundResource(R.drawable.bg_gray_radius);
    }

    /**
     * Sends only when the trimmed text has more than three characters and nothing is pending. For
     * example, "12 " trims to two characters and is ignored, while "1234" is sent. The untrimmed
     * text goes out as "code" with phone as "mobile". The flag is then set, so later changes wait
     * until a callback clears it.
     */
    public final void submitCode(String s) {
        if (s.trim().length() > 3 && !submitting) {
            WaitDialog.show(this, "跳转中...");
            Map<String, String> map = new HashMap<>();
            map.put("mobile", phone);
            map.put("code", s);
            mPresenter.dispatchLogin(map);
            submitting = true;
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login_code;
    }

    @Override
    public void showLoading() {
        StartContract.View.super.showLoading();
    }

    @Override
    public void hideLoading() {
        RxTimeUtils.startCountdown(200L, aLong -> {
            TipDialog.dismiss();
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        // An error also ends the pending submit, so the user can retype the code.
        submitting = false;
        ToastUtils.showToast(this, message);
        RxTimeUtils.startCountdown(200L, aLong -> {
            TipDialog.dismiss();
        });
    }

    @Override
    public void showUploadResult(BaseResponse response) {
        StartContract.View.super.showUploadResult(response);
    }

    @Override
    public void showVerificationCode(VerificationCodeBean verificationCodeBean) {

    }

    @Override
    public void showLogoutResult(BaseResponse baseResponse) {
        StartContract.View.super.showLogoutResult(baseResponse);
    }

    /**
     * 登录/注册的结果 可能是登录、跳到注册、选择角色页面等等
     */
    @Override
    public void showLoginDispatcher(LoginDispatcherBean loginDispatcherBean) {
        submitting = false;
        // authStatus 0 opens the info form, 1 continues by role, and 2 opens the review status
        // screen. Any other value opens nothing.
        int authStatus = loginDispatcherBean.getAuthStatus();
        switch (authStatus) {
            //未认证
            case 0:
                RxTimeUtils.startCountdown(200L, aLong -> {
                    TipDialog.dismiss();
                });
                Intent intent = new Intent(this, LoginInfoActivity.class);
                intent.putExtra("phone", phone);
                ArmsUtils.startActivity(intent);
                break;
            //已通过
            case 1:
                // roleStatus 0 and 1 both log in with the type of the first entry of getUserList
                // and differ only in toMole; the wait dialog stays up until showLogin dismisses
                // it. roleStatus 2 passes the whole list to LoginRoleActivity, cast to
                // Serializable.
                if (loginDispatcherBean.getRoleStatus() == 0) {
                    toMole=false;
                    mPresenter.login(phone, loginDispatcherBean.getUserList().get(0).getType() + "");
                } else if (loginDispatcherBean.getRoleStatus() == 1) {
                    toMole=true;
                    mPresenter.login(phone, loginDispatcherBean.getUserList().get(0).getType() + "");
                } else if (loginDispatcherBean.getRoleStatus() == 2) {//多个角色
                    RxTimeUtils.startCountdown(200L, aLong -> {
                        TipDialog.dismiss();
                    });
                    Intent roleIntent = new Intent(this, LoginRoleActivity.class);
                    roleIntent.putExtra("list", (Serializable) loginDispatcherBean.getUserList());
                    ArmsUtils.startActivity(roleIntent);
                }
                break;
            //审核中
            case 2:
                RxTimeUtils.startCountdown(200L, aLong -> {
                    TipDialog.dismiss();
                });
                Intent statusIntent = new Intent(this, SubmitStatusActivity.class);
                statusIntent.putExtra("phone", phone);
                ArmsUtils.startActivity(statusIntent);
                break;
        }
    }

    /**
     * 登录成功
     */
    @Override
    public void showLogin(LoginBean loginBean) {
        RxTimeUtils.startCountdown(200L, aLong -> {
            TipDialog.dismiss();
        });
        // Session values are saved before the next screen opens: the login flag, the token under
        // the key "none", and the user id, name and mobile.
        SpManager.getInstance(this).putValue(AppConstants.isLoginKey, true);
        SpManager.getInstance(this).putValue("none", loginBean.getToken());
        SpManager.getInstance(this).putValue("USER_UID", loginBean.getUserId());
        SpManager.getInstance(this).putValue("USER_NAME", loginBean.getName());
        SpManager.getInstance(this).putValue("USER_MOBILE", loginBean.getMobile());
        if (toMole) {
            SpManager.getInstance(this).putValue(AppConstants.isMoleKey, true);
            ArmsUtils.startActivity(MoleActivity.class);
        }else {
            SpManager.getInstance(this).putValue(AppConstants.isMoleKey, false);
           ArmsUtils.startActivity(MainActivity.class);
        }
        // Finishing removes code entry from the back stack once a main screen has been started.
        finish();
    }

    @Override
    public void showAuditStatus(AuditStatusBean auditStatusBean) {
        StartContract.View.super.showAuditStatus(auditStatusBean);
    }

    @Override
    public void showQiNiuToken(QiNiuTokenBean qiNiuTokenBean) {
        StartContract.View.super.showQiNiuToken(qiNiuTokenBean);
    }
}
