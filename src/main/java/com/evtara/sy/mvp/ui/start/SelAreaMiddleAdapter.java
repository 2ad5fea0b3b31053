/*
 * Shows the city list and marks selected rows with a visible check icon and blue text; other rows
 * get gray text and a hidden icon. Selection is kept in each AreaCityBean's selected flag, and
 * setSelectedPosition rewrites every flag and then redraws the list. Row clicks report the area
 * code, title and position to the OnItemClickListener. Binding a selected row reports its code and
 * title to the DefaultSelListener. SelAreaActivity replaces the whole list through setCities
 * whenever a province is clicked.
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
import com.evtara.sy.mvp.model.entity.AreaCityBean;
import com.evtara.sy.util.AntiShake.AntiShake;

import java.util.ArrayList;
import java.util.List;

public class SelAreaMiddleAdapter extends RecyclerView.Adapter<SelAreaMiddleAdapter.ViewHolder> {

    public LayoutInflater inflater;
    public List<AreaCityBean> cities;
    public OnItemClickListener itemClickListener;
    public DefaultSelListener defaultSelListener;

    public void setCities(List<AreaCityBean> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    public SelAreaMiddleAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * A null list becomes an empty one, so the view shows no rows until setCities gives data, and
     * setCities(null) clears it the same way.
     */
    @Override
    public int getItemCount() {
        if (cities == null){
            cities = new ArrayList<>();
        }
        return cities.size();
    }

    @NonNull
    @Override
    public SelAreaMiddleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                            int viewType) {

        return new SelAreaMiddleAdapter.ViewHolder(inflater.inflate(R.layout.item_sel_area_middle, parent,
                false));
    }

    /**
     * Every flag is rewritten, so at most one city stays selected; for example, pos 1 of 3 leaves
     * only index 1 selected. A pos outside the list clears all the flags.
     */
    public void setSelectedPosition(int pos) {
        for (int i = 0; i < cities.size(); i++) {
            if (i == pos) {
                cities.get(i).setSelected(true);
            } else cities.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SelAreaMiddleAdapter.ViewHolder holder, int position) {
        final AreaCityBean bean = cities.get(position);
        if (bean.isSelected()) {
            holder.mIvCheck.setVisibility(View.VISIBLE);
            holder.mTvTitle.setTextColor(holder.mBlue);
            // This fires on every bind of a selected row, including rebinds after redraws, so the
            // activity can record the same city many times.
            if (defaultSelListener != null) {
                defaultSelListener.onDefaultSelected(bean.getAreaCode(), bean.getTitle());
            }
        } else {
            holder.mIvCheck.setVisibility(View.INVISIBLE);
            holder.mTvTitle.setTextColor(holder.mGray);
        }
        holder.mTvTitle.setText(bean.getTitle());
        // The position is captured at bind time; the activity uses it to mark the city and to load
        // its districts by the area code.
        holder.mLlItem.setOnClickListener(v -> {
            if (AntiShake.isDoubleClick(v.getId())) {   //判断是否多次点击
                return;
            }
            if (itemClickListener != null) {
                itemClickListener.onItemClick(bean.getAreaCode(), bean.getTitle(), position);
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
     * ButterKnife.bind fills the fields and colors through
     * SelAreaMiddleAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvTitle;
        public ImageView mIvCheck;
        public LinearLayout mLlItem;
        public int mBlue;
        public int mGray;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The activity passes the area code and title of the clicked city, together with its row
     * position.
     */
    public interface OnItemClickListener {
        void onItemClick(String code, String name, int pos);
    }

    public interface DefaultSelListener{
        void onDefaultSelected(String code, String name);
    }
}
