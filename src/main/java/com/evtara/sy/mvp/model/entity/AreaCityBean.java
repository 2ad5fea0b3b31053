/*
 * Holds one area entry: a code, a title, a selection flag and an int position. The constructor
 * sets all four at once, and each can later be read and replaced through its getter and setter
 * pair.
 */
package com.evtara.sy.mvp.model.entity;

public class AreaCityBean {
    public String areaCode;
    public String title;
    /**
     * Read through isSelected() and written through setSelected(), which assigns the field
     * directly, so toggling touches no other state.
     */
    public boolean isSelected;
    /**
     * Stored exactly as given; nothing here checks its range or ties it to a list index.
     */
    public int fakePosition;

    public AreaCityBean(String areaCode, String title, boolean isSelected, int fakePosition) {
        this.areaCode = areaCode;
        this.title = title;
        this.isSelected = isSelected;
        this.fakePosition = fakePosition;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public int getFakePosition() {
        return fakePosition;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setFakePosition(int fakePosition) {
        this.fakePosition = fakePosition;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
