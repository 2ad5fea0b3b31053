/*
 * Shows the user's invite page: initData asks the presenter for invite data and opens a wait
 * dialog, and the presenter later calls showInviteCode, which fills the header views, draws a QR
 * code of the invite URL and caches the share texts and rule URL in fields. The click handler then
 * depends on that cached state: sharing and saving do nothing until inviteCode is set, and the
 * rule link needs a valid URL. Sharing runs on a plain thread that may download a logo into
 * shareBitmap before calling the WeChat helper, while saving captures a dialog's code layout into
 * the gallery once storage permission is granted. QR encoding runs on an IO thread and posts the
 * bitmap back to the main thread, and onDestroy cancels the dismiss countdown and recycles the
 * shared bitmap.
 */
package com.evtara.sy.mvp.ui.moduleMole;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.evtara.sy.R;
import com.evtara.sy.di.component.DaggerMainComponent;
import com.evtara.sy.mvp.contract.MainContract;
import com.evtara.sy.mvp.model.entity.InviteCodeBean;
import com.evtara.sy.mvp.presenter.MainPresenter;
import com.evtara.sy.mvp.ui.WebViewActivity;
import com.evtara.sy.util.AntiShake.AntiShake;
import com.evtara.sy.util.BitmapSavaUtil;
import com.evtara.sy.util.DensityUtil;
import com.evtara.sy.util.GlideUtil;
import com.evtara.sy.util.RxTimeUtils;
import com.evtara.sy.util.ScreenShoot;
import com.evtara.sy.util.TTUtil;
import com.evtara.sy.util.ToastUtils;
import com.evtara.sy.util.WeChatShareUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.URL;

/**
 * Implements MainContract.View so the presenter can push invite data and loading state back
 * through showInviteCode, hideLoading and showMessage.
 */
public class MoleInviteActivity extends BaseActivity<MainPresenter> implements MainContract.View {


