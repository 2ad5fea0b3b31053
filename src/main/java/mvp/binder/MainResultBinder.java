/*
 * Static hooks, one per decoded main-business result, each taking the main screen's view and the
 * bean for one request. Covered results include areas, account info, balance records and
 * withdrawals, upload tokens, orders, chart data, several list and detail pairs, counts, members
 * and invites. Every body is empty, so a call leaves the view and the data untouched. Nothing is
 * read from either argument, so a null view or null bean passes without error.
 */
package mvp.binder;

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

/**
 * 主业务 API 结果的回调，方法体为空。
 */
public final class MainResultBinder {

    /**
     * The parameter order, view first and then data, is the same in every method here and in
     * StartResultBinder.
     */
    public static void bindAreaList(MainContract.View view, AreaListBean data) {}

    public static void bindMineInfo(MainContract.View view, MineInfoBean data) {}

    public static void bindBalanceRecordList(MainContract.View view, BalanceRecordListBean data) {}

    public static void bindRecordDetail(MainContract.View view, RecordDetailBean data) {}

    public static void bindInitWithDraw(MainContract.View view, InitWithDrawBean data) {}

    public static void bindApplyCash(MainContract.View view, ApplyCashBean data) {}

    /**
     * StartResultBinder has methods with the same name and bean type, told apart only by the view
     * type.
     */
    public static void bindQiniuToken(MainContract.View view, QiNiuTokenBean data) {}

    /**
     * Takes the plain response type rather than a specific bean.
     */
    public static void bindBaseResponse(MainContract.View view, BaseResponse data) {}

    public static void bindOrderList(MainContract.View view, OrderListBean data) {}

    public static void bindOrderDetail(MainContract.View view, OrderDetailBean data) {}

    public static void bindOrderCount(MainContract.View view, OrderCountBean data) {}

    public static void bindHomeChartData(MainContract.View view, HomeChartDataBean data) {}

    public static void bindFwsList(MainContract.View view, FwsListBean data) {}

    public static void bindFwsDetail(MainContract.View view, FwsDetailBean data) {}

    /**
     * List and detail results come as separate methods with separate beans, so each request type
     * is bound on its own.
     */
    public static void bindCzList(MainContract.View view, CzListBean data) {}

    public static void bindCzDetail(MainContract.View view, CzDetailBean data) {}

    public static void bindTtxList(MainContract.View view, TtxListBean data) {}

    public static void bindTtxDetail(MainContract.View view, TtxDetailBean data) {}

    public static void bindMoleIndex(MainContract.View view, MoleIndexBean data) {}

    public static void bindMoleList(MainContract.View view, MoleListBean data) {}

    public static void bindMoleDetail(MainContract.View view, MoleDetailBean data) {}

    public static void bindCounts(MainContract.View view, CountsBean data) {}

    public static void bindMemberList(MainContract.View view, MemberListBean data) {}

    public static void bindInviteCode(MainContract.View view, InviteCodeBean data) {}

    public static void bindInviteList(MainContract.View view, InviteListBean data) {}

    public static void bindScanCoupons(MainContract.View view, ScanCouponsBean data) {}

    /**
     * Like the other methods, it ignores both arguments.
     */
    public static void bindInviteInfo(MainContract.View view, InviteInfoBean data) {}

}
