package com.belveren.perrys;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.LoginResponse;
import com.google.gson.Gson;
import com.hyphenate.chat.ChatServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the job tests: the backend replacement on 127.0.0.1 with perrys.api.host pointed at it,
 * no one signed in (nor any chat state), and a wait on the main looper until the answer has arrived.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("perrys.api.host", server.baseUrl());
        UserInfo.getInstance().logout();
        ChatServer.reset();
        // ButterKnife drops a click until the main looper has run once since the last one; a test that ended
        // right after a click would leave every later click dropped.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Runs the main looper, its clock moving on with real time, until the condition holds; fails after 10 s. */
    protected static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Signs a user in with a verify code, as LoginActivity does, and keeps the answer in UserInfo. */
    protected LoginResponse.LoginData login(String phone) {
        String token = post(null, "Index/requestToken", "");
        token = new Gson().fromJson(token, com.belveren.perrys.model.response.TokenResponse.class).data;
        post(null, "Index/sendMsg", "mobile=" + phone + "&scene=1&token=" + token);
        String body = post(null, "Index/login", "username=" + phone + "&verify_code=" + server.verifyCode(phone));
        LoginResponse.LoginData data = new Gson().fromJson(body, LoginResponse.class).data;
        UserInfo.getInstance().setLoginData(data);
        return data;
    }

    /** Posts a form to the backend as the phone holding the token (null: no one signed in), as another device would. */
    protected String post(String token, String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/index.php/api/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (token != null) c.setRequestProperty("access-token", token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                in.transferTo(b);
                return b.toString(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
