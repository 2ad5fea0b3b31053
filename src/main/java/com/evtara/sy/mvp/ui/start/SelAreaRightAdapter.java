/*
 * Shows AreaDistrictBean entries as rows of a title and a check mark, with the selected entry
 * drawn in blue with its check visible and every other entry in gray. The caller hands in the list
 * with setItems, moves the selection with selectItem and hears about taps through
 * OnItemClickListener, while DefaultSelListener is told about the selected entry whenever its row
 * is bound. Selection state is kept on the beans themselves, so the adapter and whoever holds the
 * list share it.
 */
package com.evtara.sy.mvp.ui.start;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.evtara.sy.R;
import com.evtara.sy.mvp.model.entity.AreaDistrictBean;
import com.evtara.sy.util.AntiShake.AntiShake;

import java.util.ArrayList;
import java.util.List;

public class SelAreaRightAdapter extends RecyclerView.Adapter<SelAreaRightAdapter.ViewHolder> {
    /**
     * setItems stores the caller's list itself, so selectItem writes its selection flags into the
     * caller's beans.
     */
    public List<AreaDistrictBean> items;
    public LayoutInflater inflater;
    public OnItemClickListener onItemClickListener;
    public DefaultSelListener defaultSelListener;

    public SelAreaRightAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List<AreaDistrictBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list is swapped for an empty one so RecyclerView sees zero rows; a later setItems
        // replaces it.
        if (items == null) {
            items = new ArrayList<>();
        }
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_start_sel_area_right, parent, false));
    }

    /**
     * Marks exactly one bean selected and clears every other bean. For example, selPosition 2 with
     * four items leaves only index 2 true, and a position outside 0..size-1 leaves none selected.
     */
    public void selectItem(int selPosition) {
        for (int i = 0; i < items.size(); i++) {
            if (i == selPosition) {
                items.get(i).setSelected(true);
            } else {
                items.get(i).setSelected(false);
            }
        }
        // A full redraw is needed because the newly selected row and the previously selected row
        // both change.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AreaDistrictBean bean = items.get(position);
        if (bean.isSelected()) {
            holder.mIvCheck.setVisibility(View.VISIBLE);
            holder.mTvTitle.setTextColor(holder.mBlue);
            // This runs on every bind of a selected row, including rebinds after selectItem or
            // scrolling, so the listener can hear about the same entry more than once.
            if (defaultSelListener != null) {
                defaultSelListener.onDefaultSelected(bean.getAreaCode(), bean.getTitle());
            }
        } else {
            holder.mIvCheck.setVisibility(View.INVISIBLE);
            holder.mTvTitle.setTextColor(holder.mGray);
        }

        holder.mTvTitle.setText(bean.getTitle());
        // Holders are reused, so the listener is set again on each bind; the lambda keeps this
        // bind's bean and position.
        holder.mLlItem.setOnClickListener(v -> {
            // A repeat tap on the same view id inside AntiShake's window is dropped.
            if (AntiShake.isDoubleClick(v.getId())) {
                return;
            }
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bean.getAreaCode(), bean.getTitle(), position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String areaCode, String title, int position);
    }

    public void setDefaultSelListener(DefaultSelListener defaultSelListener) {
        this.defaultSelListener = defaultSelListener;
    }

    public interface DefaultSelListener {
        void onDefaultSelected(String areaCode, String title);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvTitle;
        public ImageView mIvCheck;
        public LinearLayout mLlItem;

        public int mGray;
        public int mBlue;

        /**
         * ButterKnife.bind fills the view fields and the two colours through the matching binding
         * class.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
