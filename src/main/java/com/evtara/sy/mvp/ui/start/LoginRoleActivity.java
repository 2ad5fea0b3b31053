/*
 * Role chooser in the login flow. initData reads the candidate list from the "list" intent extra
 * and fills up to two cards from its first two entries. Each entry's type picks the card's icon
 * and its special flag, and the first card is selected by default. Tapping a card moves the
 * highlight and records its type id and flag. The confirm view calls the presenter's login with
 * the first entry's mobile and the chosen type id. showLogin then saves the session and routes by
 * the flag, while most other presenter callbacks are passed on to StartResultBinder.
 */
package com.evtara.sy.mvp.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.evtara.sy.di.component.StartComponent;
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

import mvp.binder.StartResultBinder;

import java.util.List;

public class LoginRoleActivity extends BaseActivity<StartPresenter> implements StartContract.View {

    public RelativeLayout mRlItem1;
    public ImageView mIvType1;
    public TextView mTvTypeContent1;
    public ImageView mIvFlag1;
    public RelativeLayout mRlItem2;
    public ImageView mIvType2;
    public TextView mTvTypeContent2;
    public ImageView mIvFlag2;
    /**
     * Filled from the intent; entries past the second are never shown or used.
     */
    public List<LoginDispatcherBean.UserListBean> userList;
    /**
     * Type ids are the entries' numeric types turned into strings; for example, type 8 becomes
     * "8".
     */
    public String type1Id;
    public String type2Id;
    /**
     * Set true only for type 7; it decides whether showLogin opens MoleActivity.
     */
    public boolean type1IsSpecial;
    public boolean type2IsSpecial;
    /**
     * Only the first entry's mobile is kept, and login sends it whichever card is chosen.
     */
    public String type1Mobile;

    // 标记是否已经点击过提交按钮，防止多次点击提交按钮，接口调用多次
    public boolean submitting;
    public boolean selectedIsSpecial = false;
    /**
     * Starts with the first card's values from initData, so confirming without tapping a card logs
     * in with the first role.
     */
    public String selectedTypeId;

