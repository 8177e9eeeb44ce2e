/*
 * Static shortcuts create a fresh HttpEntity per call: Post blocks and returns the result, which
 * is null on transport failure, while PostSync hands it to a callback.
 */
package com.raldeto.sdk.helper;

import com.raldeto.sdk.helper.http.HttpEntity;
import com.raldeto.sdk.helper.http.HttpResult;

import java.util.Map;

public class HttpHelper {
	public static HttpResult Post(String url, Map<String , String> params){
		HttpEntity entity = new HttpEntity();
		return entity.Post(url, params);
	}
	public static void PostSync(String url, Map<String , String> params, HttpResult.IHttpResponse onResponse) {
		HttpEntity entity =new HttpEntity();
		entity.PostSync(url, params, onResponse);
	}
}
