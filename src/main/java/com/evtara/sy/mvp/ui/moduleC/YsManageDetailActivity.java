/*
 * Shows the details of one record by id: its name, phone, invite count and registration time.
 * setupActivityComponent injects MainPresenter. initData passes the id extra to loadMoleDetail,
 * and the reply comes back through showMoleDetail, which writes into the four TextViews that
 * YsManageDetailActivity_ViewBinding assigns. showLoading opens a WaitDialog, while hideLoading
 * and showMessage both end with a deferred TipDialog.dismiss. Of all the contract callbacks, only
 * showMoleDetail changes the screen.
 */
package com.evtara.sy.mvp.ui.moduleC;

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
import com.evtara.sy.util.ToastUtils;

/**
 * Detail screen for one record. It reads the "id" extra, asks the presenter for the detail and
 * fills the four text views in showMoleDetail. Every other contract callback keeps the interface
 * default.
 */
public class YsManageDetailActivity extends BaseActivity<MainPresenter> implements MainContract.View{

    // 由 YsManageDetailActivity_ViewBinding 绑定
    public TextView mTvName;
    /**
     * Only set when the mobile field is non-empty; otherwise it keeps the text from the layout or
     * from an earlier showMoleDetail call.
     */
    public TextView mTvPhone;
    public TextView mTvInvite;
    public TextView mTvTime;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects it. This is what
        // fills mPresenter, which initData dereferences with no null check.
        DaggerMainComponent
                .builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the countdown started by hideLoading or showMessage, so its pending dismiss does
        // not fire once the screen has stopped.
        RxTimeUtils.cancelCountdown();
        // Releases the kongzue dialogs this screen shows, so none stays bound to the stopped
        // activity.
        BaseDialog.unload();
    }

    @Override
    public void showLoading() {
        // No dismiss happens here; closing the dialog is left to the countdown that hideLoading
        // schedules.
        WaitDialog.show(this, "加载中...");
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must contain tv_name, tv_phone, tv_invite and tv_time. The binding looks each
        // one up with findRequiredViewAsType and fails if any is missing or is not a TextView.
        return R.layout.activity_ys_manage_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing "id" extra gives null, which is passed to loadMoleDetail unchanged.
        Intent intent = this.getIntent();
        if (intent != null) {
            // The key "id" must match the extra that the starting screen puts into the intent.
            String molId = intent.getStringExtra("id");
            // The reply arrives asynchronously in showMoleDetail, not as a return value.
            mPresenter.loadMoleDetail(molId);
        }
    }

    @Override
    public void hideLoading() {
        // TipDialog.dismiss() is deferred until a countdown of 200 ends rather than called right away.
        // onStop cancels that countdown.
        RxTimeUtils.startCountdown(200L, aLong -> {
            TipDialog.dismiss();
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showToast(this, message);
        // Shows the toast first, then schedules the same deferred dismiss as hideLoading. A
        // message therefore also closes any open tip dialog after the 200 countdown.
        RxTimeUtils.startCountdown(200L, aLong -> {
            TipDialog.dismiss();
        });
    }

    /**
     * Every callback below that only calls MainContract.View.super keeps the interface default.
     * This screen reacts only to showMoleDetail.
     */
    @Override
    public void showMoleIndex(MoleIndexBean errorBean) {
        MainContract.View.super.showMoleIndex(errorBean);
    }

    @Override
    public void showOrderDetail(OrderDetailBean errorBean) {
        MainContract.View.super.showOrderDetail(errorBean);
    }

    @Override
    public void showOrderCount(OrderCountBean errorBean) {
        MainContract.View.super.showOrderCount(errorBean);
    }

    @Override
    public void showOrderList(OrderListBean errorBean) {
        MainContract.View.super.showOrderList(errorBean);
    }

    @Override
    public void showQiNiuToken(QiNiuTokenBean errorBean) {
        MainContract.View.super.showQiNiuToken(errorBean);
    }

    @Override
    public void showResponse(BaseResponse errorBean) {
        MainContract.View.super.showResponse(errorBean);
    }

    @Override
    public void showMoleList(MoleListBean errorBean) {
        MainContract.View.super.showMoleList(errorBean);
    }

    @Override
    public void showTtxDetail(TtxDetailBean errorBean) {
        MainContract.View.super.showTtxDetail(errorBean);
    }

    @Override
    public void showFwsDetail(FwsDetailBean errorBean) {
        MainContract.View.super.showFwsDetail(errorBean);
    }

    @Override
    public void showScanCoupons(ScanCouponsBean errorBean) {
        MainContract.View.super.showScanCoupons(errorBean);
    }

    @Override
    public void showFwsList(FwsListBean errorBean) {
        MainContract.View.super.showFwsList(errorBean);
    }

    @Override
    public void showInviteInfo(InviteInfoBean errorBean) {
        MainContract.View.super.showInviteInfo(errorBean);
    }

    @Override
    public void showHomeChartData(HomeChartDataBean errorBean) {
        MainContract.View.super.showHomeChartData(errorBean);
    }

    @Override
    public void showTtxList(TtxListBean errorBean) {
        MainContract.View.super.showTtxList(errorBean);
    }

    @Override
    public void showCounts(CountsBean errorBean) {
        MainContract.View.super.showCounts(errorBean);
    }

    @Override
    public void showInviteCode(InviteCodeBean errorBean) {
        MainContract.View.super.showInviteCode(errorBean);
    }

    @Override
    public void showCzList(CzListBean errorBean) {
        MainContract.View.super.showCzList(errorBean);
    }

    @Override
    public void showMemberList(MemberListBean errorBean) {
        MainContract.View.super.showMemberList(errorBean);
    }

    @Override
    public void showInitWithDraw(InitWithDrawBean errorBean) {
        MainContract.View.super.showInitWithDraw(errorBean);
    }

    @Override
    public void showRecordDetail(RecordDetailBean errorBean) {
        MainContract.View.super.showRecordDetail(errorBean);
    }

    @Override
    public void showAreaList(AreaListBean errorBean) {
        MainContract.View.super.showAreaList(errorBean);
    }

    @Override
    public void showMoleDetail(MoleDetailBean bean) {
        // Guards only the nested info object. With no info, all four views keep their current
        // text, and bean itself must not be null.
        if (bean.getMoleInfo() == null) {
            return;
        }

        // TextUtils.isEmpty is true for both null and "". So a missing or blank name shows the
        // "暂无" placeholder, while the other three fields have no placeholder at all.
        if (!TextUtils.isEmpty(bean.getMoleInfo().getName())) {
            mTvName.setText(bean.getMoleInfo().getName());
        } else {
            mTvName.setText("暂无");
        }

        if (!TextUtils.isEmpty(bean.getMoleInfo().getMobile())) {
            mTvPhone.setText(bean.getMoleInfo().getMobile());
        }

        if (!TextUtils.isEmpty(bean.getMoleInfo().getMoleInviteSum())) {
            // The sum arrives as a string and is shown with "人" appended, for example "12" becomes
            // "12人".
            mTvInvite.setText(bean.getMoleInfo().getMoleInviteSum()+"人");
        }

        if (!TextUtils.isEmpty(bean.getMoleInfo().getRegDate())) {
            // The registration date is displayed exactly as received, with no parsing or
            // formatting.
            mTvTime.setText(bean.getMoleInfo().getRegDate());
        }

    }

    @Override
    public void showCzDetail(CzDetailBean errorBean) {
        MainContract.View.super.showCzDetail(errorBean);
    }

    @Override
    public void showInviteList(InviteListBean errorBean) {
        MainContract.View.super.showInviteList(errorBean);
    }

    @Override
    public void showBalanceRecordList(BalanceRecordListBean errorBean) {
        MainContract.View.super.showBalanceRecordList(errorBean);
    }

    @Override
    public void showMineInfo(MineInfoBean errorBean) {
        MainContract.View.super.showMineInfo(errorBean);
    }

    @Override
    public void showApplyCash(ApplyCashBean errorBean) {
        MainContract.View.super.showApplyCash(errorBean);
    }
}
