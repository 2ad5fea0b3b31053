/*
 * Holds a total count and a list of item records. Each record has an int id plus string mobile,
 * name, invite sum and registration date, and both levels have getters and setters.
 */
package com.evtara.sy.mvp.model.entity;

import java.util.List;

public class MoleListBean {

    /**
     * setTotalCount and setItems are independent, so replacing the list does not update this
     * count.
     */
    public int totalCount;
    public List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Stores the list reference passed in, so later changes to that list are visible through
     * getItems.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public static class ItemsBean {

        public int id;
        public String mobile;
        public String name;
        /**
         * A String, so it needs parsing before arithmetic, and the caller must handle a null or
         * non-numeric value.
         */
        public String moleInviteSum;
        public String regDate;

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMoleInviteSum() {
            return moleInviteSum;
        }

        public String getName() {
            return name;
        }

        public String getRegDate() {
            return regDate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setMoleInviteSum(String moleInviteSum) {
            this.moleInviteSum = moleInviteSum;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }
    }
}
