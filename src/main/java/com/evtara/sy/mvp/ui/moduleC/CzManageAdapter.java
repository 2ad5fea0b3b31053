/*
 * Feeds a RecyclerView with car-owner list rows. setItems swaps in a list and triggers a full
 * redraw, and onCreateViewHolder inflates one row layout whose holder binds its views and colors
 * through ButterKnife. onBindViewHolder then fills name, phone, inviter, date and a colored
 * category label from the item at that position. Tapping a row opens CzManageDetailActivity with
 * the item's id as a string extra. A null list shows as zero rows, so binding only happens after
 * setItems has supplied data.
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
import com.evtara.sy.mvp.model.entity.CzListBean;
import com.evtara.sy.util.AntiShake.AntiShake;

import java.util.List;

public class CzManageAdapter extends RecyclerView.Adapter<CzManageAdapter.viewHolder> {
    /**
     * Used both to build the inflater and as the launch context for the detail screen intent.
     */
    public Context context;
    /**
     * Held by reference, since setItems only assigns it; it stays null until setItems is first
     * called.
     */
    public List<CzListBean.ItemsBean> items;
    public final LayoutInflater inflater;
    public CzManageAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.layout_item_cf, parent, false);
        return new viewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        // Empty or null fields fall back differently: a missing name or inviter shows a
        // placeholder word, while a missing phone or date clears the text so a recycled row does
        // not keep the previous item's value.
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
        if (!TextUtils.isEmpty(items.get(position).getInviterName())) {
            holder.mTvInvite.setText(items.get(position).getInviterName());
        } else {
            holder.mTvInvite.setText("无");
        }
        if (!TextUtils.isEmpty(items.get(position).getRegDate())) {
            holder.mTvTime.setText(items.get(position).getRegDate());
        } else {
            holder.mTvTime.setText("");
        }

        // 按会员卡类别设置标签的颜色和背景
        switch (items.get(position).getCardCategoryId()) {
            case 34:
                if (!TextUtils.isEmpty(items.get(position).getShortTitle())) {
                    holder.mTvVipStatus.setText(items.get(position).getShortTitle());
                } else {
                    holder.mTvVipStatus.setText("");
                }
                holder.mTvVipStatus.setTextColor(holder.mBlue);
                holder.mTvVipStatus.setBackgroundResource(R.drawable.shape_bg_blue_15);
                break;
            case 35:
            case 40:
            case 41:
                if (!TextUtils.isEmpty(items.get(position).getShortTitle())) {
                    holder.mTvVipStatus.setText(items.get(position).getShortTitle());
                } else {
                    holder.mTvVipStatus.setText("");
                }
                holder.mTvVipStatus.setTextColor(holder.mGreen);
                holder.mTvVipStatus.setBackgroundResource(R.drawable.shape_bg_green1_15);
                break;
            case 38:
            case 39:
            case 36:
                if (!TextUtils.isEmpty(items.get(position).getShortTitle())) {
                    holder.mTvVipStatus.setText(items.get(position).getShortTitle());
                } else {
                    holder.mTvVipStatus.setText("");
                }
                holder.mTvVipStatus.setTextColor(holder.mBrown);
                holder.mTvVipStatus.setBackgroundResource(R.drawable.shape_bg_brown1_15);
                break;
            default:
                if (!TextUtils.isEmpty(items.get(position).getShortTitle())) {
                    holder.mTvVipStatus.setText(items.get(position).getShortTitle());
                } else {
                    holder.mTvVipStatus.setText("");
                }
                holder.mTvVipStatus.setTextColor(holder.mGray);
                holder.mTvVipStatus.setBackgroundResource(R.drawable.shape_bg_gray_15);
                break;
        }
        // The listener reads items at click time using the position captured during this bind. The
        // id becomes a string because the detail screen reads it with getStringExtra.
        holder.mRlItem.setOnClickListener(view -> {
            // A click that AntiShake reports as a double click for this view id is dropped.
            if (AntiShake.isDoubleClick(view.getId()))
                return;
            Intent intent = new Intent(context, CzManageDetailActivity.class);
            intent.putExtra("id", "" + items.get(position).getId());
            ArmsUtils.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list keeps RecyclerView from calling onBindViewHolder before
        // setItems.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<CzListBean.ItemsBean> items) {
        this.items = items;
        // Rebinds every visible row, since no finer change information is passed on.
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views plus four color ints, all filled by the ButterKnife binding that the
     * constructor triggers.
     */
    public static class viewHolder extends RecyclerView.ViewHolder {
        public TextView mTvTitle;
        public TextView mTvPhone;
        public TextView mTvInvite;
        public TextView mTvTime;
        public TextView mTvVipStatus;
        public RelativeLayout mRlItem;
        public int mGray;
        public int mBlue;
        public int mGreen;
        public int mBrown;

        public viewHolder(View view) {
            super(view);
            // ButterKnife.bind finds the matching ViewBinding class for this holder and runs its
            // constructor, which sets the fields read in onBindViewHolder.
            ButterKnife.bind(this, view);
        }
    }
}
