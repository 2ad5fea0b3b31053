/*
 * Profile screen fragment. On first load it asks the presenter for the user's info and for an
 * upload token. When the info arrives it shows the name, the masked phone and the avatar, and
 * tapping an entry opens one of several management or settings screens. Tapping the avatar asks
 * for camera and storage permissions, opens the image picker, and uploads each compressed result
 * alone with the stored token. The upload callback then calls updateAvatarPath, which submits the
 * first returned address, and showResponse loads that address into the avatar view. The
 * needRefresh flag, set by showMineInfo and showMessage, makes onResume reload the info.
 */
package com.evtara.sy.mvp.ui.moduleC;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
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
import com.evtara.sy.util.AntiShake.AntiShake;
import com.evtara.sy.util.GlideUtil;
import com.evtara.sy.util.PictureUtils;
import com.evtara.sy.util.QiniuCloudUtil;
import ui.callback.mine.MinePicCallback;
import com.evtara.sy.util.TTUtil;
import com.evtara.sy.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：我的模块
 */
public class MineFrag extends BaseFragment<MainPresenter> implements MainContract.View {
    /**
     * MineFrag_ViewBinding sets these views and sets them back to null on unbind, so they can only
     * be used between binding and unbind.
     */
    public ImageView mIvSetting;
    public CircleImageView mIvAvatar;
    public LinearLayout mLlItemFws;
    public LinearLayout mLlItemCz;
    public LinearLayout mLlItemFwd;
    public LinearLayout mLlItemTtx;
    public LinearLayout mLlItemYs;
    public TextView mTvName;
    public TextView mTvPhone;
    /**
     * Holds the images for the next upload. replaceUploadImage keeps it at exactly one path.
     */
    public ArrayList<String> uploadPaths = new ArrayList<>();
    /**
     * Only showQiNiuToken sets this. uploadImage uses whatever value it holds at upload time, so
     * the token request from initData must have answered before a picked image is uploaded.
     */
    public String uploadToken;
    /**
     * The last address passed to updateAvatar. showResponse reloads the avatar view from it.
     */
    public String avatarPath;
    /**
     * Set by showMineInfo, showMessage and markNeedRefresh, and cleared by onResume. Example:
     * initData loads the info and showMineInfo sets the flag to true. Returning from
     * SettingActivity then triggers one reload in onResume, and that reload's showMineInfo sets
     * the flag to true again.
     */
    public boolean needRefresh;

    /**
     * The type argument is not used, so every call returns a new fragment with no arguments.
     */
    public static MineFrag newInstance(String type) {
        return new MineFrag();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Supplies mPresenter, which initData, onResume and the upload path all dereference.
        DaggerMainComponent.builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both requests are asynchronous, and their results come back through showMineInfo and
        // showQiNiuToken.
        mPresenter.loadMineInfo();
        requestUploadToken();
    }

    /**
     * Requests the upload token; the result arrives in showQiNiuToken.
     */
    public final void requestUploadToken() {
        mPresenter.loadQiNiuToken();
    }

    public void onViewClicked(View view) {
        // When AntiShake reports a double click on the same view id, the tap is dropped before any
        // navigation or permission request.
        if(AntiShake.isDoubleClick(view.getId())){return;}
        switch (view.getId()) {
            case R.id.iv_avatar:
                requestPhotoPermission();
                break;
            case R.id.ll_item_fws:
                ArmsUtils.startActivity(FwsManageActivity.class);
                break;
            case R.id.ll_item_cz:
                ArmsUtils.startActivity(CzManageActivity.class);
                break;
            case R.id.ll_item_fwd:
                ArmsUtils.startActivity(FwdManageActivity.class);
                break;
            case R.id.ll_item_ttx:
                ArmsUtils.startActivity(TtxManageActivity.class);
                break;
            case R.id.ll_item_ys:
                ArmsUtils.startActivity(YsManageActivity.class);
                break;
            case R.id.iv_setting:
                ArmsUtils.startActivity(SettingActivity.class);
                break;
        }
    }

    // 头像上传完成后回调，提交新头像地址
    public void updateAvatarPath(List<String> paths) {
        // A null list is ignored. Otherwise the list must hold at least one entry, because only
        // index 0 is read and submitted.
        if (paths == null) return;
        avatarPath = paths.get(0);
        mPresenter.updateAvatar(avatarPath);
    }

