/*
 * Checks BaseActivity.loginToDo on a bare BaseActivity. With login data held in UserInfo, the
 * action runs on the spot and no screen opens. Signed out, the action opens LoginActivity and then
 * waits until a "login_event" is published through EventBusLite and the main looper runs. Each
 * test first sets the UserInfo state it needs.
 */
package com.belveren.perrys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belveren.perrys.activity.LoginActivity;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.LoginResponse;
import com.belveren.perrys.util.EventBusLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Work behind a login (tabs 1, 3, 4, wine, coupons…): run at once when signed in, else after signing in. */
@RunWith(RobolectricTestRunner.class)
public class LoginToDoTest {

    @Test
    public void signedInRunsAtOnceWithoutTheLoginScreen() {
        // Only the token is filled in, and the test expects that to count as signed in.
        LoginResponse.LoginData data = new LoginResponse.LoginData();
        data.token = "tok-1";
        UserInfo.getInstance().setLoginData(data);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // A one-element array lets the lambda count its runs, since a captured local must be
        // effectively final.
        int[] runs = {0};

        activity.loginToDo(() -> runs[0]++);

        // A count of one with no intent recorded shows the action ran inside the loginToDo call
        // itself, without going through the login screen.
        assertEquals(1, runs[0]);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signedOutOpensLoginAndRunsOnceTheLoginIsPublished() {
        UserInfo.getInstance().logout();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        int[] runs = {0};

        activity.loginToDo(() -> runs[0]++);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // The looper is run before the event to show the action is not just posted for later: it
        // stays pending until the login is published.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, runs[0]);

        // The test publishes "login_event" itself, and the count moves from 0 to 1 only after the
        // looper has run.
        EventBusLite.publishEvent("login_event", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs[0]);
    }
}
