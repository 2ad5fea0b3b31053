/*
 * Lists filter options as rows with a check box whose state lives in each FilterBean.ListBean.
 * Tapping a row flips that bean's checked flag, passes the comma-joined ids of every checked bean
 * to the listener, and then redraws all rows so the boxes follow the beans. onBindViewHolder
 * always copies the bean's flag into the box, which keeps recycled rows from showing stale checks.
 */
package com.evtara.sy.mvp.ui.moduleB;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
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

public class CountsFilterAdapter extends RecyclerView.Adapter<CountsFilterAdapter.viewHolder> {

    public List<FilterBean.ListBean> items;

    public final LayoutInflater inflater;

    /**
     * Optional; while null, taps only toggle the beans.
     */
    public OnItemClickListener itemClickListener;

    public CountsFilterAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_counts_filter, parent, false);
        return new viewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, final int position) {

        if (!TextUtils.isEmpty(items.get(position).getTitle()))
            holder.mTvTitle.setText(items.get(position).getTitle());
        else
            holder.mTvTitle.setText("");

        holder.mBtnCheck.setChecked(items.get(position).isChecked());

        // The lambda uses the position captured at bind time; each redraw rebinds the rows and
        // installs fresh listeners.
        holder.mRlItem.setOnClickListener(v -> {

            if (items.get(position).isChecked()) {
                items.get(position).setChecked(false);
            } else {
                items.get(position).setChecked(true);
            }

            if (itemClickListener != null) {
                // The listener sees the ids after the toggle and before the redraw.
                itemClickListener.onItemClick(getCheckedIds());
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public void setItems(List<FilterBean.ListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    /**
     * Appends each checked id followed by a comma, so checked ids 3 and 7 give "3,7," and no
     * checks give an empty string; trim removes only whitespace, not the final comma. items must
     * already be set.
     */
    public String getCheckedIds() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isChecked()) {
                sb.append(items.get(i).getId());
                sb.append(",");
            }
        }
        return sb.toString().trim();
    }


    public static class viewHolder extends RecyclerView.ViewHolder {

        public TextView mTvTitle;
        public CheckBox mBtnCheck;
        public RelativeLayout mRlItem;

        public viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Replaces any listener set earlier; passing null stops notifications.
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


    public interface OnItemClickListener {

        /**
         * Receives the string built by getCheckedIds.
         */
        void onItemClick(String checkedIds);
    }
}
