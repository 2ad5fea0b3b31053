/*
 * Binds balance records into rows built from item_mole_earnings. setItems stores the caller's list
 * and redraws everything, getItemCount sizes the list from it, and onBindViewHolder fills each
 * row's type text, amount, date and formatted balance. The list is kept by reference, so after
 * changing it the caller must call setItems again for the rows to update.
 */
package com.evtara.sy.mvp.ui.moduleMole;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import com.evtara.sy.mvp.model.entity.BalanceRecordListBean;
import com.evtara.sy.util.TTUtil;

import java.util.List;

/**
 * Lists balance records on the all-earnings tabs. As in MoleEarningsAdapter, a type-0 record
 * (a withdrawal) opens its detail.
 */
public class MoleAllEarningsAdapter extends RecyclerView.Adapter<MoleAllEarningsAdapter.viewHolder> {

    public final LayoutInflater inflater;
    public Context context;
    /**
     * Null until setItems is first called; getItemCount reports 0 then, so RecyclerView binds no
     * position while it is null.
     */
    public List<BalanceRecordListBean.ItemDetailBean> items;

    public MoleAllEarningsAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        BalanceRecordListBean.ItemDetailBean item = items.get(position);
        holder.mTvName.setText(item.getTypeText());
        holder.mTvMoney.setText(item.getIncomeExpenses());
        holder.mTvDate.setText(item.getCreateTime());
        // The balance passes through TTUtil.formatDecimal and is placed after the fixed label and
        // a space.
        holder.mTvRecord.setText(String.format("收益 %s", TTUtil.formatDecimal(item.getBalance())));
        // A new listener replaces the old one on every bind, so a recycled row always acts on the
        // record it shows now; taps on records whose type is not 0 do nothing.
        holder.mLayout.setOnClickListener(v -> {
            if (item.getType() == 0) {
                Intent intent = new Intent(context, MoleOrderDetailActivity.class);
                intent.putExtra("id", item.getId());
                ArmsUtils.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_mole_earnings, parent, false);
        return new viewHolder(view);
    }

    public void setItems(List<BalanceRecordListBean.ItemDetailBean> items) {
        this.items = items;
        // notifyDataSetChanged rebinds every visible row, with no per-item change animation.
        notifyDataSetChanged();
    }

    public static class viewHolder extends RecyclerView.ViewHolder {
        public TextView mTvName;
        public TextView mTvMoney;
        public TextView mTvDate;
        public TextView mTvRecord;
        public RelativeLayout mLayout;

        public viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
