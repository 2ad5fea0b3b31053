// Stand-in for the 7moor SDK's KfStartHelper (library not served; an online chat service this
// machine cannot reach): it only records the last chat start.
package com.m7.imkfsdk;

public final class KfStartHelper {
    private static final KfStartHelper INSTANCE = new KfStartHelper();

    /** The user of the last initSdkChat call (null before any). */
    public String userName;
    public String userId;

    private KfStartHelper() {
    }

    public static KfStartHelper getInstance() {
        return INSTANCE;
    }

    public void initSdkChat(String accessId, String userName, String userId) {
        this.userName = userName;
        this.userId = userId;
    }
}
