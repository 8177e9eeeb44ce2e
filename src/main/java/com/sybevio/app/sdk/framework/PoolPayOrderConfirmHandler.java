/*
 * Polls a server to settle payment orders. A singleton owns a background HandlerThread and an
 * Android CountDownTimer, and each timer tick posts a message. The handler builds a JSON body for
 * the current request type (stored query ids, ids confirmed by the game, or a device and game
 * description) and POSTs it to a check URL. Each response is parsed per query id: ids in state 0
 * are reported to the PoolPayListener and kept, ids in state 1 or 2 are removed, and the remaining
 * ids are written back to SharedPreferences for the next poll. Callers must first get the instance
 * through a getInstance overload that takes a Context and then call startOrderConfirmOp; destrory
 * stops the thread and timer and clears the singleton.
 */
package com.sybevio.app.sdk.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.squareup.okhttp.Request;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PoolPayOrderConfirmHandler {
	
	/**
	 * Sent as "version" in every request body.
	 */
	private final String poolSdkVersion = "V1_0";//sdk版本
	
	private HandlerThread mCountTimeHandlerThread;
	
	private Handler mCountTimeHandler;   
	
	private static PoolPayOrderConfirmHandler mPoolPayOrderConfirmHandler;
	
	private PoolPayListener mPoolPayListener;
	
	private CountDownTimer mCountDownTimer;
	
	private int mTotalTime;
	
	private int mIntervalTime;
	
	private String mRequestOrderCheckUrl;
	//获取orderids,确认ids,和复装请求
	private int mRequestType = 0;
	
	/**
	 * Values for mRequestType. The handler thread reads that field only when each tick's message
	 * arrives, so a later startOrderConfirmOp also changes what already pending ticks send.
	 */
	public static final int mQueryOrderIdType = 0;
	
	public static final int mConfirmIdsType = 1;
	
	public static final int mReplacementType = 2;
	
	/**
	 * Holds the comma-joined ids set by setConfirmIdsStr, which only the confirm request type
	 * uses.
	 */
	private String mConfirmQueryIds;
	private Context mContext;
	private PoolPayOrderConfirmHandler(){
		
	}
	
	/**
	 * Returns the shared instance without setting a Context, handler thread or timer, so on a
	 * fresh singleton startOrderConfirmOp needs a Context-taking overload to have run first.
	 */
	public static synchronized PoolPayOrderConfirmHandler getInstance(){
		if(null == mPoolPayOrderConfirmHandler){
			mPoolPayOrderConfirmHandler = new PoolPayOrderConfirmHandler();
		}
		return mPoolPayOrderConfirmHandler;
	}
	/**
     * @param context 获取url进行校验
     * @param totalTime 总时间
     * @param interval  轮询间隔时间
     * @return PoolPayOrderConfirmHandler 实例
     */
    public static synchronized PoolPayOrderConfirmHandler getInstance(Context context, int totalTime, int interval) {
    	// The check URL is stored in the same preference file as the query ids, under
    	// orderCheckUrl, and reads as empty when it was never saved.
    	String requestOrderCheckUrl = context.getSharedPreferences("order_check_queryids",Context.MODE_PRIVATE).getString("orderCheckUrl", "");
        return getInstance(context, requestOrderCheckUrl, totalTime, interval);
    }

    /**
     * @param context           获取url进行校验
     * @param requestOrderCheckUrl 从服务器获取的配置进行校验
     * @param totalTime            总时间
     * @param interval             轮询间隔时间   单位毫秒
     * @return PoolPayOrderConfirmHandler 实例
     */
    public static synchronized PoolPayOrderConfirmHandler getInstance(Context context, String requestOrderCheckUrl, int totalTime, int interval) {
        if (null == mPoolPayOrderConfirmHandler) {
            mPoolPayOrderConfirmHandler = new PoolPayOrderConfirmHandler();
            // The handler thread is created once per singleton; later calls only replace the
            // Context.
            mPoolPayOrderConfirmHandler.mContext = context;
            mPoolPayOrderConfirmHandler.initOrderRequestHandler();
        }else{
        	mPoolPayOrderConfirmHandler.mContext = context;
        }
        // The timer is rebuilt only when it is missing or when the total or interval differ. For
        // example, two calls with 1500/1100 share one timer, while a later call with 2000/1100
        // cancels it and builds a new one.
        if(null == mPoolPayOrderConfirmHandler.mCountDownTimer || 
        		totalTime != mPoolPayOrderConfirmHandler.mTotalTime ||
        		interval != mPoolPayOrderConfirmHandler.mIntervalTime){
        	mPoolPayOrderConfirmHandler.mTotalTime = totalTime;
        	mPoolPayOrderConfirmHandler.mIntervalTime = interval;
			mPoolPayOrderConfirmHandler.initCountTime();
		}
        PoolSdkLog.logInfo("totalTime:"+totalTime);
        // Overwritten on every call, even with an empty string, which makes the request builders
        // return no body.
        mPoolPayOrderConfirmHandler.mRequestOrderCheckUrl = requestOrderCheckUrl;
       
        return mPoolPayOrderConfirmHandler;
    }
    //queryids存储在本地，每次轮询去读取
	private String getJsonQueryIds(){
		// Returns the comma-joined ids saved under queryids, or an empty string when there is no
		// Context or nothing is saved.
		String queryIds = "";
		if(mContext != null){
			SharedPreferences sharedPreferences = mContext.getSharedPreferences("order_check_queryids", Context.MODE_PRIVATE);
	        queryIds = sharedPreferences.getString("queryids","");
	        PoolSdkLog.logInfo("queryIds:"+queryIds);
		}
		return queryIds;
	}
	
	//验证失败的queryIds存在本地
	private void saveUnknownQueryIds(List<String> unknownQueryIds){
		PoolSdkLog.logInfo("fail queryIds:"+unknownQueryIds);
		if(mContext != null){
			SharedPreferences sharedPreferences = mContext.getSharedPreferences("order_check_queryids", Context.MODE_PRIVATE);
	        SharedPreferences.Editor editor = sharedPreferences.edit();
	        // An empty list deletes the key, so getJsonQueryIds then returns an empty string and
	        // the query request sends nothing.
	        if(unknownQueryIds.size() <= 0){
	        	editor.remove("queryids");
	        	editor.commit();
	        }else{
	        	StringBuilder sb = new StringBuilder();
	    		for(int i = 0;i<unknownQueryIds.size() ;i++){
	    			sb.append(unknownQueryIds.get(i));
	    			sb.append(",");
	    		}
	    		// Drops the trailing comma, so [a, b] is stored as "a,b".
	    		sb.deleteCharAt(sb.length() - 1);
	    		editor.putString("queryids", sb.toString());
	    		editor.commit();
	        }
		}
	}
	
    /**
     * Uses the replacement request by default.
     */
    public void startOrderConfirmOp(PoolPayListener poolPayListener){
    	startOrderConfirmOp(poolPayListener,mReplacementType);
    }
	public void startOrderConfirmOp(PoolPayListener poolPayListener,int requestType){
		mRequestType = requestType;
		mPoolPayListener = poolPayListener;
		// Cancelling first makes a repeat call restart the full countdown instead of running a
		// second one alongside it; mCountDownTimer must already exist.
		mCountDownTimer.cancel();
		mCountDownTimer.start();
	}
	
	/**
	 * Expects a JSON object keyed by query id whose values carry an integer state. For example,
	 * stored "a,b,c" and the response {"a":{"state":0},"b":{"state":2}} report [{"state":0}] as a
	 * success and store "a,c".
	 */
	private void orderCheckReponseHandler(String strResult) {
		JSONArray jsonArray = new JSONArray();
		String queryIds = getJsonQueryIds();
		// The stored string is split back into a mutable list so that settled ids can be removed.
		String[] queryIdsArray = queryIds.split(",");
		List<String> queryIdList = new ArrayList<String>();
        for(String strQueryId:queryIdsArray){
        	queryIdList.add(strQueryId);
        }
        PoolSdkLog.logInfo("queryIdList"+queryIdList);
		try {
			JSONObject jsonObject = new JSONObject(strResult);
			Iterator<String> it = jsonObject.keys();  
			while (it.hasNext()) {
				String key = it.next();// 获得key  
				// Each value is read as a string and parsed again, so it must itself be a JSON
				// object with a state field.
				String queryIdData = jsonObject.getString(key);
				JSONObject jsonQueryIdObject = new JSONObject(queryIdData);
				int state = jsonQueryIdObject.getInt("state");
				switch (state) {
				case 0:
					//放入成功集合，保留在本地存储集合中
					jsonArray.put(jsonQueryIdObject);
					break;
				// States 1 and 2 both settle the id; if the id is not in the stored list, remove
				// does nothing.
				case 1:
					//从本地存储集合中删除
					PoolSdkLog.logInfo("confirm order state:1");
					queryIdList.remove(key);
					break;
				case 2:
					//从本地存储集合中删除
					PoolSdkLog.logInfo("confirm order state:0");
					queryIdList.remove(key);
					break;

				// Any other state leaves the id stored and unreported.
				default:
					break;
				}
				PoolSdkLog.logInfo("getqueryidvalue"+key);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			// Runs even when parsing throws part-way, so ids settled before the failure are still
			// removed and successes gathered so far are still reported.
			PoolSdkLog.logInfo("success:"+jsonArray.toString());
			if(jsonArray.length() > 0 && null != mPoolPayListener){
				mPoolPayListener.onPaySuccess(jsonArray.toString());
			}else{
				PoolSdkLog.logInfo("success size 0");
			}
			// Rewrites the store with the ids that are left, deleting the key when none remain.
			saveUnknownQueryIds(queryIdList);
		}

	}
	
	/**
	 * Builds {"queryIds": stored ids, "version": ...}. It returns an empty string when nothing is
	 * stored or the URL is empty, and the handler treats that as no request; a null URL passes
	 * this check and is stopped in handleMessage instead.
	 */
	private String getQueryOrderIdsParame(){
		JSONObject jsonQueryIdsOb;
		String strQueryIdsParame = "";
		String queryIds = getJsonQueryIds();
		
		if("".equals(queryIds) || "".equals(mRequestOrderCheckUrl)){				
			PoolSdkLog.logInfo("mRequestOrderCheckUrl:"+mRequestOrderCheckUrl);
			return strQueryIdsParame;
		}
		jsonQueryIdsOb = new JSONObject();
		try {
			jsonQueryIdsOb.put("queryIds", queryIds);
			jsonQueryIdsOb.put("version", poolSdkVersion);
			PoolSdkLog.logInfo("jsonQueryIdsOb:"+jsonQueryIdsOb.toString());
			strQueryIdsParame = jsonQueryIdsOb.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			PoolSdkLog.logInfo("url:"+mRequestOrderCheckUrl);
		}
		return strQueryIdsParame;
	}
	/**
	 * 
	 * @param confirmQueryIds 游戏服务器传过来确认成功的充值订单号s 
	 */
	public void setConfirmIdsStr(String confirmQueryIds){
		// Must be set before startOrderConfirmOp is called with the confirm type, or that request
		// sends nothing.
		mConfirmQueryIds = confirmQueryIds;
	}
	
	/**
	 * Builds the same shape as the query body, but under confirmIds and from the value given to
	 * setConfirmIdsStr.
	 */
	private String getConfirmIdsParame(){
		JSONObject jsonConfirmIdsOb;
		String strConfirmIdsParame = "";
		
		if(null == mConfirmQueryIds || "".equals(mConfirmQueryIds) || "".equals(mRequestOrderCheckUrl)){				
			PoolSdkLog.logInfo("mRequestOrderCheckUrl:"+mRequestOrderCheckUrl);
			return strConfirmIdsParame;
		}
		jsonConfirmIdsOb = new JSONObject();
		try {
			jsonConfirmIdsOb.put("confirmIds", mConfirmQueryIds);
			jsonConfirmIdsOb.put("version", poolSdkVersion);
			PoolSdkLog.logInfo("jsonConfirmIdsOb:"+jsonConfirmIdsOb.toString());
			strConfirmIdsParame = jsonConfirmIdsOb.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			PoolSdkLog.logInfo("url:"+mRequestOrderCheckUrl);
		}
		return strConfirmIdsParame;
	}
	
	/**
	 * Builds {"replacement": {di, sdk_simple_name, game_simple_name}, "version": ...} from
	 * Installation and the SDK config; returns empty without a Context or when JSON building
	 * fails.
	 */
	private String getReplacementParame(){
		if(mContext == null){
			return "";
		}
		String di = Installation.reportDeviceId(mContext);
		String sdkSimpleName = PoolSdkConfig.getConfigByKey("sdksimplename");
		String gameSimpleName = PoolSdkConfig.getConfigByKey("gamesimplename");
		JSONObject jsonOb = new JSONObject();
		String strReplacementParame = "";
		try {
			jsonOb.put("di", di);
			jsonOb.put("sdk_simple_name", sdkSimpleName);
			jsonOb.put("game_simple_name", gameSimpleName);
			JSONObject paramJb = new JSONObject();
			paramJb.put("replacement", jsonOb);
			paramJb.put("version", poolSdkVersion);
			strReplacementParame = paramJb.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return strReplacementParame;
	}
	
	/**
	 * Starts the "count_time" thread. Every message its handler receives, whatever its what value,
	 * triggers one request for the current mRequestType.
	 */
	private void initOrderRequestHandler(){
		PoolSdkLog.logInfo("initOrderRequestHandler");
		mCountTimeHandlerThread = new HandlerThread("count_time");
		mCountTimeHandlerThread.start();
		mCountTimeHandler = new Handler(mCountTimeHandlerThread.getLooper()){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				PoolSdkLog.logInfo("handleMessage:"+Thread.currentThread().getName());
				try {
					String jsonParame = "";
					switch (mRequestType) {
					case mQueryOrderIdType:
						jsonParame = getQueryOrderIdsParame();
						break;
					case mConfirmIdsType:
						jsonParame = getConfirmIdsParame();
						break;
					case mReplacementType:
						jsonParame = getReplacementParame();
						break;
					default:
						break;
					}
					// An empty body or a missing URL only logs, so that tick is skipped and the
					// next tick tries again.
					if(null != jsonParame && jsonParame.length() > 0){
						if(null != mRequestOrderCheckUrl && mRequestOrderCheckUrl.length() > 0){
							PoolSdkLog.logInfo("request param:"+jsonParame);
							// The result comes back through onResponse, which passes it to
							// orderCheckReponseHandler; that may call the listener and rewrite the
							// stored ids.
							OkHttpClientManager.getInstance().post(mRequestOrderCheckUrl, jsonParame, new OkHttpClientManager.ResultCallback<String>(){
							
								@Override
								public void onResponse(String strResult) {
									   PoolSdkLog.logError("orderResult:" + strResult);
									   orderCheckReponseHandler(strResult);
								}

								@Override
								public void onError(Request request, Exception e) {
									
								}
							});
						}else{
							PoolSdkLog.logError(" mRequestOrderCheckUrl is null");
						}
					}else{
						PoolSdkLog.logError(" request param error");
					}
					
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		};
	}
	
	/**
	 * Replaces the timer with one built from mTotalTime and mIntervalTime. The old timer is
	 * cancelled first so it stops posting messages.
	 */
	private void initCountTime() {
		PoolSdkLog.logInfo("mTotalTime"+mTotalTime+"mIntervalTime"+mIntervalTime);
		if(mCountDownTimer != null){
			mCountDownTimer.cancel();
		}
		mCountDownTimer = new CountDownTimer(mTotalTime, mIntervalTime) {
            @Override
            public void onTick(long millisuntilFinished) {
            	PoolSdkLog.logInfo("millisuntilFinished:"+millisuntilFinished+""+Thread.currentThread().getName());
            	// Each tick posts one message, so the number of requests follows total divided by
            	// interval; with 1500 and 1100 only a few are sent.
            	mCountTimeHandler.sendEmptyMessage(0);
            }
            @Override
            public void onFinish() {
            	// When the countdown finishes, polling ends without sending another request.
            	PoolSdkLog.logInfo("CountTimeonFinish");
            }
        };
    }
	
	/**
	 * Stops the handler thread and timer and clears the singleton, so the next Context-taking
	 * getInstance builds a new instance, thread and timer.
	 */
	public void destrory(){
		if(mCountTimeHandlerThread != null){
			mCountTimeHandlerThread.quit();
		}
		if(mCountDownTimer != null){
			mCountDownTimer.cancel();
		}
		mPoolPayOrderConfirmHandler = null;
	}
}
