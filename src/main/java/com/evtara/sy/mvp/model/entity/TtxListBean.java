/*
 * Holds one page of rows plus totalCount, with getters and setters for both. Each ItemsBean row
 * carries the same seven fields as TtxDetailBean.LegworkInfoBean.
 */
package com.evtara.sy.mvp.model.entity;

import java.util.List;

public class TtxListBean {

    /**
     * Defaults to 0, and setItems does not change it, so it can differ from items.size().
     */
    public int totalCount;
    public List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * One row, read through getters only; the int fields default to 0 and the strings to null when
     * unset.
     */
    public static class ItemsBean {

        public int id;
        public String name;
        public String regDate;
        public String territory;
        public int starLevel;
        public String mobile;
        public int loginStatus;

        public int getId() {
            return id;
        }

        public int getLoginStatus() {
            return loginStatus;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getRegDate() {
            return regDate;
        }

        public int getStarLevel() {
            return starLevel;
        }

        public String getTerritory() {
            return territory;
        }
    }
}
