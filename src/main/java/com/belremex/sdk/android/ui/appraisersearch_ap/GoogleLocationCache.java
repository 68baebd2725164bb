/*
 * Immutable pair of place ID and address text; AppraiserSearchHelper holds these in a shared
 * concurrent map, which the tests read by place ID.
 */
package com.belremex.sdk.android.ui.appraisersearch_ap;

/** A suggested address, for the address form. */
public class GoogleLocationCache {
    private final String placeId;
    private final String address;

    public GoogleLocationCache(String placeId, String address) {
        this.placeId = placeId;
        this.address = address;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getAddress() {
        return address;
    }
}
