/*
 * Shows the province list and marks selected rows with a visible line and blue text; other rows
 * get gray text and a hidden line. Selection lives in each AreaProvinceBean's selected flag, and
 * setSelectedPosition rewrites every flag and then redraws. Row clicks report the code, title and
 * position to the OnItemClickListener. Binding a selected row reports its code and title to the
 * DefaultSelListener. Both listeners are read when they are used, at click time and at bind time.
 */
package com.evtara.sy.mvp.ui.start;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.evtara.sy.R;
import com.evtara.sy.mvp.model.entity.AreaProvinceBean;
import com.evtara.sy.util.AntiShake.AntiShake;

import java.util.ArrayList;
import java.util.List;

public class SelAreaLeftAdapter extends RecyclerView.Adapter<SelAreaLeftAdapter.ViewHolder> {

    public LayoutInflater inflater;
    public List<AreaProvinceBean> provinces;
    public OnItemClickListener itemClickListener;
    public DefaultSelListener defaultSelListener;

    public void setProvinces(List<AreaProvinceBean> provinces) {
        this.provinces = provinces;
        notifyDataSetChanged();
    }

    public SelAreaLeftAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * A null list is replaced with an empty one here, so the view shows no rows before
     * setProvinces runs, and setProvinces(null) ends the same way.
     */
    @Override
    public int getItemCount() {
        if (provinces == null){
            provinces = new ArrayList<>();
        }
        return provinces.size();
    }

    @NonNull
    @Override
    public SelAreaLeftAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                          int viewType) {

        return new SelAreaLeftAdapter.ViewHolder(inflater.inflate(R.layout.item_sel_area_left, parent,
                false));
    }

    /**
     * Every flag is rewritten, so exactly one row is selected when pos is in range; for example,
     * pos 2 of 4 leaves only index 2 selected. A pos outside the list clears every flag.
     */
    public void setSelectedPosition(int pos) {
        for (int i = 0; i < provinces.size(); i++) {
            if (i == pos) {
                provinces.get(i).setSelected(true);
            } else provinces.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SelAreaLeftAdapter.ViewHolder holder, int position) {
        final AreaProvinceBean bean = provinces.get(position);
        if (bean.isSelected()) {
            holder.mLine.setVisibility(View.VISIBLE);
            holder.mTvTitle.setTextColor(holder.mBlue);
            // This is reported on every bind of a selected row, including rebinds after scrolling
            // or notifyDataSetChanged, so the listener can run many times for the same province.
            if (defaultSelListener != null) {
                defaultSelListener.onDefaultSelected(bean.getCode(), bean.getTitle());
            }
        } else {
            holder.mLine.setVisibility(View.INVISIBLE);
            holder.mTvTitle.setTextColor(holder.mGray);
        }
        holder.mTvTitle.setText(bean.getTitle());
        // The position is captured when the row is bound and passed on; SelAreaActivity uses it to
        // select and scroll to the row.
        holder.mLlItem.setOnClickListener(v -> {
            if (AntiShake.isDoubleClick(v.getId())) {   //判断是否多次点击
                return;
            }
            if (itemClickListener != null) {
                itemClickListener.onItemClick(bean.getCode(), bean.getTitle(), position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setDefaultSelListener(DefaultSelListener defaultSelListener) {
        this.defaultSelListener = defaultSelListener;
    }

    /**
     * ButterKnife.bind fills the view fields and the two color ints through
     * SelAreaLeftAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvTitle;
        public View mLine;
        public LinearLayout mLlItem;
        public int mBlue;
        public int mGray;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String code, String name, int pos);
    }

    public interface DefaultSelListener {
        void onDefaultSelected(String code, String name);
    }
}
