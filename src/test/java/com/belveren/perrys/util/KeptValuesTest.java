/*
 * Checks that values written through SignManager and CacheUtil are read back after a second init
 * from the same Context, that CacheUtil.remove makes getValue fall back to its default, and that
 * MoneyUtil.formatDot200 renders amounts with two decimals.
 */
package com.belveren.perrys.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.belveren.perrys.SignManager;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Values the screens keep between starts (search history, default store) and the price format they show. */
@RunWith(RobolectricTestRunner.class)
public class KeptValuesTest {

    @Test
    public void signManagerKeepsAListThroughSharedPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        SignManager.instace.initCache(context);
        SignManager.instace.putValue("search_history", new ArrayList<>(Arrays.asList("红酒", "干白")));

        SignManager.instace.initCache(context); // as on the next start: reloaded from the preferences
        // getValue is given the class to read as, and a default; the stored list must come back
        // equal element by element and in order.
        assertEquals(Arrays.asList("红酒", "干白"), SignManager.instace.getValue("search_history", ArrayList.class, null));
        // A key never written returns the supplied default as is, here the string "none" although
        // ArrayList is the class asked for.
        assertEquals("none", SignManager.instace.getValue("never_set", ArrayList.class, "none"));
    }

    @Test
    public void cacheUtilKeepsAndRemovesAValue() {
        Context context = RuntimeEnvironment.getApplication();
        CacheUtil.INSTANCE.init(context);
        CacheUtil.INSTANCE.setValue("default_store", "{\"id\":\"3\"}");

        // A second init, as on a restart, so the assertion reads what setValue stored rather than
        // a value only held since the first init.
        CacheUtil.INSTANCE.init(context);
        assertEquals("{\"id\":\"3\"}", CacheUtil.INSTANCE.getValue("default_store", ""));
        CacheUtil.INSTANCE.remove("default_store");
        // After remove the key is gone and the default "" is returned.
        assertEquals("", CacheUtil.INSTANCE.getValue("default_store", ""));
    }

    @Test
    public void moneyIsShownWithTwoDecimals() {
        // 3.456 rounds up to "3.46", and the int 2 is padded to "2.00".
        assertEquals("3.46", MoneyUtil.formatDot200(3.456));
        assertEquals("2.00", MoneyUtil.formatDot200(2));
    }
}
