/*
 * Shows one car owner's detail screen. initData takes the id extra put in by CzManageAdapter and
 * asks the injected MainPresenter to load it. The MainContract.View callbacks below receive the
 * results: showCzDetail fills the text views, while showLoading, hideLoading and showMessage drive
 * a wait dialog and a snackbar. Dialog dismissal runs after a short countdown, which onStop
 * cancels before unloading dialogs.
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
import com.evtara.sy.mvp.model.entity.CzDetailBean;
import com.evtara.sy.mvp.presenter.MainPresenter;
import com.evtara.sy.util.RxTimeUtils;
import com.evtara.sy.util.ToastUtils;

public class CzManageDetailActivity extends BaseActivity<MainPresenter> implements MainContract.View {
    /**
     * Set by CzManageDetailActivity_ViewBinding from the activity_cz_detail layout.
     */
    public TextView mTvName;
    public TextView mTvPhone;
    public TextView mTvInvite;
    public TextView mTvCarNumber;
    public TextView mTvType;
    public TextView mTvChannel;
    public TextView mTvTime;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The returned layout is the content view whose ids the ViewBinding looks up.
        return R.layout.activity_cz_detail;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects it; initData
        // dereferences mPresenter, so this injection has to have supplied it.
        DaggerMainComponent.builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without an intent nothing is loaded and the views keep their layout text; a missing
        // extra passes a null id to the presenter.
        if (intent != null) {
            String id = intent.getStringExtra("id");
            mPresenter.loadCzDetail(id);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels any countdown still pending from hideLoading or showMessage so its dismiss does
        // not run after the activity stops, then releases dialogs through BaseDialog.unload.
        RxTimeUtils.cancelCountdown();
        BaseDialog.unload();
    }

    @Override
    public void showLoading() {
        // 弹出加载中提示dialog
        WaitDialog.show(this, "加载中...");
    }

    @Override
    public void hideLoading() {
        // Dismissal is deferred by a countdown of 200 rather than done at once, and onStop may
        // cancel it.
        RxTimeUtils.startCountdown(200, time -> {
            TipDialog.dismiss();
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        // The message goes to a snackbar, and any open dialog is then closed by the same deferred
        // dismiss that hideLoading uses.
        ToastUtils.showSnackbar(this, message);
        RxTimeUtils.startCountdown(200, time -> {
            TipDialog.dismiss();
        });
    }


    @Override
    public void showCzDetail(CzDetailBean bean) {
        // Without owner info the method returns before touching any view, leaving the layout's own
        // text.
        if (bean.getCarOwnerInfo() == null) {
            return;
        }
        if (!TextUtils.isEmpty(bean.getCarOwnerInfo().getName())) {
            mTvName.setText(bean.getCarOwnerInfo().getName());
        } else {
            mTvName.setText("暂无");

        }
        // Phone and card title have no fallback: when empty, the view keeps whatever text it
        // already had.
        if (!TextUtils.isEmpty(bean.getCarOwnerInfo().getMobile())) {
            mTvPhone.setText(bean.getCarOwnerInfo().getMobile());
        }
        if (!TextUtils.isEmpty(bean.getCarOwnerInfo().getInviterName())) {
            mTvInvite.setText(bean.getCarOwnerInfo().getInviterName());
        } else {
            mTvInvite.setText("无");
        }
        if (!TextUtils.isEmpty(bean.getCarOwnerInfo().getLicenseNumber())) {
            mTvCarNumber.setText(bean.getCarOwnerInfo().getLicenseNumber());
        } else {
            mTvCarNumber.setText("暂无");
        }
        if (!TextUtils.isEmpty(bean.getCarOwnerInfo().getShortTitle())) {
            mTvType.setText(bean.getCarOwnerInfo().getShortTitle());
        }

        if (!TextUtils.isEmpty(bean.getCarOwnerInfo().getRegDate())) {
            mTvTime.setText(bean.getCarOwnerInfo().getRegDate());
        } else {
            mTvTime.setText("无");
        }

        // Maps the numeric channel to a label: 1, 2 and 3 each get their own name, and any other
        // value, such as 0 or 4, shows the unknown label.
        switch (bean.getCarOwnerInfo().getChannel()) {
            case 1:
                mTvChannel.setText("APP");
                break;
            case 2:
                mTvChannel.setText("微信");
                break;
            case 3:
                mTvChannel.setText("后台");
                break;
            default:
                mTvChannel.setText("未知");
                break;
        }
    }
}
