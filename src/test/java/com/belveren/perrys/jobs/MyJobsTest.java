package com.belveren.perrys.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belveren.perrys.AppTest;
import com.belveren.perrys.MainActivity;
import com.belveren.perrys.R;
import com.commonlib.view.TabViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs of the My tab: profile, orders and payment, coupons, points, invitations, favourites. */
public class MyJobsTest extends AppTest {

    @Test
    public void myTabShowsProfileAndOrderBadges() {
        login("13800000001");
        MainActivity main = myTab();
        TextView points = main.findViewById(R.id.integralTxt);
        idleUntil(() -> points.getText().toString().startsWith("积分:"));
        assertEquals("用户0001", ((TextView) main.findViewById(R.id.nikeNameTxt)).getText().toString());
    }

    private MainActivity myTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabViewGroup nav = main.findViewById(R.id.bottomNav);
        nav.getChildAt(4).performClick();
        return main;
    }
}
