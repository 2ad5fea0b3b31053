package com.evtara.sy.mvp.model.entity;

/**
 * Holds the profile that getMineInfo returns: name, mobile and avatar, all as text.
 */
public class MineInfoBean {

    public String name;
    public String mobile;
    public String avatar;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }
}
