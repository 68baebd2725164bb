package com.belremex.sdk.android.ui.appraisersearch_ap;

import android.content.Context;
import android.content.SharedPreferences;

import com.belremex.sdk.android.common.LatLong;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppraiserSearchHelper {
    // Filled on binder threads, read by the address form.
    private static final Map<String, GoogleLocationCache> RECOMMENDED_ADDRESS_CACHE = new ConcurrentHashMap<>();

    /** The location that the appraiser search screen saves. */
    public static LatLong getLatLong(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("appraiser_search", Context.MODE_PRIVATE);
        return new LatLong(prefs.getFloat("latitude", 0f), prefs.getFloat("longitude", 0f));
    }

    public static Map<String, GoogleLocationCache> getRecommendedAddressCache() {
        return RECOMMENDED_ADDRESS_CACHE;
    }
}
