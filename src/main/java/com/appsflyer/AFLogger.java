/*
 * Writes debug messages to the Android log under the tag "AFLogger".
 */
package com.appsflyer;

import android.util.Log;

public class AFLogger {
    public static void afDebugLog(String message) {
        Log.d("AFLogger", message);
    }
}
