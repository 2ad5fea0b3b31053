/*
 * Connects the main screens to the network layer: each load or submit method turns its input into
 * a request, calls the matching method on the injected model, and routes the reply to the view.
 * Methods that take a map or assemble fields first turn them into a JSON RequestBody through one
 * of two helpers. buildSignedBody appends the app channel, device id and IP address, while
 * buildJsonBody sends the map unchanged; methods taking an id, code or order number pass that
 * string straight to the model. Every stream is composed with RxUtils.applyLoading(mRootView) and
 * consumed by an ErrorHandleSubscriber built on the shared errorHandler. In each onNext a
 * successful BaseResponse passes its data (or, for the avatar update, the whole response) to one
 * view method, and an unsuccessful one shows its message instead; stream errors go to the
 * subscriber's default handling.
 */
package com.evtara.sy.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.google.gson.JsonObject;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.evtara.sy.app.utils.RxUtils;
import com.evtara.sy.mvp.contract.MainContract;
import com.evtara.sy.mvp.model.entity.ApplyCashBean;
import com.evtara.sy.mvp.model.entity.AreaListBean;
import com.evtara.sy.mvp.model.entity.BalanceRecordListBean;
import com.evtara.sy.mvp.model.entity.BaseResponse;
import com.evtara.sy.mvp.model.entity.CountsBean;
import com.evtara.sy.mvp.model.entity.CzDetailBean;
import com.evtara.sy.mvp.model.entity.CzListBean;
import com.evtara.sy.mvp.model.entity.FwsDetailBean;
import com.evtara.sy.mvp.model.entity.FwsListBean;
import com.evtara.sy.mvp.model.entity.HomeChartDataBean;
import com.evtara.sy.mvp.model.entity.InitWithDrawBean;
import com.evtara.sy.mvp.model.entity.InviteCodeBean;
import com.evtara.sy.mvp.model.entity.InviteInfoBean;
import com.evtara.sy.mvp.model.entity.InviteListBean;
import com.evtara.sy.mvp.model.entity.MemberListBean;
import com.evtara.sy.mvp.model.entity.MineInfoBean;
import com.evtara.sy.mvp.model.entity.MoleDetailBean;
import com.evtara.sy.mvp.model.entity.MoleIndexBean;
import com.evtara.sy.mvp.model.entity.MoleListBean;
import com.evtara.sy.mvp.model.entity.OrderCountBean;
import com.evtara.sy.mvp.model.entity.OrderDetailBean;
import com.evtara.sy.mvp.model.entity.OrderListBean;
import com.evtara.sy.mvp.model.entity.QiNiuTokenBean;
import com.evtara.sy.mvp.model.entity.RecordDetailBean;
import com.evtara.sy.mvp.model.entity.ScanCouponsBean;
import com.evtara.sy.mvp.model.entity.TtxDetailBean;
import com.evtara.sy.mvp.model.entity.TtxListBean;
import com.evtara.sy.util.SystemUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Works on the model and view held by BasePresenter as mModel and mRootView, plus four fields
 * filled by injection; of these, only errorHandler is read by the methods in this class, once per
 * request when its subscriber is built.
 */
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    /**
     * Read each time a request method constructs its ErrorHandleSubscriber, so every request
     * started before onDestroy shares this one handler instance.
     */
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    /**
     * Created by the injector with the contract's model and view; passing them to super is what
     * makes mModel and mRootView available to every request method below.
     */
    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Sends one parameter, the version name read from the given context, in a signed body, so the
     * JSON has the form {"version":…,"appChannel":…,"deviceId":…,"ip":…}; the context is used only
     * for that lookup and is not stored.
     */
    public void loadHomeChart(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("version", SystemUtil.getVersionName(context));
        RequestBody body = buildSignedBody(params);
        // Same pipeline as every other request here: the model returns a stream, applyLoading is
        // composed onto it with the view, and the subscriber below receives the response.
        mModel.getHomeChartData(body)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<HomeChartDataBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<HomeChartDataBean> baseResponse) {
                        // isSuccess splits a reply that arrived normally: success passes getData()
                        // to showHomeChartData, anything else shows getMsg(); exactly one view
                        // method runs per reply.
                        if (baseResponse.isSuccess()){
                            mRootView.showHomeChartData(baseResponse.getData());
                        }else{
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                    // Stream errors skip onNext entirely; calling super hands them to the error
                    // handling built from errorHandler, and no view method in this class is
                    // invoked for them.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * The caller's map is copied into a signed body; a caller key named appChannel, deviceId or ip
     * is overwritten because buildSignedBody adds those after copying the map.
     */
    public void loadFwsList(Map<String, String> params) {
        RequestBody body = buildSignedBody(params);
        mModel.getFwsList(body)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<FwsListBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<FwsListBean> baseResponse) {
                        if (baseResponse.isSuccess()){
                            mRootView.showFwsList(baseResponse.getData());
                        }else{
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                            super.onError(t);
                    }
                });
    }

    /**
     * The id goes to the model as a plain string, not a JSON body, so this presenter adds no
     * device fields; on success the detail data goes to showFwsDetail.
     */
    public void loadFwsDetail(String id) {
        mModel.getFwsDetail(id)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<FwsDetailBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<FwsDetailBean> baseResponse) {
                        if (baseResponse.isSuccess()){
                            mRootView.showFwsDetail(baseResponse.getData());
                        }else{
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * Takes no input and builds no body; the model call has no arguments, and on success the area
     * data goes to showAreaList.
     */
    public void loadAreaList() {
        mModel.getAreaList()
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AreaListBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<AreaListBean> baseResponse) {
                        if (baseResponse.isSuccess()){
                            mRootView.showAreaList(baseResponse.getData());
                        }else{
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * Signed body built from the caller's map, same key rules as loadFwsList; on success the list
     * data goes to showTtxList.
     */
    public void loadTtxList(Map<String, String> params) {
        RequestBody body = buildSignedBody(params);
        mModel.getTtxList(body)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TtxListBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<TtxListBean> baseResponse) {
                        if (baseResponse.isSuccess()){
                            mRootView.showTtxList(baseResponse.getData());
                        }else{
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * No parameters and no body from the presenter side; on success the data goes to
     * showMemberList, otherwise the server message is shown.
     */
    public void loadMemberList() {
        mModel.getMemberList()
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MemberListBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<MemberListBean> baseResponse) {
                        if (baseResponse.isSuccess()){
                            mRootView.showMemberList(baseResponse.getData());
                        }else{
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Parameterless request; on success showMineInfo receives the data, on failure showMessage
     * receives the server text.
     */
    public void loadMineInfo() {
        mModel.getMineInfo()
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MineInfoBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<MineInfoBean> baseResponse) {
                        if (baseResponse.isSuccess()){
                            mRootView.showMineInfo(baseResponse.getData());
                        }else{
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Parameterless request whose data goes to showOrderCount on success.
     */
    public void loadOrderCount() {
        mModel.getOrderCount()
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderCountBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderCountBean> baseResponse) {
                        if (baseResponse.isSuccess()){
                            mRootView.showOrderCount(baseResponse.getData());
                        }else{
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * The token data is handed to showQiNiuToken and not kept here, so a caller that needs it
     * again must call this method again.
     */
    public void loadQiNiuToken() {
        mModel.getQiNiuToken()
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QiNiuTokenBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<QiNiuTokenBean> baseResponse) {
                        if (baseResponse.isSuccess()){
                            mRootView.showQiNiuToken(baseResponse.getData());
                        }else{
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Parameterless request; success delivers the data to showMoleIndex.
     */
    public void loadMoleIndex() {
        mModel.getMoleIndex()
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MoleIndexBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<MoleIndexBean> baseResponse) {
                        if (baseResponse.isSuccess()){
                            mRootView.showMoleIndex(baseResponse.getData());
                        }else{
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Signed body from the caller's map; on success the list data goes to showMoleList.
     */
    public void loadMoleList(Map<String, String> params) {
        RequestBody body = buildSignedBody(params);
        mModel.getMoleList(body)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MoleListBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<MoleListBean> baseResponse) {
                        if (baseResponse.isSuccess()){
                            mRootView.showMoleList(baseResponse.getData());
                        }else{
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * The id is passed unchanged to the model without a JSON body; on success showMoleDetail gets
     * the data.
     */
    public void loadMoleDetail(String id) {
        mModel.getMoleDetail(id)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MoleDetailBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<MoleDetailBean> baseResponse) {
                        if (baseResponse.isSuccess()){
                            mRootView.showMoleDetail(baseResponse.getData());
                        }else{
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * The id is passed unchanged to the model, so no device fields are added here; on success the
     * data goes to showTtxDetail.
     */
    public void loadTtxDetail(String id) {
        mModel.getTtxDetail(id)
                        .compose(RxUtils.applyLoading(mRootView))
                        .subscribe(new ErrorHandleSubscriber<BaseResponse<TtxDetailBean>>(errorHandler) {
                            @Override
                            public void onNext(BaseResponse<TtxDetailBean> baseResponse) {
                                if (baseResponse.isSuccess()){
                                    mRootView.showTtxDetail(baseResponse.getData());
                                }else{
                                    mRootView.showMessage(baseResponse.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }
                        });
    }

    /**
     * This sends the new value under "avatar" in a signed body through mModel.updateAvatar.
     * The response is read as a raw BaseResponse, so on success the view receives the whole
     * response rather than getData().
     */
    public void updateAvatar(String avatar){
        // The value is sent whatever it is: an empty string goes out as "", and a null avatar is
        // written by Gson as a JSON null under the avatar key.
        Map<String, String> params = new HashMap<>();
        params.put("avatar", avatar);
        RequestBody body = buildSignedBody(params);
        mModel.updateAvatar(body)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                            // The success test is the same as elsewhere, but showResponse receives
                            // the raw response object, so the view reads any payload from it
                            // directly.
                            if(response.isSuccess()){
                                mRootView.showResponse(response);
                            }else{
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
     * The scanned code is passed unchanged to the model; nothing here checks it, so an empty code
     * still issues a request, and the coupon data goes to showScanCoupons on success.
     */
    public void loadScanCoupons(String code) {
        mModel.getScanCoupons(code)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ScanCouponsBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ScanCouponsBean> baseResponse) {
                        if (baseResponse.isSuccess()){
                            mRootView.showScanCoupons(baseResponse.getData());
                        }else{
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * czxxId is forwarded as-is with no body built here; on success the data goes to showCzDetail.
     */
    public void loadCzDetail(String czxxId) {
        mModel.getCzDetail(czxxId)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CzDetailBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<CzDetailBean> baseResponse) {
                        if (baseResponse.isSuccess()){
                            mRootView.showCzDetail(baseResponse.getData());
                        }else{
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * The order number is forwarded unchanged to the model; on success showOrderDetail receives
     * the data.
     */
    public void loadOrderDetail(String orderNo) {
        mModel.getOrderDetail(orderNo)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderDetailBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderDetailBean> baseResponse) {
                        if (baseResponse.isSuccess()){
                            mRootView.showOrderDetail(baseResponse.getData());
                        }else{
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Signed body from the caller's map; on success the list data goes to showCzList.
     */
    public void loadCzList(Map<String, String> params) {
        RequestBody body = buildSignedBody(params);
        mModel.getCzList(body)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CzListBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<CzListBean> baseResponse) {
                        if (baseResponse.isSuccess()){
                            mRootView.showCzList(baseResponse.getData());
                        }else{
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Signed body from the caller's map; on success the list data goes to showOrderList.
     */
    public void loadOrderList(Map<String, String> params) {
        RequestBody body = buildSignedBody(params);
        mModel.getOrderList(body)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderListBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderListBean> baseResponse) {
                        if (baseResponse.isSuccess()){
                            mRootView.showOrderList(baseResponse.getData());
                        }else{
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
    
    // JSON body of the given parameters plus channel, device id and ip
    public RequestBody buildSignedBody(Map<String, String> params) {
        JsonObject jsonDataObj = new JsonObject();
        // Entries are copied in the map's iteration order; a null map throws here, an empty map
        // yields a body holding only the three device fields, and a null value is written as JSON
        // null.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            jsonDataObj.addProperty(entry.getKey(), entry.getValue());
        }
        // These three are added after the caller's entries, and addProperty replaces an existing
        // member, so they always carry the device values; e.g. a map {"ip":"x","k":"1"} is sent
        // with k kept and ip set to the detected address.
        jsonDataObj.addProperty("appChannel", SystemUtil.getChannel());
        jsonDataObj.addProperty("deviceId", SystemUtil.getDeviceId());
        jsonDataObj.addProperty("ip", SystemUtil.getIpAddress());
        // The device values are read again on every call, not cached, so each request reflects the
        // channel, id and address at the time it is built.
        String strRequest = jsonDataObj.toString();
        // OkHttp encodes the string with the UTF-8 charset named in the media type, so non-ASCII
        // values are sent as UTF-8 bytes.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strRequest);
    }

    /**
     * Declared with HashMap rather than Map, so callers must pass that type; its contents go
     * through buildSignedBody and the result reaches showCounts.
     */
    public void loadCounts(HashMap<String, String> params) {
        RequestBody body = buildSignedBody(params);
        mModel.getCounts(body)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CountsBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<CountsBean> baseResponse) {
                        if (baseResponse.isSuccess()){
                            mRootView.showCounts(baseResponse.getData());
                        }else{
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Uses buildJsonBody, so only the caller's keys are sent, with no channel, device id or ip;
     * e.g. a map {"k":"1"} goes out as exactly {"k":"1"}.
     */
    public void loadBalanceRecords(HashMap<String, String> params) {
        RequestBody body = buildJsonBody(params);
        mModel.getBalanceRecordList(body)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BalanceRecordListBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<BalanceRecordListBean> baseResponse) {
                        if (baseResponse.isSuccess()){
                            mRootView.showBalanceRecordList(baseResponse.getData());
                        }else{
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Parameterless request; on success the invite code data goes to showInviteCode.
     */
    public void loadInviteCode(){
        mModel.getInviteCode()
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<InviteCodeBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<InviteCodeBean> baseResponse) {
                        if (baseResponse.isSuccess()){
                            mRootView.showInviteCode(baseResponse.getData());
                        }else{
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
    // JSON body of the given parameters only
    public RequestBody buildJsonBody(Map<String, String> params) {
        // Same copying rules as buildSignedBody, but nothing is added: a null map throws, null
        // values become JSON null, and an empty map serializes to {}.
        JsonObject jsonDataObj = new JsonObject();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            jsonDataObj.addProperty(entry.getKey(), entry.getValue());
        }
        String strRequest = jsonDataObj.toString();
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strRequest);
    }

    public void loadInviteInfo(String inviteUserId, String type) {
        // The body has two fixed keys, id holding inviteUserId and type, plus the device fields;
        // e.g. id "7" and type "1" give {"id":"7","type":"1","appChannel":…,"deviceId":…,"ip":…},
        // with the order of id and type following HashMap iteration.
        HashMap<String,String> params = new HashMap<>();
        params.put("id",inviteUserId);
        params.put("type",type);
        RequestBody body = buildSignedBody(params);
        mModel.getInviteInfo(body)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<InviteInfoBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<InviteInfoBean> baseResponse) {
                            if(baseResponse.isSuccess()){
                                mRootView.showInviteInfo(baseResponse.getData());
                            }else{
                                mRootView.showMessage(baseResponse.getMsg());
                            }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * Sent through buildJsonBody, so the request carries only the caller's keys; on success the
     * data goes to showInitWithDraw.
     */
    public void loadInitWithDraw(HashMap<String, String> params) {
        RequestBody body = buildJsonBody(params);
        mModel.getInitWithDraw(body)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<InitWithDrawBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<InitWithDrawBean> baseResponse) {
                            if(baseResponse.isSuccess()){
                                mRootView.showInitWithDraw(baseResponse.getData());
                            }else{
                                mRootView.showMessage(baseResponse.getMsg());
                            }
                    }

                    @Override
                    public void onError(Throwable t) {
                            super.onError(t);
                    }
                });
    }

    /**
     * Signed body from the caller's map, so the device fields are appended; on success
     * showInviteList gets the data.
     */
    public void loadInviteList(HashMap<String, String> params) {
        RequestBody body = buildSignedBody(params);
        mModel.getInviteList(body)
              .compose(RxUtils.applyLoading(mRootView))
              .subscribe(new ErrorHandleSubscriber<BaseResponse<InviteListBean>>(errorHandler) {
                  @Override
                  public void onNext(BaseResponse<InviteListBean> baseResponse) {
                      if(baseResponse.isSuccess()){
                          mRootView.showInviteList(baseResponse.getData());
                      }else{
                          mRootView.showMessage(baseResponse.getMsg());
                      }
                  }

                  @Override
                  public void onError(Throwable t) {
                      super.onError(t);
                  }
              });
    }

    /**
     * Submits with buildJsonBody, so only the caller's keys are sent; each call issues its own
     * request, and the view gets the result data through showApplyCash or the server message
     * through showMessage.
     */
    public void applyCash(HashMap<String, String> params) {
        RequestBody body = buildJsonBody(params);
        mModel.applyCash(body)
              .compose(RxUtils.applyLoading(mRootView))
              .subscribe(new ErrorHandleSubscriber<BaseResponse<ApplyCashBean>>(errorHandler) {
                  @Override
                  public void onNext(BaseResponse<ApplyCashBean> baseResponse) {
                      if(baseResponse.isSuccess()){
                          mRootView.showApplyCash(baseResponse.getData());
                      }else{
                          mRootView.showMessage(baseResponse.getMsg());
                      }
                  }

                  @Override
                  public void onError(Throwable t) {
                      super.onError(t);
                  }
              });
    }

    /**
     * The order number is forwarded unchanged to the model with no body built here; on success
     * showRecordDetail receives the data, otherwise the server message is shown.
     */
    public void loadRecordDetail(String orderNo) {
        mModel.getRecordDetail(orderNo)
                .compose(RxUtils.applyLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<RecordDetailBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<RecordDetailBean> baseResponse) {
                            if(baseResponse.isSuccess()){
                                mRootView.showRecordDetail(baseResponse.getData());
                            }else{
                                mRootView.showMessage(baseResponse.getMsg());
                            }
                    }

                    @Override
                    public void onError(Throwable t) {
                            super.onError(t);
                    }
                });
    }




}
