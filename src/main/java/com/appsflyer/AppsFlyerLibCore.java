package com.appsflyer;

import android.content.Context;

import java.util.Map;

public class AppsFlyerLibCore {
    static ConversionListener conversionListener;

    static void reportAttribution(Map<String, String> data) {
        if (conversionListener != null) {
            conversionListener.onAttribution(data);
        }
    }

    static void saveData(Context context, String key, String value) {
        context.getSharedPreferences("attribution", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
