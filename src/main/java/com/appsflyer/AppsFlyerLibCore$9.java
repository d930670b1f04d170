package com.appsflyer;

import android.content.Context;

import com.appsflyer.internal.aa;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

final class AppsFlyerLibCore$9 implements aa.Callback {
    private Map attributionData;
    private WeakReference contextRef;

    AppsFlyerLibCore$9(Map data, WeakReference reference) {
        this.attributionData = data;
        this.contextRef = reference;
    }

    @Override
    public final void onResponse(Map<String, String> receivedData) {
        for (Map.Entry<String, String> entry : receivedData.entrySet()) {
            // Response entries overwrite same-key values in the constructor's map, mutating it in
            // place.
            this.attributionData.put(entry.getKey(), entry.getValue());
        }
        this.storeDeepLinkAttribution(this.attributionData);
        AppsFlyerLibCore.reportAttribution(this.attributionData);
    }

    @Override
    public final void onError(String error) {
        // Without a listener, a failure stores nothing; otherwise the unmerged data is saved
        // before the error is reported.
        if (AppsFlyerLibCore.conversionListener != null) {
            this.storeDeepLinkAttribution(this.attributionData);
            AFLogger.afDebugLog("Calling onAttributionFailure with:\n" + error);
            AppsFlyerLibCore.conversionListener.onAttributionFailure(error);
        }
    }

    // Persists the attribution data as JSON while the context is still alive
    private void storeDeepLinkAttribution(Map<String, String> data) {
        // The context is held weakly; once it is collected, nothing is saved.
        if (this.contextRef.get() != null) {
            String json = new JSONObject(data).toString();
            AppsFlyerLibCore.saveData((Context) this.contextRef.get(), "deeplinkAttribution", json);
        }
    }
}
