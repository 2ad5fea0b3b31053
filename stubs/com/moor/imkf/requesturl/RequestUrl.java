// Stand-in for the 7moor SDK's RequestUrl (library not served; an online chat service this
// machine cannot reach): the choice of server set has nothing to act on.
package com.moor.imkf.requesturl;

public final class RequestUrl {
    public static final int TENCENT_REQUEST = 1;

    private RequestUrl() {
    }

    public static void setRequestBasic(int request) {
    }
}
