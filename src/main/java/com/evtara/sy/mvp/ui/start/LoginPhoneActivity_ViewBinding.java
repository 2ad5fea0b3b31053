/*
 * Binds LoginPhoneActivity's views and listeners. The phone field is found directly, and the
 * get-code view forwards clicks to onViewClicked. The agreement CheckBox forwards state changes to
 * onCheckedChanged, and the two protocol links forward to onViewClick. It also resolves the black
 * and gray text colors into the activity at bind time. Each view with a listener is kept here so
 * unbind can detach it, and unbind works once, throwing on a second call.
 */
package com.evtara.sy.mvp.ui.start;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.sy.R;
import com.evtara.sy.view.CleanableEditText;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
    public LoginPhoneActivity target;

    /**
     * Each retained view is the one given a listener, which unbind removes before nulling it.
     */
    public View viewGetCode;
    public View viewCheck;
    public View viewUserProtocol;
    public View viewPrivacyProtocol;

    @UiThread
    public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
        this.target = target;

        target.mEtInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'mEtInputPhone'", CleanableEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
        target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
        viewGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The CheckBox listener is not debounced, so every state change reaches the activity,
        // including a programmatic setChecked that changes the state.
        view = Utils.findRequiredView(source, R.id.btn_check, "field 'mBtnCheck' and method 'onCheckedChanged'");
        target.mBtnCheck = Utils.castView(view, R.id.btn_check, "field 'mBtnCheck'", CheckBox.class);
        viewCheck = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(isChecked);
            }
        });
        // The protocol links are only looked up, not stored in activity fields, so unbind has no
        // activity field to clear for them.
        view = Utils.findRequiredView(source, R.id.tv_login_user_protocol, "method 'onViewClick'");
        viewUserProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_privacy_protocol, "method 'onViewClick'");
        viewPrivacyProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        // Colors are resolved to ints once, here, so onCheckedChanged can apply them directly.
        Context context = source.getContext();
        target.mBlack = ContextCompat.getColor(context, R.color.text_black);
        target.mGray = ContextCompat.getColor(context, R.color.text_gray_bfa6a6a8);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the three activity fields set above are cleared; the color ints are left as they
        // are.
        target.mEtInputPhone = null;
        target.mTvGetCode = null;
        target.mBtnCheck = null;

        // Detaching each listener releases the anonymous listener objects, which hold the final
        // target captured by the constructor.
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        ((CompoundButton) viewCheck).setOnCheckedChangeListener(null);
        viewCheck = null;
        viewUserProtocol.setOnClickListener(null);
        viewUserProtocol = null;
        viewPrivacyProtocol.setOnClickListener(null);
        viewPrivacyProtocol = null;
    }
}
