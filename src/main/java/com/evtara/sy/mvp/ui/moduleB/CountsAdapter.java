/*
 * Lists CountsBean collect items as rows showing a title, a ¥ amount, a percentage and a progress
 * bar. setItems swaps the list and redraws everything, onCreateViewHolder inflates item_counts,
 * each holder binds its views through ButterKnife, and onBindViewHolder fills them from the item
 * at that position.
 */
package com.evtara.sy.mvp.ui.moduleB;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.evtara.sy.R;
import com.evtara.sy.mvp.model.entity.CountsBean;
import com.evtara.sy.util.TTUtil;

import java.util.List;

public class CountsAdapter extends RecyclerView.Adapter<CountsAdapter.viewHolder> {

    /**
     * Kept by reference; until setItems is called it is null and the list shows no rows.
     */
    public List<CountsBean.CollectListBean> items;

    public final LayoutInflater inflater;


    public CountsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_counts, parent, false);
        return new viewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, final int position) {

        // An empty title shows nothing, rather than the recycled holder's old text.
        if (!TextUtils.isEmpty(items.get(position).getTitle()))
            holder.mTvTitle.setText(items.get(position).getTitle());
        else
            holder.mTvTitle.setText("");

        // Prefixes the ¥ sign to cnt after it is turned into a string and trimmed by TTUtil.
        holder.mTvMoney.setText("\u00A5" + TTUtil.trimTrailingZeros(items.get(position).getCnt() + ""));


        holder.mTvPercent.setText(TTUtil.trimTrailingZeros(items.get(position).getRatio() + "") + "%");
        // The progress takes the ratio rounded to the nearest whole number, so 33.5 gives 34 and
        // 33.4 gives 33.
        holder.mProgress.setProgress((int) Math.round(items.get(position).getRatio()));


    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never reached before setItems.
        return items == null ? 0 : items.size();
    }


    public void setItems(List<CountsBean.CollectListBean> items) {
        this.items = items;
        // Redraws every row, since no finer change information is kept.
        notifyDataSetChanged();
    }

    public static class viewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout mRlItem;
        public TextView mTvTitle;
        public ProgressBar mProgress;
        public TextView mTvPercent;
        public TextView mTvMoney;

        public viewHolder(View itemView) {
            super(itemView);
            // Creates the generated CountsAdapter$viewHolder_ViewBinding, which fills the five
            // view fields.
            ButterKnife.bind(this, itemView);

        }
    }
}
