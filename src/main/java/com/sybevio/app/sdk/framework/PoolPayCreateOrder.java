/*
 * Builds a payment order request from a PoolPayInfo, sends it to the configured order URL on a
 * background thread and returns the outcome to a PoolPayOrderListener on the UI thread.
 * collectParameters turns the payment and device details into a "?data=" query string holding
 * URL-encoded JSON. On a reply with code 1, createOrder wraps its data object in a
 * PoolPayOrderInfo. When the order carries a pay URL, the success callback is held back.
 * orderCheckHandler may then store the order's query id and start server-side order polling. A
 * static flag keeps only one order request in flight at a time, across all instances.
 */
package com.sybevio.app.sdk.framework;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.sybevio.app.sdk.PoolProxyChannel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建订单
 */
public class PoolPayCreateOrder {
    private PoolPayInfo payInfo;
    private String createOrderUrl;
    /**
     * The flag is static, so it is shared by every instance. While it is true, createOrder returns
     * at once without any callback. It is reset in the worker thread's finally block.
     */
    private static boolean isRequestOnce = false;

    /**
     * 构造方法
     * @param payInfo   支付信息
     * @param sdkUserId 用户的sdk user id
     * @param url       创建订单url
     */
    public PoolPayCreateOrder(PoolPayInfo payInfo, String sdkUserId, String url) {
        this.payInfo = payInfo;
        this.createOrderUrl = url;
    }

