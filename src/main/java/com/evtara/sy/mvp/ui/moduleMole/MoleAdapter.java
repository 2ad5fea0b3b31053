/*
 * Binds a list of invite entries to rows of item_moleall. onCreateViewHolder inflates a row and
 * the holder binds its views. onBindViewHolder fills name, mobile, earnings and date, using
 * placeholders for empty text, and a tap on a row opens a detail screen chosen by type. setItems
 * replaces the whole list and redraws every row.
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
import com.evtara.sy.mvp.model.entity.MoleIndexBean;
import com.evtara.sy.util.AntiShake.AntiShake;
import com.evtara.sy.util.TTUtil;

import java.util.List;

/**
 * Lists the invite (type 1) or fission (type 2) people on the mole home. A tap opens that person's
 * business or fission detail, as in MoleAllInfoAdapter.
 */
public class MoleAdapter extends RecyclerView.Adapter<MoleAdapter.viewHolder> {
    public final LayoutInflater inflater;
    /**
     * Null until setItems is first called; getItemCount then reports 0, so onBindViewHolder never
     * reads it.
     */
    public List<MoleIndexBean.MoleInviteListBean> items;
    public Context context;
    /**
     * Fixed at construction: 1 routes taps to MoleBusinessDetailActivity, and any other value
     * routes them to MoleFissionDetailActivity.
     */
    public int type;

    public MoleAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
        this.inflater = LayoutInflater.from(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        MoleIndexBean.MoleInviteListBean item = items.get(position);
        if (!TextUtils.isEmpty(item.getName())) {
            holder.mTvTitle.setText(item.getName());
        } else {
            // A fixed placeholder replaces a null or empty name, while the phone falls back to an
            // empty string. Either way a recycled row never keeps the previous entry's text.
            holder.mTvTitle.setText("暂无");
        }
        if (!TextUtils.isEmpty(item.getMobile())) {
            holder.mTvPhone.setText(item.getMobile());
        } else {
            holder.mTvPhone.setText("");
        }
        // The earnings are turned into text by string concatenation, passed through
        // TTUtil.trimTrailingZeros, then prefixed with ¥.
        holder.mTvInvite.setText(String.format("¥%s", TTUtil.trimTrailingZeros(item.getEarnings() + "")));
        if (!TextUtils.isEmpty(item.getRegDate())) {
            holder.mTvTime.setText(item.getRegDate());
        } else {
            holder.mTvTime.setText("无");
        }
        // The listener is set again on every bind and captures this position's item, so a recycled
        // row always opens the entry it now shows.
        holder.mRlItem.setOnClickListener(v -> {
            if (AntiShake.isDoubleClick(v.getId()))
                return;
            Intent intent = new Intent(context, type == 1 ? MoleBusinessDetailActivity.class : MoleFissionDetailActivity.class);
            // Both extras are sent as Strings, so the detail screen has to read them with
            // getStringExtra; an id of 42 arrives as "42".
            intent.putExtra("id", item.getId() + "");
            intent.putExtra("type", type + "");
            ArmsUtils.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_moleall, parent, false);
        return new viewHolder(itemView);
    }

    public void setItems(List<MoleIndexBean.MoleInviteListBean> items) {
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
            ButterKnife.bind(this, itemView);
        }
    }
}
