/*
 * Holds one page of order rows plus a totalCount, with getters and setters over public fields that
 * can also be written directly. totalCount is a separate int that nothing here ties to
 * items.size(), so it can count rows beyond this page.
 */
package com.evtara.sy.mvp.model.entity;

import java.util.List;

public class OrderListBean {

    /**
     * Null until assigned; getItems returns this same list object, so callers that change it
     * change the bean's contents.
     */
    public List<ItemsBean> items;
    public int totalCount;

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
     * One order row, made of string fields plus receiptAmount held as a double that defaults to
     * 0.0 when unset.
     */
    public static class ItemsBean {

        public String id;
        public String createTime;
        public String serviceType;
        public String legworkName;
        public String providerName;
        public double receiptAmount;

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getLegworkName() {
            return legworkName;
        }

        public String getProviderName() {
            return providerName;
        }

        public double getReceiptAmount() {
            return receiptAmount;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLegworkName(String legworkName) {
            this.legworkName = legworkName;
        }

        public void setProviderName(String providerName) {
            this.providerName = providerName;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }
    }
}
