/*
 * Wraps one nested info record with a creation time, provider name, name, id, legwork name,
 * service type, mobile and receipt amount, all read through getters.
 */
package com.evtara.sy.mvp.model.entity;

public class OrderDetailBean {

    /**
     * Null until assigned, and there is no setter, so it is filled through the public field.
     */
    public OrderInfoBean orderInfo;

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public static class OrderInfoBean {

        public String createTime;
        public String providerName;
        public String name;
        public String id;
        public String legworkName;
        public String serviceType;
        public String mobile;
        /**
         * The only numeric field, held as a double, while id is a String.
         */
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

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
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
    }
}
