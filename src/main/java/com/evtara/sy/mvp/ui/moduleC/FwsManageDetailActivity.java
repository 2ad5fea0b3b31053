/*
 * Detail screen for a single entry. It reads the id extra set by FwsManageAdapter, asks
 * MainPresenter to load that entry, and fills five text views when the presenter calls
 * showFwsDetail. initData relies on mPresenter having been injected through the Dagger component
 * built in setupActivityComponent. Loading and message feedback go through dialog and toast
 * helpers, and dialog dismissal is delayed by RxTimeUtils. onStop cancels that countdown and calls
 * BaseDialog.unload.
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
import com.evtara.sy.mvp.model.entity.FwsDetailBean;
import com.evtara.sy.mvp.presenter.MainPresenter;
import com.evtara.sy.util.RxTimeUtils;
import com.evtara.sy.util.ToastUtils;

public class FwsManageDetailActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Assigned by FwsManageDetailActivity_ViewBinding from views in the layout returned by
     * initView.
     */
    public TextView mTvName;
    public TextView mTvPhone;
    public TextView mTvCity;
    public TextView mTvAddress;
    public TextView mTvTime;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MainComponent.Builder builder = DaggerMainComponent.builder();
        builder.setAppComponent(appComponent);
        builder.setView(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout returned here must contain the five ids that
        // FwsManageDetailActivity_ViewBinding looks up.
        return R.layout.activity_fws_manage_detail;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the countdown that hideLoading and showMessage start, so their deferred dismiss
        // is tied to this screen's visible lifetime.
        RxTimeUtils.cancelCountdown();
        BaseDialog.unload();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // Without an intent nothing is loaded; a missing extra yields a null id, which is
            // passed to the presenter as is.
            String id = intent.getStringExtra("id");
            mPresenter.loadFwsDetail(id);
        }
    }

    @Override
    public void showLoading() {
        WaitDialog.show(FwsManageDetailActivity.this, "加载中...");
    }

    @Override
    public void hideLoading() {
        // Dismissal is deferred by the countdown of 200 rather than done immediately.
        RxTimeUtils.startCountdown(200, aLong ->
                TipDialog.dismiss());
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showToast(FwsManageDetailActivity.this, message);
        // Same deferred dismiss as hideLoading, run after the toast is shown.
        RxTimeUtils.startCountdown(200, aLong ->
                TipDialog.dismiss());
    }

    @Override
    public void showFwsDetail(FwsDetailBean data) {
        // Without provider info the method returns and every view keeps its existing text.
        if (data.getProviderInfo() == null) {
            return;
        }
        // Each field is set only when non-empty, so an empty value leaves the view's current text
        // in place rather than clearing it.
        if (!TextUtils.isEmpty(data.getProviderInfo().getName())) {
            mTvName.setText(data.getProviderInfo().getName());
        }

        if (!TextUtils.isEmpty(data.getProviderInfo().getRealMobile())) {
            mTvPhone.setText(data.getProviderInfo().getRealMobile());
        }

        if (!TextUtils.isEmpty(data.getProviderInfo().getCityName())) {
            mTvCity.setText(data.getProviderInfo().getCityName());
        }

        if (!TextUtils.isEmpty(data.getProviderInfo().getAddress())) {
            mTvAddress.setText(data.getProviderInfo().getAddress());
        }

        if (!TextUtils.isEmpty(data.getProviderInfo().getCreateTime())) {
            mTvTime.setText(data.getProviderInfo().getCreateTime());
        }

    }
}
