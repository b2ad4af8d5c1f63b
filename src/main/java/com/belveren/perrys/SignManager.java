/*
 * Process-wide key-value cache in the single enum constant instace. Each value is kept as a JSON
 * string, and the whole map is mirrored as one JSON string in the app_datas SharedPreferences
 * under this class's name. initCache must run before putValue or saveInfo, because it sets the
 * preferences those methods write to.
 */
package com.belveren.perrys;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

public enum  SignManager {
    instace;
    private SharedPreferences sh;
    private ConcurrentHashMap<String, Object> valueMap = new ConcurrentHashMap<>();

    public void initCache(Context context){
        sh = context.getSharedPreferences("app_datas", Context.MODE_PRIVATE);
        loadCache();
    }

    public synchronized void putValue(String key, Object ob){
        valueMap.put(key, new Gson().toJson(ob));
        saveInfo();
    }




    /**
     * Because stored values are JSON strings, the string is parsed back into cls; def is returned
     * when cls is null or the key is absent.
     */
    public synchronized <T> T getValue(String key, Class cls, T def){
        if (cls == null){
            return def;
        }
        if (!valueMap.containsKey(key)) return def;
        Object ob = valueMap.get(key);
        return (T) new Gson().fromJson(ob.toString(), cls);
    }

    public synchronized void saveInfo(){
        // Every putValue rewrites the whole map, and commit writes synchronously.
        sh.edit().putString(getClass().getName(), new Gson().toJson(valueMap)).commit();
    }

    public synchronized void loadCache(){
        valueMap = new Gson().fromJson(sh.getString(getClass().getName(), ""), new TypeToken<ConcurrentHashMap<String, Object>>(){}.getType());
        // Nothing saved yet, or a null parse, starts an empty map.
        if (valueMap == null) valueMap = new ConcurrentHashMap<>();
    }
}
