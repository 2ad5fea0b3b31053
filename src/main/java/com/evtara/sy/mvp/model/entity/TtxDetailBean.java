/*
 * Wraps a single LegworkInfoBean under legworkInfo. Its fields match TtxListBean.ItemsBean one for
 * one, but the two are distinct types and neither can be passed where the other is expected.
 */
package com.evtara.sy.mvp.model.entity;

public class TtxDetailBean {

    public LegworkInfoBean legworkInfo;

    public LegworkInfoBean getLegworkInfo() {
        return legworkInfo;
    }

    /**
     * id, starLevel and loginStatus are ints that default to 0 when unset; the string fields
     * default to null.
     */
    public static class LegworkInfoBean {

        public int id;
        public String name;
        public String regDate;
        public String territory;
        public int starLevel;
        public String mobile;
        public int loginStatus;

        public int getId() {
            return id;
        }

        public int getLoginStatus() {
            return loginStatus;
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

        public int getStarLevel() {
            return starLevel;
        }

        public String getTerritory() {
            return territory;
        }
    }
}
