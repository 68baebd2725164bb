package com.belremex.sdk.android.ui.appraisersearch_ap;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class AddressSuggestionProviderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Queries off the main thread, as Android does; a row each as "_ID|text|data id". */
    private List<String> query(String text) throws Exception {
        // The authority is the provider's class name. An empty text leaves the path at
        // search_suggest_query, while "/main st" adds the typed text as one more path segment.
        Uri uri = Uri.parse("content://" + AddressSuggestionProvider.class.getName() + "/search_suggest_query" + text);
        return Executors.newSingleThreadExecutor().submit(() -> {
            List<String> rows = new ArrayList<>();
            try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
                while (c.moveToNext()) {
                    rows.add(c.getInt(0) + "|" + c.getString(1) + "|" + c.getString(2));
                }
            }
            return rows;
        }).get();
    }

    @Test
    public void emptyBoxOffersCurrentLocation() throws Exception {
        assertEquals(List.of("0|" + context.getString(R.string.hint_appraiser_search_current_location)
                + "|CURRENT_LOCATION_ID"), query(""));
    }

    @Test
    public void typedTextListsUsMatchesInsideTheBoxFirst() throws Exception {
        // commit writes synchronously, so the point 40, -75, which
        // AppraiserSearchHelper.getLatLong reads from these preferences, is stored before the
        // query runs.
        context.getSharedPreferences("appraiser_search", 0).edit()
                .putFloat("latitude", 40f).putFloat("longitude", -75f).commit();
        System.setProperty("places.file", Files.write(Files.createTempFile("places", ""), List.of(
                "far|US|41|-75|1 Main St", "oak|US|40|-75|2 Oak Ave", "ca|CA|40|-75|3 Main St",
                "near|US|40.1|-75.1|4 Main St")).toString());

        // oak fails the text match and ca fails the US filter. near comes before far, so the
        // provider's bounds must hold 40.1, -75.1 but not 41, -75.
        assertEquals(List.of("0|4 Main St|near", "1|1 Main St|far"), query("/main st"));
        assertEquals("1 Main St", AppraiserSearchHelper.getRecommendedAddressCache().get("far").getAddress());
    }

    @Test
    public void failingPlacesGivesNoRowsAndLogsTheError() throws Exception {
        // Without the property, GeoDataClient returns a failed task carrying an IOException.
        System.clearProperty("places.file");

        assertEquals(List.of(), query("/main st"));
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("ADDR_PROVIDER").get(0).type);
    }
}
