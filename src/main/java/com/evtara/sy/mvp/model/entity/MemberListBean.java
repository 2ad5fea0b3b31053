/*
 * Holds a list of member entries, each with an int count and a string type, both of which can be
 * set.
 */
package com.evtara.sy.mvp.model.entity;

import java.util.List;

public class MemberListBean {

    public List<ListBean> memberList;

    public List<ListBean> getMemberList() {
        return memberList;
    }

    public static class ListBean{
        /**
         * An int here, while the matching value in HomeChartDataBean.MemberDataBean is a String.
         */
        public int    memberCount;
        public String memberType;

        public int getMemberCount() {
            return memberCount;
        }

        public String getMemberType() {
            return memberType;
        }

        public void setMemberCount(int memberCount) {
            this.memberCount = memberCount;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }
    }

}
