/*
 * Holds profile fields, an invite code and two links, two int flags, a double amount, and share
 * title, content and logo strings. All are read through getters, with no setters.
 */
package com.evtara.sy.mvp.model.entity;

public class InviteCodeBean {

    public String avatar;
    public String name;
    public String mobile;
    public String inviteCode;
    public String inviteUrl;
    /**
     * Both flags are ints that default to 0. Which values enable anything is decided by callers,
     * not here.
     */
    public int inviteRuleFlag;
    public String inviteRuleUrl;
    public int withdrawalFlag;
    /**
     * A double, so the amount is binary floating point and may need rounding before display.
     */
    public double depositMoney;
    public String shareTitle;
    public String shareContent;
    public String shareLogo;

    public String getAvatar() {
        return avatar;
    }

    public double getDepositMoney() {
        return depositMoney;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getInviteRuleFlag() {
        return inviteRuleFlag;
    }

    public String getInviteRuleUrl() {
        return inviteRuleUrl;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareLogo() {
        return shareLogo;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public int getWithdrawalFlag() {
        return withdrawalFlag;
    }
}
