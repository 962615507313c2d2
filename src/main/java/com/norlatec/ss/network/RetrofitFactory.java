/*
 * Builds one shared Retrofit implementation of ApiService on first use and returns that same
 * instance on every later call. Its base URL comes from the server_url string resource, Gson
 * parses bodies, and calls come back as RxJava 2 types.
 */
package com.norlatec.ss.network;

import com.norlatec.ss.MyApplication;
import com.norlatec.ss.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求接口的单例，服务器地址取自 server_url
 */
public class RetrofitFactory {

    /**
     * volatile makes sure a thread that reads a non-null value here sees a fully built instance.
     */
    private static volatile ApiService INSTANCE = null;

    public static ApiService getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops a second thread that also saw null from building again.
        if (INSTANCE == null) {
            synchronized (RetrofitFactory.class) {
                if (INSTANCE == null) {
                    // Retrofit rejects a base URL that does not end in '/', so server_url must end
                    // with one.
                    INSTANCE = new Retrofit.Builder()
                            .baseUrl(MyApplication.getContext().getString(R.string.server_url))
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(ApiService.class);
                }
            }
        }
        return INSTANCE;
    }
}
