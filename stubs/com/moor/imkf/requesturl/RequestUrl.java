// Stand-in for the 7moor SDK's RequestUrl (library not served): records which server set the app
// chose.
package com.moor.imkf.requesturl;

public final class RequestUrl {
    public static final int TENCENT_REQUEST = 1;

    /** The value of the last setRequestBasic call (0 before any). */
    public static int requestBasic;

    private RequestUrl() {
    }

    public static void setRequestBasic(int request) {
        requestBasic = request;
    }
}
