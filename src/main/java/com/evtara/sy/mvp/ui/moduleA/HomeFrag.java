/*
 * Shows a home dashboard: a header with the user's role, area and avatar, six figures each split
 * into a bold part and a coloured part, two tabbed bar charts, an area-distribution chart, and two
 * lists of rows. initData asks the injected presenter for the data. showHomeChartData binds
 * whichever sections arrive and keeps the chart values in the fragment's lists, so the tab clicks
 * in onViewClicked can redraw without a new load. Once a load has ended in hideLoading or
 * showMessage, pendingRefresh makes the next visibility change load the data again.
 */
package com.evtara.sy.mvp.ui.moduleA;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.evtara.sy.R;
import com.evtara.sy.di.component.DaggerMainComponent;
import com.evtara.sy.mvp.contract.MainContract;
import com.evtara.sy.mvp.model.entity.HomeChartDataBean;
import com.evtara.sy.mvp.presenter.MainPresenter;
import com.evtara.sy.mvp.ui.MainActivity;
import com.evtara.sy.util.AntiShake.AntiShake;
import com.evtara.sy.util.DensityUtil;
import com.evtara.sy.util.GlideUtil;
import com.evtara.sy.util.ToastUtils;
import com.evtara.sy.view.chart.HorizontalChart;
import com.evtara.sy.view.chart.VerticalChart;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeFrag extends BaseFragment<MainPresenter> implements MainContract.View {

    /**
     * View fields are package-private because HomeFrag_ViewBinding assigns them directly; they are
     * null before binding and again after unbind.
     */
    @BindView(R.id.mIvAvatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.mTvName)
    TextView mTvName;
    @BindView(R.id.mTvArea)
    TextView mTvArea;
    @BindView(R.id.mTvHService)
    TextView mTvHService;
    @BindView(R.id.mTvHVip)
    TextView mTvHVip;
    @BindView(R.id.mTvHShop)
    TextView mTvHShop;
    @BindView(R.id.mTvHTtx)
    TextView mTvHTtx;
    @BindView(R.id.mTvHSum)
    TextView mTvHSum;
    @BindView(R.id.mTvHMole)
    TextView mTvHMole;
    @BindView(R.id.mLlOrderContainer)
    LinearLayout mLlOrderContainer;
    @BindView(R.id.mLlVipContainer)
    LinearLayout mLlVipContainer;
    @BindView(R.id.mAreaChart)
    HorizontalChart mAreaChart;
    @BindView(R.id.mServiceChart)
    VerticalChart mServiceChart;
    @BindView(R.id.mTvChartService)
    TextView mTvChartService;
    @BindView(R.id.mTvChartBill)
    TextView mTvChartBill;

    /**
     * Units of the service and bill datasets as last received, kept so that a tab switch redraws
     * each dataset with the unit that came with it.
     */
    private int serviceUnit;
    private int payUnit;
    /** Whether the bill tab is selected, so a reload draws the dataset that its tab shows. */
    private boolean billSelected;
    /**
     * Chart buffers that the update*ChartData methods refill on each load and that
     * showHomeChartData and onViewClicked read; each count list stays index-aligned with its name
     * list.
     */
    private ArrayList<Float> serviceCounts = new ArrayList<>();
    private ArrayList<Float> payCounts = new ArrayList<>();
    private ArrayList<Float> districtCounts = new ArrayList<>();
    private ArrayList<String> serviceAreaNames = new ArrayList<>();
    private ArrayList<String> payAreaNames = new ArrayList<>();
    private ArrayList<String> districtAreaNames = new ArrayList<>();

    /**
     * Tab text colours, assigned from colour resources by HomeFrag_ViewBinding rather than by this
     * class.
     */
    int mBlue;
    int mGray;
    /**
     * Stays false until the first load ends, so the first visibility change does not start a
     * second load on top of the one from initData.
     */
    private boolean pendingRefresh = false;

    public static HomeFrag newInstance(String param1) {
        HomeFrag fragment = new HomeFrag();
        return fragment;
    }

    /**
     * Builds the Dagger component with this fragment as the view, which injects mPresenter;
     * initData and setUserVisibleHint both use mPresenter, so injection has to happen first.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mole_frag_home, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Starts the first load; the view callback showHomeChartData binds the result.
        mPresenter.loadHomeChart(getActivity());
    }

    /**
     * 更新服务图表数据
     */
    private void updateServiceChartData(List<HomeChartDataBean.ServiceDataBean.ServiceDataAllBean.ServiceDataListBean> dataList) {
        // Clearing first means a shorter response leaves no stale bars. At most 12 entries are
        // kept, and a name over three characters is cut to three plus "..", so "Riverside" becomes
        // "Riv.." while "Oak" stays "Oak". Each area name must be non-null, since its length is
        // read without a check.
        serviceCounts.clear();
        serviceAreaNames.clear();

        int size = Math.min(dataList.size(), 12);
        for (int i = 0; i < size; i++) {
            String shortName = dataList.get(i).getAreaName().length() > 3 ?
                    dataList.get(i).getAreaName().substring(0, 3) + ".." : dataList.get(i).getAreaName();
            serviceCounts.add(Float.valueOf(dataList.get(i).getCount()));
            serviceAreaNames.add(shortName);
        }
    }

    /**
     * 更新支付图表数据
     */
    private void updatePayChartData(List<HomeChartDataBean.ServiceDataBean.ServiceDataPayBean.ServiceDataListBeanX> dataList) {
        // Works like updateServiceChartData but fills the bill buffers, with the same cap of 12
        // entries and the same name shortening.
        payCounts.clear();
        payAreaNames.clear();

        int size = Math.min(dataList.size(), 12);
        for (int i = 0; i < size; i++) {
            String shortName = dataList.get(i).getAreaName().length() > 3 ?
                    dataList.get(i).getAreaName().substring(0, 3) + ".." : dataList.get(i).getAreaName();
            payCounts.add(Float.valueOf(dataList.get(i).getCount()));
            payAreaNames.add(shortName);
        }
    }

    /**
     * 更新地区分布图表数据
     */
    private void updateDistrictChartData(List<HomeChartDataBean.DistrictDataBeanX.DistrictDataBean> dataList) {
        // Fills the buffers for the horizontal district chart, which keeps at most 9 entries, so a
        // list of 15 areas shows only its first 9.
        districtCounts.clear();
        districtAreaNames.clear();

        int size = Math.min(dataList.size(), 9);
        for (int i = 0; i < size; i++) {
            String shortName = dataList.get(i).getAreaName().length() > 3 ?
                    dataList.get(i).getAreaName().substring(0, 3) + ".." : dataList.get(i).getAreaName();
            districtCounts.add(Float.valueOf(dataList.get(i).getCount()));
            districtAreaNames.add(shortName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseDialog.unload();
    }

    @Override
    public void showLoading() {
        // The cast requires MainActivity as the host; any other host makes it throw
        // ClassCastException.
        WaitDialog.show((MainActivity) getActivity(), "加载中...");
    }

    @Override
    public void hideLoading() {
        // Marks a finished load, so the next time the fragment becomes visible setUserVisibleHint
        // fetches fresh data.
        pendingRefresh = true;
        TipDialog.dismiss(200);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A message also ends a load, so it arms the same reload and closes the loading dialog
        // after the snackbar is shown.
        pendingRefresh = true;
        ToastUtils.showSnackbar(getActivity(), message);
        TipDialog.dismiss(200);
    }

    @OnClick({R.id.mTvChartService, R.id.mTvChartBill})
    public void onViewClicked(View view) {
        // Returns before any tab state changes when AntiShake reports a repeat click for this id,
        // on top of the debouncing in the binding's listener.
        if (AntiShake.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.mTvChartBill:
                // The tab styling always switches, but the chart is redrawn only when bill data is
                // buffered; with no bill data yet, the chart keeps its previous bars until a load
                // supplies them. mServiceChart is null after unbind, hence the check.
                billSelected = true;
                mTvChartService.setTextColor(mGray);
                mTvChartService.setBackgroundResource(R.drawable.shape_chart_tab_unselected);

                mTvChartBill.setTextColor(mBlue);
                mTvChartBill.setBackgroundResource(R.drawable.shape_chart_tab_selected);
                if (mServiceChart != null && payCounts.size() != 0) {
                    mServiceChart.setData(payCounts,
                            payAreaNames,
                            payUnit,
                            Color.parseColor("#6AEBBF"));
                }
                break;
            case R.id.mTvChartService:
                // Mirror of the bill case: selects the service tab and redraws from the service
                // buffers if any are held.
                billSelected = false;
                mTvChartService.setTextColor(mBlue);
                mTvChartService.setBackgroundResource(R.drawable.shape_chart_tab_selected);

                mTvChartBill.setTextColor(mGray);
                mTvChartBill.setBackgroundResource(R.drawable.shape_chart_tab_unselected);

                if (mServiceChart != null && serviceCounts.size() > 0) {
                    mServiceChart.setData(serviceCounts,
                            serviceAreaNames, serviceUnit,
                            Color.parseColor("#A5AAFF"));
                }
                break;
            default:
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only when the fragment turns visible after an earlier load has ended. Clearing
        // the flag first stops further visibility calls from starting more loads until this one
        // ends and sets it again.
        if (isVisibleToUser && pendingRefresh) {
            pendingRefresh = false;
            mPresenter.loadHomeChart(getActivity());
        }
    }

    /**
     * 设置带不同样式的 TextView 文本：
     * 第一部分加粗，第二部分字号为 12dp、颜色为 #889EFF
     */
    private void setStyledText(TextView textView, String first, String second) {
        // Example: first "128" and second "45" give "12845", with bold over indexes 0 to 3 and the
        // size and colour spans over 3 to 5. An empty second part makes those two spans
        // zero-width, so only the bold part shows.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(first);
        // 追加第二部分
        builder.append(second);

        // AbsoluteSizeSpan is given a pixel size here, so the 12dp value goes through DensityUtil
        // first.
        int biggerSize = DensityUtil.dp2px(12f);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, first.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(biggerSize), first.length(), builder.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#889EFF")), first.length(), builder.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        textView.setText(builder);
    }

    @Override
    public void showHomeChartData(HomeChartDataBean homeChartDataBean) {
        // 绑定用户信息
        if (homeChartDataBean.getIndexData() != null) {
            // An empty role name or area leaves the view's earlier text in place instead of
            // blanking it; a null index block skips the whole header and all six figures.
            if (!TextUtils.isEmpty(homeChartDataBean.getIndexData().getRoleName())) {
                mTvName.setText(homeChartDataBean.getIndexData().getRoleName());
            }
            if (!TextUtils.isEmpty(homeChartDataBean.getIndexData().getAreaStr())) {
                mTvArea.setText(homeChartDataBean.getIndexData().getAreaStr());
            }

            // 加载头像
            GlideUtil.loadImageWithPlaceholder(getActivity(),
                    homeChartDataBean.getIndexData().getAvatar(),
                    mIvAvatar, R.mipmap.ic_home_avatar);

            // 绑定基础数据：采用样式方式将第一部分和第二部分区分显示
            String serviceNum = homeChartDataBean.getIndexData().getServiceNum();
            String memberNum = homeChartDataBean.getIndexData().getMemberNum();
            String providerNum = homeChartDataBean.getIndexData().getProviderNum();
            String legworkNum = homeChartDataBean.getIndexData().getLegworkNum();
            String amount = homeChartDataBean.getIndexData().getAmount();
            String moleNum = homeChartDataBean.getIndexData().getMoleNum();
            // Each figure comes as "first,second". For "128,45" the view shows "128" in bold, then
            // "45" at 12dp in #889EFF. Anything after a second comma is dropped; a figure with no
            // comma, or nothing after it, shows its first part alone.
            if (!TextUtils.isEmpty(serviceNum)) {
                setStyledText(mTvHService, serviceNum.split(",")[0], (serviceNum + ",").split(",", -1)[1]);
            }

            if (!TextUtils.isEmpty(memberNum)) {
                setStyledText(mTvHVip, memberNum.split(",")[0], (memberNum + ",").split(",", -1)[1]);
            }

            if (!TextUtils.isEmpty(providerNum)) {
                setStyledText(mTvHShop, providerNum.split(",")[0], (providerNum + ",").split(",", -1)[1]);
            }

            if (!TextUtils.isEmpty(legworkNum)) {
                setStyledText(mTvHTtx, legworkNum.split(",")[0], (legworkNum + ",").split(",", -1)[1]);
            }

            if (!TextUtils.isEmpty(amount)) {
                setStyledText(mTvHSum, amount.split(",")[0], (amount + ",").split(",", -1)[1]);
            }

            if (!TextUtils.isEmpty(moleNum)) {
                setStyledText(mTvHMole, moleNum.split(",")[0], (moleNum + ",").split(",", -1)[1]);
            }

        }

        // 绑定服务图表数据
        if (homeChartDataBean.getServiceData() != null) {
            // The dataset of the selected tab is drawn at once (service unless the bill tab was
            // picked); the other is only buffered until its tab is tapped.
            if (homeChartDataBean.getServiceData().getServiceDataAll() != null) {
                updateServiceChartData(homeChartDataBean.getServiceData().getServiceDataAll().getServiceDataList());
                // When serviceDataAll is missing, the earlier service buffer and unit are kept.
                // Otherwise the buffer is refilled before the unit is stored, so both are current
                // before the chart is drawn.
                serviceUnit = homeChartDataBean.getServiceData().getServiceDataAll().getServiceDataUnit();
                if (!billSelected) {
                    mServiceChart.setData(serviceCounts, serviceAreaNames, serviceUnit, Color.parseColor("#A5AAFF"));
                }
            }

            if (homeChartDataBean.getServiceData().getServiceDataPay() != null) {
                updatePayChartData(homeChartDataBean.getServiceData().getServiceDataPay().getServiceDataList());
                payUnit = homeChartDataBean.getServiceData().getServiceDataPay().getServiceDataUnit();
                if (billSelected) {
                    mServiceChart.setData(payCounts, payAreaNames, payUnit, Color.parseColor("#6AEBBF"));
                }
            }
        }

        // 绑定订单列表
        if (homeChartDataBean.getOrderData() != null) {
            // updateOrderList rebuilds the container from scratch on each load.
            updateOrderList(homeChartDataBean.getOrderData());
        }

        // 绑定地区分布图表
        if (homeChartDataBean.getDistrictData() != null &&
                homeChartDataBean.getDistrictData().getDistrictData() != null) {
            updateDistrictChartData(homeChartDataBean.getDistrictData().getDistrictData());
            int districtUnit = homeChartDataBean.getDistrictData().getDistrictUnit();
            // A district unit of 0 falls back to 5, so 0 gives 5 while 20 is passed on unchanged.
            mAreaChart.setData(districtCounts, districtAreaNames,
                    districtUnit == 0 ? 5 : districtUnit);
        }

        // 绑定会员列表
        if (homeChartDataBean.getMemberData() != null) {
            updateMemberList(homeChartDataBean.getMemberData());
        }
    }

    /**
     * 更新订单列表
     */
    private void updateOrderList(List<HomeChartDataBean.OrderDataBean> orderDataList) {
        // Removing all rows first makes each load replace the list, and an empty list leaves the
        // container empty. Each entry inflates its own row, and an empty field keeps the row
        // layout's own text in that cell.
        mLlOrderContainer.removeAllViews();
        if (orderDataList.size() > 0) {
            for (HomeChartDataBean.OrderDataBean orderData : orderDataList) {
                View view = View.inflate(getActivity(), R.layout.mole_order_type_item, null);
                TextView mTvOrderTitle = view.findViewById(R.id.tv_order_title);
                TextView mTvOrderCount = view.findViewById(R.id.tv_order_count);
                TextView mTvOrderRatio = view.findViewById(R.id.tv_order_ratio);

                if (!TextUtils.isEmpty(orderData.getTitle())) {
                    mTvOrderTitle.setText(orderData.getTitle());
                }

                if (!TextUtils.isEmpty(orderData.getCount())) {
                    mTvOrderCount.setText(orderData.getCount());
                }

                if (!TextUtils.isEmpty(orderData.getRatio())) {
                    mTvOrderRatio.setText(orderData.getRatio());
                }
                mLlOrderContainer.addView(view);
            }
        }
    }

    /**
     * 更新会员列表
     */
    private void updateMemberList(List<HomeChartDataBean.MemberDataBean> memberDataList) {
        // Same rebuild as updateOrderList, reusing the order row layout and its view ids for
        // member type, count and ratio.
        mLlVipContainer.removeAllViews();
        if (memberDataList.size() > 0) {
            for (HomeChartDataBean.MemberDataBean memberData : memberDataList) {
                View view = View.inflate(getActivity(), R.layout.mole_order_type_item, null);
                TextView mTvOrderTitle = view.findViewById(R.id.tv_order_title);
                TextView mTvOrderCount = view.findViewById(R.id.tv_order_count);
                TextView mTvOrderRatio = view.findViewById(R.id.tv_order_ratio);

                if (!TextUtils.isEmpty(memberData.getMemberType())) {
                    mTvOrderTitle.setText(memberData.getMemberType());
                }

                if (!TextUtils.isEmpty(memberData.getMemberCount())) {
                    mTvOrderCount.setText(memberData.getMemberCount());
                }

                if (!TextUtils.isEmpty(memberData.getMemberRatio())) {
                    mTvOrderRatio.setText(memberData.getMemberRatio());
                }
                mLlVipContainer.addView(view);
            }
        }
    }
}
