/*
 * Checks that a deep-link callback saves and reports a failure and then a success in order. The
 * test class registers itself as the static conversion listener and records each call as a string.
 */
package com.appsflyer;

import static org.junit.Assert.assertEquals;

import java.lang.ref.WeakReference;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkCallbackTest implements ConversionListener {
    private final List<String> received = new ArrayList<>();

    public void onAttribution(Map<String, String> data) {
        received.add("attribution " + data);
    }

    public void onAttributionFailure(String error) {
        received.add("failure " + error);
    }

    @Test
    public void savesAndReportsTheLinkOutcome() {
        var context = RuntimeEnvironment.getApplication();
        var preferences = context.getSharedPreferences("attribution", 0);
        AppsFlyerLibCore.conversionListener = this;
        var callback = new AppsFlyerLibCore.DeepLinkCallback(new HashMap<>(), new WeakReference<>(context));
        // With a listener set, the failure saves the still-empty map as "{}" before reporting it.
        callback.onError("x");
        assertEquals("{}", preferences.getString("deeplinkAttribution", null));
        // The response merges into that same map, so its JSON overwrites the earlier saved value.
        callback.onResponse(Map.of("k", "v"));
        assertEquals(List.of("failure x", "attribution {k=v}"), received);
        assertEquals("{\"k\":\"v\"}", preferences.getString("deeplinkAttribution", null));
    }
}
