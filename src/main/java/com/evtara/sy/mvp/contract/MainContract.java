/*
 * Declares the MVP contract for the main screens. A presenter calls a Model request, receives an
 * Observable of BaseResponse, and hands the unwrapped payload to the View callback for that bean
 * type. Every View callback has an empty default body, so a screen overrides only the results it
 * shows and any other result is dropped silently. Requests take no arguments, a caller-built
 * RequestBody, a single path id, or one query value.
 */
package com.evtara.sy.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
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
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Only groups the View and Model interfaces; it has no members of its own.
 */
public interface MainContract {

    /**
     * Each callback takes the bean type of the matching Model request. Only showResponse takes a whole
     * BaseResponse.
     */
    interface View extends IView {

        /**
         * Takes the raw BaseResponse, the same type updateAvatar returns.
         */
        default void showResponse(BaseResponse response) {
        }

        /**
         * Pairs with getInitWithDraw. The other show methods below pair with their get or apply
         * request the same way, by bean type.
         */
        default void showInitWithDraw(InitWithDrawBean bean) {
        }

        default void showBalanceRecordList(BalanceRecordListBean bean) {
        }

        /**
         * Pairs with getRecordDetail, which looks up one balance record by its balanceRecordId
         * path segment.
         */
        default void showRecordDetail(RecordDetailBean bean) {
        }

        /**
         * Pairs with getOrderList, which takes a caller-built body; showOrderCount receives the
         * parameterless getOrderCount.
         */
        default void showOrderList(OrderListBean bean) {
        }

        default void showOrderCount(OrderCountBean bean) {
        }

        /**
         * Receives the getScanCoupons payload; the coupon details sit inside its nested
         * useCouponSuccess.
         */
        default void showScanCoupons(ScanCouponsBean bean) {
        }

        /**
         * Pairs with applyCash, the one request here whose name starts with apply rather than get.
         */
        default void showApplyCash(ApplyCashBean bean) {
        }

        /**
         * Pairs with getMineInfo; the bean carries name, mobile and avatar.
         */
        default void showMineInfo(MineInfoBean bean) {
        }

        default void showTtxList(TtxListBean bean) {
        }

        default void showTtxDetail(TtxDetailBean bean) {
        }

        default void showMemberList(MemberListBean bean) {
        }


        default void showHomeChartData(HomeChartDataBean bean) {
        }

        /**
         * Has the same signature as StartContract.View.showQiNiuToken. A class implementing both
         * contracts therefore needs one method to satisfy both.
         */
        default void showQiNiuToken(QiNiuTokenBean bean) {
        }

        default void showCounts(CountsBean bean) {
        }

        /**
         * Pairs with getMoleIndex; the mole list and detail results go to showMoleList and
         * showMoleDetail instead.
         */
        default void showMoleIndex(MoleIndexBean bean) {
        }

        default void showFwsList(FwsListBean bean) {
        }

        default void showFwsDetail(FwsDetailBean bean) {
        }

        default void showCzList(CzListBean bean) {
        }

        /**
         * Pairs with getAreaList; the bean holds a list of area code and name pairs.
         */
        default void showAreaList(AreaListBean bean) {
        }

        default void showCzDetail(CzDetailBean bean) {
        }



        default void showMoleList(MoleListBean bean) {
        }

        default void showMoleDetail(MoleDetailBean bean) {
        }

        default void showOrderDetail(OrderDetailBean bean) {
        }



        /**
         * showInviteCode, showInviteList and showInviteInfo receive the payloads of the three
         * invite requests, matched by bean type.
         */
        default void showInviteCode(InviteCodeBean bean) {
        }

        default void showInviteList(InviteListBean bean) {
        }

        default void showInviteInfo(InviteInfoBean bean) {
        }
    }

    /**
     * Requests for the screens injected through MainComponent. Each result arrives as an RxJava
     * Observable of BaseResponse, typed with the bean its screen displays.
     */
    interface Model extends IModel {

