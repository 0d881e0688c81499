/*
 * Builds one shared Retrofit client on first request, returning bodies as plain strings and calls
 * as RxJava observables.
 */
package com.app.field.cicada.mylibrary.utils;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit 单例：返回字符串，RxJava 回调
 */
public class RetrofitUtils {
    private static Retrofit mRetrofit = null;

    /**
     * Lazy and synchronized so concurrent first callers get the same instance; protected limits it
     * to this package and subclasses.
     */
    protected static synchronized Retrofit getRetrofit() {
        if (mRetrofit == null) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(BaseUrl.travilurl)
                    .client(new OkHttpClient())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }
}
