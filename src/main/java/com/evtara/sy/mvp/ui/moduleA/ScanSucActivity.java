/*
 * Shows the outcome of redeeming a scanned coupon. initData reads the "id" extra and asks the
 * injected MainPresenter to load it. The result arrives in showScanCoupons, which draws a success
 * or failure badge and, on success only, fills the coupon card. showMessage marks the badge as
 * failed and toasts the text. mPresenter comes from the Dagger component built in
 * setupActivityComponent, and the view fields are assigned by ScanSucActivity_ViewBinding.
 */
package com.evtara.sy.mvp.ui.moduleA;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.evtara.sy.R;
import com.evtara.sy.di.component.DaggerMainComponent;
import com.evtara.sy.mvp.contract.MainContract;
import com.evtara.sy.mvp.model.entity.ScanCouponsBean;
import com.evtara.sy.mvp.presenter.MainPresenter;
import com.evtara.sy.util.TTUtil;
import com.evtara.sy.util.ToastUtils;

public class ScanSucActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Unit suffix for the price, chosen from the discount type in showScanCoupons; a type other
     * than 0, 1 or 2 leaves whatever value the field already held.
     */
    public String discountUnit;

    /**
     * Assigned by ScanSucActivity_ViewBinding from the inflated layout and set back to null by its
     * unbind.
     */
    public TextView mTvTitle;
    public TextView mTvTime;
    public LinearLayout mLayoutLeft;
    public TextView mTvPrice;
    public LinearLayout mLayoutRight;
    public ImageView mIvStatus;
    public TextView mTvType;
    public FrameLayout mLayoutItem;
    public TextView mTvCondition;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

        // Builds the component with this activity as the MVP view and injects mPresenter, which
        // initData uses.
        DaggerMainComponent
                .builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource handed back for the base activity to inflate; its ids must match those
        // looked up in ScanSucActivity_ViewBinding.
        return R.layout.activity_scan_suc;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // getStringExtra yields null when the extra is absent, and the value is passed on
        // unchanged.
        String id = getIntent().getStringExtra("id");

        mPresenter.loadScanCoupons(id);
    }


    @Override
    public void showMessage(@NonNull String message) {
        // mIvStatus is the only view checked, as a sign that the bindings are present; the toast
        // is shown either way.
        if (mIvStatus != null) {
            mIvStatus.setImageResource(R.mipmap.ic_checkout_fail);
            mTvType.setText("核销失败");
        }
        ToastUtils.showToast(ScanSucActivity.this, message);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void showScanCoupons(ScanCouponsBean bean) {

        // Without a redemption payload the screen is left exactly as it was.
        if (bean.getUseCouponSuccess() == null) {
            return;
        }
        // Only status 2 counts as success; any other status shows the failure badge and leaves the
        // card unfilled.
        if (bean.getUseCouponSuccess().getStatus() != 2) {
            mIvStatus.setImageResource(R.mipmap.ic_checkout_fail);
            mTvType.setText("核销失败");
            return;
        }

        mIvStatus.setImageResource(R.mipmap.ic_check_suc);
        mTvType.setText("核销成功");

        // Types 3 to 6 each pick a matching pair of left and right backgrounds; any other type
        // keeps the layout's own backgrounds.
        switch (bean.getUseCouponSuccess().getType()) {
            case 3:
                mLayoutLeft.setBackgroundResource(R.mipmap.img_checkout_bg1);
                mLayoutRight.setBackgroundResource(R.mipmap.img_checkout_bg2);
                break;

            case 4:
                mLayoutLeft.setBackgroundResource(R.mipmap.img_checkout_bg7);
                mLayoutRight.setBackgroundResource(R.mipmap.img_checkout_bg8);
                break;

            case 5:
                mLayoutLeft.setBackgroundResource(R.mipmap.img_checkout_bg5);
                mLayoutRight.setBackgroundResource(R.mipmap.img_checkout_bg6);
                break;
            case 6:
                mLayoutLeft.setBackgroundResource(R.mipmap.img_checkout_bg3);
                mLayoutRight.setBackgroundResource(R.mipmap.img_checkout_bg4);
                break;

            default:
                break;
        }

        mTvTitle.setText(bean.getUseCouponSuccess().getTitle());
        mTvTime.setText("有效期至" + bean.getUseCouponSuccess().getEndTime());

        // Maps discount type 0, 1 and 2 to the units 元, 折 and 次.
        switch (bean.getUseCouponSuccess().getDiscountType()){
            case 0:
                discountUnit="元";
                break;
            case 1:
                discountUnit="折";
                break;
            case 2:
                discountUnit="次";
                break;
        }

        // The price is stringified, run through TTUtil.trimTrailingZeros, and suffixed with the
        // unit.
        String userAmount=TTUtil.trimTrailingZeros(bean.getUseCouponSuccess().getPrice()+"")+discountUnit;

        // Shrink the decimal part, or only the unit when there is no decimal part
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(userAmount);
        if (userAmount.contains(".")) {
            int pointIndex = userAmount.indexOf(".");
            // For "8.5折" the point is at index 1, so the span covers ".5折" at half size.
            spannableStringBuilder.setSpan(new RelativeSizeSpan(0.5f), pointIndex, userAmount.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            int length = userAmount.length();
            // For "20元" the length is 3, so only index 2 (the one-character unit) is drawn at 0.4
            // size.
            spannableStringBuilder.setSpan(new RelativeSizeSpan(0.4f), length - 1, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        mTvPrice.setText(spannableStringBuilder);

        mTvCondition.setText(bean.getUseCouponSuccess().getUseCondition());
    }
}
