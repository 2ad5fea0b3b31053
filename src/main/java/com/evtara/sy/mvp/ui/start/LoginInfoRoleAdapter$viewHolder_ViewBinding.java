/*
 * Binds the three child views of one row in the role list to a LoginInfoRoleAdapter.viewHolder's
 * fields, failing at once if any id is missing or has the wrong view type.
 */
package com.evtara.sy.mvp.ui.start;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.sy.R;

public class LoginInfoRoleAdapter$viewHolder_ViewBinding implements Unbinder {
    public LoginInfoRoleAdapter.viewHolder target;

    @UiThread
    public LoginInfoRoleAdapter$viewHolder_ViewBinding(LoginInfoRoleAdapter.viewHolder target,
                                                       View source) {
        this.target = target;

        // Called from the holder's constructor through ButterKnife.bind, so the fields are set
        // before onBindViewHolder reads them.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mBtnCheck = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'mBtnCheck'", CheckBox.class);
        target.mRlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'mRlItem'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginInfoRoleAdapter.viewHolder target = this.target;
        // The nulled target marks the cleared state, so a second unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mBtnCheck = null;
        target.mRlItem = null;
    }
}
