/*
 * Serves address suggestions to an Android search box as a read-only content provider. query
 * builds a three-column MatrixCursor (row id, display text, intent data id). When it gets no
 * projection, no selection and a null or "SEARCH_SUGGEST_QUERY" last path segment, it returns one
 * "current location" row. Otherwise it blocks on a US-filtered Places autocomplete request bounded
 * around the location from AppraiserSearchHelper. It then adds one row per prediction and caches
 * each place id with its address for later form filling. Insert, update, delete and getType do
 * nothing.
 */
package com.belremex.sdk.android.ui.appraisersearch_ap;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;

import com.belremex.sdk.android.common.LatLong;
import com.belremex.sdk.android.common.logging.SDKLogger;
import com.belremex.sdk.android.common.logging.SDKLoggerFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.AutocompletePrediction;
import com.google.android.libraries.places.compat.AutocompletePredictionBufferResponse;
import com.google.android.libraries.places.compat.Places;
import com.google.maps.android.SphericalUtil;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AddressSuggestionProvider extends ContentProvider {
    private final static String TAG = "ADDR_PROVIDER";

    /**
     * getFullText applies this style to the matched parts of a prediction; toString then drops all
     * spans, so only plain text is kept.
     */
    private final static CharacterStyle STYLE_NORMAL = new StyleSpan(Typeface.NORMAL);
    /**
     * In meters, as SphericalUtil.computeOffset expects: 16093.4 m is 10 × 1609.34 m, ten miles.
     */
    private double RADIUS = 16093.4;
    /**
     * Milliseconds; used as the await limit for the autocomplete task.
     */
    private int DATA_TIMEOUT = 5000;
    private SDKLogger log = SDKLoggerFactory.getLogger();

    @Override
    public boolean onCreate() {
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        // These columns are what the search suggestion UI reads: a row id, the line shown, and the
        // value passed as intent data id when a row is picked.
        MatrixCursor cursor = new MatrixCursor(new String[]{
                BaseColumns._ID,
                SearchManager.SUGGEST_COLUMN_TEXT_1,
                SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID
        });

        String lastSegment = uri.getLastPathSegment();
        // Uppercasing makes the placeholder comparison below case-insensitive, and the uppercased
        // text is also what gets sent to autocomplete.
        String query = lastSegment == null ? null : lastSegment.toUpperCase();
        int count = 0;

        if (projection == null && selection == null && (query == null || "SEARCH_SUGGEST_QUERY".equals(query))) {
            // Add current location row
            cursor.addRow(new Object[]{
                    count,
                    getContext().getString(R.string.hint_appraiser_search_current_location),
                    "CURRENT_LOCATION_ID"
            });
        } else {
            // Create bounding box to search for addresses
            LatLong latLong = AppraiserSearchHelper.getLatLong(getContext());
            LatLng latLng = new LatLng(latLong.getLatitude(), latLong.getLongitude());

            // Offsets to the north, east, south and west at 0, 90, 180 and 270 degrees make a box
            // about 20 miles across, centred on the stored location.
            LatLngBounds bounds = new LatLngBounds.Builder()
                    .include(SphericalUtil.computeOffset(latLng, RADIUS, 0))
                    .include(SphericalUtil.computeOffset(latLng, RADIUS, 90))
                    .include(SphericalUtil.computeOffset(latLng, RADIUS, 180))
                    .include(SphericalUtil.computeOffset(latLng, RADIUS, 270))
                    .build();

            Task<AutocompletePredictionBufferResponse> results = Places.getGeoDataClient(getContext())
                    .getAutocompletePredictions(query, bounds,
                            new AutocompleteFilter.Builder()
                                    .setTypeFilter(1005)
                                    .setCountry("US")
                                    .build());

            // Wait for results
            AutocompletePredictionBufferResponse autocompletePredictions = null;

            try {
                // Blocks the calling thread for up to 5000 ms. On timeout, failure or
                // interruption, autocompletePredictions stays null and the cursor comes back with
                // no rows.
                autocompletePredictions = Tasks.await(results, DATA_TIMEOUT, TimeUnit.MILLISECONDS);
            } catch (ExecutionException e) {
                log.e(TAG, "query: ", e);
            } catch (InterruptedException e) {
                log.e(TAG, "query: ", e);
                // Restores the interrupt flag cleared by catching the exception, so code further
                // up can still see it.
                Thread.currentThread().interrupt();
            } catch (TimeoutException e) {
                log.e(TAG, "query: ", e);
            }

            if (autocompletePredictions != null) {
                for (AutocompletePrediction prediction : autocompletePredictions) {
                    String address = prediction.getFullText(STYLE_NORMAL).toString();

                    // The ids count up from 0, so three predictions get ids 0, 1 and 2. The place
                    // id is both the intent data and the cache key, which lets a picked row find
                    // its address.
                    cursor.addRow(new Object[]{
                            count++,
                            address,
                            prediction.getPlaceId()
                    });

                    // Store address lookup for populating form
                    AppraiserSearchHelper.getRecommendedAddressCache().put(
                            prediction.getPlaceId(),
                            new GoogleLocationCache(prediction.getPlaceId(), address)
                    );
                }

                // The buffer is released only after the loop, because every row and cache entry is
                // built from it first.
                autocompletePredictions.release();
            }
        }

        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public void shutdown() {
        super.shutdown();
    }
}
