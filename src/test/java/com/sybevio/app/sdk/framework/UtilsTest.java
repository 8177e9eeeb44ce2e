package com.sybevio.app.sdk.framework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import poolbackend.PoolBackendServer;
import testhost.Host;

/** The Pool SDK's file downloads and posts on the SD card, its JSON and map parsing, and the agent's file reading. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private static final String BASE = "http://127.0.0.1:" + PoolBackendServer.PORT + "/statistic/files/";
    private static final byte[] ANSWER = "{\"code\":1,\"message\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
    private File sd;

    @Before
    public void mountSdCard() throws Exception {
        Host.prepare();
        sd = Environment.getExternalStorageDirectory();
    }

    @Test
    public void downloadKeepsTheUrlsNameAndBytesAndAFailedWriteFails() throws Exception {
        FileUtils files = new FileUtils();
        assertEquals(0, files.downFile(BASE + "a.bin?v=2"));
        // The file is saved under the SD card at a directory mirroring the URL's path, and the
        // query string is dropped.
        assertArrayEquals(ANSWER, Files.readAllBytes(new File(sd, "9133/statistic/files/a.bin").toPath()));

        // A plain file named blocker takes the place where a directory is needed, so the write
        // fails and downFile returns -1.
        assertTrue(new File(sd, "blocker").createNewFile());
        assertEquals(-1, files.downFile(BASE + "b.bin", "blocker/", "b.bin"));
    }

    @Test
    public void stringFromUrlPostsItsParameters() throws Exception {
        // The returned text is the response body followed by a newline.
        assertEquals(new String(ANSWER, StandardCharsets.UTF_8) + "\n",
                new FileUtils().getStringFromUrl(BASE + "post", "action=file-post"));
        // The server is static and keeps requests across tests, so only the newest one is checked.
        List<Map<String, String>> received = PoolBackendServer.received("/statistic/files/post");
        assertEquals("file-post", received.get(received.size() - 1).get("action"));
    }

    @Test
    public void parsingTakesEmptyObjectsAndEntriesWithoutValues() {
        assertEquals(0, PoolUtils.parseJsonString2Bundle("{}").size());
        // Each entry splits at its first '=', so "c=x=y" yields "x=y" and "b=" yields an empty
        // value.
        Map<String, String> map = PoolUtils.parseJsonString2Map("{a=1,b=,c=x=y}");
        assertEquals(Map.of("a", "1", "b", "", "c", "x=y"), map);
        assertTrue(PoolUtils.parseJsonString2Map("{}").isEmpty());
    }

    @Test
    public void agentReadsAFileAsItIs() throws Exception {
        File file = new File(sd, "lines.txt");
        Files.write(file.toPath(), "first\nsecond\r\nthird\n".getBytes(StandardCharsets.UTF_8));
        // The CRLF in the middle must survive, so line endings are not normalised.
        assertEquals("first\nsecond\r\nthird\n", com.elsavia.util.FileUtils.readFileWithCharset(file.getPath(), "UTF-8"));
    }
}
