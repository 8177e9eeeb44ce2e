/*
 * Mutable holder pairing a success flag with raw response text; GetResponse parses that text as
 * JSON, yielding null when parsing fails.
 */
package com.raldeto.sdk.helper.http;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpResult {
	public interface IHttpResponse {
		 HttpResult OnResponse(HttpResult result);
	}
	public HttpResult(boolean isSucc, String response) {
		this.succ = isSucc;
		this.response = response;
	} 
	public String response;
	public boolean succ;
	public JSONObject GetResponse() {
		JSONObject json = null;
		try {
			json = new JSONObject(response);
		} catch (JSONException e) {
		}
		return json;
	}
	
}