    @BindView(R.id.iv_code)
    public ImageView mIvCode;
    @BindView(R.id.iv_logo)
    public ImageView mIvLogo;
    @BindView(R.id.fl_code)
    public FrameLayout mFlCode;
    @BindView(R.id.tv_share_friend)
    public TextView mTvShareFriend;
    @BindView(R.id.tv_save_code)
    public TextView mTvSaveCode;
    @BindView(R.id.iv_avatar)
    public CircleImageView mIvAvatar;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_phone)
    public TextView mTvPhone;
    @BindView(R.id.tv_rule)
    public TextView mTvRule;
    @BindView(R.id.ll_cash)
    public LinearLayout mLlCash;
    @BindView(R.id.tv_cash_money)
    public TextView mTvCashMoney;

    /**
     * Last invite data from the presenter; null until showInviteCode runs, and used both as the
     * guard for share and save clicks and as the source of the avatar shown in the QR logo.
     */
    public InviteCodeBean inviteCode;
    public String inviteUrl;
    public String shareContent;//分享文字描述
    public String shareTitle;//分享标题
    public String shareLogo;//Logo
    public String inviteRuleUrl;
    /**
     * Scaled 100x100 copy of the share logo, written by the share thread and recycled in
     * onDestroy; it stays null while shareLogo is empty, so the bundled icon is used instead.
     */
    public Bitmap shareBitmap;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects this activity's dependencies with the activity itself as the contract view;
        // initData calls mPresenter, so this has to be done by then.
        DaggerMainComponent
                .builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mole_invite;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Called before any share can happen, so that shareToWeChat can read
        // WeChatShareUtil.instance later.
        WeChatShareUtil.getInstance(this);
        mPresenter.loadInviteCode();
        WaitDialog.show(this, "加载中...");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending dismiss countdown started by hideLoading or showMessage, so it cannot
        // fire after the activity is gone.
        RxTimeUtils.cancelCountdown();
        BaseDialog.unload();
        // The share thread may have set shareBitmap; it is recycled once and then nulled so the
        // check cannot pass twice.
        if (shareBitmap != null && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses the tip dialog after a countdown of 200 rather than at once; onDestroy cancels
        // the countdown if the activity closes first.
        RxTimeUtils.startCountdown(200, rxNext -> {
            TipDialog.dismiss();
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Shows the message as a toast, then closes the dialog on the same delay as hideLoading.
        ToastUtils.showToast(this, message);
        RxTimeUtils.startCountdown(200, rxNext -> {
            TipDialog.dismiss();
        });
    }

    @Override
    public void showInviteCode(InviteCodeBean inviteCodeBean) {
        // Stored first, because generateQrCode's onNext reads inviteCode to choose the logo image.
        inviteCode = inviteCodeBean;
        // Each text is set only when non-empty, so otherwise the layout's default text stays.
        if (!TextUtils.isEmpty(inviteCodeBean.getName())) {
            mTvName.setText(inviteCodeBean.getName());
        }
        if (!TextUtils.isEmpty(inviteCodeBean.getMobile())) {
            mTvPhone.setText(inviteCodeBean.getMobile());
        }
        if (!TextUtils.isEmpty(inviteCodeBean.getInviteUrl())) {
            generateQrCode(inviteCodeBean.getInviteUrl(), mIvCode, mIvLogo);
        }
        // The avatar loads only when TTUtil accepts it as a URL; otherwise the layout's image
        // stays.
        if (!TextUtils.isEmpty(inviteCodeBean.getAvatar()) && TTUtil.isUrl(inviteCodeBean.getAvatar())) {
            GlideUtil.loadImageWithPlaceholder(this, inviteCodeBean.getAvatar(), mIvAvatar, R.mipmap.mine_head);
        }
        // Only a flag of 0 hides the cash row; any other value shows it.
        if (inviteCodeBean.getWithdrawalFlag() == 0) {
            mLlCash.setVisibility(View.GONE);
        } else {
            mLlCash.setVisibility(View.VISIBLE);
        }
        // The amount is turned into a string by concatenation and passed through trimTrailingZeros
        // before formatting, and it is set even when the row is hidden.
        mTvCashMoney.setText(String.format("可提现金额 ¥%s", TTUtil.trimTrailingZeros(inviteCodeBean.getDepositMoney() + "")));
        // These fields are not used here; the share dialog and the share thread read them later.
        inviteUrl = inviteCodeBean.getInviteUrl();
        shareContent = inviteCodeBean.getShareContent();
        shareTitle = inviteCodeBean.getShareTitle();
        shareLogo = inviteCodeBean.getShareLogo();
        // Only a flag of 1 shows the rule link; INVISIBLE rather than GONE keeps its space in the
        // layout.
        if (inviteCodeBean.getInviteRuleFlag() == 1) {
            mTvRule.setVisibility(View.VISIBLE);
        } else {
            mTvRule.setVisibility(View.INVISIBLE);
        }
        // May be empty; the rule click checks it before opening the web view.
        inviteRuleUrl = inviteCodeBean.getInviteRuleUrl();
    }

    @OnClick({R.id.tv_share_friend, R.id.tv_save_code, R.id.tv_rule,R.id.tv_earnings_detail})
    public void onViewClicked(View view) {
        // Rejects a repeated click on the same view id, on top of the binding's debouncing
        // listener.
        if (AntiShake.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_share_friend:
                // Data not loaded yet, so the click is ignored.
                if (inviteCode == null) {
                    return;
                }
                showShareDialog();
                break;
            case R.id.tv_save_code:
                if (inviteCode == null) {
                    return;
                }
                showSaveCodeDialog();
                break;
            case R.id.tv_rule:
                // The rule page opens only for a non-empty string that TTUtil accepts as a URL;
                // otherwise the click does nothing.
                if (!TextUtils.isEmpty(inviteRuleUrl) && TTUtil.isUrl(inviteRuleUrl)) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("top_title", "规则");
                    intent.putExtra("isUrl", true);
                    intent.putExtra("urls", inviteRuleUrl);
                    ArmsUtils.startActivity(intent);
                }
                break;
            case R.id.tv_earnings_detail:
                // The earnings page needs no loaded data, so it opens without any guard.
                startActivity(new Intent(this, MoleEarningActivity.class));
                break;
        }
    }

    /**
     * Bottom sheet with friend, moments and cancel entries; each share entry calls shareToWeChat
     * with 1 or 2 and then closes the sheet.
     */
    public final void showShareDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Translucent_NoTitle);
        View view = View.inflate(this, R.layout.dialog_share, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Window attributes are set after show(), making the sheet span the full width at the
        // bottom with the menu animation.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(wl);

        TextView mTvShareCancel = view.findViewById(R.id.tv_cancel);
        LinearLayout mLlShareWx = view.findViewById(R.id.ll_share_wx);
        LinearLayout mLlShareCircle = view.findViewById(R.id.ll_share_circle);

        mLlShareWx.setOnClickListener(v -> {
            // Same per-id double-click guard as the page buttons.
            if (AntiShake.isDoubleClick(v.getId())) {
                return;
            }
            shareToWeChat(1);
            dialog.dismiss();
        });

        mLlShareCircle.setOnClickListener(v -> {
            if (AntiShake.isDoubleClick(v.getId())) {
                return;
            }
            shareToWeChat(2);
            dialog.dismiss();
        });

        mTvShareCancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 分享到微信好友或朋友圈
     *
     * @param shareTo 分享到哪个平台;1为微信好友；2为微信朋友圈
     */
    public final void shareToWeChat(int shareTo) {
        // Runs off the main thread because the logo is fetched through a blocking stream; any
        // failure, such as a malformed logo URL, is only printed and no share happens.
        new Thread(() -> {
            try {
                // The support check gates both targets; when it fails, the toast has to go through
                // runOnUiThread because this is a worker thread.
                if (WeChatShareUtil.instance.isTimelineSupported()) {
                    String description = shareContent;
                    String url = inviteUrl;
                    String title = shareTitle;
                    if (!TextUtils.isEmpty(shareLogo)) {
                        URL logoUrl = new URL(shareLogo);
                        final Bitmap logo;
                        // try-with-resources closes the stream, and the full-size decode is
                        // recycled once the 100x100 copy exists.
                        try (InputStream input = logoUrl.openStream()) {
                            logo = BitmapFactory.decodeStream(input);
                        }
                        // Each share with a logo downloads and scales it again, replacing the
                        // previous shareBitmap.
                        shareBitmap = Bitmap.createScaledBitmap(logo, 100, 100, true);
                        logo.recycle();
                    }
                    if (shareBitmap != null) {
                        // The last argument maps the target: shareTo 1 passes 0, while 2 or any
                        // other value passes 1.
                        WeChatShareUtil.instance.shareWebpage(url, title, shareBitmap, description, shareTo == 1 ? 0 : 1);
                    } else {
                        // Fallback thumbnail from app resources when no logo bitmap exists.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_mole_share_logo);
                        WeChatShareUtil.instance.shareWebpage(url, title, bitmap, description, shareTo == 1 ? 0 : 1);
                    }
                } else {
                    runOnUiThread(() -> ToastUtils.showToast(MoleInviteActivity.this, "手机上微信版本不支持分享"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Save sheet that draws its own copy of the invite card; its views share ids with the page but
     * are looked up in the inflated view, and these locals hide the same-named fields.
     */
    public final void showSaveCodeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Translucent_NoTitle);
        View view = View.inflate(this, R.layout.dialog_save_code, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(wl);

        ImageView mIvAvatar = view.findViewById(R.id.iv_avatar);
        TextView mTvName = view.findViewById(R.id.tv_name);
        TextView mTvPhone = view.findViewById(R.id.tv_phone);
        ImageView mIvCode = view.findViewById(R.id.iv_code);
        ImageView mIvLogo = view.findViewById(R.id.iv_logo);
        LinearLayout mLlCode = view.findViewById(R.id.ll_code);
        TextView mTvSave = view.findViewById(R.id.tv_save);

        if (inviteCode != null) {
            if (!TextUtils.isEmpty(inviteCode.getName())) {
                mTvName.setText(inviteCode.getName());
            }
            if (!TextUtils.isEmpty(inviteCode.getMobile())) {
                mTvPhone.setText(inviteCode.getMobile());
            }
            if (!TextUtils.isEmpty(inviteCode.getInviteUrl())) {
                // Regenerates the QR code into the dialog's own image views; the result arrives
                // asynchronously, possibly after the sheet is already visible.
                generateQrCode(inviteCode.getInviteUrl(), mIvCode, mIvLogo);
            }
            if (!TextUtils.isEmpty(inviteCode.getAvatar()) && TTUtil.isUrl(inviteCode.getAvatar())) {
                // The dialog avatar is rounded with a 60dp radius, unlike the page's circle view.
                GlideUtil.loadRoundImage(this, inviteCode.getAvatar(), mIvAvatar, R.mipmap.mine_head, DensityUtil.dp2px(60));
            }
        }

        mTvSave.setOnClickListener(v -> {
            // Both storage permissions are requested on each tap; only when all are granted is the
            // card layout captured, given a background, saved and the sheet closed, so a denial
            // leaves the sheet open with nothing saved.
            PermissionX.init(this)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request((RequestCallback) (allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            Bitmap bm = ScreenShoot.captureView(mLlCode);
                            Bitmap newbitmap = ScreenShoot.wrapWithBackground(bm);
                            BitmapSavaUtil.saveToGallery(newbitmap, MoleInviteActivity.this);
                            dialog.dismiss();
                        }
                    });
        });
    }

    /**
     * content is the string to encode, the invite URL. Example: the code is
     * 180dp converted to pixels, so 540px at 3.0 density.
     */
    public final void generateQrCode(String content, ImageView mIvCode, ImageView mIvLogo) {
        // Encoding happens on an IO thread and the bitmap is delivered on the main thread, where
        // the image views may be touched.
        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
            Bitmap bmp = QRCodeEncoder.syncEncodeQRCode(content, BGAQRCodeUtil.dp2px(MoleInviteActivity.this, 180));
            emitter.onNext(bmp);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // Reads the activity's current inviteCode rather than a parameter, so it
                        // has to be set before the code arrives; showInviteCode does that first.
                        InviteCodeBean bean = MoleInviteActivity.this.inviteCode;
                        // The logo view gets the avatar with a 2dp radius when it is a URL, and
                        // the default logo otherwise.
                        if (!TextUtils.isEmpty(bean.getAvatar()) && TTUtil.isUrl(bean.getAvatar())) {
                            GlideUtil.loadRoundImage(MoleInviteActivity.this, bean.getAvatar(), mIvLogo, R.mipmap.mine_logo, DensityUtil.dp2px(2));
                        } else {
                            mIvLogo.setImageResource(R.mipmap.mine_logo);
                        }
                        // A null bitmap leaves the code view's previous image in place.
                        if (bitmap != null) {
                            mIvCode.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
