// Stand-in for Google's Places compat library (see GeoDataClient).
package com.google.android.libraries.places.compat;

public class AutocompleteFilter {
    String country;

    public static class Builder {
        private final AutocompleteFilter filter = new AutocompleteFilter();

        // The file holds only addresses.
        public Builder setTypeFilter(int typeFilter) {
            return this;
        }

        public Builder setCountry(String country) {
            filter.country = country;
            return this;
        }

        public AutocompleteFilter build() {
            return filter;
        }
    }
}
