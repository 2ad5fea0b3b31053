/*
 * Wraps an AppVersionInfoBean whose fields are read through getters only. version and versionCode
 * are held separately, one as a string and one as an int, and nothing here links them.
 */
package com.evtara.sy.mvp.model.entity;

public class VersionBean {

    public AppVersionInfoBean appVersionInfo;

    public AppVersionInfoBean getAppVersionInfo() {
        return appVersionInfo;
    }

    public static class AppVersionInfoBean {

        public String download;
        /**
         * An int that defaults to 0; no meaning is given to its values in this code.
         */
        public int mode;
        public String updateContent;
        public String version;
        public int versionCode;

        public String getDownload() {
            return download;
        }

        public int getMode() {
            return mode;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public String getVersion() {
            return version;
        }

        public int getVersionCode() {
            return versionCode;
        }

    }
}
