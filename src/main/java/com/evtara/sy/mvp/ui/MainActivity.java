package com.evtara.sy.mvp.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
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
import com.evtara.sy.mvp.ui.moduleA.HomeFrag;
import com.evtara.sy.mvp.ui.moduleB.CountsFrag;
import com.evtara.sy.mvp.ui.moduleC.MineFrag;
import com.evtara.sy.util.AntiShake.AntiShake;
import com.evtara.sy.util.ImmersionBarUtil;
import com.evtara.sy.util.ToastUtils;
import com.evtara.sy.view.viewpager.BaseViewPagerAdapter;
import com.evtara.sy.view.viewpager.SuperViewPager;

import mvp.binder.MainResultBinder;
import ui.loading.LoadingHelper;

/**
 * The main screen: a bottom navigation bar driving a three-page pager. It is also the view side of
 * the main contract, where each show* callback passes its result, together with this activity, to
 * MainResultBinder.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {


    public BottomNavigationView mBottomNavigationView;
    public RelativeLayout mContainer;
    public SuperViewPager mViewpager;
    public MenuItem selectedMenuItem;

    public BaseViewPagerAdapter pagerAdapter = null;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // layout resource of this screen
        return 2131427370;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the generated component and injects this activity. This activity is passed as the
        // view, so the injected presenter reports back to it.
        DaggerMainComponent//如找不到该类,请编译一下项目
                .builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Runs after the views are bound, because setupNavigation uses the bound navigation bar
        // and pager.
        setupNavigation();

    }

    public final void setupNavigation() {

        // Passing null removes the tint, so each icon keeps its own colors.
        mBottomNavigationView.setItemIconTintList(null);

        // A tab tap only moves the pager. The checked item is set in onPageSelected, so it always
        // follows the page actually shown.
        mBottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            // 二次过滤
            if (AntiShake.isDoubleClick(item.getItemId())) {
                // Returning false leaves the checked item unchanged.
                return false;
            }
            // menu item ids of the three tabs, in page order
            switch (item.getItemId()) {
                case 2131231120:
                    ImmersionBarUtil.initDarkFontStatusBar(this);
                    // Each tab sets its own status bar style first, then jumps to its page without
                    // a smooth scroll.
                    mViewpager.setCurrentItem(0, false);
                    break;
                case 2131231121:
                    ImmersionBarUtil.initDarkFontStatusBarWithColor(this);
                    mViewpager.setCurrentItem(1, false);
                    break;
                case 2131231122:
                    ImmersionBarUtil.initTransparentDarkStatusBar(this);
                    mViewpager.setCurrentItem(2, false);
                    break;
            }
            // Always false, so the bar never checks the tapped item by itself; onPageSelected does
            // that once the page has changed.
            return false;
        });

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Keeps exactly one item checked. The previous item is unchecked, or the first
                // item when nothing has been selected yet, since page 0 is shown at start.
                if (selectedMenuItem != null) {
                    selectedMenuItem.setChecked(false);
                } else {
                    mBottomNavigationView.getMenu().getItem(0).setChecked(false);
                }
                // Page position is used directly as the menu index, so the menu order must match
                // the adapter order.
                selectedMenuItem = mBottomNavigationView.getMenu().getItem(position);
                selectedMenuItem.setChecked(true);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        setupViewPager(mViewpager);
        // With only three pages, a limit of 3 keeps every fragment alive, so switching tabs never
        // rebuilds one.
        mViewpager.setOffscreenPageLimit(3);
    }

    /**
     * 适配ViewPager
     */
    public final void setupViewPager(ViewPager viewPager) {
        // Repeated calls must not create a second adapter or add the fragments twice.
        if (pagerAdapter == null) {
            pagerAdapter = new BaseViewPagerAdapter(getSupportFragmentManager());
            pagerAdapter.clearFragments();
            // The order added here fixes positions 0, 1 and 2, which the tab switch and
            // onPageSelected rely on.
            pagerAdapter.addFragment(HomeFrag.newInstance("A"));
            pagerAdapter.addFragment(CountsFrag.newInstance("B"));
            pagerAdapter.addFragment(MineFrag.newInstance("C"));
            viewPager.setAdapter(pagerAdapter);
        }
    }


    @Override
    public void showLoading() {
        LoadingHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingHelper.hideLoading(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showToast(this, message);
    }

    /**
     * Time in ms of the last back press that showed the exit hint; 0 means none yet.
     */
    public long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back key down events are handled here; all other keys go straight to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 获取当前时间
            long currentTime = System.currentTimeMillis();
            // If more than 2000 ms have passed, the hint is shown again and the event is consumed.
            // Presses at 10000 and 12500 only show the hint twice, while presses at 10000 and
            // 11500 (1500 ms apart) reach the exit branch.
            if (currentTime - lastBackPressTime > 2000) {
                // 提示用户再次按下退出
                ToastUtils.showToast(this, "再按一次退出程序");
                lastBackPressTime = currentTime;
                return true;
            } else {
                // 两次点击时间间隔小于2秒，退出程序
                ArmsUtils.killAll();
            }
        }
        // After the exit branch, the event also reaches the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showQiNiuToken(QiNiuTokenBean qiNiuTokenBean) {
        MainResultBinder.bindQiniuToken(this, qiNiuTokenBean);

    }

    @Override
    public void showCounts(CountsBean countsBean) {
        MainResultBinder.bindCounts(this, countsBean);

    }

    @Override
    public void showAreaList(AreaListBean areaListBean) {
        MainResultBinder.bindAreaList(this, areaListBean);

    }

    @Override
    public void showResponse(BaseResponse baseResponse) {
        MainResultBinder.bindBaseResponse(this, baseResponse);

    }

    @Override
    public void showOrderCount(OrderCountBean orderCountBean) {
        MainResultBinder.bindOrderCount(this, orderCountBean);

    }

    @Override
    public void showOrderList(OrderListBean orderListBean) {
        MainResultBinder.bindOrderList(this, orderListBean);

    }

    @Override
    public void showMoleList(MoleListBean moleListBean) {
        MainResultBinder.bindMoleList(this, moleListBean);

    }

    @Override
    public void showFwsList(FwsListBean fwsListBean) {
        MainResultBinder.bindFwsList(this, fwsListBean);

    }

    @Override
    public void showCzList(CzListBean czListBean) {
        MainResultBinder.bindCzList(this, czListBean);

    }

    @Override
    public void showMineInfo(MineInfoBean mineInfoBean) {
        MainResultBinder.bindMineInfo(this, mineInfoBean);

    }

    @Override
    public void showOrderDetail(OrderDetailBean orderDetailBean) {
        MainResultBinder.bindOrderDetail(this, orderDetailBean);

    }

    @Override
    public void showMoleDetail(MoleDetailBean moleDetailBean) {
        MainResultBinder.bindMoleDetail(this, moleDetailBean);

    }

    @Override
    public void showFwsDetail(FwsDetailBean fwsDetailBean) {
        MainResultBinder.bindFwsDetail(this, fwsDetailBean);

    }

    @Override
    public void showCzDetail(CzDetailBean czDetailBean) {
        MainResultBinder.bindCzDetail(this, czDetailBean);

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
    public void showScanCoupons(ScanCouponsBean scanCouponsBean) {
        MainResultBinder.bindScanCoupons(this, scanCouponsBean);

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
    public void showInviteInfo(InviteInfoBean inviteInfoBean) {
        MainResultBinder.bindInviteInfo(this, inviteInfoBean);

    }

    @Override
    public void showBalanceRecordList(BalanceRecordListBean balanceRecordListBean) {
        MainResultBinder.bindBalanceRecordList(this, balanceRecordListBean);

    }

    @Override
    public void showMoleIndex(MoleIndexBean moleIndexBean) {
        MainResultBinder.bindMoleIndex(this, moleIndexBean);

    }

    @Override
    public void showTtxList(TtxListBean ttxListBean) {
        MainResultBinder.bindTtxList(this, ttxListBean);

    }

    @Override
    public void showTtxDetail(TtxDetailBean ttxDetailBean) {
        MainResultBinder.bindTtxDetail(this, ttxDetailBean);

    }

    @Override
    public void showMemberList(MemberListBean memberListBean) {
        MainResultBinder.bindMemberList(this, memberListBean);

    }

    @Override
    public void showRecordDetail(RecordDetailBean recordDetailBean) {
        MainResultBinder.bindRecordDetail(this, recordDetailBean);

    }

    @Override
    public void showHomeChartData(HomeChartDataBean homeChartDataBean) {
        MainResultBinder.bindHomeChartData(this, homeChartDataBean);

    }

}
