/*
 * Holds what login returns: the session token, the numeric user id, and the user's name and
 * mobile, each readable through its getter.
 */
package com.evtara.sy.mvp.model.entity;

public class LoginBean {

    public String token;
    /**
     * An int, because it is stored as USER_UID and read back with an (Integer) cast.
     */
    public int userId;
    public String name;
    public String mobile;

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
