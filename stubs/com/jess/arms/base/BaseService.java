// Stand-in for MVPArms' BaseService (library not served): a service that runs init() when created.
package com.jess.arms.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public abstract class BaseService extends Service {

    public abstract void init();

    @Override
    public void onCreate() {
        super.onCreate();
        // Only calls init(); the library's BaseService also registers with EventBus here when
        // useEventBus() allows it.
        init();
    }

    /** Not a bound service. */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
