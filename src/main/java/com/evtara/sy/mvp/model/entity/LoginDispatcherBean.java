/*
 * Carries two int status values and a list of user entries, where each entry holds an avatar,
 * mobile, name and int type.
 */
package com.evtara.sy.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class LoginDispatcherBean {

    public int authStatus;
    public int roleStatus;
    public List<UserListBean> userList;

    public int getAuthStatus() {
        return authStatus;
    }

    public int getRoleStatus() {
        return roleStatus;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    /**
     * Only the nested entry implements Serializable, so an entry can go through Java serialization
     * on its own while the outer bean cannot.
     */
    public static class UserListBean implements Serializable {
        /**
         * A fixed serialVersionUID keeps serialized entries readable across builds only as long as
         * this value and the field layout stay compatible.
         */
        public static final long serialVersionUID =6302525408768095447L;

        public String avatar;
        public String mobile;
        public String name;
        public int type;

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }
    }
}
