/*
 * Declares the Retrofit endpoints that MainModel forwards to; each method pairs an HTTP verb and
 * path with a BaseResponse payload type wrapped in an RxJava Observable. Lookups by key use GET
 * with a @Path id. Paged lists and most actions POST a caller-built RequestBody as the raw body,
 * and the avatar update is a PUT. Every path starts with a slash, so Retrofit resolves it against
 * the host of the base URL and drops any path the base URL carries.
 */
package com.evtara.sy.mvp.model.api.service;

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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MainService {
    @GET("/d1/user/detail")
    Observable<BaseResponse<MineInfoBean>> getMineInfo();

    @GET("/d1/carOwner/getMember")
    Observable<BaseResponse<MemberListBean>> getMemberList();

    @GET("/d1/carOwner/info/{id}")
    Observable<BaseResponse<CzDetailBean>> getCzDetail(@Path("id") String id);

    @POST("/d1/carOwner/PageList")
    Observable<BaseResponse<CzListBean>> getCzList(@Body RequestBody params);

    @GET("/d1/carServiceProvider/info/{id}")
    Observable<BaseResponse<FwsDetailBean>> getFwsDetail(@Path("id") String id);

    @POST("/d1/carServiceProvider/PageList")
    Observable<BaseResponse<FwsListBean>> getFwsList(@Body RequestBody params);

    @GET("/d1/mole/index")
    Observable<BaseResponse<MoleIndexBean>> getMoleIndex();

    @POST("/d1/mole/PageList")
    Observable<BaseResponse<MoleListBean>> getMoleList(@Body RequestBody params);

    @GET("/d1/mole/info/{id}")
    Observable<BaseResponse<MoleDetailBean>> getMoleDetail(@Path("id") String id);

    /**
     * The only PUT here. Its untyped BaseResponse gives callers no payload class.
     */
    @PUT("/d1/user/avatar")
    Observable<BaseResponse> updateAvatar(@Body RequestBody params);

    @POST("/d1/mole/InviteInfo")
    Observable<BaseResponse<InviteInfoBean>> getInviteInfo(@Body RequestBody params);

    @GET("/d1/legwork/info/{id}")
    Observable<BaseResponse<TtxDetailBean>> getTtxDetail(@Path("id") String id);

    @POST("/d1/legwork/PageList")
    Observable<BaseResponse<TtxListBean>> getTtxList(@Body RequestBody params);

    @POST("/d1/withdrawal/applyWithdrawal")
    Observable<BaseResponse<ApplyCashBean>> applyCash(@Body RequestBody params);

    /**
     * This route and the apply route both take caller-built bodies under the same withdrawal
     * prefix as the balance record detail GET.
     */
    @POST("/d1/withdrawal/getBalanceRecordList")
    Observable<BaseResponse<BalanceRecordListBean>> getBalanceRecordList(@Body RequestBody params);

    @POST("/d1/collect/list")
    Observable<BaseResponse<CountsBean>> getCounts(@Body RequestBody params);

    @GET("/d1/user/getTerritoryAreaList")
    Observable<BaseResponse<AreaListBean>> getAreaList();

    /**
     * The annotation name balanceRecordId must match the {balanceRecordId} placeholder; the Java
     * parameter name id plays no part.
     */
    @GET("/d1/withdrawal/balanceRecordDetail/{balanceRecordId}")
    Observable<BaseResponse<RecordDetailBean>> getRecordDetail(@Path("balanceRecordId") String id);

    @GET("/d1/order/info/{id}")
    Observable<BaseResponse<OrderDetailBean>> getOrderDetail(@Path("id") String id);

    @GET("/d1/order/getOrderCount")
    Observable<BaseResponse<OrderCountBean>> getOrderCount();

    @GET("/d1/user/personalShare")
    Observable<BaseResponse<InviteCodeBean>> getInviteCode();

    @POST("/d1/mole/PageInviteList")
    Observable<BaseResponse<InviteListBean>> getInviteList(@Body RequestBody params);

    /**
     * Same path as StartService.getQiNiuToken.
     */
    @GET("/d1/files/token")
    Observable<BaseResponse<QiNiuTokenBean>> getQiNiuToken();

    /**
     * The lone /c1 route in this interface. Retrofit leaves a null couponNum out of the query
     * string rather than sending it empty.
     */
    @GET("/c1/coupon/use")
    Observable<BaseResponse<ScanCouponsBean>> useCoupon(@Query("couponNum") String couponNum);

    @POST("/d1/order/PageList")
    Observable<BaseResponse<OrderListBean>> getOrderList(@Body RequestBody params);

    @POST("/d1/index/selectChartData")
    Observable<BaseResponse<HomeChartDataBean>> getHomeChartData(@Body RequestBody params);

    /**
     * Called by MainModel.getInitWithDraw, whose name differs from this one.
     */
    @POST("/d1/withdrawal/initWithdrawalPage")
    Observable<BaseResponse<InitWithDrawBean>> initWithDraw(@Body RequestBody params);

}
