// Stand-in for MVPArms' BaseService (library not served): a service that runs a() when created.
package com.jess.arms.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public abstract class BaseService extends Service {

    public abstract void a();

    @Override
    public void onCreate() {
        super.onCreate();
        a();
    }

    /** Not a bound service. */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
