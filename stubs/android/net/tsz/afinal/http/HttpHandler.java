/* Part of the afinal stand-in (see net.tsz.afinal.FinalHttp). */
package net.tsz.afinal.http;

import okhttp3.Call;

/** A running download; stop() cancels it. */
public class HttpHandler {

    private final Call call;

    public HttpHandler(Call call) {
        this.call = call;
    }

    public void stop() {
        call.cancel();
    }
}
