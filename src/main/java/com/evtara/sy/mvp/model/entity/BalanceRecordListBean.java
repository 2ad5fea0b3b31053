/*
 * Holds one page of balance records: a list of item details plus a separate int totalCount.
 * Nothing here keeps totalCount equal to the list size.
 */
package com.evtara.sy.mvp.model.entity;

import java.util.List;

public class BalanceRecordListBean {

    /**
     * Stays null until assigned, and getItems returns it as is, so callers must check before
     * iterating.
     */
    public List<ItemDetailBean> items;

    public int totalCount;


    public List<ItemDetailBean> getItems() {
        return items;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Each record carries an id, an income/expense string, a type both as an int and as text, a
     * balance, a creation time string and an int withdrawal state.
     */
    public static class ItemDetailBean {
        public String id;
        public String incomeExpenses;
        public String typeText;
        public int type;
        /**
         * A double, so amounts are binary floating point and a value such as 0.1 is not held
         * exactly.
         */
        public double balance;
        public String createTime;
        public int withdrawalState;

        public double getBalance() {
            return balance;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getIncomeExpenses() {
            return incomeExpenses;
        }

        public int getType() {
            return type;
        }

        public String getTypeText() {
            return typeText;
        }

        public int getWithdrawalState() {
            return withdrawalState;
        }
    }
}
