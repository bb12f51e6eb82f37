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
     * Downloads url into the file target, whole each time (so isResume changes nothing). Progress
     * and the finished file reach the callback on the main thread; a failed or stopped download
     * reports nothing. The returned handler's stop() cancels the download.
     */
    public HttpHandler download(String url, String target, boolean isResume, final AjaxCallBack<File> callback) {
        final File file = new File(target);
        final Handler main = new Handler(Looper.getMainLooper());
        final Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        return;
                    }
                    final long total = r.body().contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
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
                            if (!call.isCanceled()) {
                                callback.onSuccess(file);
                            }
                        }
                    });
                } catch (IOException e) {
                    // a failed or stopped download: the file stays as far as it came
                }
            }
        });
        return new HttpHandler(call);
    }
}
