/*
 * Stand-in for Google's Places compat library, which no registry here serves. It predicts the
 * addresses holding the query in the filter's country, those inside the bounds first, from the file
 * in the system property places.file, a line each as placeId|country|lat|lng|full address. Tasks
 * come back complete: nothing runs the main looper while a provider query waits.
 */
package com.google.android.libraries.places.compat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class GeoDataClient {
    public Task<AutocompletePredictionBufferResponse> getAutocompletePredictions(String query,
            LatLngBounds bounds, AutocompleteFilter filter) {
        String file = System.getProperty("places.file");
        if (file == null) {
            return Tasks.forException(new IOException("places.file is not set"));
        }
        AutocompletePredictionBufferResponse inside = new AutocompletePredictionBufferResponse();
        List<AutocompletePrediction> outside = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(Paths.get(file))) {
                String[] f = line.split("\\|", 5);
                if (f[1].equalsIgnoreCase(filter.country) && f[4].toUpperCase().contains(query.toUpperCase())) {
                    LatLng at = new LatLng(Double.parseDouble(f[2]), Double.parseDouble(f[3]));
                    (bounds.contains(at) ? inside : outside).add(new AutocompletePrediction(f[0], f[4]));
                }
            }
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        inside.addAll(outside);
        return Tasks.forResult(inside);
    }
}
