/*
 * Holds a total count and a list of item records, each with buy and registration dates, earnings,
 * an id, a mobile and a name.
 */
package com.evtara.sy.mvp.model.entity;

import java.util.List;

public class InviteListBean {

    /**
     * Kept separately from items, so it can differ from items.size(). Neither has a setter; both
     * are changed through the public fields.
     */
    public int totalCount;
    public List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class ItemsBean {

        public String buyDate;
        /**
         * A double that defaults to 0.0 when never assigned.
         */
        public double earnings;
        public int id;
        public String mobile;
        public String name;
        public String regDate;

        public String getBuyDate() {
            return buyDate;
        }

        public double getEarnings() {
            return earnings;
        }

        public int getId() {
            return id;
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
    }
}
