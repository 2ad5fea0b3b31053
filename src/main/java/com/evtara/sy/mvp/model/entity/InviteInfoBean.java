/*
 * Wraps one nested user record, settable through setInviteUser. Its fields cover license number,
 * channel, name, registration and buy dates, type, mobile, a card category title, earnings and
 * avatar.
 */
package com.evtara.sy.mvp.model.entity;

public class InviteInfoBean {

    /**
     * Null until set, so callers must check it before reading nested fields.
     */
    public InviteUserBean inviteUser;

    public InviteUserBean getInviteUser() {
        return inviteUser;
    }

    public void setInviteUser(InviteUserBean inviteUser) {
        this.inviteUser = inviteUser;
    }

    public static class InviteUserBean {

        public String licenseNumber;
        public int channel;
        public String name;
        public String regDate;
        /**
         * Held as a String here, although other records in this package keep their type as an int,
         * so comparisons must be on text.
         */
        public String type;
        public String mobile;
        public String vipCardCategoryTitle;
        public String buyDate;
        /**
         * A double that defaults to 0.0 when never assigned, which cannot be told apart from a
         * real zero.
         */
        public double earnings;
        public String avatar;

        public String getAvatar() {
            return avatar;
        }

        public String getBuyDate() {
            return buyDate;
        }

        public int getChannel() {
            return channel;
        }

        public double getEarnings() {
            return earnings;
        }

        public String getLicenseNumber() {
            return licenseNumber;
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

        public String getType() {
            return type;
        }

        public String getVipCardCategoryTitle() {
            return vipCardCategoryTitle;
        }
    }
}
