/*
 * Shows the detail of one order. initData reads the "id" extra and passes it to the injected
 * MainPresenter. The presenter calls back showOrderDetail with an OrderDetailBean, and its order
 * info fills seven TextViews that FwdManageDetailActivity_ViewBinding assigns. showLoading opens a
 * wait dialog, while hideLoading and showMessage close the tip dialog after a 200 ms delay. onStop
 * cancels that pending delay and unloads the dialogs.
 */
package com.evtara.sy.mvp.ui.moduleC;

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
import com.evtara.sy.mvp.contract.MainContract;
import com.evtara.sy.mvp.model.entity.OrderDetailBean;
import com.evtara.sy.mvp.presenter.MainPresenter;
import com.evtara.sy.util.RxTimeUtils;
import com.evtara.sy.util.TTUtil;
import com.evtara.sy.util.ToastUtils;

public class FwdManageDetailActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    public TextView mTvName;
    public TextView mTvTtx;
    public TextView mTvCzName;
    public TextView mTvCzPhone;
    public TextView mTvType;
    public TextView mTvMoney;
    public TextView mTvTime;



    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // This injection sets this activity as the MainContract view and fills mPresenter, which
        // initData dereferences, so mPresenter is null until this has run.
        DaggerMainComponent //如找不到该类,请编译一下项目
                .builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_fwd_manage_detail;
    }

    /**
     * Cancelling the shared countdown stops a pending delayed TipDialog.dismiss() from running after the
     * screen has stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        RxTimeUtils.cancelCountdown();
        BaseDialog.unload();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Loading is skipped only when there is no intent at all; an intent without an "id" extra
        // still passes null to loadOrderDetail.
        if(intent!=null){
            String id = intent.getStringExtra("id");
            mPresenter.loadOrderDetail(id);
        }
    }

    @Override
    public void showLoading() {
        WaitDialog.show(this,"加载中...");
    }

    @Override
    public void hideLoading() {
        // TipDialog.dismiss() is deferred by 200 ms through RxTimeUtils. onStop cancels that countdown.
        RxTimeUtils.startCountdown(200L, time -> {TipDialog.dismiss();});
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showToast(this,message);
        RxTimeUtils.startCountdown(200L, time -> {TipDialog.dismiss();});
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOrderDetail(OrderDetailBean bean) {
        // Without order info nothing is written, so every view keeps its layout text.
        if(bean.getOrderInfo()==null){
            return;
        }
        // Provider name, legwork name, contact name and mobile fall back to the placeholder text
        // when null or empty, because TextUtils.isEmpty treats both as empty; service type and
        // create time have no fallback and keep their current text.
        if(!TextUtils.isEmpty(bean.getOrderInfo().getProviderName())){
            mTvName.setText(bean.getOrderInfo().getProviderName());
        }else{
            mTvName.setText("暂无");
        }
        if(!TextUtils.isEmpty(bean.getOrderInfo().getLegworkName())){
            mTvTtx.setText(bean.getOrderInfo().getLegworkName());
        }else{
            mTvTtx.setText("暂无");
        }
        if(!TextUtils.isEmpty(bean.getOrderInfo().getName())){
            mTvCzName.setText(bean.getOrderInfo().getName());
        }else{
            mTvCzName.setText("暂无");
        }
        if(!TextUtils.isEmpty(bean.getOrderInfo().getMobile())){
            mTvCzPhone.setText(bean.getOrderInfo().getMobile());
        }else{
            mTvCzPhone.setText("暂无");
        }
        if(!TextUtils.isEmpty(bean.getOrderInfo().getServiceType())){
            mTvType.setText(bean.getOrderInfo().getServiceType());
        }
        // The amount has no empty check and is always written with the currency prefix; it is
        // turned into a string by concatenating with "" before being passed to trimTrailingZeros.
        mTvMoney.setText("¥" +  TTUtil.trimTrailingZeros(bean.getOrderInfo().getReceiptAmount()+""));
        if(!TextUtils.isEmpty(bean.getOrderInfo().getCreateTime())){
            mTvTime.setText(bean.getOrderInfo().getCreateTime());
        }
    }
}
