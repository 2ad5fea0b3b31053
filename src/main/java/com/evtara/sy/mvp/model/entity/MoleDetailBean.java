/*
 * Holds one mole's detail from getMoleDetail, nested under moleInfo: name, mobile, invite sum and
 * registration date, all as text.
 */
package com.evtara.sy.mvp.model.entity;

public class MoleDetailBean {

    public MoleInfoBean moleInfo;

    public MoleInfoBean getMoleInfo() {
        return moleInfo;
    }

    public static class MoleInfoBean {
        public String name;
        public String mobile;
        /**
         * Text, the same as MoleListBean.ItemsBean.moleInviteSum.
         */
        public String moleInviteSum;
        /**
         * Kept as text, so any date formatting is left to the reader.
         */
        public String regDate;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMoleInviteSum() {
            return moleInviteSum;
        }

        public String getRegDate() {
            return regDate;
        }
    }
}
