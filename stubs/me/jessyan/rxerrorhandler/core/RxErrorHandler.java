// Stand-in for RxErrorHandler's RxErrorHandler (library not served): tells the user, in a short
// toast, that a request failed.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class RxErrorHandler {
    private static final String TAG = "RxErrorHandler";

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public RxErrorHandler(Context context) {
        this.mContext = context.getApplicationContext();
    }

    public void handleError(Throwable t) {
        Log.w(TAG, "request failed", t);
        String message = shortMessage(t);
        mMainHandler.post(() -> Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show());
    }

    private static String shortMessage(Throwable t) {
        if (t instanceof HttpException) {
            return "服务器错误 " + ((HttpException) t).code();
        }
        if (t instanceof SocketTimeoutException) {
            return "网络请求超时";
        }
        if (t instanceof IOException) {
            return "网络连接失败";
        }
        if (t instanceof JsonParseException) {
            return "数据解析错误";
        }
        return "请求失败";
    }
}
