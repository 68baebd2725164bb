/*
 * Hands out a new SDKLogger on every call, so nothing is shared.
 */
package com.belremex.sdk.android.common.logging;

public class SDKLoggerFactory {
    public static SDKLogger getLogger() {
        return new SDKLogger();
    }
}
