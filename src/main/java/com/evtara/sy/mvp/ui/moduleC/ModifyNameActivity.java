/*
 * Screen for changing the name. It shows activity_modify_name, sets up no injection or data, and
 * closes on a click.
 */
package com.evtara.sy.mvp.ui.moduleC;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.evtara.sy.R;
import com.evtara.sy.util.AntiShake.AntiShake;

public class ModifyNameActivity extends BaseActivity {
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_modify_name;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Any bound click that is not a repeat finishes the activity, and tv_close is the only view
     * bound.
     */
    public void onViewClicked(View view) {
        if(AntiShake.isDoubleClick(view.getId())){return;}
        finish();
    }
}
