/*
 * Groups a double total, a list of year strings, a list of tags and a list of ratio entries. Each
 * getter returns the stored list reference itself, so changes made through a getter alter this
 * object.
 */
package com.evtara.sy.mvp.model.entity;

import java.util.List;

public class CountsBean {

    public double sumAmount;
    public List<String> yearList;
    public List<CollectTagsBean> collectTags;
    public List<CollectListBean> collectList;

    public List<CollectListBean> getCollectList() {
        return collectList;
    }

    public List<CollectTagsBean> getCollectTags() {
        return collectTags;
    }

    public double getSumAmount() {
        return sumAmount;
    }

    public List<String> getYearList() {
        return yearList;
    }

    /**
     * An entry with a title plus a double count and a double ratio; nothing here ties ratio to cnt
     * or to sumAmount.
     */
    public static class CollectListBean {

        public double cnt;
        public String title;
        public double ratio;

        public double getCnt() {
            return cnt;
        }

        public double getRatio() {
            return ratio;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * A tag with a string id, a title and an int flag, all public and with no setters.
     */
    public static class CollectTagsBean {

        public String id;
        public int flag;
        public String title;

        public int getFlag() {
            return flag;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
