/* Part of the okhttputils stand-in (see com.zhy.http.okhttp.OkHttpUtils). */
package com.zhy.http.okhttp.builder;

import android.net.Uri;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.Request;

/** A GET request; added params go after the URL's own query. */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        Uri.Builder uri = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            uri.appendQueryParameter(param.getKey(), param.getValue());
        }
        return new RequestCall(new Request.Builder().url(uri.build().toString()).get().build());
    }
}
