/*
 * Shows the details of one invited user. initData reads the id and type extras from the launching
 * intent and asks the injected MainPresenter to load them. The presenter answers through
 * showInviteInfo, which fills eight text views and uses placeholder text for blank values. Every
 * other MainContract.View callback is forwarded to MainResultBinder together with this activity.
 * Dialogs are closed through a short RxTimeUtils countdown, and onStop cancels that countdown
 * before calling BaseDialog.unload.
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
import mvp.binder.MainResultBinder;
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

/**
 * Serves as the MainContract.View for MainPresenter, so it implements every callback, although
 * only showInviteInfo writes to this screen's own views.
 */
public class MoleBusinessDetailActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    /**
     * These are set by MoleBusinessDetailActivity_ViewBinding and set back to null by its unbind,
     * so they are null outside that window.
     */
    public TextView mTvName;
    public TextView mTvPhone;
    public TextView mTvCarNumber;
    public TextView mTvVipStatus;
    public TextView mTvEarning;
    public TextView mTvChannel;
    public TextView mTvRegisterTime;
    public TextView mTvBuyTime;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns a layout id rather than a view; this screen reuses the visitor-detail layout.
        return R.layout.activity_mole_visitor_detail;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects, which sets the
        // mPresenter that initData relies on.
        MainComponent.Builder builder = DaggerMainComponent.builder(); //如找不到该类,请编译一下项目
        builder.setAppComponent(appComponent);
        builder.setView(this);
        builder.build().inject(this);
    }

    @Override
    public void showLoading() {
        // Shows a blocking wait dialog while the presenter request is running.
        WaitDialog.show(this, "加载中...");
    }

    /**
     * Cancels the countdown that hideLoading and showMessage start, so their deferred TipDialog call does
     * not run after the screen stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        RxTimeUtils.cancelCountdown();
        // Runs after the countdown is cancelled, so no deferred dismiss is still pending when the
        // dialogs are unloaded.
        BaseDialog.unload();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // With no intent, no request is made and every field keeps its layout text.
        if (intent == null) {
            return;
        }
        // Either extra is null when the launcher did not set it; both values are passed to
        // loadInviteInfo unchanged.
        String id = intent.getStringExtra("id");
        String type = intent.getStringExtra("type");
        mPresenter.loadInviteInfo(id, type);
    }


    /**
     * Defers TipDialog.dismiss() through the shared countdown instead of calling it at once; onStop
     * cancels it.
     */
    @Override
    public void hideLoading() {
        // The aLong tick value is ignored; only the delay, 200L as passed to startCountdown,
        // matters.
        RxTimeUtils.startCountdown(200L, aLong -> {
            TipDialog.dismiss();
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showSnackbar(this, message);
        // The snackbar shows first, then the same deferred call as in hideLoading is scheduled.
        RxTimeUtils.startCountdown(200L, aLong -> {
            TipDialog.dismiss();
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showInviteInfo(InviteInfoBean inviteInfoBean) {
        // Without an invite user nothing is changed, so all eight fields keep whatever they showed
        // before.
        if (inviteInfoBean.getInviteUser() == null) {
            return;
        }
        // Name, car number, register date and buy date fall back to placeholder text when null or
        // empty, since TextUtils.isEmpty covers both cases. Phone and VIP title are simply left
        // unchanged.
        if (!TextUtils.isEmpty(inviteInfoBean.getInviteUser().getName())) {
            mTvName.setText(inviteInfoBean.getInviteUser().getName());
        } else {
            mTvName.setText("暂无");
        }
        if (!TextUtils.isEmpty(inviteInfoBean.getInviteUser().getMobile())) {
            mTvPhone.setText(inviteInfoBean.getInviteUser().getMobile());
        }
        if (!TextUtils.isEmpty(inviteInfoBean.getInviteUser().getLicenseNumber())) {
            mTvCarNumber.setText(inviteInfoBean.getInviteUser().getLicenseNumber());
        } else {
            mTvCarNumber.setText("无");
        }
        if (!TextUtils.isEmpty(inviteInfoBean.getInviteUser().getVipCardCategoryTitle())) {
            mTvVipStatus.setText(inviteInfoBean.getInviteUser().getVipCardCategoryTitle());
        }
        // The earnings value becomes text through string concatenation, then passes through
        // TTUtil.trimTrailingZeros and gets a ¥ prefix, so the currency sign shows whenever this
        // line is reached.
        mTvEarning.setText("¥" + TTUtil.trimTrailingZeros("" + inviteInfoBean.getInviteUser().getEarnings()));

        // Codes 0 to 3 each map to a fixed label; any other code matches no case, so the channel
        // text keeps its previous value.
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
        if (!TextUtils.isEmpty(inviteInfoBean.getInviteUser().getRegDate())) {
            mTvRegisterTime.setText(inviteInfoBean.getInviteUser().getRegDate());
        } else {
            mTvRegisterTime.setText("无");
        }
        if (!TextUtils.isEmpty(inviteInfoBean.getInviteUser().getBuyDate())) {
            mTvBuyTime.setText(inviteInfoBean.getInviteUser().getBuyDate());
        } else {
            mTvBuyTime.setText("无");
        }
    }

    /**
     * From here on, each callback hands its bean and this activity to the matching
     * MainResultBinder method, so any handling lives there rather than in this screen.
     */
    @Override
    public void showResponse(BaseResponse baseResponse) {
        MainResultBinder.bindBaseResponse(this, baseResponse);
    }

    @Override
    public void showMineInfo(MineInfoBean mineInfoBean) {
        MainResultBinder.bindMineInfo(this, mineInfoBean);
    }

    @Override
    public void showInviteCode(InviteCodeBean inviteCodeBean) {
        MainResultBinder.bindInviteCode(this, inviteCodeBean);
    }

    @Override
    public void showInviteList(InviteListBean inviteListBean) {
        MainResultBinder.bindInviteList(this, inviteListBean);
    }

    @Override
    public void showQiNiuToken(QiNiuTokenBean qiNiuTokenBean) {
        MainResultBinder.bindQiniuToken(this, qiNiuTokenBean);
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
    public void showCounts(CountsBean countsBean) {
        MainResultBinder.bindCounts(this, countsBean);
    }

    @Override
    public void showHomeChartData(HomeChartDataBean homeChartDataBean) {
        MainResultBinder.bindHomeChartData(this, homeChartDataBean);
    }

    @Override
    public void showFwsList(FwsListBean fwsListBean) {
        MainResultBinder.bindFwsList(this, fwsListBean);
    }

    @Override
    public void showFwsDetail(FwsDetailBean fwsDetailBean) {
        MainResultBinder.bindFwsDetail(this, fwsDetailBean);
    }

    @Override
    public void showBalanceRecordList(BalanceRecordListBean balanceRecordListBean) {
        MainResultBinder.bindBalanceRecordList(this, balanceRecordListBean);
    }

    @Override
    public void showInitWithDraw(InitWithDrawBean initWithDrawBean) {
        MainResultBinder.bindInitWithDraw(this, initWithDrawBean);
    }

    @Override
    public void showApplyCash(ApplyCashBean applyCashBean) {
        MainResultBinder.bindApplyCash(this, applyCashBean);
    }

    @Override
    public void showMemberList(MemberListBean memberListBean) {
        MainResultBinder.bindMemberList(this, memberListBean);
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
    public void showRecordDetail(RecordDetailBean recordDetailBean) {
        MainResultBinder.bindRecordDetail(this, recordDetailBean);
    }

    @Override
    public void showTtxDetail(TtxDetailBean ttxDetailBean) {
        MainResultBinder.bindTtxDetail(this, ttxDetailBean);
    }

    @Override
    public void showTtxList(TtxListBean ttxListBean) {
        MainResultBinder.bindTtxList(this, ttxListBean);
    }

    @Override
    public void showAreaList(AreaListBean areaListBean) {
        MainResultBinder.bindAreaList(this, areaListBean);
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
    public void showScanCoupons(ScanCouponsBean scanCouponsBean) {
        MainResultBinder.bindScanCoupons(this, scanCouponsBean);
    }
}
