/*
 * Holds the area list that getAreaList returns. Each entry pairs an area code with its display
 * name, and both are kept as text.
 */
package com.evtara.sy.mvp.model.entity;

import java.util.List;

public class AreaListBean {

    public List<SysAreasListBean> sysAreasList;

    public List<SysAreasListBean> getSysAreasList() {
        return sysAreasList;
    }

    public static class SysAreasListBean {
        public String areaCode;
        public String areaName;

        public String getAreaCode() {
            return areaCode;
        }

        public String getAreaName() {
            return areaName;
        }
    }
}
