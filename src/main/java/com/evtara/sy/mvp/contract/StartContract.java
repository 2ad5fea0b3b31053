/*
 * Declares the MVP contract for the start flow: verification code, login, role dispatch,
 * login-info submission, upload token, logout and audit status. A presenter calls a Model request
 * and passes the payload to the View callback, or passes the raw BaseResponse for the untyped
 * calls. Empty default bodies let each screen override only what it shows.
 */
package com.evtara.sy.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.evtara.sy.mvp.model.entity.AuditStatusBean;
import com.evtara.sy.mvp.model.entity.BaseResponse;
import com.evtara.sy.mvp.model.entity.LoginBean;
import com.evtara.sy.mvp.model.entity.LoginDispatcherBean;
import com.evtara.sy.mvp.model.entity.QiNiuTokenBean;
import com.evtara.sy.mvp.model.entity.VerificationCodeBean;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Path;

/**
 * Groups the View and Model interfaces and has no members of its own.
 */
public interface StartContract {

    /**
     * showLogoutResult and showUploadResult both take a raw BaseResponse. The typed callbacks receive
     * only the bean.
     */
    interface View extends IView {


        /**
         * Receives the raw reply of logout, so the caller checks its code or msg itself.
         */
        default void showLogoutResult(BaseResponse baseResponse) {
        }


        default void showAuditStatus(AuditStatusBean bean) {
        }

        default void showLoginDispatcher(LoginDispatcherBean bean) {
        }

        default void showVerificationCode(VerificationCodeBean bean) {
        }

        default void showLogin(LoginBean bean) {
        }

        /**
         * Receives the raw reply of submitLoginInfo, which also has no typed payload.
         */
        default void showUploadResult(BaseResponse baseResponse) {
        }

        /**
         * Same signature as MainContract.View.showQiNiuToken, so one implementation serves both
         * contracts.
         */
        default void showQiNiuToken(QiNiuTokenBean bean) {
        }
    }

    /**
     * Requests for the start flow. submitLoginInfo and logout return a raw BaseResponse with
     * no typed payload.
     */
    interface Model extends IModel {

        //验证码
        Observable<BaseResponse<VerificationCodeBean>> getVerificationCode(@Body RequestBody body);

        //登录
        Observable<BaseResponse<LoginBean>> login(@Body RequestBody body);


        //角色分发
        Observable<BaseResponse<LoginDispatcherBean>> getLoginDispatcher(@Body RequestBody body);


        /**
         * Sends a caller-built body; the reply has no typed data, so only its code and msg carry
         * meaning.
         */
        Observable<BaseResponse> submitLoginInfo(@Body RequestBody requestBody);


        Observable<BaseResponse<QiNiuTokenBean>> getQiNiuToken();

        Observable<BaseResponse> logout(@Body RequestBody requestBody);

        /**
         * The id fills the path segment named id, so the audit status is looked up per id in the URL.
         */
        Observable<BaseResponse<AuditStatusBean>> getAuditStatus(@Path("id") String id);
    }
}