    public void onViewClicked(View view) {
        if (AntiShake.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_item1:
                // Both cards are restyled on every tap so exactly one shows the selected
                // background and flag.
                mRlItem1.setBackgroundResource(R.drawable.login_role_selected_bg);
                mRlItem2.setBackgroundResource(R.drawable.login_role_unselected_bg);
                mIvFlag1.setVisibility(View.VISIBLE);
                mIvFlag2.setVisibility(View.INVISIBLE);
                selectedIsSpecial = type1IsSpecial;
                selectedTypeId = type1Id;
                break;
            case R.id.rl_item2:
                mRlItem1.setBackgroundResource(R.drawable.login_role_unselected_bg);
                mRlItem2.setBackgroundResource(R.drawable.login_role_selected_bg);
                mIvFlag1.setVisibility(View.INVISIBLE);
                mIvFlag2.setVisibility(View.VISIBLE);
                selectedIsSpecial = type2IsSpecial;
                selectedTypeId = type2Id;
                break;
            case R.id.tv_confirm:
                // Further confirm taps are ignored until one of the callbacks resets submitting.
                if (!submitting) {
                    mPresenter.login(type1Mobile, selectedTypeId);
                    submitting = true;
                }

                break;
            default:
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            userList = (List<LoginDispatcherBean.UserListBean>) intent.getSerializableExtra("list");
        }
        // Card 1 mapping: type 7 is special with the role_4 icon, while 8, 9 and 10 are not
        // special and use the role_1, role_2 and role_3 icons. Any other type keeps the layout's
        // icon and leaves the flag false.
        if (userList.size() > 0) {
            mTvTypeContent1.setText(userList.get(0).getName());
            int type = userList.get(0).getType();
            type1Id = userList.get(0).getType() + "";
            switch (type) {
                case 7:
                    type1IsSpecial = true;
                    mIvType1.setImageResource(R.mipmap.ic_login_role_4);
                    break;
                case 8:
                    type1IsSpecial = false;
                    mIvType1.setImageResource(R.mipmap.ic_login_role_1);
                    break;
                case 9:
                    type1IsSpecial = false;
                    mIvType1.setImageResource(R.mipmap.ic_login_role_2);
                    break;
                case 10:
                    type1IsSpecial = false;
                    mIvType1.setImageResource(R.mipmap.ic_login_role_3);
                    break;
                default:
                    break;
            }
            type1Mobile = userList.get(0).getMobile();
        }
        // Same mapping for card 2; with a single entry, card 2 keeps its layout content and
        // type2Id stays null.
        if (userList.size() > 1) {
            mTvTypeContent2.setText(userList.get(1).getName());
            int type = userList.get(1).getType();
            type2Id = userList.get(1).getType() + "";
            switch (type) {
                case 7:
                    type2IsSpecial = true;
                    mIvType2.setImageResource(R.mipmap.ic_login_role_4);
                    break;
                case 8:
                    type2IsSpecial = false;
                    mIvType2.setImageResource(R.mipmap.ic_login_role_1);
                    break;
                case 9:
                    type2IsSpecial = false;
                    mIvType2.setImageResource(R.mipmap.ic_login_role_2);
                    break;
                case 10:
                    type2IsSpecial = false;
                    mIvType2.setImageResource(R.mipmap.ic_login_role_3);
                    break;
                default:
                    break;
            }
        }
        // Defaults the selection to card 1, matching the presenter call made when no card is
        // tapped.
        selectedTypeId = type1Id;
        selectedIsSpecial = type1IsSpecial;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the start component with this activity as its view, then injects the presenter
        // that onViewClicked calls.
        StartComponent.Builder builder = DaggerStartComponent.builder();
        builder.setAppComponent(appComponent);
        builder.setView(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login_role;
    }

    @Override
    public void showLoading() {
        WaitDialog.show(this, "登录中...");
    }

    @Override
    public void hideLoading() {
        // Resets submitting, then dismisses TipDialog once RxTimeUtils' countdown of 200 fires.
        submitting = false;
        RxTimeUtils.startCountdown(200, aLong -> {
            TipDialog.dismiss();
        });

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Errors also reset submitting so the user can tap confirm again.
        submitting = false;
        ToastUtils.showToast(this, message);
        RxTimeUtils.startCountdown(200, aLong -> {
            TipDialog.dismiss();
        });
    }

    @Override
    public void showLogoutResult(BaseResponse response) {
        // Results this screen does not act on itself are handed to StartResultBinder together with
        // the activity.
        StartResultBinder.bindBaseResponse(this, response);
    }

    @Override
    public void showAuditStatus(AuditStatusBean auditStatusBean) {
        StartResultBinder.bindAuditStatus(this, auditStatusBean);
    }

    @Override
    public void showUploadResult(BaseResponse response) {
        StartResultBinder.bindFailure(this, response);
    }

    @Override
    public void showLogin(LoginBean loginBean) {
        submitting = false;
        // Session values are saved before navigating; the user id, name and mobile come from the
        // login response, not from the chosen list entry.
        SpManager.getInstance(this).putValue(AppConstants.isLoginKey, true);
        SpManager.getInstance(this).putValue("none", loginBean.getToken());
        SpManager.getInstance(this).putValue("USER_UID", loginBean.getUserId());
        SpManager.getInstance(this).putValue("USER_NAME", loginBean.getName());
        SpManager.getInstance(this).putValue("USER_MOBILE", loginBean.getMobile());

        // Uses the flag recorded when the card was chosen, so type 7 goes to MoleActivity and any
        // other type goes to MainActivity.
        if (selectedIsSpecial) {
            SpManager.getInstance(this).putValue(AppConstants.isMoleKey, true);
            ArmsUtils.startActivity(MoleActivity.class);
        } else {
            SpManager.getInstance(this).putValue(AppConstants.isMoleKey, false);
            ArmsUtils.startActivity(MainActivity.class);
        }
    }

    @Override
    public void showLoginDispatcher(LoginDispatcherBean loginDispatcherBean) {
        StartResultBinder.bindLoginDispatcher(this, loginDispatcherBean);

    }

    @Override
    public void showVerificationCode(VerificationCodeBean verificationCodeBean) {
        StartResultBinder.bindVerificationCode(this, verificationCodeBean);

    }

    @Override
    public void showQiNiuToken(QiNiuTokenBean qiNiuTokenBean) {
        StartResultBinder.bindQiniuToken(this, qiNiuTokenBean);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels any pending countdown and unloads the dialog library's dialogs when the screen
        // stops, so a delayed dismiss does not fire on a hidden screen.
        RxTimeUtils.cancelCountdown();
        BaseDialog.unload();
    }
}
