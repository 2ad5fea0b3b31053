/*
 * Holds the providers that getFwsList returns, as a list of items plus a separate total count.
 */
package com.evtara.sy.mvp.model.entity;

import java.util.List;

public class FwsListBean {

    /**
     * Kept apart from items, so it need not equal items.size().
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
        /**
         * An int here, while getFwsDetail takes its id as a String.
         */
        public int id;
        public String name;
        public String realMobile;
        public String cityName;
        public String createTime;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRealMobile() {
            return realMobile;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
