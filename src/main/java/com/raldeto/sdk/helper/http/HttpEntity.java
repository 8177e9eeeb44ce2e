/*
 * Sends form-encoded POST requests through OkHttp, either blocking or enqueued. Both paths build
 * the request in BuildRequest and funnel the response through OnResponse, which reads the body
 * into an HttpResult and passes it to the callback when one is given.
 */
package com.raldeto.sdk.helper.http;

import android.util.Log;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Map;

public class HttpEntity {
	public HttpEntity() {
	}
	public HttpResult Post(String urlString,Map<String , String> params){
	  HttpResult result = null;
	  Request request = BuildRequest(urlString, params,true);
	  try {
		  Response res =new OkHttpClient().newCall(request).execute();
		  result = OnResponse(res, null);
		  
	    } catch (Exception ex) {
	    	// result stays null here, whereas a response that arrives but cannot be read still
	    	// yields a result with succ false.
	    	Log("http error: "+ex);
	    }
		return result;
	 }
	private Request BuildRequest(String urlString,Map<String, String>params,boolean isPost){
		FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
		// params must be non-null; each entry becomes one form field.
		for (Map.Entry<String,String>entry:params.entrySet()) {
			  formEncodingBuilder.add(entry.getKey(), entry.getValue());
		}
		RequestBody body=formEncodingBuilder.build();
		Log("build request,url:"+urlString+"  body:"+body.toString());
		if (isPost) {
			 return new Request.Builder()
			 .url(urlString)
			 .post(body)
			 .build();	
		}else {
			// Both callers pass true, so this branch is never reached from this class.
			throw new UnsupportedOperationException("get method is not complete,do it");
		}
	}
	
	public void PostSync(String urlString,Map<String , String> params, final HttpResult.IHttpResponse callback){
	  Request request = BuildRequest(urlString, params, true);
	  try{
		// Despite the name, enqueue returns at once and the callback runs later on an OkHttp
		// worker thread.
		new OkHttpClient().newCall(request).enqueue(new Callback() {
			
			@Override
			public void onResponse(Response o) throws IOException {
				OnResponse(o, callback);
				
			}
			
			@Override
			public void onFailure(Request arg0, IOException e) {
				// Transport failure is reported as succ false with an empty response.
				OnResponse(null, callback);
			}
			
		});
	  }catch (Exception e) {
		OnResponse(null, callback);
	}
	  return ;
	}
	
	private HttpResult OnResponse(Response response
			, HttpResult.IHttpResponse callback){
	  String result =  "";
	  HttpResult reqResult = new HttpResult(false, result);
	  try {
		 
		  // A null response throws here and is caught, giving succ false.
		  result = response.body().string();
		  reqResult.succ = true;
		  reqResult.response = result;
	    } catch (Exception ex) {
	    	 Log("response error:"+ex);
	    	 reqResult.succ = false;
	    } finally {
			if (callback != null) {
				callback.OnResponse(reqResult);
			}
			// Returning inside finally also discards any exception thrown by the callback.
			return reqResult;
		}
	}
	private void Log(String msg) {
		Log.d("http_", msg);
	}
}
