package com.evtara.sy.mvp.contract;

import com.jess.arms.mvp.IView;
import com.evtara.sy.mvp.model.entity.AuditStatusBean;
import com.evtara.sy.mvp.model.entity.BaseResponse;
import com.evtara.sy.mvp.model.entity.LoginBean;
import com.evtara.sy.mvp.model.entity.LoginDispatcherBean;
import com.evtara.sy.mvp.model.entity.QiNiuTokenBean;
import com.evtara.sy.mvp.model.entity.VerificationCodeBean;

/**
 * showSubmitResult and showUploadResult both take a raw BaseResponse. The typed callbacks receive
 * only the bean.
 */
public interface StartContract$View extends IView {


    void showSubmitResult(BaseResponse baseResponse);


    void showAuditStatus(AuditStatusBean bean);

    void showLoginDispatcher(LoginDispatcherBean bean);

    void showVerificationCode(VerificationCodeBean bean);

    void showLogin(LoginBean bean);

    void showUploadResult(BaseResponse baseResponse);

    /**
     * Same signature as MainContract$View.showQiNiuToken, so one implementation serves both
     * contracts.
     */
    void showQiNiuToken(QiNiuTokenBean bean);
}
