/*
 * Holds a paged list result: a total count and a list of item records. Each record has an int id
 * and category id plus string name, mobile, registration date, inviter name and short title.
 */
package com.evtara.sy.mvp.model.entity;

import java.util.List;

public class CzListBean {

    /**
     * Independent of items.size(). setTotalCount and setItems change them separately, so a caller
     * updating one must update the other itself.
     */
    public int totalCount;
    public List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Stores the given list reference unchanged, so later edits to that list show through
     * getItems.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public static class ItemsBean {

        public int cardCategoryId;
        public int id;
        public String inviterName;
        public String mobile;
        public String name;
        public String regDate;
        public String shortTitle;

        public int getCardCategoryId() {
            return cardCategoryId;
        }

        public int getId() {
            return id;
        }

        public String getInviterName() {
            return inviterName;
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
    }
}
