/*
 * Collects an Alipay account and a holder name and returns them to the calling screen.
 * onViewClicked checks the account first, then the name. On the first empty field it shows a
 * snackbar and stays open. When both are filled it sets RESULT_OK with the values under the extras
 * num and name and finishes.
 */
package com.evtara.sy.mvp.ui.moduleMole;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.evtara.sy.R;
import com.evtara.sy.util.TTUtil;
import com.evtara.sy.util.ToastUtils;
import com.evtara.sy.view.CleanableEditText;

//绑定支付宝
public class MoleBindAlipayActivity extends BaseActivity {

    public CleanableEditText mEtInputAccount;
    public CleanableEditText mEtInputName;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_molebindalipay;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * No setup beyond the inflated layout.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    public void onViewClicked() {
        String num = TTUtil.getText(mEtInputAccount);
        String name = TTUtil.getText(mEtInputName);
        if (TextUtils.isEmpty(num)) {
            ToastUtils.showSnackbar(this, "请输入支付宝账户");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showSnackbar(this, "请输入姓名");
            return;
        }
        Intent data = new Intent();
        data.putExtra("num", num);
        data.putExtra("name", name);
        setResult(RESULT_OK, data);
        finish();
    }
}
