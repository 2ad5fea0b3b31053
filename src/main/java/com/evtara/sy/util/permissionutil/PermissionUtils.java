/*
 * Android runtime-permission helper built on one shared instance. The class loads the manifest's
 * requested permissions when it initialises. PermissionActivity runs the request: it applies the
 * optional theme callback, finishes when checkPermissions reports true, otherwise asks for the
 * instance's permission list with request code 1 and, on the result, calls requestPermissionsFor
 * before finishing. The static accessors each dereference the instance passed in, so instance must
 * be set before the activity starts.
 */
package com.evtara.sy.util.permissionutil;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.evtara.sy.InitApplication;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 *  授权工具类
 */
public final class PermissionUtils {

    static {
        // Runs at class load, so InitApplication.getContext() must already return a context the
        // first time this class is touched.
        loadRequestedPermissions(); // 加载AndroidManifest.xml中申请的权限列表
    }

    public interface ThemeCallback {
        void onThemeApply(Activity activity);  //实现本接口,可以在申请API23之上权限时 定制主题
    }

    // 只保留一个实例,PermissionUtils
    public static PermissionUtils instance;
    /**
     * Permissions the activity asks for, in list order; when null, onCreate returns after the
     * check without requesting or finishing.
     */
    public List<String> permissions;
    public ThemeCallback callback;

    public static PermissionUtils getInstance() {
        return instance;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static class PermissionActivity extends Activity {
        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            // Runs before super.onCreate so a theme set by the callback is in place before the
            // window is built.
            if (getCallback(getInstance()) != null) {
                getCallback(getInstance()).onThemeApply(this);
            }
            super.onCreate(savedInstanceState);
            if (checkPermissions(getInstance(), this)) {
                finish(); // 没有权限要申请,或者已经获取到了权限
                return;
            }
            if (getPermissions(getInstance()) == null) {
                return;
            }
            int count = getPermissions(getInstance()).size(); // 获取要申请的权限数
            // An empty list finishes the activity without showing any system dialog.
            if (count <= 0) {
                finish(); // 没有权限要申请,或者已经获取到了权限
                return;
            }
            // 下面代码启动真正的申请操作
            requestPermissions((String[]) getPermissions(getInstance()).toArray(new String[count]), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode,
                                               @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Passes this activity to the instance's applyTheme and then finishes, whatever the
            // grant results.
            requestPermissionsFor(getInstance(), this);
            finish(); // 完成
        }
    }

    /**
     * 获取utils里的权限列表
     */
    public static List getPermissions(PermissionUtils utils) {
        return utils.permissions;
    }

    public static ThemeCallback getCallback(PermissionUtils utils) {
        return utils.callback;
    }

    public static void requestPermissionsFor(PermissionUtils utils,
                                              Activity activity) {
        utils.applyTheme(activity);
    }

    public static boolean checkPermissions(PermissionUtils utils,
                                            Activity activity) {
        return utils.hasPermissions(activity);
    }


    /**
     * 加载AndroidManifest.xml中已经申请的权限列表
     *
     * @return 申请的权限列表
     */
    public static List<String> loadRequestedPermissions() {
        // Looks up this app's own package.
        return getRequestedPermissions(InitApplication.getContext().getPackageName());
    }

    /**
     * 获取指定包名程序所申请的权限列表
     *
     * @param packageName 包名
     * @return 该包名申请的权限列表
     */
    public static List<String> getRequestedPermissions(String packageName) {
        PackageManager pm = InitApplication.getContext().getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            // Arrays.asList gives a fixed-size view over the package's array, so add or remove on
            // the result throws.
            return Arrays.asList(packageInfo.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An unknown package name gives an immutable empty list instead of an exception.
            return Collections.emptyList();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public final boolean hasPermissions(Activity activity) {
        throw null;
    }

    public final void applyTheme(Activity activity) {
        throw null;
    }
}
