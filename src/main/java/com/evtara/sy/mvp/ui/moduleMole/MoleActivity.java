package com.evtara.sy.mvp.ui.moduleMole;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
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
import com.evtara.sy.mvp.ui.moduleC.SettingActivity;
import com.evtara.sy.util.AntiShake.AntiShake;
import com.evtara.sy.util.GlideUtil;
import com.evtara.sy.util.PictureUtils;
import com.evtara.sy.util.QiniuCloudUtil;
import ui.callback.mole.MolePicCallback;
import com.evtara.sy.util.TTUtil;
import com.evtara.sy.util.ToastUtils;
import com.evtara.sy.view.ViewPagerForScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen. It shows the profile header, totals and a two-tab pager of invite and fission
 * records, and lets the user change the avatar through the gallery and an upload.
 */
public class MoleActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.mIvAvatar)
    public CircleImageView mIvAvatar;
    @BindView(R.id.mTvName)
    public TextView mTvName;
    @BindView(R.id.mTvPhone)
    public TextView mTvPhone;
    @BindView(R.id.mIvSetting)
    public ImageView mIvSetting;
    @BindView(R.id.mTvEarning)
    public TextView mTvEarning;
    @BindView(R.id.mTvCashMoney)
    public TextView mTvCashMoney;
    @BindView(R.id.mTvInvitePeople)
    public TextView mTvInvitePeople;
    @BindView(R.id.mViewPager)
    public ViewPagerForScrollView mViewPager;
    @BindView(R.id.mTabLayout)
    public TabLayout mTabLayout;

    /**
     * 头像已更新，避免被接口返回的旧头像覆盖
     */
    public boolean avatarUploaded = false;

    /**
     * 存储头像路径
     */
    public ArrayList<String> avatarPaths = new ArrayList<>();

    /**
     * 头像地址
     */
    public String avatarPath;

    /**
     * 上传需要的token
     */
    public String uploadToken;

    /**
     * Both fragments are created in setupViewPager and are null before it runs, which is why
     * showMoleIndex checks them.
     */
    public MoleBotFragment inviteFragment;
    public MoleBotFragment fissionFragment;

    public List<String> tabTitles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Starts at 0, so the first back press always satisfies the 2000 ms gap and shows the hint.
     */
    public long lastBackPressTime = 0;
    /**
     * Set by hideLoading and cleared in onResume, so each loading cycle causes at most one reload
     * on the next resume.
     */
    public boolean needRefresh;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent //如找不到该类,请编译一下项目
                .builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    /**
     * 上传图片
     */
    private void uploadImage(String uploadToken) {
        // Uses whatever token showQiNiuToken stored last. onImageListLoaded receives the result.
        QiniuCloudUtil.getInstance().uploadPics(
                avatarPaths, uploadToken, new MolePicCallback(this));
    }

    /**
     * 替换图片
     */
    private void replaceAvatar(String path) {
        // The list is kept to a single entry so only the newest pick is uploaded, and
        // onImageListLoaded reads index 0.
        avatarPaths.clear();
        avatarPaths.add(path);
        uploadImage(uploadToken);
    }

    private void refreshData() {
        // Only the upload token is fetched here. The index data is requested separately.
        mPresenter.loadQiNiuToken();
    }

    /**
     * 将fragment添加进ViewPager里
     */
    private void setupViewPager() {
        // 避免重复添加
        if (fragments.size() > 0) {
            fragments.clear();
        }
        // Positions 0 and 1 follow the order of tabTitles filled in initTabs.
        inviteFragment = MoleBotFragment.newInstance(0, mViewPager);
        fissionFragment = MoleBotFragment.newInstance(1, mViewPager);
        // After a recreation the pager shows the pages that the system restored, so the lists go
        // to those.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof MoleBotFragment) {
                if (restored.requireArguments().getInt("CLAIM_TYPE") == 0) {
                    inviteFragment = (MoleBotFragment) restored;
                } else {
                    fissionFragment = (MoleBotFragment) restored;
                }
            }
        }

        fragments.add(inviteFragment);
        fragments.add(fissionFragment);

        // The adapter takes tabTitles, so initTabs must have run before this.
        MolePageAdapter pageAdapter = new MolePageAdapter(getSupportFragmentManager(), tabTitles, fragments);
        mViewPager.setAdapter(pageAdapter);
        mViewPager.resetHeight(0);
        mTabLayout.setupWithViewPager(mViewPager);
        // 保留两页，切换时不会重新加载
        mViewPager.setOffscreenPageLimit(2);
        pageAdapter.notifyDataSetChanged();
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int p = tab.getPosition();
                // The pager height is reset for the selected page before switching to it.
                mViewPager.resetHeight(p);
                mViewPager.setCurrentItem(p);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 初始化TabLayout
     */
    private void initTabs() {
        // Call this only once: each call appends both titles again and adds two more tabs.
        tabTitles.add(getResources().getString(R.string.tab_invite));
        tabTitles.add(getResources().getString(R.string.tab_fission));

        mTabLayout.addTab(mTabLayout.newTab().setText(getResources().getString(R.string.tab_invite)));
        mTabLayout.addTab(mTabLayout.newTab().setText(getResources().getString(R.string.tab_fission)));
    }

    /**
     * 请求相机权限
     */
    private void requestCameraPermission() {
        // The gallery opens only when both permissions are granted. On any denial nothing happens
        // and no message is shown.
        PermissionX
                .init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((RequestCallback) (allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        PictureUtils.openGallery(MoleActivity.this, 1, true);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> imageList = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            // Only request code 1 is handled. Cancelled results are ignored.
            switch (requestCode) {
                //相册选择回调
                case 1:
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    for (LocalMedia media : selectList) {
                        // Only compressed picks are used. Each one replaces avatarPaths and starts
                        // its own upload.
                        if (media.isCompressed()) {
                            imageList.add(media.getCompressPath());
                            replaceAvatar(media.getCompressPath());
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mole;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Tabs must exist before the pager is built. The index request, loading dialog and token
        // request then run in that order.
        initTabs();
        setupViewPager();
        mPresenter.loadMoleIndex();
        WaitDialog.show(this, "加载中...");
        refreshData();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showMoleIndex(MoleIndexBean errorBean) {
        if (!TextUtils.isEmpty(errorBean.getName())) {
            mTvName.setText(errorBean.getName());
        } else {
            mTvName.setText("鼹鼠打洞");
        }

        // After a successful upload in this visible period, the server avatar is skipped so an
        // older URL does not overwrite the new image. onStop clears the flag.
        if (TTUtil.isUrl(errorBean.getAvatar()) && !avatarUploaded) {
            GlideUtil.loadImageWithPlaceholder(this, errorBean.getAvatar(),
                    mIvAvatar, R.mipmap.avatar_default);
        }

        if (!TextUtils.isEmpty(errorBean.getMobile())) {
            mTvPhone.setText(TTUtil.maskPhone(errorBean.getMobile()));
        }

        // Both amounts get a ¥ prefix after trailing zeros are trimmed. The invite count is shown
        // as plain text.
        String earning = TTUtil.trimTrailingZeros(errorBean.getMoleAmount()+"");
        mTvEarning.setText(String.format("¥%s", earning));
        String cashMoney = TTUtil.trimTrailingZeros(errorBean.getWithdrawMoney()+"");
        mTvCashMoney.setText(String.format("¥%s", cashMoney));
        mTvInvitePeople.setText(errorBean.getMoleInviteCount()+"");
        String inviteUrl = errorBean.getInviteUrl();

        // Each fragment gets its own list: invite records go to tab 0 and fission records to tab
        // 1.
        if (inviteFragment != null) {
            inviteFragment.showInviteList(errorBean.getMoleInviteList());
        }

        if (fissionFragment != null) {
            fissionFragment.showInviteList(errorBean.getFissionRecordList());
        }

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
        // The token is only stored here. The upload starts later, when a picture is picked.
        uploadToken = errorBean.getToken();
    }

    @Override
    public void showResponse(BaseResponse errorBean) {
        // This screen treats the response as the result of updateAvatar. The flag keeps the next
        // showMoleIndex from reloading the server avatar.
        avatarUploaded = true;
        // 更新客户端头像
        GlideUtil.loadImageWithPlaceholder(this, avatarPath,
                mIvAvatar, R.mipmap.avatar_default);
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
    public void showMoleDetail(MoleDetailBean errorBean) {
        MainContract.View.super.showMoleDetail(errorBean);
    }

    /**
     * 显示加载中
     */
    @Override
    public void showLoading() {
        MainContract.View.super.showLoading();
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseDialog.unload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Exit needs two back presses within 2000 ms. A press at t=10000 shows the hint. One at
        // 11500 (gap 1500) continues past it. One at 13000 (gap 3000) shows the hint again.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastBackPressTime) > (2 * 1000)) {
                ToastUtils.showToast(MoleActivity.this, "再按一次退出程序");
                lastBackPressTime = currentTime;
                return true;
            }
            ArmsUtils.killAll();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag before the request avoids repeated reloads if the screen resumes again
        // before hideLoading runs.
        if (needRefresh) {
            needRefresh = false;
            // 刷新数据
            mPresenter.loadMoleIndex();
            // 显示加载动画
            WaitDialog.show(this, "加载中...");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Lets the next showMoleIndex load the server avatar again after the screen comes back.
        avatarUploaded = false;
    }

    @Override
    public void hideLoading() {
        // 标记一下需要刷新
        needRefresh = true;
        TipDialog.dismiss(200);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showToast(this, message);
        TipDialog.dismiss(200);
    }

    @OnClick({R.id.mIvAvatar, R.id.mIvSetting,
            R.id.mTvEarning, R.id.mTvInvitePeople,
            R.id.iv_team, R.id.ll_team, R.id.ll_the_top})
    public void onViewClicked(View view) {
        // Clicks that AntiShake.isDoubleClick reports for the same id are dropped, so a quick
        // double tap opens one screen.
        if (AntiShake.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.mIvAvatar:
                requestCameraPermission();
                break;
            case R.id.mIvSetting:
                ArmsUtils.startActivity(SettingActivity.class);
                break;
            case R.id.mTvEarning:
                ArmsUtils.startActivity(MoleEarningActivity.class);
                break;
            case R.id.ll_the_top:
                Intent intent = new Intent(this, MoleAllEarningsActivity.class);
                // The earnings screen receives "index" 1 as its extra.
                intent.putExtra("index", 1);
                ArmsUtils.startActivity(intent);
                break;
            case R.id.mTvInvitePeople:
                ArmsUtils.startActivity(MoleInviteActivity.class);
                break;
            case R.id.iv_team:
            case R.id.ll_team:
                ArmsUtils.startActivity(MoleAllInfoActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 图片列表加载完成
     */
    public void onImageListLoaded(List<String> imageList) {
        if (imageList == null) {
            // 没有图片可加载，返回
            return;
        }
        // Only the first URL is used, matching the single entry kept in avatarPaths. It is stored
        // before the request so showResponse can display it.
        avatarPath = imageList.get(0);
        // 提交新头像
        mPresenter.updateAvatar(avatarPath);
    }
}
