/*
 * Collects photos of both sides of an identity card, uploads each one through QiniuCloudUtil and
 * hands the two resulting URLs back to the caller as a JSON array. An upload token is requested at
 * start and stored by showQiNiuToken. Tapping a side records it in currentSide, asks for camera
 * and storage permission and opens the gallery. onActivityResult then previews the compressed
 * image and uploads it, and onUploadResult writes the returned URL into imagePaths at currentSide.
 * The post button finishes with RESULT_OK only once both slots hold a URL.
 */
package com.evtara.sy.mvp.ui.start;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.evtara.sy.R;
import com.evtara.sy.di.component.DaggerStartComponent;
import com.evtara.sy.mvp.contract.StartContract;
import com.evtara.sy.mvp.model.entity.AuditStatusBean;
import com.evtara.sy.mvp.model.entity.BaseResponse;
import com.evtara.sy.mvp.model.entity.LoginBean;
import com.evtara.sy.mvp.model.entity.LoginDispatcherBean;
import com.evtara.sy.mvp.model.entity.QiNiuTokenBean;
import com.evtara.sy.mvp.model.entity.VerificationCodeBean;
import com.evtara.sy.mvp.presenter.StartPresenter;
import com.evtara.sy.util.AntiShake.AntiShake;
import com.evtara.sy.util.DensityUtil;
import com.evtara.sy.util.GlideUtil;
import com.evtara.sy.util.PictureUtils;
import com.evtara.sy.util.QiniuCloudUtil;
import ui.callback.start.StartPicCallback;
import com.evtara.sy.util.RxTimeUtils;
import com.evtara.sy.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadIdentityActivity extends BaseActivity<StartPresenter> implements StartContract.View {

    // 0:正面 1:反面
    public int currentSide = 0;
    public ImageView mIvIdentificationFront;
    public ImageView mIvIdentificationBack;
    public TextView mTvPost;
    /**
     * One slot per side holding the uploaded URL; a slot stays null until that side's upload
     * succeeds, and the array is serialised as it stands.
     */
    public String[] imagePaths = new String[2];
    /**
     * Holds only the latest local file, so each upload sends a single image.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Stays null until showQiNiuToken stores the presenter's answer.
     */
    public String uploadToken;

    // 两张图片全程传递成功才可点击
    public boolean allImagesReady = false;
    /**
     * True from the start of an upload until onUploadResult, and while it is true onViewClick
     * ignores taps, so currentSide cannot change under a running upload.
     */
    public boolean uploading = false;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_start_upload_identity;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStartComponent
                .builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 先获取上传token
        requestUploadToken();
    }

    public void onViewClick(View v) {
        if (AntiShake.isDoubleClick(v.getId())) return;
        // After the guards, a tap on either image records the side and then asks for permission.
        if (uploading) return;
        switch (v.getId()) {
            case R.id.iv_identification_front:
                currentSide = 0;
                break;
            case R.id.iv_identification_back:
                currentSide = 1;
                break;
            default:
                break;
        }
        requestCameraPermission();
    }

    public void onViewClicked(View view) {
        if (AntiShake.isDoubleClick(view.getId())) return;
        // Taps are ignored until both slots hold URLs; the button's blue or gray background shows
        // which state it is in.
        if (!allImagesReady) return;
        // The result is a two-element JSON string array with the front URL first, returned under
        // extra "identity".
        String s = new Gson().toJson(imagePaths);
        Intent intent = new Intent();
        intent.putExtra("identity", s);
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void uploadImages(String token) {
        QiniuCloudUtil.getInstance().uploadPics(selectedPaths, token, new StartPicCallback(this));
    }

    public final void replaceSelectedImage(String imagePath) {
        // Clearing first ensures that only the newly chosen image is sent.
        selectedPaths.clear();
        selectedPaths.add(imagePath);
        // Until its result, taps on either side are ignored, so the URL lands on this side.
        uploading = true;
        uploadImages(uploadToken);
    }

    public final boolean isAllImagesSelected() {
        // True only when neither slot is null or empty, since TextUtils.isEmpty covers both.
        for (String imagePath : imagePaths) {
            if (TextUtils.isEmpty(imagePath)) {
                return false;
            }
        }
        return true;
    }

    public void onUploadResult(List<String> list) {
        RxTimeUtils.startCountdown(200L, r -> TipDialog.dismiss());
        // uploading is cleared before the null check, so a null list still lets the user pick
        // again while leaving slots and button as they were.
        uploading = false;
        if (list == null) return;
        String url = list.get(0);
        // For example, with the front already stored and currentSide 1, imagePaths becomes [front
        // URL, new URL], allImagesReady turns true and the button turns blue.
        imagePaths[currentSide] = url;
        allImagesReady = isAllImagesSelected();
        if (allImagesReady) {
            mTvPost.setBackgroundResource(R.drawable.shape_blue_btn);
        } else {
            mTvPost.setBackgroundResource(R.drawable.shape_gray_btn);
        }
    }

    public final void requestUploadToken() {
        mPresenter.getQiNiuToken();
    }

    public final void requestCameraPermission() {
        PermissionBuilder permissionBuilder = PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The reason dialog is shown before the system prompt; the gallery opens only if both
        // permissions are granted, and a denial does nothing.
        permissionBuilder.explainReasonBeforeRequest();
        permissionBuilder.onExplainRequestReason((scope, deniedList, beforeRequest) ->
                scope.showRequestReasonDialog(deniedList, "相机、存储权限使用说明:\n" +
                        "用于拍摄照片，上传图片、保存图片等场景", "确认", "取消"));
        permissionBuilder.request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                // 打开相册
                PictureUtils.openGallery(UploadIdentityActivity.this, 1, true);
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void showMessage(@NonNull String s) {
        ToastUtils.showSnackbar(this, s);
    }

    @Override
    public void showAuditStatus(AuditStatusBean auditStatusBean) {
        StartContract.View.super.showAuditStatus(auditStatusBean);
    }

    @Override
    public void showLogin(LoginBean loginBean) {
        StartContract.View.super.showLogin(loginBean);
    }

    @Override
    public void showLoginDispatcher(LoginDispatcherBean loginDispatcherBean) {
        StartContract.View.super.showLoginDispatcher(loginDispatcherBean);
    }

    @Override
    public void showQiNiuToken(QiNiuTokenBean qiNiuTokenBean) {
        // The upload uses whatever token is stored at the moment replaceSelectedImage runs.
        uploadToken = qiNiuTokenBean.getToken();
    }

    @Override
    public void showVerificationCode(VerificationCodeBean verificationCodeBean) {
        StartContract.View.super.showVerificationCode(verificationCodeBean);
    }

    @Override
    public void showLogoutResult(BaseResponse baseResponse) {
        StartContract.View.super.showLogoutResult(baseResponse);
    }

    @Override
    public void showUploadResult(BaseResponse baseResponse) {
        StartContract.View.super.showUploadResult(baseResponse);
    }

    @Override
    public void showLoading() {
        StartContract.View.super.showLoading();
    }

    @Override
    public void hideLoading() {
        StartContract.View.super.hideLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> paths = new ArrayList<>();
        // Only a successful result for request code 1 is handled.
        if (resultCode == RESULT_OK && requestCode == 1) {
            paths.clear();
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            for (LocalMedia media : selectList) {
                // Only compressed media are used; any other item is neither previewed nor
                // uploaded.
                if (media.isCompressed()) {
                    paths.add(media.getCompressPath());
                    Uri uri = Uri.fromFile(new File(media.getCompressPath()));
                    // Both sides upload the same way and differ only in which ImageView gets the
                    // rounded preview.
                    switch (currentSide) {
                        case 0:
                            // 正面
                            GlideUtil.loadRoundImage(this, uri.toString(), mIvIdentificationFront, 0, DensityUtil.dp2px(3.0F));
                            replaceSelectedImage(media.getCompressPath());
                            break;
                        case 1:
                            // 反面
                            GlideUtil.loadRoundImage(this, uri.toString(), mIvIdentificationBack, 0, DensityUtil.dp2px(3.0F));
                            replaceSelectedImage(media.getCompressPath());
                            break;
                        default:
                            break;
                    }
                    WaitDialog.show(UploadIdentityActivity.this, "上传中...");
                }

            }

        }

    }
}
