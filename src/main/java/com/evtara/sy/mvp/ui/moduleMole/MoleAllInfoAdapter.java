/*
 * Lists invite records in a RecyclerView, one item_moleall row per entry, showing name, mobile,
 * earnings and registration date. The type given to the constructor decides where a row click
 * goes. Type 1 opens MoleBusinessDetailActivity and any other value opens
 * MoleFissionDetailActivity, each with the row's id and the type as string extras. The list is
 * empty until setItems supplies one, and each later setItems redraws every row.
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

import butterknife.ButterKnife;

import com.jess.arms.utils.ArmsUtils;
import com.evtara.sy.R;
import com.evtara.sy.mvp.model.entity.InviteListBean;
import com.evtara.sy.util.AntiShake.AntiShake;
import com.evtara.sy.util.TTUtil;

import java.util.List;

public class MoleAllInfoAdapter extends RecyclerView.Adapter<MoleAllInfoAdapter.viewHolder> {
    public final LayoutInflater inflater;
    /**
     * Null until setItems is called; getItemCount treats null as no rows, so onBindViewHolder
     * never reads a null list.
     */
    public List<InviteListBean.ItemsBean> items;
    public Context context;
    public int type;

    public MoleAllInfoAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
        this.inflater = LayoutInflater.from(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        // Name and date fall back to placeholder text; an empty mobile value shows no phone.
        if (!TextUtils.isEmpty(items.get(position).getName())) {
            holder.mTvTitle.setText(items.get(position).getName());
        } else {
            holder.mTvTitle.setText("暂无");
        }
        if (!TextUtils.isEmpty(items.get(position).getMobile())) {
            holder.mTvPhone.setText(items.get(position).getMobile());
        } else {
            holder.mTvPhone.setText("");
        }
        // Earnings are turned into a string, passed through TTUtil.trimTrailingZeros and prefixed
        // with a ¥ sign.
        holder.mTvInvite.setText(String.format("¥%s", TTUtil.trimTrailingZeros(items.get(position).getEarnings() + "")));
        if (!TextUtils.isEmpty(items.get(position).getRegDate())) {
            holder.mTvTime.setText(items.get(position).getRegDate());
        } else {
            holder.mTvTime.setText("无");
        }
        // A new listener is set on every bind, replacing the one left by the row's previous item;
        // it reads items at the position captured at bind time.
        holder.mRlItem.setOnClickListener(v -> {
            // Clicks that AntiShake reports as a double click for this view id are dropped.
            if (AntiShake.isDoubleClick(v.getId()))
                return;
            if (type == 1) {
                Intent intent = new Intent(context, MoleBusinessDetailActivity.class);
                intent.putExtra("id", items.get(position).getId() + "");
                intent.putExtra("type", type + "");
                ArmsUtils.startActivity(intent);
            } else {
                Intent intent = new Intent(context, MoleFissionDetailActivity.class);
                intent.putExtra("id", items.get(position).getId() + "");
                intent.putExtra("type", type + "");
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
    public MoleAllInfoAdapter.viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params but not attached, because RecyclerView
        // attaches rows itself.
        View itemview = inflater.inflate(R.layout.item_moleall, parent, false);
        return new viewHolder(itemview);

    }


    /**
     * Keeps the caller's list reference and redraws the whole list.
     */
    public void setItems(List<InviteListBean.ItemsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    public static class viewHolder extends RecyclerView.ViewHolder {
        public TextView mTvTitle;
        public TextView mTvPhone;
        public TextView mTvInvite;
        public TextView mTvTime;
        public RelativeLayout mRlItem;

        public viewHolder(View itemView) {
            super(itemView);
            // Binds the five row views by id through the generated view binding.
            ButterKnife.bind(this, itemView);
        }
    }
}
