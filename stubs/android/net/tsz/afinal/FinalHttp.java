/*
 * Stand-in for afinal's FinalHttp (net.tsz.afinal), which no registry serves: the file download
 * the app calls, written from its callers and handing the work on to okhttp3 through the client
 * that the app gives OkHttpUtils.
 */
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.HttpHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class FinalHttp {

    /**
     * Downloads url into the file target. With isResume, a partly downloaded file is continued
     * from its length when the server answers the range. Progress and the result reach the
     * callback on the main thread; the returned handler's stop() cancels the download.
     */
    public HttpHandler<File> download(String url, String target, boolean isResume, final AjaxCallBack<File> callback) {
        final File file = new File(target);
        final long start = isResume && file.exists() ? file.length() : 0;
        Request.Builder request = new Request.Builder().url(url);
        if (start > 0) {
            request.header("Range", "bytes=" + start + "-");
        }
        final Handler main = new Handler(Looper.getMainLooper());
        final Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request.build());
        final HttpHandler<File> handler = new HttpHandler<>(call);
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, final IOException e) {
                fail(main, callback, e, 0);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        fail(main, callback, new IOException("HTTP " + response.code()), response.code());
                        return;
                    }
                    boolean append = response.code() == 206;
                    long done = append ? start : 0;
                    final long total = done + response.body().contentLength();
                    byte[] buffer = new byte[8192];
                    try (InputStream in = response.body().byteStream();
                         OutputStream out = new FileOutputStream(file, append)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            final long current = done;
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onLoading(total, current);
                                }
                            });
                        }
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!handler.isStop()) {
                                callback.onSuccess(file);
                            }
                        }
                    });
                } catch (IOException e) {
                    fail(main, callback, e, 0);
                } finally {
                    response.close();
                }
            }
        });
        return handler;
    }

    private static void fail(Handler main, final AjaxCallBack<File> callback, final Throwable t, final int code) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(t, code, String.valueOf(t.getMessage()));
            }
        });
    }
}
