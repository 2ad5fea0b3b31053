/*
 * Shows the details of one record whose id arrives as the "id" String extra. initData reads that
 * extra and asks the presenter to load it. The result comes back through showTtxDetail, which
 * writes up to six text views. Every other result callback passes its bean, unchanged, to
 * MainResultBinder together with this activity. showLoading shows a wait dialog, hideLoading and
 * showMessage dismiss TipDialog after a countdown, and onStop cancels that countdown and unloads
 * the dialog library.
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
import com.evtara.sy.util.ToastUtils;

import mvp.binder.MainResultBinder;

/**
 * Detail screen for one item picked in TtxManageAdapter. Of the MainContract.View callbacks, it
 * fills its own views only in showTtxDetail and hands every other result to MainResultBinder.
 */
public class TtxManageDetailActivity extends BaseActivity<MainPresenter> implements MainContract.View {


    /**
     * Assigned by TtxManageDetailActivity_ViewBinding and written only in showTtxDetail.
     */
    public TextView mTvArea;
    public TextView mTvTtxName;
    public TextView mTvPhone;
    public TextView mTvTtxLevel;
    public TextView mTvTtxStatus;
    public TextView mTvTime;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger MainComponent from the app-wide component with this activity as the
        // view, then injects into this activity. That injection supplies the mPresenter that
        // initData calls.
        MainComponent.Builder builder = DaggerMainComponent.builder();
        builder.setAppComponent(appComponent);
        builder.setView(this);
        builder.build().inject(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the countdown that hideLoading or showMessage may have started, so that screen's
        // dismissal does not run after the screen stops.
        RxTimeUtils.cancelCountdown();
        BaseDialog.unload();
    }

    @Override
    public void showLoading() {
        // Paired with hideLoading, which closes the dialog through TipDialog after a countdown
        // rather than at once.
        WaitDialog.show(this, "加载中...");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without an intent nothing is requested, and the views keep their layout text. A missing
        // extra gives a null id, which is still passed to loadTtxDetail.
        if (intent != null) {
            String id = intent.getStringExtra("id");
            mPresenter.loadTtxDetail(id);
        }
    }

