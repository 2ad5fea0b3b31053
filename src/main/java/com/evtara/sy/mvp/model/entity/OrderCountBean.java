/*
 * Wraps one nested count record, reached through getOrderCount.
 */
package com.evtara.sy.mvp.model.entity;

/**
 * count:表示可领人数
 * amountSum:表示可领金额
 */
public class OrderCountBean {
    /**
     * Null until assigned, so check it before reading count or amountSum.
     */
    public CountBean orderCount;

    public CountBean getOrderCount() {
        return orderCount;
    }

    public static class CountBean{
        /**
         * A String while amountSum is a double, so callers parse count but can use amountSum
         * directly.
         */
        public String count;
        public double amountSum;

        public double getAmountSum() {
            return amountSum;
        }

        public String getCount() {
            return count;
        }

        public void setAmountSum(double amountSum) {
            this.amountSum = amountSum;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
