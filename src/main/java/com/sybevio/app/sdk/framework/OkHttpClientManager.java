/*
 * Singleton wrapper around one shared okhttp client for GET and POST calls. The blocking methods
 * return the response body as a string and throw IOException for a failed call or any non-2xx
 * status. The asynchronous ones enqueue the call and post the outcome to a main-looper Handler, so
 * caller callbacks always run on the main thread. Form POSTs are built from a map by formRequest,
 * and JSON POSTs from a string with the JSON media type.
 */
package com.sybevio.app.sdk.framework;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Map;

/**
 * Pool SDK 网络请求 (okhttp)
 * 同步请求返回响应内容；异步请求的回调在主线程执行。
 */
public class OkHttpClientManager {

    /**
     * Media type for JSON string bodies; form POSTs take their content type from
     * FormEncodingBuilder.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpClientManager instance;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * okhttp runs enqueue callbacks on its own threads; posting through this handler moves every
     * caller callback onto the main thread.
     */
    private final Handler delivery = new Handler(Looper.getMainLooper());

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized OkHttpClientManager getInstance() {
        if (instance == null) {
            instance = new OkHttpClientManager();
        }
        return instance;
    }

    /** 异步请求回调：成功返回响应内容，失败返回状态码和信息 */
    public interface RequestCallBack {
        void onSuccess(String result);

        void onFail(int code, String msg);
    }

    /** 异步请求回调 */
    public static abstract class ResultCallback<T> {
        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }

    /** 同步 GET，返回响应内容 */
    public String get(String url) throws IOException {
        return execute(new Request.Builder().url(url).build());
    }

    /** 同步 POST 表单，返回响应内容 */
    public String reportPost(String url, Map<String, String> params) throws IOException {
        return execute(formRequest(url, params));
    }

    /** 同步 POST json 字符串，返回响应内容 */
    public String postSync(String url, String body) throws IOException {
        return execute(new Request.Builder().url(url).post(RequestBody.create(JSON, body)).build());
    }

    /** 异步 GET */
    public void get(String url, RequestCallBack callBack) {
        enqueue(new Request.Builder().url(url).build(), callBack);
    }

    /** 异步 POST 表单，callBack 可以为 null */
    public void post(String url, Map<String, String> params, RequestCallBack callBack) {
        enqueue(formRequest(url, params), callBack);
    }

    /** 异步 POST json 字符串 */
    public void post(String url, String body, final ResultCallback<String> callback) throws IOException {
        // Unlike the RequestCallBack methods there is no null check: callback is called on both
        // outcomes and must be non-null, and a non-2xx status becomes onError with an IOException
        // such as "http 500 <url>".
        final Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, body)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request failed, final IOException e) {
                delivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(request, e);
                    }
                });
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                // The body is read here on the okhttp thread, since reading can block on the
                // network; only the finished string is posted to the main thread.
                final String result = response.body().string();
                delivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            callback.onResponse(result);
                        } else {
                            callback.onError(request, new IOException("http " + response.code() + " " + request.urlString()));
                        }
                    }
                });
            }
        });
    }

    private Request formRequest(String url, Map<String, String> params) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // One form field per map entry, in the map's iteration order; a null map throws
        // NullPointerException.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return new Request.Builder().url(url).post(builder.build()).build();
    }

    private String execute(Request request) throws IOException {
        Response response = client.newCall(request).execute();
        // Closing the body before throwing releases the connection; e.g. a 404 gives IOException
        // "http 404 <url>". On success, string() reads and closes the body.
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("http " + response.code() + " " + request.urlString());
        }
        return response.body().string();
    }

    private void enqueue(Request request, final RequestCallBack callBack) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request failed, final IOException e) {
                // Transport failures carry code -1 and the exception text as the message.
                deliver(callBack, -1, e.toString(), false);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Any HTTP answer, even an error status, passes its body and real status;
                // isSuccessful (2xx) then picks onSuccess or onFail, e.g. a 500 calls onFail(500,
                // body).
                String body = response.body().string();
                deliver(callBack, response.code(), body, response.isSuccessful());
            }
        });
    }

    private void deliver(final RequestCallBack callBack, final int code, final String result, final boolean success) {
        // With no callback the request still runs and its result is dropped.
        if (callBack == null) {
            return;
        }
        delivery.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callBack.onSuccess(result);
                } else {
                    callBack.onFail(code, result);
                }
            }
        });
    }
}
