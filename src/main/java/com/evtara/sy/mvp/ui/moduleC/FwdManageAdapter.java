/*
 * Renders the order items that FwdManageActivity passes to setItems, one row per item, and opens
 * FwdManageDetailActivity with the item's id when a row is tapped. It stores the caller's list
 * reference as given, so the activity's in-place changes appear after each setItems call, which
 * redraws the whole list. Until setItems is first called, items is null and getItemCount reports
 * 0.
 */
package com.evtara.sy.mvp.ui.moduleC;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jess.arms.utils.ArmsUtils;
import com.evtara.sy.R;
import com.evtara.sy.mvp.model.entity.OrderListBean;
import com.evtara.sy.util.AntiShake.AntiShake;
import com.evtara.sy.util.TTUtil;

import java.util.List;

@SuppressLint("SetTextI18n")
public class FwdManageAdapter extends RecyclerView.Adapter<FwdManageAdapter.viewHolder> {

    private final LayoutInflater inflater;
    private Context context;
    private List<OrderListBean.ItemsBean> items;

    public FwdManageAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    @NonNull
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_forward_manage, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, final int position) {
        // The title falls back from provider name to legwork name, then to the fixed text "暂无".
        if (!TextUtils.isEmpty(items.get(position).getProviderName())) {
            holder.mTvTitle.setText(items.get(position).getProviderName());
        } else {
            if (!TextUtils.isEmpty(items.get(position).getLegworkName())) {
                holder.mTvTitle.setText(items.get(position).getLegworkName());
            } else {
                holder.mTvTitle.setText("暂无");
            }
        }
        if (!TextUtils.isEmpty(items.get(position).getServiceType())) {
            holder.mTvType.setText(items.get(position).getServiceType());
        } else {
            // Empty values are set explicitly so a recycled row never keeps the previous item's
            // text.
            holder.mTvType.setText("");
        }
        // The amount is turned into a string, trimmed of trailing zeros, then prefixed with ¥.
        holder.mTvMoney.setText("¥" + TTUtil.trimTrailingZeros(items.get(position).getReceiptAmount() + ""));
        if (!TextUtils.isEmpty(items.get(position).getCreateTime())) {
            holder.mTvTime.setText(items.get(position).getCreateTime());
        } else {
            holder.mTvTime.setText("");
        }
        holder.mRlItem.setOnClickListener(view -> {
            if (AntiShake.isDoubleClick(view.getId())) return;
            Intent intent = new Intent(context, FwdManageDetailActivity.class);
            // The id is sent as a string extra under the key "id".
            intent.putExtra("id", items.get(position).getId() + "");
            ArmsUtils.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<OrderListBean.ItemsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public static class viewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        TextView mTvType;
        TextView mTvMoney;
        TextView mTvTime;
        RelativeLayout mRlItem;

        public viewHolder(View itemView) {
            super(itemView);
            // Fills the five fields through the matching viewHolder binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
