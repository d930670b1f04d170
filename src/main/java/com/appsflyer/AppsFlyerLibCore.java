package com.appsflyer;

import android.content.Context;

import java.util.Map;

public class AppsFlyerLibCore {
    static ConversionListener г;

    static void access$9200(Map<String, String> data) {
        if (г != null) {
            г.onAttribution(data);
        }
    }

    static void access$10100(Context context, String key, String value) {
        context.getSharedPreferences("attribution", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
