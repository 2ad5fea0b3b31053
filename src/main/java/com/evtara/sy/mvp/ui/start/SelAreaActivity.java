/*
 * Lets the user pick a province, then optionally a city and a district, from three linked lists
 * built from the area.json asset, and returns the choice to the caller. Clicking a province
 * reloads the city list and empties the district list, and clicking a city reloads the districts.
 * Each click also resets the chosen code and name of every level below it. The adapters'
 * default-selection listeners fill the same fields whenever a selected row is bound. The confirm
 * click joins the chosen codes with commas and the names with tabs, returns them as areaCode and
 * areaName, and finishes the screen.
 */
package com.evtara.sy.mvp.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.evtara.sy.R;
import com.evtara.sy.mvp.model.entity.AreaCityBean;
import com.evtara.sy.mvp.model.entity.AreaDistrictBean;
import com.evtara.sy.mvp.model.entity.AreaProvinceBean;
import com.evtara.sy.util.AntiShake.AntiShake;
import com.evtara.sy.util.JsonReadUtil;
import com.evtara.sy.view.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择地区
 */
public class SelAreaActivity extends BaseActivity {

    /**
     * Set from the layout by SelAreaActivity_ViewBinding; mTvConfirm routes to onViewClicked.
     */
    public TextView mTvConfirm;
    public RecyclerView mRecyclerLeft;
    public RecyclerView mRecyclerMiddle;
    public RecyclerView mRecyclerRight;

    //三个子Adapter
    public SelAreaLeftAdapter leftAdapter;
    public SelAreaMiddleAdapter middleAdapter;
    public SelAreaRightAdapter rightAdapter;

    //选中的省市区
    public String provinceCode, cityCode, districtCode;
    public String provinceName, cityName, districtName;
    /**
     * Built by onViewClicked and sent back in the result Intent.
     */
    public String resultCode, resultName;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sel_area;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        leftAdapter = new SelAreaLeftAdapter(this);
        middleAdapter = new SelAreaMiddleAdapter(this);
        rightAdapter = new SelAreaRightAdapter(this);
        mRecyclerLeft.setLayoutManager(new CenterLayoutManager(this));
        mRecyclerLeft.setAdapter(leftAdapter);
        mRecyclerMiddle.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerMiddle.setAdapter(middleAdapter);
        mRecyclerRight.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerRight.setAdapter(rightAdapter);

