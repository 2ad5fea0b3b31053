// Stand-in for MVPArms' RepositoryManager (library not served): makes Retrofit services and keeps
// one per interface.
package com.jess.arms.integration;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

public final class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    public RepositoryManager(Retrofit retrofit) {
        this.mRetrofit = retrofit;
    }

    @NonNull
    @Override
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        Object cached = mServices.get(service);
        if (cached == null) {
            cached = mRetrofit.create(service);
            // Cached services are never evicted here, unlike MVPArms' size-limited service cache.
            mServices.put(service, cached);
        }
        return service.cast(cached);
    }
}
