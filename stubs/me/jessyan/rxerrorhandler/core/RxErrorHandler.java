// Stand-in for RxErrorHandler's RxErrorHandler (library not served): tells the user, in a
// toast, that a request failed.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

public class RxErrorHandler {
    private static final String TAG = "RxErrorHandler";

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public RxErrorHandler(Context context) {
        this.mContext = context.getApplicationContext();
    }

    public void handleError(Throwable t) {
        // Fixed log and toast; the library passes the error to a configured ResponseErrorListener.
        Log.w(TAG, "request failed", t);
        mMainHandler.post(() -> Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show());
    }
}
