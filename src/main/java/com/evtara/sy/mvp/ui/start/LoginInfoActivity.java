/*
 * Collects a name, an identity photo, one or more roles and a service area for the phone number
 * passed in the intent, and submits them through StartPresenter. initData asks for an audit
 * status, which decides whether the identity row is shown and whether a photo is required. The
 * photo link and the area come back from UploadIdentityActivity and SelAreaActivity through
 * onActivityResult, while roles come from a bottom dialog. A submit tap runs validateInput, then a
 * confirm dialog, then submitInfo. A successful upload opens SubmitStatusActivity.
 */
package com.evtara.sy.mvp.ui.start;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.evtara.sy.InitApplication;
import com.evtara.sy.R;
import com.evtara.sy.di.component.DaggerStartComponent;
import com.evtara.sy.mvp.contract.StartContract;
import com.evtara.sy.mvp.model.entity.AuditStatusBean;
import com.evtara.sy.mvp.model.entity.BaseResponse;
import com.evtara.sy.mvp.model.entity.FilterBean;
import com.evtara.sy.mvp.model.entity.LoginBean;
import com.evtara.sy.mvp.model.entity.LoginDispatcherBean;
import com.evtara.sy.mvp.model.entity.QiNiuTokenBean;
import com.evtara.sy.mvp.model.entity.VerificationCodeBean;
import com.evtara.sy.mvp.presenter.StartPresenter;
import com.evtara.sy.util.AntiShake.AntiShake;
import com.evtara.sy.util.RxTimeUtils;
import com.evtara.sy.util.TTUtil;
import com.evtara.sy.util.ToastUtils;
import com.evtara.sy.view.CleanableEditText;
import com.evtara.sy.view.MaxRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 完善个人信息
 */
public class LoginInfoActivity extends BaseActivity<StartPresenter> implements StartContract.View {

    public TextView mTvSelRole;
    public CleanableEditText mEtInputName;
    public TextView mTvUploadIdentity;
    public TextView mTvSelArea;
    public int mGray;
    public TextView mTvSubmit;
    public LinearLayout mLlIdentity;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStartComponent
                .builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    /**
     * Parallel arrays in which index j pairs a name with its code; for example, index 2 gives code
     * "10". The dialog lists the roles in this order.
     */
    public String[] roleNames = {"省级事业部", "市级服务中心", "区县工作站", "“鼹鼠”"};
    public String[] roleCodes = {"8", "9", "10", "7"};
    /**
     * Confirmed roles as comma-separated codes with their names. Both stay empty until the role
     * dialog is submitted with a selection, and submitInfo splits the codes on commas.
     */
    public String roleIds_str = "";
    public String roleNames_str = "";