    public final void requestPhotoPermission() {
        // Both permissions are explained in a dialog before the system prompt. The picker opens
        // only when all are granted; a partial grant does nothing.
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> scope.showRequestReasonDialog(deniedList, "相机、存储权限使用说明:\n用于拍摄照片，上传图片、保存图片等场景", "确认", "取消"))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        PictureUtils.openGallery(MineFrag.this, 1, true);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> paths = new ArrayList<>();
        // Only successful results with request code 1 are handled, so a cancelled picker leaves
        // the avatar as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    for (LocalMedia media : PictureSelector.obtainSelectorList(data)) {
                        // Media that was not compressed is skipped. Each compressed item starts
                        // its own upload because replaceUploadImage clears the queue first, so two
                        // compressed picks mean two single-image uploads.
                        if (media.isCompressed()) {
                            paths.add(media.getCompressPath());
                            replaceUploadImage(media.getCompressPath());
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    public final void replaceUploadImage(String path) {
        // Clearing first keeps uploadPaths at one entry, so the upload covers only the image just
        // picked.
        uploadPaths.clear();
        uploadPaths.add(path);
        uploadImage(uploadToken);
    }

    public final void uploadImage(String qNiuToken) {
        // MinePicCallback receives this fragment so that it has a target to report the upload
        // result to.
        QiniuCloudUtil.getInstance().uploadPics(uploadPaths, qNiuToken, new MinePicCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // 重新查询
        if (needRefresh) {
            needRefresh = false;
            mPresenter.loadMineInfo();
        }
    }

    public void markNeedRefresh() {
        needRefresh = true;
    }

    // 数据回调区
    @Override
    public void showQiNiuToken(QiNiuTokenBean tokenBean) {
        // Overwrites any earlier token, so uploads started after this use the new value.
        uploadToken = tokenBean.getToken();
    }

    @Override
    public void showResponse(BaseResponse response) {
        // Runs after the avatar update request answers. It shows avatarPath, with ic_mine_avatar
        // as the placeholder.
        GlideUtil.loadImageWithPlaceholder(getActivity(), avatarPath, mIvAvatar, R.mipmap.ic_mine_avatar);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Any message also schedules a reload on the next resume.
        needRefresh = true;
        ToastUtils.showToast(getActivity(), message);
    }

    @Override
    public void showMineInfo(MineInfoBean data) {
        needRefresh = true;
        // An empty name or phone leaves the view's current text in place rather than blanking it.
        if (!TextUtils.isEmpty(data.getName())) {
            mTvName.setText(data.getName());
        }
        if (!TextUtils.isEmpty(data.getMobile())) {
            mTvPhone.setText(TTUtil.maskPhone(data.getMobile()));
        }
        // Unlike the name and phone, the avatar load has no emptiness check.
        GlideUtil.loadImageWithPlaceholder(getActivity(), data.getAvatar(), mIvAvatar, R.mipmap.ic_mine_avatar);
    }

    @Override
    public void showLoading() {
        MainContract.View.super.showLoading();
    }


    // 其余数据回调沿用接口默认实现
    @Override
    public void showCzDetail(CzDetailBean data) {
        MainContract.View.super.showCzDetail(data);
    }

    @Override
    public void showCzList(CzListBean data) {
        MainContract.View.super.showCzList(data);
    }

    @Override
    public void showFwsDetail(FwsDetailBean data) {
        MainContract.View.super.showFwsDetail(data);
    }

    @Override
    public void showFwsList(FwsListBean data) {
        MainContract.View.super.showFwsList(data);
    }

    @Override
    public void showApplyCash(ApplyCashBean data) {
        MainContract.View.super.showApplyCash(data);
    }

    @Override
    public void showAreaList(AreaListBean data) {
        MainContract.View.super.showAreaList(data);
    }

    @Override
    public void showBalanceRecordList(BalanceRecordListBean data) {
        MainContract.View.super.showBalanceRecordList(data);
    }

    @Override
    public void showCounts(CountsBean data) {
        MainContract.View.super.showCounts(data);
    }

    @Override
    public void showHomeChartData(HomeChartDataBean data) {
        MainContract.View.super.showHomeChartData(data);
    }

    @Override
    public void showInitWithDraw(InitWithDrawBean data) {
        MainContract.View.super.showInitWithDraw(data);
    }

    @Override
    public void showInviteCode(InviteCodeBean data) {
        MainContract.View.super.showInviteCode(data);
    }

    @Override
    public void showInviteInfo(InviteInfoBean data) {
        MainContract.View.super.showInviteInfo(data);
    }

    @Override
    public void showInviteList(InviteListBean data) {
        MainContract.View.super.showInviteList(data);
    }

    @Override
    public void showMemberList(MemberListBean data) {
        MainContract.View.super.showMemberList(data);
    }

    @Override
    public void showMoleDetail(MoleDetailBean data) {
        MainContract.View.super.showMoleDetail(data);
    }

    @Override
    public void showMoleIndex(MoleIndexBean data) {
        MainContract.View.super.showMoleIndex(data);
    }

    @Override
    public void showMoleList(MoleListBean data) {
        MainContract.View.super.showMoleList(data);
    }

    @Override
    public void showOrderCount(OrderCountBean data) {
        MainContract.View.super.showOrderCount(data);
    }

    @Override
    public void showOrderDetail(OrderDetailBean data) {
        MainContract.View.super.showOrderDetail(data);
    }

    @Override
    public void showOrderList(OrderListBean data) {
        MainContract.View.super.showOrderList(data);
    }

    @Override
    public void showRecordDetail(RecordDetailBean data) {
        MainContract.View.super.showRecordDetail(data);
    }

    @Override
    public void showScanCoupons(ScanCouponsBean data) {
        MainContract.View.super.showScanCoupons(data);
    }

    @Override
    public void showTtxDetail(TtxDetailBean data) {
        MainContract.View.super.showTtxDetail(data);
    }

    @Override
    public void showTtxList(TtxListBean data) {
        MainContract.View.super.showTtxList(data);
    }

}
