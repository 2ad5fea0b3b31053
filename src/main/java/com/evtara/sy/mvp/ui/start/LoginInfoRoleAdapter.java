/*
 * Shows a list of FilterBean.ListBean entries as checkable rows and lets the user toggle any
 * number of them. Each tap flips that entry's checked flag in the list itself. It then reports
 * every currently checked id and title to the listener as comma-joined strings and redraws the
 * whole list so the CheckBox states follow the data. The check state lives in the beans, not in
 * the views, and the list arrives through setItems.
 */
package com.evtara.sy.mvp.ui.start;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.evtara.sy.R;
import com.evtara.sy.mvp.model.entity.FilterBean;

import java.util.List;

public class LoginInfoRoleAdapter extends RecyclerView.Adapter<LoginInfoRoleAdapter.viewHolder> {

    /**
     * Optional; when null, taps still toggle the selection but nothing is reported.
     */
    public OnItemClickListener itemClickListener;
    /**
     * Held by reference, so the checked flags written on tap land in the caller's own beans.
     */
    public List<FilterBean.ListBean> items;
    public final LayoutInflater inflater;

    public LoginInfoRoleAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public interface OnItemClickListener {
        void onItemClick(String id, String name);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final viewHolder holder, int position) {
        holder.mTvTitle.setText(items.get(position).getTitle());
        // The CheckBox is always reset from the bean because a recycled holder may still show
        // another row's state.
        holder.mBtnCheck.setChecked(items.get(position).isChecked());
        holder.mRlItem.setOnClickListener(v -> {
            if(!items.get(position).isChecked()) {
                items.get(position).setChecked(true);
            } else {
                items.get(position).setChecked(false);
            }

            if(itemClickListener != null) {
                // Both strings are rebuilt from the whole list, so they cover every checked row
                // and not only the tapped one.
                itemClickListener.onItemClick(getCheckedIds(), getCheckedTitles());
            }
            // A full refresh redraws every CheckBox from the updated beans.
            notifyDataSetChanged();
        });
    }

    // 搜集已选中标题id
    public final String getCheckedIds() {
        // Joins the ids of checked beans in list order; for example, checked ids 3 and 7 give
        // "3,7" after the trailing comma is cut off by the substring below.
        StringBuilder builder = new StringBuilder();
        if(items.size() == 0) {
            return "";
        }
        for (int i = 0; i < items.size(); i++) {
            FilterBean.ListBean bean = items.get(i);
            if(bean.isChecked()) {
                builder.append(bean.getId());
                builder.append(",");
            }
        }

        // With nothing checked the builder is empty, and this early return avoids a substring end
        // of -1.
        if(builder.length() == 0) {
            return "";
        }
        return builder.toString().substring(0, builder.length() - 1);
    }

    // 搜集已选中标题name
    public final String getCheckedTitles() {
        // Same filtering and order as getCheckedIds, so the titles line up position by position
        // with the ids.
        StringBuilder builder = new StringBuilder();
        if(items.size() == 0) {
            return "";
        }
        for (int i = 0; i < items.size(); i++) {
            FilterBean.ListBean bean = items.get(i);
            if(bean.isChecked()) {
                builder.append(bean.getTitle());
                builder.append(",");
            }
        }

        if(builder.length() == 0) {
            return "";
        }
        return builder.toString().substring(0, builder.length() - 1);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setItems is called.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_recyclerview_right_filter, parent, false);
        return new viewHolder(view);
    }

    public void setItems(List<FilterBean.ListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public static class viewHolder extends RecyclerView.ViewHolder {

        public TextView mTvTitle;
        public CheckBox mBtnCheck;
        public RelativeLayout mRlItem;

        public viewHolder(View view) {
            super(view);
            // Fills mTvTitle, mBtnCheck and mRlItem through the generated viewHolder binding.
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }
}