        //监听点击事件
        leftAdapter.setOnItemClickListener((code, name, pos) -> {
            mRecyclerLeft.smoothScrollToPosition(pos);
            leftAdapter.setSelectedPosition(pos);
            // If the JSON fails to parse, the error is only printed and the city list keeps its
            // previous content.
            try {
                middleAdapter.setCities(getCities(code));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            rightAdapter.setItems(null);

            provinceCode = code;
            provinceName = name;
            cityCode = "";
            cityName = "";
            districtCode = "";
            districtName = "";
        });
        // A city click marks the city and loads its districts; the province choice is kept, and
        // only the district choice is reset.
        middleAdapter.setOnItemClickListener((code, name, pos) -> {
            middleAdapter.setSelectedPosition(pos);
            try {
                rightAdapter.setItems(getDistricts(code));
            } catch (JSONException e) {
                e.printStackTrace();
                // No districts of another city stay to be picked.
                rightAdapter.setItems(null);
            }

            cityCode = code;
            cityName = name;
            districtCode = "";
            districtName = "";
        });
        // A district click only marks the row and records it; nothing below it needs resetting.
        rightAdapter.setOnItemClickListener((code, name, pos) -> {
            rightAdapter.selectItem(pos);
            districtCode = code;
            districtName = name;
        });

        // This runs from onBindViewHolder each time a row marked selected is bound, so a province
        // can become the choice without being clicked.
        leftAdapter.setDefaultSelListener((code, name) -> {
            provinceCode = code;
            provinceName = name;
        });
        // This fires whenever a city marked selected is bound and records it again; it does not
        // reset the district fields.
        middleAdapter.setDefaultSelListener((code, name) -> {
            cityCode = code;
            cityName = name;
        });
        rightAdapter.setDefaultSelListener((code, name) -> {
            districtCode = code;
            districtName = name;
        });

        // Provinces are set after 100 ms and the first city list after 150 ms, so the province
        // list is in place before the cities appear.
        Handler provinceHandler = new Handler();
        provinceHandler.postDelayed(() -> {
            try {
                leftAdapter.setProvinces(getProvinces());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, 100);

        Handler cityHandler = new Handler();
        cityHandler.postDelayed(() -> {
            try {
                // The first city list is fetched for the fixed code 110000, whichever province is
                // marked selected.
                middleAdapter.setCities(getCities("110000"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, 150);

    }

    /**
     * Example: province "P" and city "C" with no district give resultCode "P,C" and resultName "P"
     * + tab + "C"; if a district "D" is also chosen, the code becomes "P,C,D".
     */
    public void onViewClicked(View view) {
        if (AntiShake.isDoubleClick(view.getId())) {   //判断是否多次点击
            return;
        }
        // With no province chosen, the click is ignored and the screen stays open.
        if (TextUtils.isEmpty(provinceName)){
            return;
        }
        // A city name is checked before a district name, so a district is only reported together
        // with its city.
        if (TextUtils.isEmpty(cityName)){
            resultCode = provinceCode;
            resultName = provinceName;
        }else {
            if (TextUtils.isEmpty(districtName)){
                resultCode = provinceCode +","+ cityCode;
                resultName = provinceName +"\t"+ cityName;
            }else {
                resultCode = provinceCode +","+ cityCode +","+ districtCode;
                resultName = provinceName +"\t"+ cityName +"\t"+ districtName;
            }
        }
        Intent intent = new Intent();
        intent.putExtra("areaCode", resultCode);
        intent.putExtra("areaName", resultName);
        setResult(RESULT_OK, intent);
        finish();
    }

    // 这些方法主要在json转为实体类
    public List<AreaProvinceBean> getProvinces() throws JSONException {
        String jsonFile = JsonReadUtil.readAssetText(this, "area.json");// 获取json文件数据
        if (jsonFile != null) {
            JSONArray jsonArray = new JSONArray(jsonFile);
            JSONObject jsonObject;
            List<AreaProvinceBean> list = new ArrayList<>();
            AreaProvinceBean bean;
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i);
                String code = jsonObject.getString("areaCode");
                String name = jsonObject.getString("areaName");
                if (i == 0) {
                    bean = new AreaProvinceBean(code, name,
                            true);
                } else {
                    bean = new AreaProvinceBean(code, name);
                }
                list.add(bean);
            }
            return list;
        } else return null;
    }

    /**
     * Scans the cities of every province and keeps those whose parentCode equals code, so a code
     * with no match gives an empty list. The fourth constructor argument is the index of the
     * province where the city was found. A null code throws NullPointerException, and a province
     * without sysAreaList throws JSONException.
     */
    public List<AreaCityBean> getCities(String code) throws JSONException {
        String jsonFile = JsonReadUtil.readAssetText(this, "area.json");// 获取json文件数据
        if (jsonFile != null) {
            JSONArray jsonArray = new JSONArray(jsonFile);
            List<AreaCityBean> list = new ArrayList<>();
            AreaCityBean bean;

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray cities = jsonArray.getJSONObject(i).getJSONArray("sysAreaList");
                for (int j = 0; j < cities.length(); j++) {
                    JSONObject cityObject = cities.getJSONObject(j);
                    if (code.equals(cityObject.getString("parentCode"))) {
                        String areaCode = cityObject.getString("areaCode");
                        String areaName = cityObject.getString("areaName");
                        bean = new AreaCityBean(areaCode, areaName, false, i);
                        list.add(bean);
                    }
                }
            }
            return list;
        } else return null;
    }

    /**
     * Scans every city of every province for one whose areaCode equals code and collects the
     * entries of its sysAreaList. Each city's sysAreaList is read before the code is compared, so
     * any city in the file that lacks that key throws JSONException, even when it does not match.
     * The middle click handler then empties the district list.
     */
    public List<AreaDistrictBean> getDistricts(String code) throws JSONException {
        String jsonFile = JsonReadUtil.readAssetText(this, "area.json");// 获取json文件数据
        if (jsonFile != null) {
            JSONArray jsonArray = new JSONArray(jsonFile);
            JSONObject jsonObject;
            List<AreaDistrictBean> list = new ArrayList<>();
            AreaDistrictBean bean;

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray cities = jsonArray.getJSONObject(i).getJSONArray("sysAreaList");
                for (int j = 0; j < cities.length(); j++) {
                    JSONObject cityObject = cities.getJSONObject(j);
                    String areaCode = cityObject.getString("areaCode");
                    JSONArray areas = cityObject.getJSONArray("sysAreaList");
                    if (code.equals(areaCode)) {
                        for (int k = 0; k < areas.length(); k++) {
                            jsonObject = areas.getJSONObject(k);
                            String acode = jsonObject.getString("areaCode");
                            String name = jsonObject.getString("areaName");
                            bean = new AreaDistrictBean(acode, name, false, i);
                            list.add(bean);
                        }
                    }
                }
            }
            return list;
        } else return null;
    }
}
