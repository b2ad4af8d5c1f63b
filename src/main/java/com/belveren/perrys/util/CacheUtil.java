/*
 * Wraps one private SharedPreferences file as a process-wide singleton that stores string values;
 * init must run with a Context before any get, set or remove, since those all use the field it
 * sets.
 */
package com.belveren.perrys.util;

import android.content.Context;
import android.content.SharedPreferences;

public enum CacheUtil {
    INSTANCE;
    SharedPreferences sharedPreferences;

    public void init(Context context) {
        sharedPreferences = context.getSharedPreferences("app.cache", Context.MODE_PRIVATE);
    }

    public String getValue(String k, String d) {
        return sharedPreferences.getString(k, d);
    }

    public CacheUtil setValue(String k, String v) {
        sharedPreferences.edit().putString(k, v).apply();
        return this;
    }
    public CacheUtil remove(String k) {
        sharedPreferences.edit().remove(k).apply();
        return this;
    }
}
