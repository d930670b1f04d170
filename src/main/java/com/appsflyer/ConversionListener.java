/*
 * Receives attribution outcomes: a string map on success, or an error message.
 */
package com.appsflyer;

import java.util.Map;

public interface ConversionListener {
    void onAttribution(Map<String, String> data);

    void onAttributionFailure(String error);
}
