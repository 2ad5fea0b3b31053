/*
 * Shows the details of one invite entry. It reads an id and a type from the launching intent, asks
 * MainPresenter for the invite info, and writes the returned invite user's name, mobile, earnings,
 * channel and buy date into five text views. Dagger injection sets mPresenter before initData
 * sends the request, and the answer comes back through showInviteInfo. The loading callbacks show
 * a wait dialog and close tip dialogs after a short countdown, which onStop cancels. Every other
 * MainContract.View callback is passed unchanged to MainResultBinder together with this activity.
 */
package com.evtara.sy.mvp.ui.moduleMole;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.evtara.sy.R;
import com.evtara.sy.di.component.DaggerMainComponent;
import com.evtara.sy.di.component.MainComponent;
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
import com.evtara.sy.util.RxTimeUtils;
import com.evtara.sy.util.TTUtil;
import com.evtara.sy.util.ToastUtils;

import mvp.binder.MainResultBinder;

public class MoleFissionDetailActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    /**
     * These text views are filled only by showInviteInfo. They are public so that
     * MoleFissionDetailActivity_ViewBinding, in the same package, can assign them and later clear
     * them on unbind.
     */
    public TextView mTvName;

    public TextView mTvPhone;

    public TextView mTvChannel;

    public TextView mTvEarning;

    public TextView mTvTime;

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the countdown that hideLoading or showMessage may have started, so its TipDialog
        // dismissal does not run after the screen has stopped.
        RxTimeUtils.cancelCountdown();
        BaseDialog.unload();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the shared MainComponent from the app-wide component, with this activity bound as
        // the MainContract.View, then injects it. This is what sets mPresenter, and initData
        // relies on that field being set.
        MainComponent.Builder builder = DaggerMainComponent.builder();
        builder.setAppComponent(appComponent);
        builder.setView(this);
        builder.build().inject(this);
    }

    @Override
    public void showLoading() {
        // Shows a wait dialog with a loading label while the presenter's request is running.
        WaitDialog.show(this, "加载中...");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The id and type extras come from whichever screen launched this one, and either may be
        // null if the sender left it out; both are passed on as they are. With no intent, no
        // request is made and the views keep their layout text.
        Intent intent = getIntent();

        //拿到传递的值
        if (intent != null) {
            String id = intent.getStringExtra("id");
            String type = intent.getStringExtra("type");

            mPresenter.loadInviteInfo(id, type);

        }
    }

    @Override
    public void hideLoading() {
        // Closes any tip dialog only after a countdown of 200, not at once. If the screen stops
        // first, onStop cancels the countdown.
        RxTimeUtils.startCountdown(200L, l -> TipDialog.dismiss());
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Shows the message as a toast, then uses the same delayed TipDialog dismissal as
        // hideLoading.
        ToastUtils.showToast(this, message);
        RxTimeUtils.startCountdown(200L, l -> TipDialog.dismiss());
    }

    @Override
    public void showMineInfo(MineInfoBean mineInfoBean) {
        // From here on, every callback except showInviteInfo hands its result to MainResultBinder
        // with this activity. The only request this screen makes itself is loadInviteInfo.
        MainResultBinder.bindMineInfo(this, mineInfoBean);
    }

    @Override
    public void showOrderList(OrderListBean orderListBean) {
        MainResultBinder.bindOrderList(this, orderListBean);
    }

    @Override
    public void showOrderDetail(OrderDetailBean orderDetailBean) {
        MainResultBinder.bindOrderDetail(this, orderDetailBean);
    }

    @Override
    public void showOrderCount(OrderCountBean orderCountBean) {
        MainResultBinder.bindOrderCount(this, orderCountBean);
    }

    @Override
    public void showCzList(CzListBean czListBean) {
        MainResultBinder.bindCzList(this, czListBean);
    }

    @Override
    public void showCzDetail(CzDetailBean czDetailBean) {
        MainResultBinder.bindCzDetail(this, czDetailBean);
    }

    @Override
    public void showFwsList(FwsListBean fwsListBean) {
        MainResultBinder.bindFwsList(this, fwsListBean);
    }

    @Override
    public void showFwsDetail(FwsDetailBean fwsDetailBean) {
        MainResultBinder.bindFwsDetail(this, fwsDetailBean);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showInviteInfo(InviteInfoBean inviteInfoBean) {
        // A response without an invite user returns early and leaves all five views as they were.
        if (inviteInfoBean.getInviteUser() == null)
            return;
        // A null or empty name shows a fixed placeholder instead.
        if (!TextUtils.isEmpty(inviteInfoBean.getInviteUser().getName())) {
            mTvName.setText(inviteInfoBean.getInviteUser().getName());
        } else {
            mTvName.setText("暂无");
        }

        // The mobile has no fallback: when it is empty, the phone view keeps whatever text it
        // already had.
        if (!TextUtils.isEmpty(inviteInfoBean.getInviteUser().getMobile())) {
            mTvPhone.setText(inviteInfoBean.getInviteUser().getMobile());
        }
        // Earnings are turned into a string by concatenation, passed through
        // TTUtil.trimTrailingZeros, and prefixed with a yuan sign.
        mTvEarning.setText("¥" + TTUtil.trimTrailingZeros(inviteInfoBean.getInviteUser().getEarnings() + ""));
        // Channel codes 0 to 3 each map to a fixed label, with 1 shown as APP. Any other code
        // leaves the channel view unchanged.
        switch (inviteInfoBean.getInviteUser().getChannel()) {
            case 0:
                mTvChannel.setText("未知");
                break;
            case 1:
                mTvChannel.setText("APP");
                break;
            case 2:
                mTvChannel.setText("微信");
                break;
            case 3:
                mTvChannel.setText("后台");
                break;
        }
        // A null or empty buy date shows a placeholder that differs from the one used for the
        // name.
        if (!TextUtils.isEmpty(inviteInfoBean.getInviteUser().getBuyDate())) {
            mTvTime.setText(inviteInfoBean.getInviteUser().getBuyDate());
        } else {
            mTvTime.setText("无");
        }
    }

    @Override
    public void showTtxList(TtxListBean ttxListBean) {
        MainResultBinder.bindTtxList(this, ttxListBean);
    }

    @Override
    public void showScanCoupons(ScanCouponsBean scanCouponsBean) {
        MainResultBinder.bindScanCoupons(this, scanCouponsBean);
    }

    @Override
    public void showMoleIndex(MoleIndexBean moleIndexBean) {
        MainResultBinder.bindMoleIndex(this, moleIndexBean);
    }

    @Override
    public void showMoleList(MoleListBean moleListBean) {
        MainResultBinder.bindMoleList(this, moleListBean);
    }

    @Override
    public void showMoleDetail(MoleDetailBean moleDetailBean) {
        MainResultBinder.bindMoleDetail(this, moleDetailBean);
    }

    @Override
    public void showHomeChartData(HomeChartDataBean homeChartDataBean) {
        MainResultBinder.bindHomeChartData(this, homeChartDataBean);
    }

    @Override
    public void showRecordDetail(RecordDetailBean recordDetailBean) {
        MainResultBinder.bindRecordDetail(this, recordDetailBean);
    }

    @Override
    public void showMemberList(MemberListBean memberListBean) {
        MainResultBinder.bindMemberList(this, memberListBean);
    }

    @Override
    public void showInviteCode(InviteCodeBean inviteCodeBean) {
        MainResultBinder.bindInviteCode(this, inviteCodeBean);
    }

    @Override
    public void showCounts(CountsBean countsBean) {
        MainResultBinder.bindCounts(this, countsBean);
    }

    @Override
    public void showApplyCash(ApplyCashBean applyCashBean) {
        MainResultBinder.bindApplyCash(this, applyCashBean);
    }

    @Override
    public void showQiNiuToken(QiNiuTokenBean qiNiuTokenBean) {
        MainResultBinder.bindQiniuToken(this, qiNiuTokenBean);
    }

    @Override
    public void showResponse(BaseResponse baseResponse) {
        MainResultBinder.bindBaseResponse(this, baseResponse);
    }

    @Override
    public void showInviteList(InviteListBean inviteListBean) {
        MainResultBinder.bindInviteList(this, inviteListBean);
    }

    @Override
    public void showTtxDetail(TtxDetailBean ttxDetailBean) {
        MainResultBinder.bindTtxDetail(this, ttxDetailBean);
    }

    @Override
    public void showInitWithDraw(InitWithDrawBean initWithDrawBean) {
        MainResultBinder.bindInitWithDraw(this, initWithDrawBean);
    }

    @Override
    public void showAreaList(AreaListBean areaListBean) {
        MainResultBinder.bindAreaList(this, areaListBean);
    }

    @Override
    public void showBalanceRecordList(BalanceRecordListBean balanceRecordListBean) {
        MainResultBinder.bindBalanceRecordList(this, balanceRecordListBean);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must contain tv_name, tv_phone, tv_channel, tv_earning and tv_time, because
        // the view binding looks each one up as a required view.
        return R.layout.activity_mole_fission_detail;
    }
}
