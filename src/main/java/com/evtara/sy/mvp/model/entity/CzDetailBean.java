/*
 * Wraps one nested info record holding a license number, channel, name, registration date, mobile,
 * short title and inviter name. The nested record has both a getter and a setter for each of these
 * fields.
 */
package com.evtara.sy.mvp.model.entity;

public class CzDetailBean {

    /**
     * Null until assigned, and there is no setter, so it is filled through the public field and
     * callers must check it before reading nested values.
     */
    public CarOwnerInfoBean carOwnerInfo;

    public CarOwnerInfoBean getCarOwnerInfo() {
        return carOwnerInfo;
    }

    /**
     * Because the nested type is static, it can be constructed on its own without an outer
     * instance and then attached through carOwnerInfo.
     */
    public static class CarOwnerInfoBean {

        public String licenseNumber;
        /**
         * An int, so an unset channel reads as 0 rather than null, unlike the string fields beside
         * it.
         */
        public int channel;
        public String name;
        public String regDate;
        public String mobile;
        public String shortTitle;
        public String inviterName;

        public int getChannel() {
            return channel;
        }

        public String getInviterName() {
            return inviterName;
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

        public String getShortTitle() {
            return shortTitle;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setInviterName(String inviterName) {
            this.inviterName = inviterName;
        }

        public void setLicenseNumber(String licenseNumber) {
            this.licenseNumber = licenseNumber;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }

        public void setShortTitle(String shortTitle) {
            this.shortTitle = shortTitle;
        }
    }
}
