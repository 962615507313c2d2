/*
 * Sends SMS-code requests to the server_url host. getCode calls sms/send with the phone number and
 * codeValid calls sms/check with phone and code, both as GET query parameters. Each request runs
 * through OkHttp in the background, its body is parsed into BaseEntity on the network thread, and
 * the outcome is posted to the main thread for the single static listener. Results carry TYPE_GET
 * or TYPE_CHECK so that one listener can tell them apart.
 */
package com.norlatec.ss.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.norlatec.ss.MyApplication;
import com.norlatec.ss.R;
import com.norlatec.ss.entity.BaseEntity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 短信验证码：向服务器请求发送验证码（sms/send）和校验验证码（sms/check），结果在主线程交给 CallBackListener
 */
public class VerificationCodeUtils {

    /**
     * Posting through a main-looper handler moves the OkHttp callbacks off the network thread, so
     * the listener may update views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static final int TYPE_GET = 1;   //获取验证码
    public static final int TYPE_CHECK = 2; //校验验证码

    /**
     * Only one listener is kept; setting a new one replaces the old one, even for requests that
     * are still in flight.
     */
    private static CallBackListener callBackListener;

    public static void setOnCallBackListener(CallBackListener listener) {
        callBackListener = listener;
    }

    public static void getCode(Context context, String phone) {
        // Path segments are appended after the base URL's path, and the phone value is
        // percent-encoded into the query string.
        request(HttpUrl.get(context.getString(R.string.server_url)).newBuilder()
                .addPathSegments("sms/send")
                .addQueryParameter("phone", phone)
                .build(), TYPE_GET);
    }

    public static void codeValid(String phone, String code) {
        request(HttpUrl.get(MyApplication.getContext().getString(R.string.server_url)).newBuilder()
                .addPathSegments("sms/check")
                .addQueryParameter("phone", phone)
                .addQueryParameter("code", code)
                .build(), TYPE_CHECK);
    }

    private static void request(HttpUrl url, final int type) {
        // enqueue returns at once; the callback methods run later on an OkHttp worker thread.
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callBackListener.onFailure(e, type);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // A response body can be read only once, so it is parsed here before the thread
                // switch; the listener still gets the Response, but with its body already
                // consumed.
                final BaseEntity entity = new Gson().fromJson(response.body().string(), BaseEntity.class);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // The server's own code and msg from BaseEntity are passed to the
                        // listener, separate from the HTTP status in response.
                        callBackListener.onSuccess(response, entity.getCode(), entity.getMsg(), type);
                    }
                });
            }
        });
    }

    public interface CallBackListener {
        void onFailure(IOException e, int type);

        void onSuccess(Response response, int resultCode, String msg, int type);
    }
}
