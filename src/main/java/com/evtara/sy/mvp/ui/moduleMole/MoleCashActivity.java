/*
 * Withdrawal form that requests the whole balance at once. initData fills the payout account,
 * payee name, balance and hint texts from the launching bundle. The bind button opens
 * MoleBindAlipayActivity with request code 4, and its result replaces the account and name. The
 * next-step button checks these fields and calls presenter.applyCash. hideLoading re-enables
 * submission. showApplyCash opens MoleCashResultActivity with the outcome and closes this form.
 */
package com.evtara.sy.mvp.ui.moduleMole;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.evtara.sy.R;
import com.evtara.sy.di.component.DaggerMainComponent;
import com.evtara.sy.mvp.contract.MainContract;
import com.evtara.sy.mvp.model.entity.ApplyCashBean;
import com.evtara.sy.mvp.model.entity.AreaListBean;
import com.evtara.sy.mvp.model.entity.BalanceRecordListBean;
import com.evtara.sy.mvp.model.entity.BaseResponse;
import com.evtara.sy.mvp.model.entity.CountsBean;
import com.evtara.sy.mvp.model.entity.CzDetailBean;
import com.evtara.sy.mvp.model.entity.CzListBean;
import com.evtara.sy.mvp.model.entity.FwsDetailBean;
import com.evtara.sy.mvp.model.entity.FwsListBean;
import com.evtara.sy.mvp.model.entity.HomeChartDataBean;
import com.evtara.sy.mvp.model.entity.InitWithDrawBean;
import com.evtara.sy.mvp.model.entity.InviteCodeBean;
import com.evtara.sy.mvp.model.entity.InviteInfoBean;
import com.evtara.sy.mvp.model.entity.InviteListBean;
import com.evtara.sy.mvp.model.entity.MemberListBean;
import com.evtara.sy.mvp.model.entity.MineInfoBean;
import com.evtara.sy.mvp.model.entity.MoleDetailBean;
import com.evtara.sy.mvp.model.entity.MoleIndexBean;
import com.evtara.sy.mvp.model.entity.MoleListBean;
import com.evtara.sy.mvp.model.entity.OrderCountBean;
import com.evtara.sy.mvp.model.entity.OrderDetailBean;
import com.evtara.sy.mvp.model.entity.OrderListBean;
import com.evtara.sy.mvp.model.entity.QiNiuTokenBean;
import com.evtara.sy.mvp.model.entity.RecordDetailBean;
import com.evtara.sy.mvp.model.entity.ScanCouponsBean;
import com.evtara.sy.mvp.model.entity.TtxDetailBean;
import com.evtara.sy.mvp.model.entity.TtxListBean;
import com.evtara.sy.mvp.presenter.MainPresenter;
import com.evtara.sy.util.AntiShake.AntiShake;
import com.evtara.sy.util.RxTimeUtils;
import com.evtara.sy.util.ToastUtils;

import java.util.LinkedHashMap;

