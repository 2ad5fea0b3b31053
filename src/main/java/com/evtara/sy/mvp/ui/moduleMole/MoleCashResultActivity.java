/*
 * Shows the result of a cash request. initData reads the "bundle" extra from the launching Intent
 * and copies its "amount", "step1", "step2" and "info" strings into four bound TextViews. The
 * options menu adds a text action whose tap closes the screen.
 */
package com.evtara.sy.mvp.ui.moduleMole;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.evtara.sy.R;
import com.evtara.sy.util.AntiShake.AntiShake;

public class MoleCashResultActivity extends BaseActivity {

    @BindView(R.id.tv_step_2)
    public TextView mTvStep2;
    @BindView(R.id.tv_step_1)
    public TextView mTvStep1;
    @BindView(R.id.tv_money)
    public TextView mTvMoney;
    @BindView(R.id.tv_name)
    public TextView mTvName;

    /**
     * No Dagger component is built here, so this screen has no injected presenter and only shows
     * what the Intent carries.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mole_cash_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without an Intent nothing is read, and the four TextViews keep whatever text the layout
        // gives them.
        if(intent==null){return;}
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle!=null){
            String money = bundle.getString("amount");
            String step1 = bundle.getString("step1");
            String step2 = bundle.getString("step2");
            String pay = bundle.getString("info");
            // Each value replaces the layout text only when it is neither null nor empty, so a
            // missing key leaves that view unchanged.
            if (!TextUtils.isEmpty(step2)){
                mTvStep2.setText(step2);
            }
            if (!TextUtils.isEmpty(step1)){
                mTvStep1.setText(step1);
            }
            if (!TextUtils.isEmpty(money)){
                mTvMoney.setText(money);
            }
            if (!TextUtils.isEmpty(pay)){

                mTvName.setText(pay);
            }

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.more_done, menu);
        MenuItem item = menu.findItem(R.id.item_menu);
        // The menu item's action view holds the tv_apply TextView, and the click listener goes on
        // that TextView rather than the MenuItem.
        View actionView = item.getActionView();
        final TextView mTvApply = actionView.findViewById(R.id.tv_apply);
        mTvApply.setOnClickListener(v -> {
            // AntiShake drops a quick repeat tap on the same view id, so one burst of taps calls
            // finish once.
            if(AntiShake.isDoubleClick(v.getId())){return;}
                finish();
        });
        // Returning true makes the inflated menu visible.
        return true;
    }
}
