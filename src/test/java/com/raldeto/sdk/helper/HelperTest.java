package com.raldeto.sdk.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raldeto.sdk.helper.http.HttpResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import poolbackend.PoolBackendServer;
import testhost.Host;

/** HttpHelper's form POSTs through okhttp, and GameUtil's rules. */
@RunWith(RobolectricTestRunner.class)
public class HelperTest {
    private static final String URL = "http://127.0.0.1:" + PoolBackendServer.PORT + "/statistic/helper";

    @Test
    public void postSendsTheFormAndReturnsTheBody() throws Exception {
        Host.prepare();
        HttpResult result = HttpHelper.Post(URL, Map.of("action", "helper-post", "data", "{\"a\":1}"));
        assertTrue(result.succ);
        assertEquals(1, result.GetResponse().getInt("code"));
        List<Map<String, String>> received = PoolBackendServer.received("/statistic/helper");
        assertEquals("{\"a\":1}", received.get(received.size() - 1).get("data"));

        CompletableFuture<HttpResult> async = new CompletableFuture<>();
        // PostSync hands its result to the function later; the future waits up to 10 seconds for
        // it.
        HttpHelper.PostSync(URL, Map.of("action", "helper-async"), r -> {
            async.complete(r);
            return r;
        });
        assertTrue(async.get(10, TimeUnit.SECONDS).succ);

        CompletableFuture<HttpResult> dead = new CompletableFuture<>();
        // Nothing listens on port 1, so the call fails and the result arrives with succ false
        // rather than as an exception.
        HttpHelper.PostSync("http://127.0.0.1:1/dead", Map.of("action", "x"), r -> {
            dead.complete(r);
            return r;
        });
        assertFalse(dead.get(10, TimeUnit.SECONDS).succ);
    }

    private static String md5(String s) throws Exception {
        byte[] hash = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        // The positive BigInteger is printed as zero-padded hex, so the digest is always 32
        // characters.
        return String.format("%032x", new BigInteger(1, hash));
    }

    @Test
    public void userIdsAndSigns() throws Exception {
        // With three underscore parts the id is user type, first part and id, e.g. "2" + first
        // part + "1001". A middle part of "share" drops the type, and fewer parts give an empty
        // id.
        assertEquals("2yisou1001", GameUtil.CalcUserId("1001", "2", "yisou_a_b"));
        assertEquals("yisou1001", GameUtil.CalcUserId("1001", "2", "yisou_share_b"));
        assertEquals("", GameUtil.CalcUserId("1001", "2", "yisou"));
        assertEquals("", GameUtil.CalcUserId("1001", "2", "yisou_a"));

        assertEquals(md5("account=u1&ch=yisou_a_b&ts=99&appkey=k"), GameUtil.SwitchSign("u1", "yisou_a_b", "99", "k"));
        assertEquals(md5("gameAppkey=k&userType=2&openId=o1&timestamp=99"), GameUtil.CalcServerSign("k", "2", "o1", "99"));
        assertEquals("0cc175b9c0f1b6a831c399e269772661", GameUtil.MD5("a"));

        // Encrypt with the same key twice gives back the input, so it is its own inverse.
        String once = GameUtil.Encrypt("open id 42", "key");
        assertFalse(once.equals("open id 42"));
        assertEquals("open id 42", GameUtil.Encrypt(once, "key"));
    }
}
