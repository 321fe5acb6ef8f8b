// Stand-in for the OkHttpUtils library, which no registry serves: only the calls the app makes,
// a GET with the params as query, handed on to okhttp3, answered on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {

    private static final OkHttpClient client = new OkHttpClient();
    private HttpUrl.Builder url;

    /**
     * Here get() returns a fresh OkHttpUtils that also carries url, params and execute. In the
     * library it returns a GetBuilder, whose build() gives a RequestCall.
     */
    public static OkHttpUtils get() {
        return new OkHttpUtils();
    }

    public OkHttpUtils url(String url) {
        this.url = HttpUrl.get(url).newBuilder();
        return this;
    }

    public OkHttpUtils addParams(String key, String value) {
        url.addQueryParameter(key, value);
        return this;
    }

    public OkHttpUtils build() {
        return this;
    }

    public void execute(final StringCallback callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url.build()).build();
        callback.onBefore(request, 0);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> {
                    callback.onError(call, e, 0);
                    callback.onAfter(0);
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (!response.isSuccessful()) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                mainHandler.post(() -> {
                    callback.onResponse(body, 0);
                    callback.onAfter(0);
                });
            }
        });
    }
}
