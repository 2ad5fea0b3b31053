/*
 * Static hooks for results of the login and start-up requests, each taking the start screen's view
 * and one decoded bean. Every body is empty, so nothing reaches the view.
 */
package mvp.binder;

import com.evtara.sy.mvp.contract.StartContract;
import com.evtara.sy.mvp.model.entity.AuditStatusBean;
import com.evtara.sy.mvp.model.entity.BaseResponse;
import com.evtara.sy.mvp.model.entity.LoginBean;
import com.evtara.sy.mvp.model.entity.LoginDispatcherBean;
import com.evtara.sy.mvp.model.entity.QiNiuTokenBean;
import com.evtara.sy.mvp.model.entity.VerificationCodeBean;

/**
 * 登录引导 API 结果的回调，方法体为空。
 */
public final class StartResultBinder {

    public static void bindLoginDispatcher(StartContract.View view, LoginDispatcherBean data) {}

    public static void bindLogin(StartContract.View view, LoginBean data) {}

    public static void bindVerificationCode(StartContract.View view, VerificationCodeBean data) {}

    public static void bindQiniuToken(StartContract.View view, QiNiuTokenBean data) {}

    public static void bindAuditStatus(StartContract.View view, AuditStatusBean data) {}

    public static void bindBaseResponse(StartContract.View view, BaseResponse data) {}

    /**
     * Takes the same BaseResponse type as bindBaseResponse, so a failure is known only by which
     * method is called.
     */
    public static void bindFailure(StartContract.View view, BaseResponse data) {}

}
