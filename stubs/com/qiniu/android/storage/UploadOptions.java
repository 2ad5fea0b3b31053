// Stand-in for Qiniu's UploadOptions (library not served). The app passes none (null), so it has
// no members.
package com.qiniu.android.storage;

public final class UploadOptions {
}
