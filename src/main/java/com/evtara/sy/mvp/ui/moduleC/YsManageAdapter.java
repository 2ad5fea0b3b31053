/*
 * Renders MoleListBean items as rows of the item_transmask layout and opens YsManageDetailActivity
 * for the tapped row. The data arrives only through setItems, which keeps the caller's own list
 * and redraws everything, so the activity's later edits to that list appear on the next notify.
 * Each viewHolder gets its views through ButterKnife when created, and onBindViewHolder fills
 * them, showing an empty text for each empty field.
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
import com.evtara.sy.mvp.model.entity.MoleListBean;
import com.evtara.sy.util.AntiShake.AntiShake;

import java.util.List;

public class YsManageAdapter extends RecyclerView.Adapter<YsManageAdapter.viewHolder> {
    public final LayoutInflater inflater;
    /**
     * Null until setItems is called; getItemCount reports 0 meanwhile, so no bind happens against
     * a null list.
     */
    public List<MoleListBean.ItemsBean> items;
    public Context context;

    public YsManageAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull viewHolder h, int position) {
        // A missing name shows a placeholder; the other fields then show nothing.
        if (!TextUtils.isEmpty(items.get(position).getName())) {
            h.mTvTitle.setText(items.get(position).getName());
        } else {
            h.mTvTitle.setText("暂无");
        }

        if (!TextUtils.isEmpty(items.get(position).getMobile())) {
            h.mTvPhone.setText(items.get(position).getMobile());
        } else {
            h.mTvPhone.setText("");
        }
        // A non-empty count gets the 人 suffix appended, so 12 shows as 12人.
        if (!TextUtils.isEmpty(items.get(position).getMoleInviteSum())) {
            h.mTvInvite.setText(items.get(position).getMoleInviteSum() + "人");
        } else {
            h.mTvInvite.setText("");
        }

        if (!TextUtils.isEmpty(items.get(position).getRegDate())) {
            h.mTvTime.setText(items.get(position).getRegDate());
        } else {
            h.mTvTime.setText("");
        }

        // A click that AntiShake.isDoubleClick flags for this view id is dropped; otherwise the
        // row's id goes to the detail screen as a string extra named id.
        h.mRlItem.setOnClickListener(view -> {
            if (AntiShake.isDoubleClick(view.getId())) {
                return;
            }
            Intent intent = new Intent(context, YsManageDetailActivity.class);
            intent.putExtra("id", items.get(position).getId() + "");
            ArmsUtils.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // With attachToRoot false, RecyclerView attaches the row itself and the parent only
        // supplies layout params.
        View view = inflater.inflate(R.layout.item_transmask, viewGroup, false);
        return new viewHolder(view);
    }

    public void setItems(List<MoleListBean.ItemsBean> datas) {
        // The list is stored as given; notifyDataSetChanged then rebinds every visible row.
        items = datas;
        notifyDataSetChanged();
    }

    public static class viewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mRlItem;
        public TextView mTvPhone;
        public TextView mTvInvite;
        public TextView mTvTitle;
        public TextView mTvTime;
        public viewHolder(View view) {
            super(view);
            // Fills the five view fields through the matching viewHolder binding class.
            ButterKnife.bind(this, view);
        }
    }
}
