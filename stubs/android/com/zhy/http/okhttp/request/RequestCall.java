/* Part of the okhttputils stand-in (see com.zhy.http.okhttp.OkHttpUtils). */
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A built request; execute() sends it and reports to the callback on the main thread. */
public class RequestCall {

    private final Request request;
    private long connTimeOut, readTimeOut, writeTimeOut;

    public RequestCall(Request request) {
        this.request = request;
    }

    public RequestCall connTimeOut(long millis) {
        connTimeOut = millis;
        return this;
    }

    public RequestCall readTimeOut(long millis) {
        readTimeOut = millis;
        return this;
    }

    public RequestCall writeTimeOut(long millis) {
        writeTimeOut = millis;
        return this;
    }

    public void execute(final StringCallback callback) {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
            client = client.newBuilder()
                    .connectTimeout(connTimeOut > 0 ? connTimeOut : 10000, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeOut > 0 ? readTimeOut : 10000, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeOut > 0 ? writeTimeOut : 10000, TimeUnit.MILLISECONDS).build();
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(callback, call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        error(callback, call, new IOException("HTTP " + response.code()));
                        return;
                    }
                    final String result = response.body().string();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // The id handed to onResponse is always 0 in this stub, whereas
                            // okhttputils passes the id that was set on the request's builder.
                            callback.onResponse(result, 0);
                        }
                    });
                } catch (IOException e) {
                    error(callback, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void error(final StringCallback callback, final Call call, final Exception e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // As in onResponse, the id given to onError is fixed at 0 here, while okhttputils
                // reports the request's own id.
                callback.onError(call, e, 0);
            }
        });
    }
}
