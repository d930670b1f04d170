/*
 * Merges attribution values from an aa response into a map, saves the map as JSON in private
 * preferences and passes it to a static ConversionListener. On error, the unmerged map is saved
 * and a failure is reported, but only when a listener is set.
 */
package com.appsflyer;

import android.content.Context;

import com.appsflyer.internal.aa;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public class AppsFlyerLibCore {
    /**
     * Shared by every callback; while null, attribution reports are dropped.
     */
    static ConversionListener conversionListener;

    static void reportAttribution(Map<String, String> data) {
        if (conversionListener != null) {
            conversionListener.onAttribution(data);
        }
    }

    static void saveData(Context context, String key, String value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background;
        // an existing key is overwritten.
        context.getSharedPreferences("attribution", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    static final class DeepLinkCallback implements aa.Callback {
        private Map attributionData;
        /**
         * Held weakly so a pending callback does not keep the Context alive.
         */
        private WeakReference contextRef;

        DeepLinkCallback(Map data, WeakReference reference) {
            this.attributionData = data;
            this.contextRef = reference;
        }

        @Override
        public final void onResponse(Map<String, String> receivedData) {
            // A received key that already exists overwrites the earlier value, and the
            // constructor's map is changed in place.
            for (Map.Entry<String, String> entry : receivedData.entrySet()) {
                this.attributionData.put(entry.getKey(), entry.getValue());
            }
            this.storeDeepLinkAttribution(this.attributionData);
            reportAttribution(this.attributionData);
        }

        @Override
        public final void onError(String error) {
            if (conversionListener != null) {
                this.storeDeepLinkAttribution(this.attributionData);
                AFLogger.afDebugLog("Calling onAttributionFailure with:\n" + error);
                conversionListener.onAttributionFailure(error);
            }
        }

        // Persists the attribution data as JSON while the context is still alive
        private void storeDeepLinkAttribution(Map<String, String> data) {
            // Once the Context is collected, nothing is saved, but the caller still reports to the
            // listener.
            if (this.contextRef.get() != null) {
                String json = new JSONObject(data).toString();
                saveData((Context) this.contextRef.get(), "deeplinkAttribution", json);
            }
        }
    }
}
