/*
 * Holds balance and payee details together with a nested page of records. The fields cover a
 * balance and tip text, payee name and number, two time strings, an int payInfoExist and a page
 * object that wraps a list of item details. All fields are public and read through getters, with
 * no setters.
 */
package com.evtara.sy.mvp.model.entity;

import java.util.List;

public class InitWithDrawBean {

    /**
     * A String, while the record balances below are doubles, so showing or comparing them together
     * needs conversion.
     */
    public String newBalance;
    public String balanceTips;
    public String payeeName;
    public String withdrawalTime;
    public String moneyToAccountTime;
    /**
     * An int that stays 0 when never assigned; no particular value is interpreted in this class.
     */
    public int payInfoExist;
    public String payeeNumber;
    /**
     * Reaching the records takes getPage().getItems(), and either step may return null, so both
     * need checks.
     */
    public PageBean page;

    public String getBalanceTips() {
        return balanceTips;
    }

    public String getMoneyToAccountTime() {
        return moneyToAccountTime;
    }

    public String getNewBalance() {
        return newBalance;
    }

    public PageBean getPage() {
        return page;
    }

    public int getPayInfoExist() {
        return payInfoExist;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getPayeeNumber() {
        return payeeNumber;
    }

    public String getWithdrawalTime() {
        return withdrawalTime;
    }

    public static class PageBean {
        public List<ItemDetailBean> items;

        public List<ItemDetailBean> getItems() {
            return items;
        }

        /**
         * Repeats the fields of BalanceRecordListBean.ItemDetailBean but is a separate class, so
         * instances of one cannot be assigned to the other without copying.
         */
        public static class ItemDetailBean {
            public String id;
            public String incomeExpenses;
            public String typeText;
            public int type;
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
}
