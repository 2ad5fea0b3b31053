/*
 * Shows the app's version name and a rounded logo on a screen that needs no presenter.
 */
package com.evtara.sy.mvp.ui.moduleC;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.evtara.sy.R;
import com.evtara.sy.util.DensityUtil;
import com.evtara.sy.util.GlideUtil;
import com.evtara.sy.util.SystemUtil;

public class VersionActivity extends BaseActivity {

    public TextView mTvVersion;
    public ImageView mIvLogo;

    /**
     * Nothing is injected, so this screen has no presenter to call.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The version name is read from SystemUtil each time the screen opens and follows the word
        // Version after a tab.
        mTvVersion.setText("Version\t" +
                SystemUtil.getVersionName(this));
        // The corner radius is 4 dp converted to pixels for the current screen density.
        GlideUtil.loadRoundResource(this, R.mipmap.ic_logo, mIvLogo, DensityUtil.dp2px(4.0F));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_version;
    }

}
