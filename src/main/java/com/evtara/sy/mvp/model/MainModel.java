/*
 * Serves as the data layer behind MainContract.Model. Each method gets the MainService Retrofit
 * interface from the inherited repository manager and returns that interface's Observable
 * unchanged, with no mapping, caching or error handling of its own. Callers pass a ready-built
 * okhttp RequestBody, a single id or code string, or nothing, and the matching MainService
 * annotation fixes the HTTP verb and path. The gson and application fields are filled in after
 * construction by MainModel_MembersInjector, which MainModel_Factory.get calls.
 */
package com.evtara.sy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.evtara.sy.mvp.contract.MainContract;
import com.evtara.sy.mvp.model.api.service.MainService;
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

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class MainModel extends BaseModel implements MainContract.Model {
    /**
     * Set only after the constructor returns, by MainModel_Factory.get through
     * MainModel_MembersInjector.injectGson. It is null inside the constructor, and it stays null
     * when the object comes from MainModel_Factory.newInstance alone.
     */
    public Gson gson;
    /**
     * Filled the same way as gson, right after it, by injectApplication.
     */
    public Application application;

    /**
     * The repository manager handed to BaseModel becomes mRepositoryManager, which every request
     * method below reads; the constructor does no other work.
     */
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Adds nothing beyond BaseModel's own teardown.
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<ApplyCashBean>> applyCash(RequestBody params) {
        // Posts the caller's body to the withdrawal apply endpoint. The body is sent as given, so
        // its fields must already match what the server expects.
        return mRepositoryManager.obtainRetrofitService(MainService.class).applyCash(params);
    }

    @Override
    public Observable<BaseResponse<TtxDetailBean>> getTtxDetail(String id) {
        // The id goes into the {id} path segment of the legwork info route; a null id makes
        // Retrofit fail the request rather than send it.
        return mRepositoryManager.obtainRetrofitService(MainService.class).getTtxDetail(id);
    }

    @Override
    public Observable<BaseResponse<MoleDetailBean>> getMoleDetail(String id) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getMoleDetail(id);
    }

    @Override
    public Observable<BaseResponse<InviteListBean>> getInviteList(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getInviteList(params);
    }


    @Override
    public Observable<BaseResponse<HomeChartDataBean>> getHomeChartData(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getHomeChartData(params);
    }

    @Override
    public Observable<BaseResponse<InitWithDrawBean>> getInitWithDraw(RequestBody params) {
        // The method name differs from the service's: this forwards to MainService.initWithDraw,
        // which posts to the withdrawal page-init route.
        return mRepositoryManager.obtainRetrofitService(MainService.class).initWithDraw(params);
    }

    @Override
    public Observable<BaseResponse<InviteInfoBean>> getInviteInfo(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getInviteInfo(params);
    }

    @Override
    public Observable<BaseResponse<OrderDetailBean>> getOrderDetail(String id) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getOrderDetail(id);
    }

    @Override
    public Observable<BaseResponse<ScanCouponsBean>> getScanCoupons(String couponNum) {
        // Despite the get prefix, this forwards to MainService.useCoupon, a GET to the only /c1
        // route in that interface, with couponNum sent as a query parameter.
        return mRepositoryManager.obtainRetrofitService(MainService.class).useCoupon(couponNum);
    }

   @Override
    public Observable<BaseResponse<OrderListBean>> getOrderList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getOrderList(body);
    }

    @Override
    public Observable<BaseResponse<FwsDetailBean>> getFwsDetail(String id) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getFwsDetail(id);
    }

    @Override
    public Observable<BaseResponse<TtxListBean>> getTtxList(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getTtxList(params);
    }


    @Override
    public Observable<BaseResponse<MoleListBean>> getMoleList(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getMoleList(params);

    }

    @Override
    public Observable<BaseResponse<QiNiuTokenBean>> getQiNiuToken() {
        // MainService and StartService both map their getQiNiuToken to the same files token path,
        // so this call and StartModel.getQiNiuToken reach one endpoint.
        return mRepositoryManager.obtainRetrofitService(MainService.class).getQiNiuToken();
    }

    @Override
    public Observable<BaseResponse<RecordDetailBean>> getRecordDetail(String id) {
        // The id fills the path segment named balanceRecordId in MainService, not one named id.
        return mRepositoryManager.obtainRetrofitService(MainService.class).getRecordDetail(id);
    }

    @Override
    public Observable<BaseResponse<InviteCodeBean>> getInviteCode() {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getInviteCode();
    }

    @Override
    public Observable<BaseResponse<BalanceRecordListBean>> getBalanceRecordList(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getBalanceRecordList(params);
    }

    @Override
    public Observable<BaseResponse<OrderCountBean>> getOrderCount() {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getOrderCount();
    }

    @Override
    public Observable<BaseResponse<FwsListBean>> getFwsList(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getFwsList(params);
    }

    @Override
    public Observable<BaseResponse> updateAvatar(RequestBody params) {
        // Returns a raw BaseResponse with no type argument, so callers get no typed payload for
        // the avatar update, which goes out as a PUT.
        return mRepositoryManager.obtainRetrofitService(MainService.class).updateAvatar(params);
    }

    @Override
    public Observable<BaseResponse<CountsBean>> getCounts(RequestBody params) {
        // Posts the body to the collect list route.
        return mRepositoryManager.obtainRetrofitService(MainService.class).getCounts(params);
    }

    @Override
    public Observable<BaseResponse<AreaListBean>> getAreaList() {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getAreaList();
    }

    @Override
    public Observable<BaseResponse<CzDetailBean>> getCzDetail(String id) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getCzDetail(id);
    }

    @Override
    public Observable<BaseResponse<CzListBean>> getCzList(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getCzList(params);
    }

    @Override
    public Observable<BaseResponse<MemberListBean>> getMemberList() {
        // This call and getMineInfo take no arguments, and MainService issues plain GETs for both.
        return mRepositoryManager.obtainRetrofitService(MainService.class).getMemberList();
    }

    @Override
    public Observable<BaseResponse<MineInfoBean>> getMineInfo() {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getMineInfo();
    }

    @Override
    public Observable<BaseResponse<MoleIndexBean>> getMoleIndex() {
        return mRepositoryManager.obtainRetrofitService(MainService.class).getMoleIndex();
    }

}
