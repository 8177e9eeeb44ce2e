/*
 * Static helpers build MD5 signatures and composite user ids, XOR-mask strings and print log
 * lines. SwitchSign and CalcServerSign format fixed key=value strings and pass them to MD5, which
 * returns lowercase 32-character hex.
 */
package com.raldeto.sdk.helper;

import java.math.BigInteger;
import java.security.MessageDigest;

public class GameUtil {
	public static String MD5(String string) {
	    byte[] hash;
	    try {
	        // getBytes uses the platform default charset, so non-ASCII input can hash differently
	        // across platforms.
	        hash = MessageDigest.getInstance("md5").digest(string.getBytes());
	    } catch (Exception e) {
	        throw new RuntimeException("没有这个md5算法！");
	    }
	    // Signum 1 makes the digest read as positive, so no minus sign appears, but leading zero
	    // nibbles are dropped.
	    String md5code = new BigInteger(1, hash).toString(16);
	    // 左侧补零到32位
	    while (md5code.length() < 32) {
	        md5code = "0" + md5code;
	    }
	    return md5code;
	}

    public static String Encrypt(String encryptString, String encryptKey) {
        char[] key=encryptKey.toCharArray();
        char[] encrypt=encryptString.toCharArray();

        StringBuilder result = new StringBuilder();
        for(int i=0;i<encrypt.length;i++){
            // Each char is XORed with the key char at the same position modulo key length, so
            // applying it twice with the same key restores the input; an empty key throws
            // ArithmeticException.
            result.append((char)(encrypt[i] ^ key[i % key.length]));
        }
        return result.toString();
    }
    
    /**
     * 生成切换账号签名
     */
    public static String SwitchSign(String userId,  String cH, String timestamel, String appkey) {
        // Field order and names are fixed; any change alters the resulting signature.
        String sign = String.format("account=%s&ch=%s&ts=%s&appkey=%s", userId, cH, timestamel, appkey);
        return MD5(sign);
    }
    
    /**
     * 拼接用户id
     */
    public static String CalcUserId(String uid, String account_type, String cH) {
    	StringBuilder userId= new StringBuilder();
    	// account_type is prefixed only when cH lacks "_share".
    	if (!cH.contains("_share"))	{
    		userId.append(account_type);
		}
    	try {
			if (!cH.contains("_"))
            {
                throw new Exception("cH format error!");
            }
            String[] parse = cH.split("_");
            // cH needs at least three underscore-separated parts, and only the first is kept; for
            // example "abc_x_y" with type "2" and uid "99" gives "2abc99".
            if (parse.length < 3)
            {
                throw new Exception("cH len error:"+parse.length);
            }
            cH = parse[0];
            userId.append(cH);
            userId.append(uid);
		} catch (Exception e) {
			// Any format failure returns an empty string, discarding the already appended
			// account_type.
			userId = new StringBuilder();
		}

    	return userId.toString();
    }
    /**
     * 生成服务器签名
     */
    public static String CalcServerSign(String appkey, String account_type, String uid, String timestamp) {
        String sign = String.format("gameAppkey=%s&userType=%s&openId=%s&timestamp=%s", appkey, account_type, uid, timestamp);
        return MD5(sign);
    }
    public static void Log(String msg) {
    	System.out.print(msg+"\n");
    }	
		
}