    /**
     * Shows a full-width dialog anchored at the bottom and fills LoginInfoRoleAdapter with the
     * four roles. The confirmed roles change only when submit passes the check below.
     */
    public final void showRoleDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialog);
        View inflate = View.inflate(this, R.layout.dialog_input_role, null);
        builder.setCancelable(true);
        builder.setView(inflate);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  //设置弹出位置
        window.setWindowAnimations(R.style.MyAlertDialog_window); //设置弹出动画
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView mTvDialogCancel = inflate.findViewById(R.id.tv_dialog_cancel);
        TextView mTvDialogSubmit = inflate.findViewById(R.id.tv_dialog_submit);
        MaxRecyclerView mRvUserRole = inflate.findViewById(R.id.rv_user_role);
        LoginInfoRoleAdapter adapter = new LoginInfoRoleAdapter(this);
        mRvUserRole.setLayoutManager(new LinearLayoutManager(this));
        mRvUserRole.setAdapter(adapter);
        // The adapter reports the whole current selection. It is kept here and replaces the
        // confirmed roles only when the dialog is submitted; a cancel keeps them.
        String[] picked = {roleIds_str, roleNames_str};
        adapter.setOnItemClickListener((codes, names) -> {
            picked[0] = codes;
            picked[1] = names;
        });
        List<FilterBean.ListBean> roleList = new ArrayList<>();
        for (int j = 0; j < 4; j++) {
            FilterBean.ListBean roleBean = new FilterBean.ListBean();
            roleBean.setId(roleCodes[j]);
            roleBean.setTitle(roleNames[j]);
            roleList.add(roleBean);
        }
        adapter.setItems(roleList);
        mTvDialogCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        mTvDialogSubmit.setOnClickListener(view -> {
            // Rejects codes longer than four characters or containing any pair of 8, 9 and 10. For
            // example, "8,9" and "9,10" fail by content and "9,10,7" fails by length, while "10,7"
            // (exactly four characters) and "8,7" pass.
            if (picked[0].length() > 4 || picked[0].contains("8,9") || picked[0].contains("8,10") || picked[0].contains("9,10")) {
                ToastUtils.showToast(this, "省、市、区角色不可同时选择");
            } else {
                // An empty selection closes the dialog without changing the roles or the label.
                if (!TextUtils.isEmpty(picked[1])) {
                    roleIds_str = picked[0];
                    roleNames_str = picked[1];
                    mTvSelRole.setText(roleNames_str);
                    mTvSelRole.setTextColor(mGray);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Checks run in order; the first failure shows a toast and stops, and the confirm dialog
     * appears only when all pass. The identity photo is required only while auditStatus is 0,
     * which is also its value before showAuditStatus runs.
     */
    public final void validateInput() {
        if (TextUtils.isEmpty(TTUtil.getText(mEtInputName))) {
            ToastUtils.showToast(this, getResources().getString(R.string.input_name));
            return;
        }
        if (auditStatus == 0 && TextUtils.isEmpty(identityUrl)) {
            ToastUtils.showToast(this, "请上传身份证照片");
            return;
        }
        if (TextUtils.isEmpty(roleIds_str)) {
            ToastUtils.showToast(this, "请选择角色");
            return;
        }
        if (TextUtils.isEmpty(areaCode)) {
            ToastUtils.showToast(this, "请选择地区");
            return;
        }
        // The area must be as deep as the role: 8 needs one code, 9 needs two and 10 needs three.
        // With areaCode "a,b", role 9 passes but role 10 is refused. Role 7 on its own adds no
        // depth rule.
        String[] areaCodes = areaCode.split(",");
        if (roleIds_str.contains("8") && areaCodes.length < 1) {
            ToastUtils.showToast(this, "请选择具体服务地区");
            return;
        }
        if (roleIds_str.contains("9") && areaCodes.length < 2) {
            ToastUtils.showToast(this, "请选择具体服务地区");
            return;
        }
        if (roleIds_str.contains("10") && areaCodes.length < 3) {
            ToastUtils.showToast(this, "请选择具体服务地区");
            return;
        }
        showConfirmDialog();
    }

    /**
     * submitInfo is called from this dialog's submit button, after validateInput has passed.
     */
    public final void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialog);
        View inflate = View.inflate(this, R.layout.dialog_normal_two, null);
        builder.setCancelable(true);
        builder.setView(inflate);
        final Dialog dialog = builder.create();
        // Touching outside does not close the dialog, but back does, because the builder is
        // cancelable.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is four fifths of InitApplication.screenWidth, e.g. 1080 gives 864.
        params.width = InitApplication.screenWidth * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView mTvDialogCancel = inflate.findViewById(R.id.tv_dialog_cancel);
        TextView mTvDialogSubmit = inflate.findViewById(R.id.tv_dialog_submit);
        TextView mTvDialogTitle = inflate.findViewById(R.id.tv_dialog_title);
        mTvDialogTitle.setText("请确定您的角色选择与地区\n选择是否正确后再提交");
        mTvDialogCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        mTvDialogSubmit.setOnClickListener(view -> {
            submitInfo();
            dialog.dismiss();
        });
    }

    /**
     * Relies on validateInput having passed, so areaCode is non-empty and has enough parts for the
     * index reads below.
     */
    public final void submitInfo() {
        String[] mRoleCodes = roleIds_str.split(",");
        String[] mAreaCodes = areaCode.split(",");
        // Gson turns the split codes into a JSON array string; for example, "9,7" becomes
        // ["9","7"].
        String roleCode = new Gson().toJson(mRoleCodes);
        String name = TTUtil.getText(mEtInputName);
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("mobile", phone);
        map.put("role", roleCode);
        // provinceCode is always the first area part. For cityCode and countyCode, role 8 sends 0
        // for both, 9 sends the city and 0, and 10 sends both. Later checks overwrite earlier
        // ones, and a role set of only 7 sends neither key.
        map.put("provinceCode", mAreaCodes[0]);
        if (roleIds_str.contains("8")) {
            map.put("cityCode", "0");
            map.put("countyCode", "0");
        }
        if (roleIds_str.contains("9")) {
            map.put("cityCode", mAreaCodes[1]);
            map.put("countyCode", "0");
        }
        if (roleIds_str.contains("10")) {
            map.put("cityCode", mAreaCodes[1]);
            map.put("countyCode", mAreaCodes[2]);
        }
        // With auditStatus 0 the uploaded identity link is sent; any other status sends a fixed
        // two-item JSON array string instead.
        if (auditStatus == 0) {
            map.put("identityCard", identityUrl);
        } else {
            map.put("identityCard", "[\"https://images.example/sample/id_card1.jpg\",\"https://images.example/sample/id_card2.jpg\"]");
        }
        mPresenter.submit(map);
        // Set after the request is handed over. The submit button is ignored until hideLoading,
        // showMessage or showUploadResult clears the flag.
        submitting = true;
    }

    /**
     * phone comes from the intent, areaCode and identityUrl from onActivityResult, and auditStatus
     * from showAuditStatus.
     */
    public String phone;
    public String areaCode, identityUrl;
    public boolean submitting;
    public int auditStatus;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK and data are used. Request 2 carries the identity link and
        // request 3 the area. areaCode is stored even when areaName is empty, though the label
        // changes only for a non-empty name.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2 && null != data) {
                identityUrl = data.getStringExtra("identity");
                if (!TextUtils.isEmpty(identityUrl)) {
                    mTvUploadIdentity.setText("已上传");
                    mTvUploadIdentity.setTextColor(mGray);
                }
            }
            if (requestCode == 3 && null != data) {
                String areaName = data.getStringExtra("areaName");
                areaCode = data.getStringExtra("areaCode");
                if (!TextUtils.isEmpty(areaName)) {
                    mTvSelArea.setText(areaName);
                    mTvSelArea.setTextColor(mGray);
                }
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (null != intent) {
            phone = intent.getStringExtra("phone");
        }
        // The answer arrives in showAuditStatus, which sets auditStatus and the visibility of the
        // identity row.
        mPresenter.getAuditStatus("syb_android_audit_status");
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login_info;
    }

    @Override
    public void onStop() {
        super.onStop();
        RxTimeUtils.cancelCountdown();
        BaseDialog.unload();
    }

    /**
     * AntiShake filters repeated taps per view id. Request codes 2 and 3 here must match the
     * checks in onActivityResult, and submit is ignored while a request is pending.
     */
    public void onViewClicked(View view) {
        if (AntiShake.isDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.tv_upload_identity:
                startActivityForResult(new Intent(this, UploadIdentityActivity.class), 2);
                break;
            case R.id.tv_sel_area:
                startActivityForResult(new Intent(this, SelAreaActivity.class), 3);
                break;
            case R.id.tv_sel_role:
                showRoleDialog();
                break;
            case R.id.tv_submit:
                if (!submitting) {
                    validateInput();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        WaitDialog.show(this, "提交中...");
    }

    @Override
    public void hideLoading() {
        // Ending the loading state also lifts the submit guard, so a failed request can be
        // retried.
        submitting = false;
        RxTimeUtils.startCountdown(200L, aLong -> {
            TipDialog.dismiss();
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        submitting = false;
        ToastUtils.showToast(this, message);
        RxTimeUtils.startCountdown(200L, aLong -> {
            TipDialog.dismiss();
        });
    }

    @Override
    public void showUploadResult(BaseResponse baseResponse) {
        submitting = false;
        // Opens the status screen for the same phone; this activity is not finished and stays in
        // the back stack.
        Intent intent = new Intent(this, SubmitStatusActivity.class);
        intent.putExtra("phone", phone);
        ArmsUtils.startActivity(intent);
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
    public void showLoginDispatcher(LoginDispatcherBean loginDispatcherBean) {
        StartContract.View.super.showLoginDispatcher(loginDispatcherBean);
    }

    @Override
    public void showLogin(LoginBean loginBean) {
        StartContract.View.super.showLogin(loginBean);
    }

    @Override
    public void showAuditStatus(AuditStatusBean auditStatusBean) {
        // Value 1 hides the identity row and any other value shows it. Only 0 makes the upload
        // mandatory in validateInput and selects the uploaded link in submitInfo.
        auditStatus = auditStatusBean.getValue();
        if (auditStatus == 1) {
            mLlIdentity.setVisibility(View.GONE);
        } else {
            mLlIdentity.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showQiNiuToken(QiNiuTokenBean qiNiuTokenBean) {
        StartContract.View.super.showQiNiuToken(qiNiuTokenBean);
    }
}
