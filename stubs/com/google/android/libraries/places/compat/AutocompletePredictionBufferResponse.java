// Stand-in for Google's Places compat library (see GeoDataClient).
package com.google.android.libraries.places.compat;

import java.util.ArrayList;

public class AutocompletePredictionBufferResponse extends ArrayList<AutocompletePrediction> {
    public void release() {
        clear();
    }
}
