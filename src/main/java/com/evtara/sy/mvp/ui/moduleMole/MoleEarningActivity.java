/*
 * Shows the withdrawable balance with a scrolling tip and a list of records. initData sets up the
 * marquee and the list, then asks MainPresenter for withdrawal init data. The answer comes back
 * through showInitWithDraw, which caches the bean and fills the balance, the tip and the adapter.
 * The cached bean supplies the extras for MoleCashActivity, so the cash button does nothing until
 * data has arrived. Once hideLoading has set isRefresh, every onResume reloads the data.
 */
package com.evtara.sy.mvp.ui.moduleMole;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.evtara.sy.R;
import com.evtara.sy.di.component.DaggerMainComponent;
import com.evtara.sy.mvp.contract.MainContract;
import com.evtara.sy.mvp.model.entity.InitWithDrawBean;
import com.evtara.sy.mvp.presenter.MainPresenter;
import com.evtara.sy.util.AntiShake.AntiShake;
import com.evtara.sy.util.RxTimeUtils;
import com.evtara.sy.util.ToastUtils;
import com.evtara.sy.view.MarqueeTextView;
import com.evtara.sy.view.xrecycleview.XRecyclerView;

import java.util.HashMap;

public class MoleEarningActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.tv_marquee)
    public MarqueeTextView mTvMarquee;
    @BindView(R.id.ll_header_hint)
    public LinearLayout mLlHeaderHint;
    @BindView(R.id.recycler)
    public XRecyclerView mRecycler;
    @BindView(R.id.tv_no_data)
    public TextView mTvNoData;
    @BindView(R.id.rl_no_data)
    public RelativeLayout mRlNoData;
    @BindColor(R.color.tx_yellow)
    public int mTxYellow;
    @BindView(R.id.tv_new_balance)
    public TextView mTvNewBalance;
    /**
     * Created in initData. showInitWithDraw pushes the page items into it, so initData must run
     * before any data arrives.
     */
    public MoleEarningsAdapter adapter;

    /**
     * 是否刷新数据
     */
    public boolean isRefresh;
    /**
     * 缓存提现页面数据
     */
    public InitWithDrawBean bean;

    /**
     * Build a dagger2 component for injection
     *
     * @param appComponent application component
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the MVP view and injects it, which provides
        // the presenter used by requestInitWithDraw.
        DaggerMainComponent
                .builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mole_earnings;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTvMarquee.setTextSize(getResources().getDimension(R.dimen.x13));
        mTvMarquee.setTextColor(mTxYellow);
        mTvMarquee.setTextSpeed(2.0F);
        adapter = new MoleEarningsAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        // Pull-to-refresh and load-more are both off, so the list changes only when setItems is
        // called from showInitWithDraw.
        mRecycler.setPullRefreshEnabled(false);
        mRecycler.setLoadingMoreEnabled(false);
        mRecycler.setNestedScrollingEnabled(false);

        // First load of the screen. Later loads come only from onResume.
        requestInitWithDraw();

    }

    /**
     * 请求提现初始化数据
     */
    public final void requestInitWithDraw() {
        // The request carries a single parameter, os=android.
        HashMap<String, String> param = new HashMap<>();
        param.put("os", "android");
        mPresenter.loadInitWithDraw(param);
        WaitDialog.show(this, "加载中...");
    }

    @OnClick({R.id.tv_cash, R.id.tv_all_earnings})
    public void onViewClicked(View view) {
        // This AntiShake check on the view id sits on top of the DebouncingOnClickListener added
        // by the binding.
        if(AntiShake.isDoubleClick(view.getId())){return;}
        switch (view.getId()) {
            //全部收益
            case R.id.tv_all_earnings:
                ArmsUtils.startActivity(MoleAllEarningsActivity.class);
                break;
            //申请提现
            case R.id.tv_cash:
                // Until showInitWithDraw has cached a bean there is nothing to pass on, so the tap
                // is ignored.
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent(this, MoleCashActivity.class);
                Bundle bundle = new Bundle();
                // These keys are what MoleCashActivity receives inside the "bundle" extra. PayType
                // is the only int; the rest are strings from the cached bean.
                bundle.putString("balance", bean.getNewBalance());
                bundle.putString("cashTime", bean.getWithdrawalTime());
                bundle.putString("AccountTime", bean.getMoneyToAccountTime());
                bundle.putString("PayNum", bean.getPayeeNumber());
                bundle.putString("PayName", bean.getPayeeName());
                bundle.putInt("PayType", bean.getPayInfoExist());
                intent.putExtra("bundle", bundle);
                ArmsUtils.startActivity(intent);
                break;
        }
    }

    @Override
    public void hideLoading() {
        // From now on every onResume requests fresh data, for example after returning from
        // MoleCashActivity.
        isRefresh = true;
        // TipDialog.dismiss runs 200 ms later. onStop cancels the countdown if the screen stops first.
        RxTimeUtils.startCountdown(200L, aLong -> TipDialog.dismiss());
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showToast(this, message);
        // Dismisses after the same 200 ms delay as hideLoading, but leaves isRefresh unchanged.
        RxTimeUtils.startCountdown(200L, aLong -> TipDialog.dismiss());
    }

    @Override
    public void showInitWithDraw(InitWithDrawBean bean) {
        //缓存提现信息
        this.bean = bean;
        // When the server sends no tip text, a fixed built-in hint is shown instead.
        if (!TextUtils.isEmpty(bean.getBalanceTips())) {
            mTvMarquee.setText(bean.getBalanceTips());
        } else {
            mTvMarquee.setText("提示：提现只可整数提现，零钱只能等满整在提出");
        }

        // An empty balance leaves the previous text in place rather than blanking it.
        if (!TextUtils.isEmpty(bean.getNewBalance())) {
            mTvNewBalance.setText(bean.getNewBalance());
        }
        // A null page leaves the list as it was. A page with null items empties it, because
        // getItemCount treats null as zero.
        if (bean.getPage() != null) {
            adapter.setItems(bean.getPage().getItems());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Checks for null because the binding's unbind sets this field to null.
        if (mTvMarquee != null) {
            if (mTvMarquee.isScrolling()) {
                mTvMarquee.setScroll(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mTvMarquee != null) {
            if (!mTvMarquee.isScrolling()) {
                mTvMarquee.setScroll(true);
            }
        }
        //刷新数据
        if (isRefresh) {
            requestInitWithDraw();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the pending 200 ms dismissal so it does not fire after the screen has stopped,
        // then unloads kongzue dialogs.
        RxTimeUtils.cancelCountdown();
        BaseDialog.unload();
    }
}
