// Stand-in for MVPArms' IRepositoryManager (library not served).
package com.jess.arms.integration;

import androidx.annotation.NonNull;

public interface IRepositoryManager {

    /** Returns the Retrofit service for the given API interface. */
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);
}
