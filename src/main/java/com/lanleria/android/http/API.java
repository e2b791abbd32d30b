/*
 * Builds Retrofit service proxies for the app's HTTP API. of reads the base URL on every call and
 * keeps one Retrofit instance with a Gson converter, rebuilding it only when the URL differs from
 * the cached one. The method is synchronized, so the two static fields always change together.
 */
package com.lanleria.android.http;

import com.lanleria.android.BuildConfig;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

/**
 * Retrofit services. The base URL is the system property "lanleria.base.url" when set, else
 * BuildConfig.BASE_URL; it must end with "/", since the service paths are relative.
 */
public class API {
    private static Retrofit retrofit;
    private static String baseUrl;

    public static synchronized <T> T of(Class<T> service) {
        String url = System.getProperty("lanleria.base.url", BuildConfig.BASE_URL);
        // Rebuilt only when the setting has changed since the last call.
        if (retrofit == null || !url.equals(baseUrl)) {
            baseUrl = url;
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        // Every call returns a new proxy; a proxy made before the URL changed keeps using the old
        // base.
        return retrofit.create(service);
    }
}