public class MoleCashActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    /**
     * These views are assigned by MoleCashActivity_ViewBinding before initData runs.
     */
    public TextView mTvAlipayName;
    public TextView mTvMoney;
    public TextView mTvCashHint;
    public TextView mTvWithDrawHint;
    /**
     * Filled from the launching bundle or from the bind activity's result; both must be non-empty
     * before submitWithdraw sends anything.
     */
    public String payAccount, payeeName;
    /**
     * Kept as the text received from the bundle and sent unchanged as depositMoney.
     */
    public String balance;
    /**
     * Blocks a second applyCash while one is pending. submitWithdraw sets it, and only hideLoading
     * clears it.
     */
    public boolean submitting;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mole_cash;
    }

    @Override
    public void onStop() {
        super.onStop();
        RxTimeUtils.cancelCountdown();
    }

    /**
     * AntiShake drops repeated taps on the same view id, on top of the debouncing listener the
     * binding installs. Taps are then routed by view id.
     */
    public void onViewClicked(View view) {
        if (AntiShake.isDoubleClick(view.getId())) { //判断是否多次点击
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_bind_alipay:
                intent = new Intent(this, MoleBindAlipayActivity.class);
                // Request code 4 is the one onActivityResult checks for the bind result.
                startActivityForResult(intent, 4);
                break;
            case R.id.tv_next_step:
                submitWithdraw();
                break;
        }
    }

    /**
     * The checks run in a fixed order: balance, then account, then name, then the pending flag.
     * While a request is in flight, a missing field still shows its message.
     */
    public final void submitWithdraw() {
        if (TextUtils.isEmpty(balance)) {
            ToastUtils.showSnackbar(this, "余额不足！");
            return;
        }
        if (TextUtils.isEmpty(payAccount)) {
            ToastUtils.showSnackbar(this, "请绑定支付宝账号");
            return;
        }
        if (TextUtils.isEmpty(payeeName)) {
            ToastUtils.showSnackbar(this, "请绑定姓名");
            return;
        }
        if (submitting) {
            return;
        }
        submitting = true;
        // A LinkedHashMap keeps the parameters in insertion order.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("depositMoney", balance);
        map.put("payeeName", payeeName);
        map.put("payeeNumber", payAccount);
        mPresenter.applyCash(map);
    }

    /**
     * If the intent has no "bundle" extra, all fields stay null, and submitWithdraw stops at the
     * balance check. The account is stored for any payType, but the label is shown only when
     * payType is 1.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                int payType = bundle.getInt("PayType");
                payAccount = bundle.getString("PayNum");
                payeeName = bundle.getString("PayName");
                balance = bundle.getString("balance");
                String cashTime = bundle.getString("cashTime");
                String accountTime = bundle.getString("AccountTime");

                if (payType == 1 && !TextUtils.isEmpty(payAccount)) {
                    mTvAlipayName.setText(String.format("支付宝账号 %s", payAccount));
                }
                if (!TextUtils.isEmpty(balance)) {
                    mTvMoney.setText(balance);
                }
                if (!TextUtils.isEmpty(accountTime)) {
                    mTvWithDrawHint.setText(accountTime);
                }
                if (!TextUtils.isEmpty(cashTime)) {
                    mTvCashHint.setText(cashTime);
                }
            }
        }
    }

    /**
     * Only request code 4 with RESULT_OK is handled. Both the account and the name are overwritten
     * even when the extras are missing, but the label changes only for a non-empty account.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (4 == requestCode && Activity.RESULT_OK == resultCode) {
            if (data != null) {
                payAccount = data.getStringExtra("num");
                payeeName = data.getStringExtra("name");

                if (!TextUtils.isEmpty(payAccount)) {
                    mTvAlipayName.setText(String.format("支付宝账号 %s", payAccount));
                }
            }
        }
    }

    @Override
    public void showLoading() {
        MainContract.View.super.showLoading();
    }

    /**
     * Clears the pending flag when the presenter signals the end of loading, so the button works
     * again.
     */
    @Override
    public void hideLoading() {
        submitting = false;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showSnackbar(this, message);
    }

    /**
     * This and the following callbacks not handled here pass through to the MainContract.View
     * defaults.
     */
    @Override
    public void showResponse(BaseResponse data) {
        MainContract.View.super.showResponse(data);
    }

    @Override
    public void showQiNiuToken(QiNiuTokenBean data) {
        MainContract.View.super.showQiNiuToken(data);
    }

    @Override
    public void showCounts(CountsBean data) {
        MainContract.View.super.showCounts(data);
    }

    @Override
    public void showScanCoupons(ScanCouponsBean data) {
        MainContract.View.super.showScanCoupons(data);
    }

    @Override
    public void showMoleList(MoleListBean data) {
        MainContract.View.super.showMoleList(data);
    }

    @Override
    public void showMoleDetail(MoleDetailBean data) {
        MainContract.View.super.showMoleDetail(data);
    }

    @Override
    public void showMoleIndex(MoleIndexBean data) {
        MainContract.View.super.showMoleIndex(data);
    }

    @Override
    public void showBalanceRecordList(BalanceRecordListBean data) {
        MainContract.View.super.showBalanceRecordList(data);
    }

    /**
     * The amount and the step1, step2 and info texts are handed on in a "bundle" extra. finish()
     * removes the form from the back stack, so going back does not return to it.
     */
    @Override
    public void showApplyCash(ApplyCashBean data) {
        Intent intent = new Intent(this, MoleCashResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("amount", data.getAmount());
        bundle.putString("step1", data.getStep1());
        bundle.putString("step2", data.getStep2());
        bundle.putString("info", data.getInfo());
        intent.putExtra("bundle", bundle);
        ArmsUtils.startActivity(intent);

        finish();
    }

    @Override
    public void showInitWithDraw(InitWithDrawBean data) {
        MainContract.View.super.showInitWithDraw(data);
    }

    @Override
    public void showOrderCount(OrderCountBean data) {
        MainContract.View.super.showOrderCount(data);
    }

    @Override
    public void showOrderList(OrderListBean data) {
        MainContract.View.super.showOrderList(data);
    }

    @Override
    public void showOrderDetail(OrderDetailBean data) {
        MainContract.View.super.showOrderDetail(data);
    }

    @Override
    public void showRecordDetail(RecordDetailBean data) {
        MainContract.View.super.showRecordDetail(data);
    }

    @Override
    public void showCzList(CzListBean data) {
        MainContract.View.super.showCzList(data);
    }

    @Override
    public void showFwsList(FwsListBean data) {
        MainContract.View.super.showFwsList(data);
    }

    @Override
    public void showTtxList(TtxListBean data) {
        MainContract.View.super.showTtxList(data);
    }

    @Override
    public void showTtxDetail(TtxDetailBean data) {
        MainContract.View.super.showTtxDetail(data);
    }

    @Override
    public void showCzDetail(CzDetailBean data) {
        MainContract.View.super.showCzDetail(data);
    }

    @Override
    public void showFwsDetail(FwsDetailBean data) {
        MainContract.View.super.showFwsDetail(data);
    }

    @Override
    public void showMineInfo(MineInfoBean data) {
        MainContract.View.super.showMineInfo(data);
    }

    @Override
    public void showMemberList(MemberListBean data) {
        MainContract.View.super.showMemberList(data);
    }

    @Override
    public void showAreaList(AreaListBean data) {
        MainContract.View.super.showAreaList(data);
    }

    @Override
    public void showInviteCode(InviteCodeBean data) {
        MainContract.View.super.showInviteCode(data);
    }

    @Override
    public void showInviteInfo(InviteInfoBean data) {
        MainContract.View.super.showInviteInfo(data);
    }

    @Override
    public void showInviteList(InviteListBean data) {
        MainContract.View.super.showInviteList(data);
    }

    @Override
    public void showHomeChartData(HomeChartDataBean data) {
        MainContract.View.super.showHomeChartData(data);
    }

}
