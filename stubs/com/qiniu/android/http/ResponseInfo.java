// Stand-in for Qiniu's ResponseInfo (library not served): the outcome of an upload.
package com.qiniu.android.http;

public final class ResponseInfo {
    /** Why the upload failed, or null when it succeeded. */
    public final String error;

    public ResponseInfo(String error) {
        this.error = error;
    }

    public boolean isOK() {
        return error == null;
    }
}
