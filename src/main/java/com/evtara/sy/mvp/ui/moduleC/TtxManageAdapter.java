/*
 * Shows a list of TtxListBean.ItemsBean rows and opens TtxManageDetailActivity for the tapped one.
 * The list arrives only through setItems, which stores the reference and redraws every row. Until
 * then getItemCount reports 0, so onBindViewHolder, which reads items by position, is not reached.
 * Each bind turns the numeric login status and star level into labels, fills the text fields with
 * fallbacks, and attaches a click handler that passes the row's id as a String extra.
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
import com.evtara.sy.mvp.model.entity.TtxListBean;
import com.evtara.sy.util.AntiShake.AntiShake;

import java.util.List;

public class TtxManageAdapter extends RecyclerView.Adapter<TtxManageAdapter.viewHolder> {
    public final LayoutInflater inflater;
    public Context context;
    /**
     * Held by reference, not copied, so a later bind reads the caller's list as it is at that
     * moment. RecyclerView learns of changes only through setItems.
     */
    public List<TtxListBean.ItemsBean> items;


    public TtxManageAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, but the parent is still
        // passed so the row's layout params come from it.
        View view = inflater.inflate(R.layout.item_ttx_manage, parent, false);
        return new viewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        //0离线 1在线 2忙碌
        switch (items.get(position).getLoginStatus()) {
            // Each status also sets the text color and background, so a reused row takes on the
            // new state's look. A value other than 0, 1 or 2 matches no case and keeps what the
            // row showed last.
            case 0:
                holder.mTvVipStatus.setText("离线");
                holder.mTvVipStatus.setTextColor(holder.mGray);
                holder.mTvVipStatus.setBackgroundResource(R.drawable.shape_status_offline);
                break;
            case 1:
                holder.mTvVipStatus.setText("在线");
                holder.mTvVipStatus.setTextColor(holder.mGreen);
                holder.mTvVipStatus.setBackgroundResource(R.drawable.shape_status_online);
                break;
            case 2:
                holder.mTvVipStatus.setText("忙碌");
                holder.mTvVipStatus.setTextColor(holder.mRed);
                holder.mTvVipStatus.setBackgroundResource(R.drawable.shape_status_busy);
                break;
        }

        // 0零星，1一星，2二星，3三星
        switch (items.get(position).getStarLevel()) {
            // Only the label text changes with the star level, and a level outside 0 to 3 keeps
            // the previous text.
            case 0:
                holder.mTvTtx.setText("零星");
                break;
            case 1:
                holder.mTvTtx.setText("一星");
                break;
            case 2:
                holder.mTvTtx.setText("二星");
                break;
            case 3:
                holder.mTvTtx.setText("三星");
                break;
        }

        if (!TextUtils.isEmpty(items.get(position).getName())) {
            holder.mTvTitle.setText(items.get(position).getName());
        } else {
            // Name and territory fall back to 暂无, while phone and date fall back to empty text.
            holder.mTvTitle.setText("暂无");
        }
        // An empty phone or date shows nothing, rather than a recycled row's old text.
        if (!TextUtils.isEmpty(items.get(position).getMobile())) {
            holder.mTvPhone.setText(items.get(position).getMobile());
        } else {
            holder.mTvPhone.setText("");
        }
        if (!TextUtils.isEmpty(items.get(position).getTerritory())) {
            holder.mTvArea.setText(items.get(position).getTerritory());
        } else {
            holder.mTvArea.setText("暂无");
        }
        if (!TextUtils.isEmpty(items.get(position).getRegDate())) {
            holder.mTvTime.setText(items.get(position).getRegDate());
        } else {
            holder.mTvTime.setText("");
        }
        // A new listener replaces the previous one on every bind. When clicked, it reads items at
        // the position captured in this bind.
        holder.mRlItem.setOnClickListener(view -> {
            if (!AntiShake.isDoubleClick(view.getId())) {
                Intent intent = new Intent(context, TtxManageDetailActivity.class);
                // The id is sent as a String because TtxManageDetailActivity reads it with
                // getStringExtra, which would return null for a numeric extra.
                intent.putExtra("id", "" + items.get(position).getId());
                ArmsUtils.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    public void setItems(List<TtxListBean.ItemsBean> items) {
        this.items = items;
        // Rebinds every visible row, since no per-item change is reported.
        notifyDataSetChanged();
    }

    public static class viewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mRlItem;
        public TextView mTvArea;
        public TextView mTvPhone;
        public TextView mTvTime;
        public TextView mTvTitle;
        public TextView mTvTtx;
        public TextView mTvVipStatus;
        public int mGreen;
        public int mRed;
        public int mGray;

        public viewHolder(View rootView) {
            super(rootView);
            // Binding runs in the constructor, and each lookup throws if its view is missing, so
            // onBindViewHolder always gets non-null view fields.
            ButterKnife.bind(this, rootView);
        }

    }
}
