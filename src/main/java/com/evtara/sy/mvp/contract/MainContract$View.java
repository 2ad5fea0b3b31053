package com.evtara.sy.mvp.contract;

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

/**
 * Each callback takes the bean type of the matching Model request. Only showResponse takes a whole
 * BaseResponse.
 */
public interface MainContract$View extends IView {

    /**
     * Takes the raw BaseResponse, the same type postData returns.
     */
    void showResponse(BaseResponse response);

    void showInitWithDraw(InitWithDrawBean bean);

    void showBalanceRecordList(BalanceRecordListBean bean);

    void showRecordDetail(RecordDetailBean bean);

    void showOrderList(OrderListBean bean);

    void showOrderCount(OrderCountBean bean);

    void showScanCoupons(ScanCouponsBean bean);

    void showApplyCash(ApplyCashBean bean);

    void showMineInfo(MineInfoBean bean);

    void showTtxList(TtxListBean bean);

    void showTtxDetail(TtxDetailBean bean);

    void showMemberList(MemberListBean bean);


    void showHomeChartData(HomeChartDataBean bean);

    /**
     * Has the same signature as StartContract$View.showQiNiuToken. A class implementing both
     * contracts therefore needs one method to satisfy both.
     */
    void showQiNiuToken(QiNiuTokenBean bean);

    void showCounts(CountsBean bean);

    void showMoleIndex(MoleIndexBean bean);

    void showFwsList(FwsListBean bean);

    void showFwsDetail(FwsDetailBean bean);

    void showCzList(CzListBean bean);

    void showAreaList(AreaListBean bean);

    void showCzDetail(CzDetailBean bean);



    void showMoleList(MoleListBean bean);

    void showMoleDetail(MoleDetailBean bean);

    void showOrderDetail(OrderDetailBean bean);



    void showInviteCode(InviteCodeBean bean);

    void showInviteList(InviteListBean bean);

    void showInviteInfo(InviteInfoBean bean);
}
