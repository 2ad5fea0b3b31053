/*
 * Holds one area entry with the same shape as the city entry: code, title, selection flag and int
 * position. The constructor sets all four, and getter and setter pairs give later access.
 */
package com.evtara.sy.mvp.model.entity;

public class AreaDistrictBean {
    public String areaCode;
    public String title;
    /**
     * setSelected assigns this flag directly; no other entry is cleared, so any single-selection
     * rule is up to the caller.
     */
    public boolean isSelected;
    /**
     * Kept as the int passed in, with no bounds check; it defaults only through the constructor
     * argument.
     */
    public int fakePosition;

    public AreaDistrictBean(String areaCode, String title, boolean isSelected, int fakePosition) {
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