    /**
     * Returns a query string to append to createOrderUrl, or "" if UTF-8 encoding fails. In that
     * case the request goes to the bare URL.
     */
    private String collectParameters(Activity context) {

        JSONObject json = new JSONObject();
        try {
            json.put("serverId", payInfo.getServerID());
            json.put("serverName", payInfo.getServerName());
            json.put("playerId", payInfo.getRoleID());
            json.put("playerName", payInfo.getRoleName());
            json.put("playerLevel", payInfo.getRoleLevel());
            json.put("postAmount", payInfo.getAmount());
            json.put("productId", payInfo.getProductID());
            json.put("productName", payInfo.getProductName());
            json.put("productDesc", payInfo.getProductDesc());
            json.put("custom", payInfo.getCustom());
            json.put("exchange", payInfo.getExchange());
            json.put("otherInfo", payInfo.getOtherInfo());
            // getTimestamp stores a fresh value, and getTSign on the next line signs that stored
            // value. The timestamp must therefore be read before tsign.
            json.put("timestamp", payInfo.getTimestamp());
            json.put("tsign", payInfo.getTSign());
            // Filled in by PoolLoginChecker after a successful login check, so it is unset if no
            // check has succeeded yet.
            json.put("userId", PoolReport.open_id);
            json.put("di", Installation.reportDeviceId(context));
            json.put("nt", PoolReport.GetNetworkType());
            json.put("gv", PoolReport.getVersion());
            json.put("ot", PoolReport.getBuildInfo() + "|" + PoolUtils.getOaid(context));
            json.put("rl", PoolReport.getPhoneResolution());
            json.put("imei", PoolUtils.getIMEI(context));
            json.put("oaid", PoolUtils.getOaid(context));

            json.put("androidid", PoolUtils.getAndroidId(context));

            json.put("c1", PoolSdkConfig.getConfigByKey("channelparameter1"));
            json.put("c2", PoolSdkConfig.getConfigByKey("channelparameter2"));
            json.put("city", PoolUtils.mobileInfo.get("city"));
            PoolSdkLog.logInfo("创建订单信息：" + json.toString());
            //配置了支付回调地址时一并提交
            String payCallbackUrl = PoolSdkConfig.getConfigByKey("payCallbackUrl");
            if (payCallbackUrl != null && payCallbackUrl.length() > 0) {
                PoolSdkLog.logInfo("payCallbackUrl:" + payCallbackUrl);
                json.put("payCallbackUrl", payCallbackUrl);
            }
        } catch (Exception e) {
            // A failing put is only logged, and the JSON built up to that point is still sent.
            PoolSdkLog.logError("collect Parameters error", e);
        }
        HashMap<String, String> mapData = new HashMap<>();
        try {
            // The JSON is URL-encoded because it travels in the query string. For example, {"a":1}
            // becomes %7B%22a%22%3A1%7D.
            mapData.put("data", URLEncoder.encode(json.toString(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
        StringBuffer parameterBuffer = new StringBuffer();
        // The map holds only the "data" key, so the result is "?data=" plus the encoded JSON and
        // no "&" is ever added.
        parameterBuffer.append("?");
        if (mapData != null) {
            Iterator<String> iterator = mapData.keySet().iterator();
            String key = null;
            String value = null;
            while (iterator.hasNext()) {
                key = iterator.next();
                if (mapData.get(key) != null) {
                    value = mapData.get(key);
                } else {
                    value = "";
                }
                parameterBuffer.append(key).append("=").append(value);
                if (iterator.hasNext()) {
                    parameterBuffer.append("&");
                }
            }
        }
        return parameterBuffer.toString();
    }

    /**
     * 三方支付订单处理
     * @param context
     * @param poolPayOrderInfo
     * @return true 三方支付拦截
     */
    private boolean otherPayCheckHandler(Activity context, PoolPayOrderInfo poolPayOrderInfo) {
        // A non-empty pay URL marks the order as paid through an external page. createOrder then
        // skips onCreateOrderSuccess for it.
        String payUrl = poolPayOrderInfo.getPayUrl();
        boolean isOtherPay = false;
        if (payUrl != null && payUrl.length() > 0) {
            PoolSdkLog.logInfo("pay_url::" + payUrl);
            isOtherPay = true;
        }
        return isOtherPay;
    }

    /**
     * 订单检测
     * @param context         上下文
     * @param poolPayOrderInfo 订单对象
     */
    private void orderCheckHandler(Context context, PoolPayOrderInfo poolPayOrderInfo) {
        // Does nothing unless the order carries a non-empty danji config JSON with cpServer equal
        // to 1. Missing keys make getInt or getString throw a JSONException, which is caught and
        // only printed.
        String danJiConfig = poolPayOrderInfo.getDanjiConfig();
        if (danJiConfig != null && !"".equals(danJiConfig)) {
            try {
                JSONObject jsonObject = new JSONObject(danJiConfig);
                int cpServerEnable = jsonObject.getInt("cpServer");
                //如果是要服务器查询订单结果
                if (cpServerEnable == 1) {
                    SharedPreferences sp = context.getSharedPreferences("order_check_queryids", Context.MODE_PRIVATE);
                    String queryIds = sp.getString("queryids", "");
                    if (queryIds.length() > 0) {
                        // The new query id is put in front of the stored comma-separated list. For
                        // example, a stored "A,B" plus a new "C" gives "C,A,B".
                        queryIds = poolPayOrderInfo.getQueryId() + "," + queryIds;
                    } else {
                        queryIds = poolPayOrderInfo.getQueryId();
                    }
                    String orderCheckUrl = jsonObject.getString("url");
                    int jsonCount = jsonObject.getInt("interCount");
                    int interValTime = jsonObject.getInt("interValTime");

                    PoolSdkLog.logInfo("jsonCount:" + jsonCount);

                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("queryids", queryIds);

                    edit.putString("orderCheckUrl", orderCheckUrl);
                    // The ids and the check URL are written synchronously with commit before
                    // polling starts, so the polling code can read them from the same preferences.
                    edit.commit();
                    //开始单机游戏订单检测
                    PoolPayOrderConfirmHandler poolPayOrderConfirmHandler = PoolPayOrderConfirmHandler.getInstance(context, orderCheckUrl, jsonCount * interValTime * 1000, interValTime * 1000);
                    poolPayOrderConfirmHandler.startOrderConfirmOp(PoolProxyChannel.getInstance().payListenter, PoolPayOrderConfirmHandler.mQueryOrderIdType);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 创建订单开始.
     * 子线程进行网络请求，主线程更新ui
     * @param poolPayOrderListener 创建状态回调接口
     * @param context              上下文
     */
    public void createOrder(final Activity context, final PoolPayOrderListener poolPayOrderListener) {

        // A second call made while a request is running is ignored silently: it shows no dialog
        // and calls no listener.
        if (!isRequestOnce) {
            PoolSdkDialog.showLoadingDialog(context, PoolSDKCode.POOLSDK_CREATE_ORDER_LOADING_MSG);
            isRequestOnce = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {

                        // The query string is built on the worker thread, because
                        // collectParameters reads device details and runs before the blocking GET.
                        String result = OkHttpClientManager.getInstance().get(createOrderUrl + collectParameters(context));
                        PoolSdkLog.logInfo("=== 创建订单结果 " + result);
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");

                        // Only code 1 is success. Any other code sends the server's message to
                        // onCreateOrderFailed.
                        if (code == 1) {
                            final JSONObject dataObject = jsonObject.getJSONObject("data");

                            // The data is handled on the UI thread, because the listener and the
                            // order-check setup are run there. The finally block below may already
                            // have cleared the flag and closed the dialog before this runs.
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    PoolPayOrderInfo poolPayOrderInfo = new PoolPayOrderInfo(dataObject);

                                    boolean otherPayFlag = otherPayCheckHandler(context, poolPayOrderInfo);

                                    if (!otherPayFlag) {
                                        poolPayOrderListener.onCreateOrderSuccess(poolPayOrderInfo);
                                    }
                                    // This runs whether or not the order has a pay URL, so
                                    // server-side polling can start for both kinds of order.
                                    orderCheckHandler(context, poolPayOrderInfo);
                                }
                            });
                        } else {
                            // getString throws if message is absent. The catch block then reports
                            // the exception instead, so a failure is still delivered.
                            createOrderFailed(context, poolPayOrderListener, jsonObject.getString("message"));
                            PoolReport.reportLoginCheckOrCreateOrderFailed("create_order", jsonObject.getString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        createOrderFailed(context, poolPayOrderListener, e.toString());
                        PoolReport.reportLoginCheckOrCreateOrderFailed("create_order", e.getMessage());

                    } finally {
                        // The flag is cleared in every outcome, which allows the next createOrder
                        // call to send a new request.
                        isRequestOnce = false;
                        PoolSdkDialog.dismissLoadingDialog();
                    }
                }
            }).start();
        }
    }

    /** 创建订单失败，与成功一样在主线程回调 */
    private static void createOrderFailed(Activity context, final PoolPayOrderListener poolPayOrderListener, final String msg) {
        // The call is posted to the UI thread, so failure callbacks arrive on the same thread as
        // success callbacks, even when raised from the worker thread.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                poolPayOrderListener.onCreateOrderFailed(msg);
            }
        });
    }
}