    @Override
    public void hideLoading() {
        // The countdown of 200L delays the dismissal, and onStop cancels it if the screen stops
        // first.
        RxTimeUtils.startCountdown(200L, x -> {
            TipDialog.dismiss();
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        // The toast appears first, and then the same delayed TipDialog dismissal as in hideLoading
        // follows.
        ToastUtils.showToast(this, message);
        RxTimeUtils.startCountdown(200L, x -> {
            TipDialog.dismiss();
        });
    }

    @Override
    public void showCounts(CountsBean countsBean) {
        // Like every delegating callback here, it adds no logic of its own, so what the screen
        // does with this result depends entirely on MainResultBinder.
        MainResultBinder.bindCounts(this, countsBean);
    }

    @Override
    public void showScanCoupons(ScanCouponsBean scanCouponsBean) {
        MainResultBinder.bindScanCoupons(this, scanCouponsBean);
    }

    @Override
    public void showOrderList(OrderListBean orderListBean) {
        MainResultBinder.bindOrderList(this, orderListBean);
    }

    @Override
    public void showQiNiuToken(QiNiuTokenBean qiNiuTokenBean) {
        MainResultBinder.bindQiniuToken(this, qiNiuTokenBean);
    }

    @Override
    public void showOrderCount(OrderCountBean orderCountBean) {
        MainResultBinder.bindOrderCount(this, orderCountBean);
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
    public void showBalanceRecordList(BalanceRecordListBean balanceRecordListBean) {
        MainResultBinder.bindBalanceRecordList(this, balanceRecordListBean);
    }

    @Override
    public void showOrderDetail(OrderDetailBean orderDetailBean) {
        MainResultBinder.bindOrderDetail(this, orderDetailBean);
    }

    @Override
    public void showMineInfo(MineInfoBean mineInfoBean) {
        MainResultBinder.bindMineInfo(this, mineInfoBean);
    }

    @Override
    public void showHomeChartData(HomeChartDataBean homeChartDataBean) {
        MainResultBinder.bindHomeChartData(this, homeChartDataBean);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout whose ids TtxManageDetailActivity_ViewBinding looks up.
        return R.layout.activity_ttx_manage_detail;
    }

    @Override
    public void showAreaList(AreaListBean bean) {
        MainResultBinder.bindAreaList(this, bean);
    }

    @Override
    public void showTtxList(TtxListBean bean) {
        MainResultBinder.bindTtxList(this, bean);
    }

    @Override
    public void showTtxDetail(TtxDetailBean bean) {
        // Without legwork info nothing is written, and all six views keep their previous text.
        if (bean.getLegworkInfo() == null) {
            return;
        }
        if (!TextUtils.isEmpty(bean.getLegworkInfo().getTerritory())) {
            mTvArea.setText(bean.getLegworkInfo().getTerritory());
        } else {
            // Area and name fall back to 暂无. Phone and date below have no else branch, so an empty
            // value leaves their earlier text in place.
            mTvArea.setText("暂无");
        }
        if (!TextUtils.isEmpty(bean.getLegworkInfo().getName())) {
            mTvTtxName.setText(bean.getLegworkInfo().getName());
        } else {
            mTvTtxName.setText("暂无");
        }
        if (!TextUtils.isEmpty(bean.getLegworkInfo().getMobile())) {
            mTvPhone.setText(bean.getLegworkInfo().getMobile());
        }
        if (!TextUtils.isEmpty(bean.getLegworkInfo().getRegDate())) {
            mTvTime.setText(bean.getLegworkInfo().getRegDate());
        }
        // Uses the same level-to-label mapping as TtxManageAdapter's rows. An unknown level
        // reaches default and leaves the text unchanged.
        switch (bean.getLegworkInfo().getStarLevel()) {
            case 0:
                mTvTtxLevel.setText("零星");
                break;
            case 1:
                mTvTtxLevel.setText("一星");
                break;
            case 2:
                mTvTtxLevel.setText("二星");
                break;
            case 3:
                mTvTtxLevel.setText("三星");
                break;
            default:
                break;
        }
        // Only the text is set here, unlike the list row, which also changes color and background.
        // A value outside 0 to 2 leaves the label unchanged.
        switch (bean.getLegworkInfo().getLoginStatus()) {
            case 0:
                mTvTtxStatus.setText("离线");
                break;
            case 1:
                mTvTtxStatus.setText("在线");
                break;
            case 2:
                mTvTtxStatus.setText("忙碌");
                break;
        }
    }


    @Override
    public void showResponse(BaseResponse baseResponse) {
        MainResultBinder.bindBaseResponse(this, baseResponse);
    }

    @Override
    public void showInviteCode(InviteCodeBean inviteCodeBean) {
        MainResultBinder.bindInviteCode(this, inviteCodeBean);
    }

    @Override
    public void showMemberList(MemberListBean memberListBean) {
        MainResultBinder.bindMemberList(this, memberListBean);
    }

    @Override
    public void showInviteInfo(InviteInfoBean inviteInfoBean) {
        MainResultBinder.bindInviteInfo(this, inviteInfoBean);
    }

    @Override
    public void showMoleIndex(MoleIndexBean bean) {
        MainResultBinder.bindMoleIndex(this, bean);
    }

    @Override
    public void showMoleList(MoleListBean bean) {
        MainResultBinder.bindMoleList(this, bean);
    }

    @Override
    public void showMoleDetail(MoleDetailBean bean) {
        MainResultBinder.bindMoleDetail(this, bean);
    }

    @Override
    public void showCzList(CzListBean bean) {
        MainResultBinder.bindCzList(this, bean);
    }

    @Override
    public void showCzDetail(CzDetailBean bean) {
        MainResultBinder.bindCzDetail(this, bean);
    }

    @Override
    public void showFwsList(FwsListBean bean) {
        MainResultBinder.bindFwsList(this, bean);
    }

    @Override
    public void showFwsDetail(FwsDetailBean bean) {
        MainResultBinder.bindFwsDetail(this, bean);
    }

    @Override
    public void showRecordDetail(RecordDetailBean bean) {
        MainResultBinder.bindRecordDetail(this, bean);
    }

    @Override
    public void showInviteList(InviteListBean bean) {
        // The class is not abstract, so every method of MainContract.View needs an override here,
        // and a new contract method needs one too.
        MainResultBinder.bindInviteList(this, bean);
    }
}
