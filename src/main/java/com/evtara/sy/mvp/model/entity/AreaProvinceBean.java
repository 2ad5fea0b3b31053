/*
 * Holds an area entry with a code, a title and a selection flag, but without the int position that
 * the city and district entries carry.
 */
package com.evtara.sy.mvp.model.entity;

public class AreaProvinceBean {
    public String areaCode;
    public String title;
    public boolean isSelected;


    public AreaProvinceBean(String areaCode, String title, boolean isSelected) {
        this.areaCode = areaCode;
        this.title = title;
        this.isSelected = isSelected;
    }

    /**
     * Starts the entry unselected, which matches passing false to the three-argument constructor.
     */
    public AreaProvinceBean(String areaCode, String title) {
        this.areaCode = areaCode;
        this.title = title;
        isSelected = false;
    }

    /**
     * The code is read and written through getCode and setCode, not getAreaCode and setAreaCode as
     * in the other area entries, though the field is still named areaCode.
     */
    public String getCode() {
        return areaCode;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
