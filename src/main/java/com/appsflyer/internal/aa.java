/*
 * Declares the callback contract for a result: a data map or an error.
 */
package com.appsflyer.internal;

import java.util.Map;

public class aa {
    public interface Callback {
        void onResponse(Map<String, String> data);

        void onError(String error);
    }
}
