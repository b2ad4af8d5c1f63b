/*
 * The asset is read and parsed on the first showPCAPicker call, which also builds the picker and
 * its nested name lists; later calls reuse that picker. The selection callback looks the chosen
 * indexes up in the parsed array again to get ids. showPCAPicker needs the activity, so it must
 * not be called after onDestroy.
 */
package com.belveren.perrys.util;

import android.app.Activity;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / district picker over the bundled assets/pca.json: an array of provinces
 * {@code {id, name, city: [{id, name, area: [{id, name}]}]}}. The wheels show the names; the
 * listener gets the ids.
 */
public class PCAJsonDataActivityHelper {
    static final String PCA_FILE = "pca.json";

    public interface PCASelectListner {
        void onSelect(String provinceId, String cityId, String areaId);
    }

    private Activity activity;
    private PCASelectListner selectListner;
    private OptionsPickerView pickerView;
    private JSONArray provinces;

    public PCAJsonDataActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public void showPCAPicker(PCASelectListner listner) {
        // The listener lives in a field, not in the picker's closure, so the picker built on the
        // first call reports to the listener of the latest call.
        selectListner = listner;
        if (pickerView == null) {
            provinces = readProvinces();
            pickerView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The name lists follow the JSON arrays' order, so the wheel indexes pick the
                    // matching objects: options 0, 2, 1 give province 0, its city 2, and that
                    // city's area 1.
                    JSONObject province = provinces.optJSONObject(options1);
                    JSONObject city = province.optJSONArray("city").optJSONObject(options2);
                    JSONObject area = city.optJSONArray("area").optJSONObject(options3);
                    if (selectListner != null) {
                        selectListner.onSelect(province.optString("id"), city.optString("id"), area.optString("id"));
                    }
                }
            }).setTitleText("选择省市区").build();
            List<String> provinceNames = new ArrayList<>();
            List<List<String>> cityNames = new ArrayList<>();
            List<List<List<String>>> areaNames = new ArrayList<>();
            // provinceNames[p], cityNames[p][c] and areaNames[p][c][a] line up with
            // provinces[p].city[c].area[a]. Every province needs a city array and every city an
            // area array, since optJSONArray gives null otherwise.
            for (int p = 0; p < provinces.length(); p++) {
                JSONObject province = provinces.optJSONObject(p);
                provinceNames.add(province.optString("name"));
                List<String> cities = new ArrayList<>();
                List<List<String>> cityAreas = new ArrayList<>();
                JSONArray cityArray = province.optJSONArray("city");
                for (int c = 0; c < cityArray.length(); c++) {
                    JSONObject city = cityArray.optJSONObject(c);
                    cities.add(city.optString("name"));
                    List<String> areas = new ArrayList<>();
                    JSONArray areaArray = city.optJSONArray("area");
                    for (int a = 0; a < areaArray.length(); a++) {
                        areas.add(areaArray.optJSONObject(a).optString("name"));
                    }
                    cityAreas.add(areas);
                }
                cityNames.add(cities);
                areaNames.add(cityAreas);
            }
            pickerView.setPicker(provinceNames, cityNames, areaNames);
        }
        pickerView.show();
    }

    /**
     * Lets go of the activity, the picker and the data.
     */
    public void onDestroy() {
        selectListner = null;
        pickerView = null;
        provinces = null;
        activity = null;
    }

    private JSONArray readProvinces() {
        try (InputStream in = activity.getAssets().open(PCA_FILE)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies the asset in chunks of up to 4096 bytes until read stops returning data.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            // Decoding after the whole file is collected keeps a multibyte character split across
            // two chunks intact.
            return new JSONArray(bytes.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            // A missing or malformed asset fails the call with an unchecked exception carrying the
            // cause, rather than showing an empty picker.
            throw new IllegalStateException("assets/" + PCA_FILE + " cannot be read", e);
        }
    }
}
