/*
 * Runs the network actions behind StartContract.View. Each public action builds a request, hands
 * it to a StartContract.Model call, shows loading on the view through RxUtils.applyLoading and
 * routes the reply back to a view method. Every reply follows one rule: when isSuccess() is true
 * the data, or in two cases the whole response, goes to a dedicated show method, and otherwise
 * getMsg() goes to showMessage. Transport errors go to the ErrorHandleSubscriber base, which is
 * built on the shared errorHandler. There are two JSON builders, and they differ only in the
 * channel key; both append deviceId and ip from SystemUtil.
 */
package com.evtara.sy.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.google.gson.JsonObject;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.evtara.sy.app.utils.RxUtils;
import com.evtara.sy.mvp.contract.StartContract;
import com.evtara.sy.mvp.model.entity.AuditStatusBean;
import com.evtara.sy.mvp.model.entity.BaseResponse;
import com.evtara.sy.mvp.model.entity.LoginBean;
import com.evtara.sy.mvp.model.entity.LoginDispatcherBean;
import com.evtara.sy.mvp.model.entity.QiNiuTokenBean;
import com.evtara.sy.mvp.model.entity.VerificationCodeBean;
import com.evtara.sy.util.SystemUtil;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StartPresenter extends BasePresenter<StartContract.Model, StartContract.View> {
    /**
     * Written after construction by StartPresenter_MembersInjector. Each subscriber below is built
     * with whatever this field holds when its action is called.
     */
    public RxErrorHandler errorHandler;
    public Application application;
    public ImageLoader imageLoader;
    public AppManager appManager;

    public StartPresenter(StartContract.Model model, StartContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the presenter no longer holds the handler.
        this.errorHandler = null;
    }

    /**
     * Login request. It is the only method here that uses buildRequestBody, so its channel key is
     * "channel" rather than "appChannel". The type argument is the chosen role.
     */
    public void login(String mobile, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("type", type);
        // For example, mobile "m" and type "t" are sent as JSON with the keys mobile, type,
        // channel, deviceId and ip.
        RequestBody requestBody = buildRequestBody(params);
        mModel.login(requestBody)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LoginBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<LoginBean> loginBeanBaseResponse) {
                        // On success, getData() is unwrapped for showLogin; a failed response
                        // reaches the view only as text through showMessage.
                        if (loginBeanBaseResponse.isSuccess()) {
                            mRootView.showLogin(loginBeanBaseResponse.getData());
                        } else {
                            mRootView.showMessage(loginBeanBaseResponse.getMsg());
                        }

                    }

                    // Only calls super, so a network error takes the base handler's path
                    // unchanged; the other actions below do the same.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void submit(Map<String, String> params) {
        // The caller's map goes through buildAppRequestBody, so any caller key named appChannel,
        // deviceId or ip is replaced by the device value.
        RequestBody requestBody = buildAppRequestBody(params);
        mModel.submitLoginInfo(requestBody)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // The whole response is passed because this call's type names no data
                            // class.
                            mRootView.showUploadResult(response);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 构建RequestBody
     */
    public RequestBody buildAppRequestBody(Map<String, String> params) {
        JsonObject object = new JsonObject();
        // Entries are copied in the map's iteration order, so a HashMap gives no fixed key order
        // in the JSON text. A null value becomes a JSON null, because Gson's addProperty writes
        // JsonNull for null strings.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            object.addProperty(entry.getKey(), entry.getValue());
        }
        // These three keys are added after the loop so they override same-named caller entries.
        // For example, params {"ip":"x"} is sent with SystemUtil.getIpAddress() in place of "x".
        object.addProperty("appChannel", SystemUtil.getChannel());
        object.addProperty("deviceId", SystemUtil.getDeviceId());
        object.addProperty("ip", SystemUtil.getIpAddress());
        // toString() gives compact JSON, and the body is labelled as UTF-8 JSON.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , object.toString());
    }

    public void getQiNiuToken() {
        // Sends no request body; on success the token data goes to showQiNiuToken.
        mModel.getQiNiuToken()
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QiNiuTokenBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<QiNiuTokenBean> response) {
                        if (response.isSuccess()) {
                            mRootView.showQiNiuToken(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    /**
     * 构建RequestBody
     */
    public RequestBody buildRequestBody(Map<String, String> params) {
        JsonObject object = new JsonObject();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            object.addProperty(entry.getKey(), entry.getValue());
        }
        // This is the only difference from buildAppRequestBody, the key "channel" in place of
        // "appChannel". A change to the shared steps has to be made in both builders.
        object.addProperty("channel", SystemUtil.getChannel());
        object.addProperty("deviceId", SystemUtil.getDeviceId());
        object.addProperty("ip", SystemUtil.getIpAddress());
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , object.toString());
    }

    /**
     * The parameter id goes to the model as a plain argument, not through either JSON builder, so
     * this method adds no channel, deviceId or ip.
     */
    public void getAuditStatus(String id) {
        mModel.getAuditStatus(id)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AuditStatusBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<AuditStatusBean> response) {
                        if (response.isSuccess()) {
                            mRootView.showAuditStatus(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void sendVerificationCode(String mobile) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // The JSON holds mobile plus appChannel, deviceId and ip; on success the returned
        // VerificationCodeBean goes to showVerificationCode.
        RequestBody requestBody = buildAppRequestBody(params);
        mModel.getVerificationCode(requestBody)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<VerificationCodeBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<VerificationCodeBean> response) {
                        if (response.isSuccess()) {
                            mRootView.showVerificationCode(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void dispatchLogin(Map<String, String> params) {
        // The body follows the same rule as in submit, and on success the LoginDispatcherBean data
        // goes to showLoginDispatcher.
        RequestBody requestBody = buildAppRequestBody(params);
        mModel.getLoginDispatcher(requestBody)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LoginDispatcherBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<LoginDispatcherBean> response) {
                        if (response.isSuccess()) {
                            mRootView.showLoginDispatcher(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends the installed version name under "version" through logout. On success the
     * whole response, not its data, goes to showLogoutResult.
     */
    public void logout(Context context) {
        Map<String, String> params = new HashMap<>();
        // context is used only here, to read the version name at call time; the body then holds
        // version, appChannel, deviceId and ip.
        params.put("version", SystemUtil.getVersionName(context));
        RequestBody requestBody = buildAppRequestBody(params);
        mModel.logout(requestBody)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.showLogoutResult(response);
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
