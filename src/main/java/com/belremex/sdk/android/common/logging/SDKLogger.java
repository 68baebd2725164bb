/*
 * Error-level logging that passes the tag, message and throwable unchanged to Log.e.
 */
package com.belremex.sdk.android.common.logging;

import android.util.Log;

/** Writes to Android's log. */
public class SDKLogger {
    public void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
