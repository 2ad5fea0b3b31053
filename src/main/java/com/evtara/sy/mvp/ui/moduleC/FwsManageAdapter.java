/*
 * Shows a list of FwsListBean.ItemsBean entries in a RecyclerView and opens
 * FwsManageDetailActivity for a tapped row. setItems replaces the whole list and triggers a full
 * rebind; until it is called the adapter reports zero rows. Each row is inflated from
 * item_fws_manage, and its holder binds the row views through ButterKnife. onBindViewHolder then
 * fills those views from the entry at that position and passes the entry's id to the detail screen
 * as a string extra.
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
import com.evtara.sy.mvp.model.entity.FwsListBean;
import com.evtara.sy.util.AntiShake.AntiShake;

import java.util.List;

public class FwsManageAdapter extends RecyclerView.Adapter<FwsManageAdapter.viewHolder> {
    public Context context;
    public final LayoutInflater inflater;
    /**
     * Stored as passed, not copied; null means the adapter shows no rows.
     */
    public List<FwsListBean.ItemsBean> items;

    public FwsManageAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public static class viewHolder extends RecyclerView.ViewHolder {
        public TextView mTvTitle;
        public TextView mTvPhone;
        public TextView mTvCity;
        public TextView mTvTime;
        public RelativeLayout mRlItem;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the fields above through
            // FwsManageAdapter$viewHolder_ViewBinding; the returned unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false so RecyclerView can add the view itself, while viewGroup still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.item_fws_manage, viewGroup, false);
        return new viewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        // An empty or null name falls back to a fixed placeholder text. The other three fields
        // fall back to an empty string, so a recycled row never keeps a previous entry's text.
        if (!TextUtils.isEmpty(items.get(position).getName())) {
            holder.mTvTitle.setText(items.get(position).getName());
        } else {
            holder.mTvTitle.setText("暂无");
        }

        if (!TextUtils.isEmpty(items.get(position).getRealMobile())) {
            holder.mTvPhone.setText(items.get(position).getRealMobile());
        } else {
            holder.mTvPhone.setText("");
        }

        if (!TextUtils.isEmpty(items.get(position).getCityName())) {
            holder.mTvCity.setText(items.get(position).getCityName());
        } else {
            holder.mTvCity.setText("");
        }

        if (!TextUtils.isEmpty(items.get(position).getCreateTime())) {
            holder.mTvTime.setText(items.get(position).getCreateTime());
        } else {
            holder.mTvTime.setText("");
        }

        // A new listener is set on every bind, replacing the one left from the row's previous
        // entry. isDoubleClick is keyed by the view id, and a true result ignores the tap.
        holder.mRlItem.setOnClickListener(v -> {
            if (AntiShake.isDoubleClick(v.getId())) {
                return;
            }
            Intent intent = new Intent(context, FwsManageDetailActivity.class);
            // Appending an empty string turns the id into its text form, which
            // FwsManageDetailActivity reads back with getStringExtra("id").
            intent.putExtra("id", items.get(position).getId() + "");
            ArmsUtils.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public void setItems(List<FwsListBean.ItemsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
