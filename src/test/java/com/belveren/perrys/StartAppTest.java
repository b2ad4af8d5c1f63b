/*
 * Drives the app from launch. A simulated GPS fix is set first, and then the activity that the
 * manifest marks as launcher is built from its launch intent. The guide's banner indicator must
 * report four dots at position 0. The banner is then moved to its fourth page and that page's view
 * is clicked, and the guide must start MainActivity and finish. MainActivity is built from that
 * intent, and the looper runs until the fourth bottom-nav child is visible and the latest-activity
 * list has rows.
 */
package com.belveren.perrys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the backend replacement on 127.0.0.1 (AppTest), a device in Guangzhou, and the manifest's
 * launcher activity with perrys.api.host pointed at the backend. The guide shows four pages, a dot each, from the
 * first; a tap on the last opens the main screen. Both screens are saved to target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest extends AppTest {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The fix is pushed into the shadow LocationManager before launch, so it is already there
        // when the app first asks for a location.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.1357);
        here.setLongitude(113.3265);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is resolved by name, so the test follows whatever the manifest names.
        // setup() takes the activity through create, start and resume.
        Activity guide = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Banner banner = guide.findViewById(R.id.banner);
        IndicatorConfig dots = banner.getIndicator().getIndicatorConfig();
        assertEquals(4, dots.getIndicatorSize());
        assertEquals(0, dots.getCurrentPosition());
        save(guide, "guide");

        // ViewPager2 keeps its pages in a RecyclerView as its first child, so page views are
        // reached through that child by adapter position.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // A jump of 3 from the current item lands on the fourth page. The current item is read
        // rather than assumed, because a looping banner need not start at adapter position 0.
        // Smooth scrolling is off, so no animation has to finish.
        banner.setCurrentItem(banner.getCurrentItem() + 3, false);
        // The holder for the new position exists only after layout runs on the main looper.
        // Waiting for it keeps the next line from reading null.
        idleUntil(() -> pages.findViewHolderForAdapterPosition(banner.getCurrentItem()) != null);
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View friendsTab = main.bottomNav.getChildAt(3);
        ListView latestActivity = main.findViewById(R.id.latestActivity);
        // Both conditions are met only by work that runs on the main looper after start, so the
        // screenshot waits until both hold.
        idleUntil(() -> friendsTab.getVisibility() == View.VISIBLE && latestActivity.getCount() > 0);
        save(main, "main");
    }

    /**
     * Draws the decor view into an ARGB bitmap of its laid-out size and writes it as a PNG. Native
     * graphics mode makes the bitmap hold real pixels, and a false result from compress fails the
     * test.
     */
    private static void save(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        // mkdirs creates target/screens/ the first time; later calls find it already there.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        System.out.println("[start] " + out.getAbsolutePath());
    }
}
