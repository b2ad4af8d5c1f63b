/*
 * Runs a local HttpServer whose /api handler records each request's Content-Type, access-token
 * header and body and answers {"code":"1"} with the status a test sets. Each test calls
 * CommonUtil.netPostFormReqeust with a null first argument and a RecordingLce, pumps the main
 * looper until three callbacks arrive, then checks the recorded request or the callback sequence.
 * Field values are written on the server's thread and read by the test only after the callbacks
 * have arrived.
 */
package com.commonlib.util;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.commonlib.http.LCE;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The form POST every screen's request goes through: what it sends, and when and where it answers. */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilTest {

    private HttpServer server;
    private String url;
    /**
     * Per-test answer status; 500 is used to make the request fail.
     */
    private int status = 200;
    private String contentType;
    private String token;
    private String body;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; url is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api", exchange -> {
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            token = exchange.getRequestHeaders().getFirst("access-token");
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                // The body is read fully before the answer is sent.
                in.transferTo(bos);
            }
            body = bos.toString(UTF_8);
            byte[] answer = "{\"code\":\"1\"}".getBytes(UTF_8);
            // The length passed is the exact byte count written below.
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(answer);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Records each callback with whether it ran on the main thread. */
    static class RecordingLce implements LCE {
        final List<String> calls = new ArrayList<>();

        private void add(String call) {
            // Any callback run off the main looper gets the " OFF-MAIN" suffix, so equality
            // assertions on calls fail if a callback arrives on a background thread.
            calls.add(call + (Looper.myLooper() == Looper.getMainLooper() ? "" : " OFF-MAIN"));
        }

        @Override public void showLoading() { add("showLoading"); }
        @Override public void hideLoading() { add("hideLoading"); }
        @Override public void showError(Throwable e) { add("showError"); }
        @Override public void showContent(String content) { add("showContent " + content); }
    }

    /**
     * Polls for up to 10 s, idling the main looper so posted callbacks run and sleeping 10 ms so
     * the network thread can progress; on timeout it returns silently and the following assertions
     * report the shortfall.
     */
    private static void idleUntil(RecordingLce lce, int calls) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (lce.calls.size() < calls && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void formIsUrlEncodedWithoutNullValuesAndHeadersAreSent() throws Exception {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("mobile", "13800000000");
        // Non-ASCII text and '&' check the encoding: each of the four characters becomes three
        // UTF-8 bytes, the space becomes '+', and '&' becomes %26.
        form.put("content", "红酒 & 干白");
        // A null value is dropped from the body entirely, not sent empty.
        form.put("coupon_id", null);
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("access-token", "tok-1");
        RecordingLce lce = new RecordingLce();

        // A null files map must give a url-encoded form, not multipart.
        CommonUtil.netPostFormReqeust(null, lce, url, null, form, headers);
        idleUntil(lce, 3);

        assertTrue(contentType, contentType.startsWith("application/x-www-form-urlencoded"));
        // LinkedHashMap keeps insertion order, so the fields must appear in the body in the order
        // put.
        assertEquals("mobile=13800000000&content=%E7%BA%A2%E9%85%92+%26+%E5%B9%B2%E7%99%BD", body);
        assertEquals("tok-1", token);
    }

    @Test
    public void filesMakeAMultipartRequestWithTheFormFields() throws Exception {
        // The .png name is what the file part's expected image/png Content-Type is paired with.
        File img = File.createTempFile("photo", ".png");
        Files.write(img.toPath(), "PNGDATA".getBytes(UTF_8));
        Map<String, File> files = new LinkedHashMap<>();
        files.put("file", img);
        Map<String, String> form = new LinkedHashMap<>();
        form.put("type", "head");
        form.put("skipped", null);
        RecordingLce lce = new RecordingLce();

        CommonUtil.netPostFormReqeust(null, lce, url, files, form, null);
        idleUntil(lce, 3);

        assertTrue(contentType, contentType.startsWith("multipart/form-data; boundary="));
        // 9 is the length of "boundary=", so the substring is the boundary value alone.
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9);
        assertTrue(body, body.contains("Content-Disposition: form-data; name=\"type\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\nhead\r\n"));
        assertTrue(body, body.contains("Content-Disposition: form-data; name=\"file\"; filename=\"" + img.getName() + "\"\r\nContent-Type: image/png\r\n\r\nPNGDATA\r\n"));
        // Null fields are skipped in multipart bodies as well.
        assertTrue(body, !body.contains("skipped"));
        // The body must end with the closing delimiter: the boundary with two dashes on each side.
        assertTrue(body, body.endsWith("--" + boundary + "--\r\n"));
    }

    @Test
    public void callbacksRunInOrderOnTheMainThreadEvenWithoutContext() throws Exception {
        RecordingLce lce = new RecordingLce();

        // An empty form is still sent as a request with all three callbacks.
        CommonUtil.netPostFormReqeust(null, lce, url, null, new LinkedHashMap<>(), null);
        // showLoading runs before the call returns, before the looper has been idled.
        assertEquals(List.of("showLoading"), lce.calls);
        idleUntil(lce, 3);

        assertEquals(List.of("showLoading", "hideLoading", "showContent {\"code\":\"1\"}"), lce.calls);
    }

    @Test
    public void aFailedRequestHidesLoadingThenShowsTheError() throws Exception {
        status = 500;
        RecordingLce lce = new RecordingLce();

        // Null form and null files are accepted as well.
        CommonUtil.netPostFormReqeust(null, lce, url, null, null, null);
        idleUntil(lce, 3);

        // A 500 answer calls hideLoading then showError, and showContent is not called even though
        // the server sends a body.
        assertEquals(List.of("showLoading", "hideLoading", "showError"), lce.calls);
    }
}
