/*
 * Lists the record items of InitWithDrawBean's page. setItems swaps in a new list and redraws
 * every row. onCreateViewHolder inflates item_mole_earnings, and the viewHolder binds its views
 * through ButterKnife. onBindViewHolder fills the type text, amount, date and a labelled balance
 * line. Tapping a row whose type is 0 opens MoleOrderDetailActivity with that item's id.
 */
package com.evtara.sy.mvp.ui.moduleMole;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.utils.ArmsUtils;
import com.evtara.sy.R;
import com.evtara.sy.mvp.model.entity.InitWithDrawBean;
import com.evtara.sy.util.TTUtil;

import java.util.List;

public class MoleEarningsAdapter extends RecyclerView.Adapter<MoleEarningsAdapter.viewHolder> {

    public final LayoutInflater inflater;
    public Context context;
    /**
     * Null until setItems runs. While it is null getItemCount reports zero, so onBindViewHolder
     * never reads it.
     */
    public List<InitWithDrawBean.PageBean.ItemDetailBean> items;

    public MoleEarningsAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        // A null or empty field shows nothing, rather than a reused holder's old text.
        if (!TextUtils.isEmpty(items.get(position).getTypeText())) {
            holder.mTvName.setText(items.get(position).getTypeText());
        } else {
            holder.mTvName.setText("");
        }
        if (!TextUtils.isEmpty(items.get(position).getIncomeExpenses())) {
            holder.mTvMoney.setText(items.get(position).getIncomeExpenses());
        } else {
            holder.mTvMoney.setText("");
        }
        if (!TextUtils.isEmpty(items.get(position).getCreateTime())) {
            holder.mTvDate.setText(items.get(position).getCreateTime());
        } else {
            holder.mTvDate.setText("");
        }
        // The balance goes through TTUtil.formatDecimal and follows a fixed label, with no empty
        // check like the fields above.
        holder.mTvRecord.setText(String.format("收益 %s",TTUtil.formatDecimal(items.get(position).getBalance())));
        // The lambda uses the position captured at bind time. Rows with a type other than 0 keep a
        // listener that does nothing.
        holder.mLayout.setOnClickListener(v -> {
            if (items.get(position).getType() == 0) {
                Intent intent = new Intent(context, MoleOrderDetailActivity.class);
                intent.putExtra("id", items.get(position).getId());
                ArmsUtils.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which covers the time before the first setItems.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; parent is
        // still passed so the layout params are made for it.
        View view = inflater.inflate(R.layout.item_mole_earnings, parent, false);
        return new viewHolder(view);
    }

    public static class viewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        public TextView mTvName;
        @BindView(R.id.tv_money)
        public TextView mTvMoney;
        @BindView(R.id.tv_date)
        public TextView mTvDate;
        @BindView(R.id.tv_record)
        public TextView mTvRecord;
        @BindView(R.id.layout)
        public RelativeLayout mLayout;

        public viewHolder(View itemView) {
            super(itemView);
            // Fills the five @BindView fields through the generated
            // MoleEarningsAdapter$viewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItems(List<InitWithDrawBean.PageBean.ItemDetailBean> items) {
        // The list is stored by reference, not copied. A null list is allowed and empties the
        // view.
        this.items = items;
        // Every row is rebound, since no finer change notification is sent.
        notifyDataSetChanged();
    }
}
