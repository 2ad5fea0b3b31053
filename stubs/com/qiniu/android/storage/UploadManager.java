// Stand-in for Qiniu's UploadManager (library not served): stores each uploaded file under its key
// in the folder named by the system property "qiniu.dir" (default: <java.io.tmpdir>/qiniu).
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class UploadManager {

    public UploadManager() {
    }

    /** Copies the file to the storage folder under the key; blocks until done. */
    public ResponseInfo syncPut(String filePath, String key, String token, UploadOptions options) {
        if (token == null || token.isEmpty()) {
            return new ResponseInfo("no upload token");
        }
        File source = new File(filePath);
        if (!source.isFile() || !source.canRead()) {
            return new ResponseInfo("file not readable: " + filePath);
        }
        String dir = System.getProperty("qiniu.dir",
                System.getProperty("java.io.tmpdir") + File.separator + "qiniu");
        // A null key throws NullPointerException here, where Qiniu accepts it and names the file
        // itself.
        File target = new File(dir, key);
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return new ResponseInfo("cannot create " + parent);
        }
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return new ResponseInfo(e.toString());
        }
        return new ResponseInfo(null);
    }
}
