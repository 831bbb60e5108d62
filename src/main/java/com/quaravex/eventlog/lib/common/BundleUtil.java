package com.quaravex.eventlog.lib.common;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class BundleUtil {

    /**
     * Writes every key of the bundle with its value into one JSON object; null gives "{}".
     */
    public static String bundleToJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                try {
                    json.put(key, JSONObject.wrap(bundle.get(key)));
                } catch (JSONException e) {
                    // a key whose value cannot be written is left out
                }
            }
        }
        return json.toString();
    }
}
