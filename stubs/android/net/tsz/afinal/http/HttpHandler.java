/* Part of the afinal stand-in (see net.tsz.afinal.FinalHttp). */
package net.tsz.afinal.http;

import okhttp3.Call;

/** A running request; stop() cancels it. */
public class HttpHandler<T> {

    private final Call call;
    private volatile boolean stopped;

    public HttpHandler(Call call) {
        this.call = call;
    }

    public void stop() {
        stopped = true;
        call.cancel();
    }

    public boolean isStop() {
        return stopped;
    }
}
