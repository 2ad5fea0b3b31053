/*
 * Holds profile strings, a double amount, an int invite count, an invite link, a double
 * withdrawMoney and two lists that use the same nested record type. Everything is read through
 * getters, with no setters.
 */
package com.evtara.sy.mvp.model.entity;

import java.util.List;

public class MoleIndexBean {

    public String avatar;
    public String name;
    public String mobile;
    public double moleAmount;
    /**
     * A separate int; nothing here keeps it equal to moleInviteList.size().
     */
    public int moleInviteCount;
    public String inviteUrl;
    public double withdrawMoney;
    /**
     * Both lists share the nested MoleInviteListBean type, so one rendering path can serve both,
     * but each may be null on its own.
     */
    public List<MoleInviteListBean> moleInviteList;
    public List<MoleInviteListBean> fissionRecordList;

    public String getAvatar() {
        return avatar;
    }

    public List<MoleInviteListBean> getFissionRecordList() {
        return fissionRecordList;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public double getMoleAmount() {
        return moleAmount;
    }

    public int getMoleInviteCount() {
        return moleInviteCount;
    }

    public List<MoleInviteListBean> getMoleInviteList() {
        return moleInviteList;
    }

    public String getName() {
        return name;
    }

    public double getWithdrawMoney() {
        return withdrawMoney;
    }

    public static class MoleInviteListBean {

        public int id;
        public String mobile;
        public String name;
        public double earnings;
        public String regDate;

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