        /**
         * Raw BaseResponse with no type argument, for calls whose reply carries no typed payload.
         */
        Observable<BaseResponse> updateAvatar(@Body RequestBody requestBody);


        Observable<BaseResponse<MemberListBean>> getMemberList();


        Observable<BaseResponse<TtxDetailBean>> getTtxDetail(@Path("id") String id);

        /**
         * Takes no arguments, so the request carries no filters. The same holds for the other
         * parameterless getters.
         */
        Observable<BaseResponse<OrderCountBean>> getOrderCount();

        //订单列表
        Observable<BaseResponse<OrderListBean>> getOrderList(@Body RequestBody body);

        //扫码核销
        Observable<BaseResponse<ScanCouponsBean>> getScanCoupons(@Query("couponNum") String couponNum);


        //个人信息
        Observable<BaseResponse<MineInfoBean>> getMineInfo();

        //申请提现
        Observable<BaseResponse<ApplyCashBean>> applyCash(@Body RequestBody body);

        //获取提现设置
        Observable<BaseResponse<InitWithDrawBean>> getInitWithDraw(@Body RequestBody body);

        //提现记录列表
        Observable<BaseResponse<BalanceRecordListBean>> getBalanceRecordList(@Body RequestBody body);

        //提现记录详情
        Observable<BaseResponse<RecordDetailBean>> getRecordDetail(@Path("balanceRecordId") String balanceRecordId);


        //请求token
        Observable<BaseResponse<QiNiuTokenBean>> getQiNiuToken();

        /**
         * The caller builds the RequestBody. This interface fixes neither its media type nor its
         * fields.
         */
        Observable<BaseResponse<HomeChartDataBean>> getHomeChartData(@Body RequestBody body);

        /**
         * Takes a body like getHomeChartData; its result feeds showCounts.
         */
        Observable<BaseResponse<CountsBean>> getCounts(@Body RequestBody body);


        /**
         * Each returned ItemsBean holds its id as an int, while getFwsDetail takes a String, so
         * the id has to be turned into text between the two calls.
         */
        Observable<BaseResponse<FwsListBean>> getFwsList(@Body RequestBody body);

        /**
         * The id goes into the path, like the other detail lookups.
         */
        Observable<BaseResponse<FwsDetailBean>> getFwsDetail(@Path("id") String id);

        //车主优享
        Observable<BaseResponse<CzListBean>> getCzList(@Body RequestBody body);

        Observable<BaseResponse<AreaListBean>> getAreaList();

        /**
         * Looks up one entry of the getCzList results by path id; its result goes to showCzDetail.
         */
        Observable<BaseResponse<CzDetailBean>> getCzDetail(@Path("id") String id);


        /**
         * Parameterless, unlike getMoleList, which takes a request body.
         */
        Observable<BaseResponse<MoleIndexBean>> getMoleIndex();

        Observable<BaseResponse<MoleListBean>> getMoleList(@Body RequestBody body);

        Observable<BaseResponse<InviteInfoBean>> getInviteInfo(@Body RequestBody body);


        /**
         * Parameterless, while its sibling invite requests getInviteList and getInviteInfo take a
         * body.
         */
        Observable<BaseResponse<InviteCodeBean>> getInviteCode();

        Observable<BaseResponse<InviteListBean>> getInviteList(@Body RequestBody body);

        /**
         * A path-id lookup whose MoleDetailBean nests the fields under moleInfo, so readers call
         * getMoleInfo() first.
         */
        Observable<BaseResponse<MoleDetailBean>> getMoleDetail(@Path("id") String id);

        //订单
        Observable<BaseResponse<OrderDetailBean>> getOrderDetail(@Path("id") String id);

        /**
         * Takes a body; the list goes to showTtxList, while getTtxDetail fetches a single entry.
         */
        Observable<BaseResponse<TtxListBean>> getTtxList(@Body RequestBody body);
    }
}
