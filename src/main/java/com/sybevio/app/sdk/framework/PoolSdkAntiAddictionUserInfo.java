/*
 * Reads, updates and submits a player's anti-addiction record through an HTTP API, and each call
 * does its network work on a newly started thread. Every request is keyed by the static open ID in
 * PoolSdkAntiAddiction, which is read at call time. The three endpoint URLs are built once at
 * class load from the configured game name. Outcomes reach the listener from the worker thread:
 * getUserInfo reports the totals or a failure, setUserIDInfo reports the raw server reply, and
 * updateUserGameTime reports nothing.
 */
package com.sybevio.app.sdk.framework;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 用户信息的获取与更新
 *
 */
public class PoolSdkAntiAddictionUserInfo
{
    /**
     * May be null; each callback is guarded, so a null listener just drops results.
     */
    private PoolSdkAntiAddictionUserInfoListener mListener;
    // 获取玩家防沉迷信息地址
    public static String getUserInfoUrl = "https://cid.publisher.example/api/v1/" + PoolSdkConfig.getConfigByKey("gamesimplename") + "/cid?oid=";
    // 更新玩家防沉迷信息地址
    public static String updateUserInfoUrl = "https://cid.publisher.example/api/v1/" + PoolSdkConfig.getConfigByKey("gamesimplename") + "/update";
    // 提交用户实名信息地址
    public static String setUserInfoUrl = "https://cid.publisher.example/api/v1/" + PoolSdkConfig.getConfigByKey("gamesimplename") + "/cid";

    /**
     * Filled only by getUserInfo's worker thread, from the response keys online, amount and ymd.
     */
    private int totalGameTime;// 游戏总时长
    private int totalPayMoney;// 充值总金额
    private String birthday;// 玩家生日


    public PoolSdkAntiAddictionUserInfo(PoolSdkAntiAddictionUserInfoListener listener)
    {
        this.mListener = listener;
    }

    /**
     * 请求服务器用户防沉迷信息
     */
    public void getUserInfo()
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // The prefix ends in oid=, so the open ID becomes the query value.
                String url = getUserInfoUrl + PoolSdkAntiAddiction.userAntiAddictionOpenID;
                try
                {
                    String messageinfo = OkHttpClientManager.getInstance().get(url);
                    PoolSdkLog.logError("获取用户防沉迷信息:" + url);
                    PoolSdkLog.logError("获取用户防沉迷信息:" + messageinfo);
                    JSONObject jobj = new JSONObject(messageinfo);
                    // Only code 200 counts as success; any other code hands the raw response body
                    // to onFail.
                    if (jobj.getInt("code") == 200)
                    {
                        // A missing key or a non-integer value throws JSONException, which the
                        // catch below turns into onFail.
                        JSONObject msgjson = new JSONObject(String.valueOf(jobj.getJSONObject("data")));
                        totalGameTime = msgjson.getInt("online");
                        totalPayMoney = msgjson.getInt("amount");
                        birthday = msgjson.getString("ymd");
                        PoolSdkLog.logError("userTotalGameTime:" + totalGameTime);
                        PoolSdkLog.logError("userTotalPay:" + totalPayMoney);
                        if (mListener != null)
                        {
                            mListener.onSuccess(totalGameTime, totalPayMoney, birthday);
                        }
                    }
                    else
                    {
                        if (mListener != null)
                        {
                            mListener.onFail(messageinfo);
                        }
                    }
                }
                catch (Exception e)
                {
                    // Network and parsing errors both end up here and are reported with a prefixed
                    // message.
                    e.printStackTrace();
                    if (mListener != null)
                    {
                        mListener.onFail("获取用户防沉迷信息失败:" + e.toString());
                    }
                }

            }
        }).start();
    }

    /**
     * 更新游戏时长到服务器
     *
     * @param updateTime 本次上报的游戏时长
     */
    public void updateUserGameTime(int updateTime)
    {

        // The map is filled on the calling thread, so the open ID in effect at call time is the
        // one sent.
        final HashMap<String, String> mapData = new HashMap<String, String>();
        mapData.put("oid", PoolSdkAntiAddiction.userAntiAddictionOpenID);
        mapData.put("type", "online");
        mapData.put("value", String.valueOf(updateTime));
        PoolSdkLog.logError("上报地址:" + updateUserInfoUrl);
        PoolSdkLog.logError("本次上报信息:" + mapData.toString());
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // The response is not read and no listener method is called, so the listener
                // learns nothing about this report's outcome.
                OkHttpClientManager.getInstance().post(updateUserInfoUrl, mapData, null);
            }
        }).start();
    }


    /**
     * 设置用户实名认证信息
     *
     * @param name   真实姓名
     * @param idCard 身份证号
     */
    public void setUserIDInfo(String name, final String idCard)
    {
        final HashMap<String, String> mapData = new HashMap<String, String>();
        mapData.put("oid", PoolSdkAntiAddiction.userAntiAddictionOpenID);
        mapData.put("name", name);
        mapData.put("num", idCard);
        PoolSdkLog.logError("设置用户实名认证地址:" + setUserInfoUrl);
        // Only the open ID is logged; the name and ID number stay out of the log.
        PoolSdkLog.logError("本次设置用户信息:oid=" + mapData.get("oid"));
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    String result = OkHttpClientManager.getInstance().reportPost(setUserInfoUrl, mapData);
                    PoolSdkLog.logError("实名认证结果：" + result);
                    if (mListener != null)
                    {
                        // The raw reply reaches onResult before it is parsed, so the listener gets
                        // it even when it is not valid JSON.
                        mListener.onResult(result);
                    }
                    // On code 200 the birthday is derived from the ID number and stored through
                    // setUserAntiAddictionInfo; other codes change nothing locally.
                    JSONObject jobj = new JSONObject(result);
                    // 实名认证成功
                    if (jobj.getInt("code") == 200)
                    {
                        // 身份证转生日
                        String birthday = String.valueOf(PoolSdkAntiAddiction.IDcardNumChangeBirthday(idCard));
                        // 设置用户防沉迷生日信息
                        PoolSdkAntiAddiction.setUserAntiAddictionInfo(PoolSdkHelper.context, birthday);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    // 提交失败（服务器结果已由 onResult 返回的除外）
                    if (mListener != null && e instanceof IOException)
                    {
                        // Other exceptions, such as a JSONException from a reply already passed to
                        // onResult, are only printed.
                        mListener.onFail("设置用户实名认证信息失败:" + e.toString());
                    }
                }


            }
        }).start();
    }

}
