/*
 * Shows the detail of one record whose id arrives as the "id" intent extra: initData asks the
 * injected MainPresenter for it, and the result comes back through showRecordDetail. That method
 * fills the amount, message, account, time and order number, plus a three-step progress display
 * whose last step changes look depending on whether it has been reached. The other
 * MainContract.View callbacks have nothing to show here and pass their data on to MainResultBinder
 * together with this activity. The views and the three color ints are not set by this class;
 * MoleOrderDetailActivity_ViewBinding assigns them, so they must be bound before showRecordDetail
 * runs.
 */
package com.evtara.sy.mvp.ui.moduleMole;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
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
import com.evtara.sy.util.ToastUtils;

import mvp.binder.MainResultBinder;
import ui.loading.LoadingHelper;

public class MoleOrderDetailActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Hint labels for the three progress steps, filled from the schedule's step1 to step3 text.
     */
    public TextView mTvStepHint1;
    public TextView mTvStepHint2;
    public TextView mTvStepHint3;
    /**
     * Time labels for the steps; mTvTime3 shows a time only when step 3 is reached and is cleared
     * otherwise.
     */
    public TextView mTvTime1;
    public TextView mTvTime2;
    public TextView mTvTime3;
    /**
     * Connector line before the last step, colored blue once step 3 is reached and gray while it
     * is pending.
     */
    public View mVLine;
    public LinearLayout mLlSuc;
    public TextView mTvName;
    public TextView mTvTime;
    public TextView mTvOrder;
    public ImageView mIvStepSuc;
    public TextView mTvMoney;
    public TextView mTvMsg;

    /**
     * Value of the "id" extra; it stays null when there is no intent or no such extra, and is then
     * passed to loadRecordDetail as null.
     */
    public String orderId;

    /**
     * Resolved by the ViewBinding from colorGray, colorBlue and colorNormalText; they read 0 until
     * binding has run.
     */
    public int mGray;
    public int mBlue;
    public int mBlack;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, and inject sets
        // mPresenter, which initData relies on.
        MainComponent.Builder builder = DaggerMainComponent.builder();
        builder.setAppComponent(appComponent);
        builder.setView(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // This layout must contain every id the ViewBinding looks up, or its required-view lookups
        // throw.
        return R.layout.activity_order_detail1;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra("id");
        }

        // The request is sent before the wait dialog is shown; showRecordDetail does not close
        // that dialog itself.
        mPresenter.loadRecordDetail(orderId);
        WaitDialog.show(this, "加载中...");
    }

    @Override
    public void showLoading() {
        LoadingHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        // Loading is hidden by dismissing TipDialog, while showLoading goes through LoadingHelper
        // instead.
        TipDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // The message appears as a toast, and the TipDialog is dismissed just as in hideLoading.
        ToastUtils.showToast(this, message);
        TipDialog.dismiss();
    }

    @Override
    public void showCzList(CzListBean data) {
        // From here to showInitWithDraw each callback hands its data to MainResultBinder with this
        // activity; only showRecordDetail fills this screen.
        MainResultBinder.bindCzList(this, data);
    }

    @Override
    public void showCzDetail(CzDetailBean data) {
        MainResultBinder.bindCzDetail(this, data);
    }

    @Override
    public void showBalanceRecordList(BalanceRecordListBean data) {
        MainResultBinder.bindBalanceRecordList(this, data);
    }

    @Override
    public void showQiNiuToken(QiNiuTokenBean bean) {
        MainResultBinder.bindQiniuToken(this, bean);
    }

    @Override
    public void showResponse(BaseResponse data) {
        MainResultBinder.bindBaseResponse(this, data);
    }

    @Override
    public void showScanCoupons(ScanCouponsBean data) {
        MainResultBinder.bindScanCoupons(this, data);
    }

    @Override
    public void showOrderDetail(OrderDetailBean data) {
        MainResultBinder.bindOrderDetail(this, data);
    }

    @Override
    public void showOrderCount(OrderCountBean data) {
        MainResultBinder.bindOrderCount(this, data);
    }

    @Override
    public void showApplyCash(ApplyCashBean data) {
        MainResultBinder.bindApplyCash(this, data);
    }

    @Override
    public void showTtxList(TtxListBean data) {
        MainResultBinder.bindTtxList(this, data);
    }

    @Override
    public void showTtxDetail(TtxDetailBean data) {
        MainResultBinder.bindTtxDetail(this, data);
    }

    @Override
    public void showAreaList(AreaListBean bean) {
        MainResultBinder.bindAreaList(this, bean);
    }

    @Override
    public void showMoleIndex(MoleIndexBean bean) {
        MainResultBinder.bindMoleIndex(this, bean);
    }

    @Override
    public void showOrderList(OrderListBean data) {
        MainResultBinder.bindOrderList(this, data);
    }

    @Override
    public void showMineInfo(MineInfoBean data) {
        MainResultBinder.bindMineInfo(this, data);
    }

    @Override
    public void showInviteInfo(InviteInfoBean data) {
        MainResultBinder.bindInviteInfo(this, data);
    }

    @Override
    public void showMemberList(MemberListBean data) {
        MainResultBinder.bindMemberList(this, data);
    }

    @Override
    public void showInviteList(InviteListBean data) {
        MainResultBinder.bindInviteList(this, data);
    }

    @Override
    public void showInviteCode(InviteCodeBean data) {
        MainResultBinder.bindInviteCode(this, data);
    }

    @Override
    public void showHomeChartData(HomeChartDataBean data) {
        MainResultBinder.bindHomeChartData(this, data);
    }

    @Override
    public void showFwsList(FwsListBean data) {
        MainResultBinder.bindFwsList(this, data);
    }

    @Override
    public void showFwsDetail(FwsDetailBean data) {
        MainResultBinder.bindFwsDetail(this, data);
    }

    @Override
    public void showMoleList(MoleListBean data) {
        MainResultBinder.bindMoleList(this, data);
    }

    @Override
    public void showMoleDetail(MoleDetailBean data) {
        MainResultBinder.bindMoleDetail(this, data);
    }

    @Override
    public void showCounts(CountsBean data) {
        MainResultBinder.bindCounts(this, data);
    }

    @Override
    public void showInitWithDraw(InitWithDrawBean data) {
        MainResultBinder.bindInitWithDraw(this, data);
    }

    @Override
    public void showRecordDetail(RecordDetailBean data) {
        // Each field is set only when non-empty, so a null or "" value keeps whatever text the
        // view already has; an empty amount, for example, leaves mTvMoney as the layout defined
        // it.
        if (!TextUtils.isEmpty(data.getAmount())) {
            mTvMoney.setText(data.getAmount());
        }
        if (!TextUtils.isEmpty(data.getMsg())) {
            mTvMsg.setText(data.getMsg());
        }
        if (!TextUtils.isEmpty(data.getAccountInfo())) {
            mTvName.setText(data.getAccountInfo());
        }
        if (!TextUtils.isEmpty(data.getCreateTime())) {
            mTvTime.setText(data.getCreateTime());
        }
        if (!TextUtils.isEmpty(data.getOrderNumber())) {
            mTvOrder.setText(data.getOrderNumber());
        }
        // Without a schedule the step views stay untouched; with one, step1, step2 and step3 are
        // dereferenced directly and must all be present.
        if (data.getSchedule() != null) {
            if (!TextUtils.isEmpty(data.getSchedule().getStep1().getText())) {
                mTvStepHint1.setText(data.getSchedule().getStep1().getText());
            }
            if (!TextUtils.isEmpty(data.getSchedule().getStep1().getTime())) {
                mTvTime1.setText(data.getSchedule().getStep1().getTime());
            }

            if (!TextUtils.isEmpty(data.getSchedule().getStep2().getText())) {
                mTvStepHint2.setText(data.getSchedule().getStep2().getText());
            }
            if (!TextUtils.isEmpty(data.getSchedule().getStep2().getTime())) {
                mTvTime2.setText(data.getSchedule().getStep2().getTime());
            }

            if (!TextUtils.isEmpty(data.getSchedule().getStep3().getText())) {
                mTvStepHint3.setText(data.getSchedule().getStep3().getText());
            }
            // Step 3 reached: highlight the last step, otherwise show it as pending
            if (data.getSchedule().getStep3().getIsGetTo() == 1) {
                if (!TextUtils.isEmpty(data.getSchedule().getStep3().getTime())) {
                    mTvTime3.setText(data.getSchedule().getStep3().getTime());
                }
                // Only the line, the icon and the step 3 hint change color here; the hints for
                // steps 1 and 2 keep their layout colors.
                mVLine.setBackgroundColor(mBlue);
                mIvStepSuc.setImageResource(R.mipmap.suc1);
                mTvStepHint3.setTextColor(mBlue);
            } else {
                mIvStepSuc.setImageResource(R.drawable.cui_shape_circle_gray_5);
                mVLine.setBackgroundColor(mGray);
                mTvStepHint3.setTextColor(mBlack);
                // Clearing the time means a pending last step never shows a time, even when the
                // record carries one for step 3.
                mTvTime3.setText("");
            }
        }
    }
}
