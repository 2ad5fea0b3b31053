/*
 * Wires a LoginInfoActivity to its inflated layout in the ButterKnife style. The constructor looks
 * up each required view by id and stores it into the activity's fields. It attaches debouncing
 * click listeners to four views, and all of them forward to the single onViewClicked method. Those
 * four views are also kept in this object so unbind can detach their listeners later. unbind
 * clears the activity's view fields and listeners, and it may run only once: a second call throws.
 */
package com.evtara.sy.mvp.ui.start;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.sy.R;
import com.evtara.sy.view.CleanableEditText;

public class LoginInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as its marker that the
     * bindings were already cleared.
     */
    public LoginInfoActivity target;

    /**
     * Kept apart from the activity's typed fields because unbind nulls those fields first and
     * still needs these views to remove their listeners.
     */
    public View viewUploadIdentity;
    public View viewSelRole;
    public View viewSelArea;
    public View viewSubmit;

    @UiThread
    public LoginInfoActivity_ViewBinding(final LoginInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a
        // CleanableEditText; the quoted text only names the field in that error message.
        target.mEtInputName = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'mEtInputName'", CleanableEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_upload_identity, "field 'mTvUploadIdentity' and method 'onViewClicked'");
        target.mTvUploadIdentity = Utils.castView(view, R.id.tv_upload_identity, "field 'mTvUploadIdentity'", TextView.class);
        viewUploadIdentity = view;
        // Debounced so quick repeated taps do not reach onViewClicked more than once; the activity
        // tells the four views apart by the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sel_role, "field 'mTvSelRole' and method 'onViewClicked'");
        target.mTvSelRole = Utils.castView(view, R.id.tv_sel_role, "field 'mTvSelRole'", TextView.class);
        viewSelRole = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sel_area, "field 'mTvSelArea' and method 'onViewClicked'");
        target.mTvSelArea = Utils.castView(view, R.id.tv_sel_area, "field 'mTvSelArea'", TextView.class);
        viewSelArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlIdentity = Utils.findRequiredViewAsType(source, R.id.ll_identity, "field 'mLlIdentity'", LinearLayout.class);

        // Stores a resolved color int, not a resource id, read through the source view's context
        // at bind time.
        target.mGray = ContextCompat.getColor(source.getContext(), R.color.text_gray);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtInputName = null;
        target.mTvUploadIdentity = null;
        target.mTvSelRole = null;
        target.mTvSelArea = null;
        target.mTvSubmit = null;
        target.mLlIdentity = null;

        // Removing the listeners matters because the anonymous listeners capture the activity, and
        // the retained views would otherwise keep it reachable.
        viewUploadIdentity.setOnClickListener(null);
        viewUploadIdentity = null;
        viewSelRole.setOnClickListener(null);
        viewSelRole = null;
        viewSelArea.setOnClickListener(null);
        viewSelArea = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
