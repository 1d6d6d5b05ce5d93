/*
 * Reads one provider's last known fix and pushes it into its MyLocationOverlay, which then redraws
 * the map.
 */
package ru.yandex.yandexmapkit.overlay.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import ru.yandex.yandexmapkit.utils.GeoPoint;

/** One location provider feeding a MyLocationOverlay. */
public class LocationSource {
	private final MyLocationOverlay overlay;
	private final String provider;

	LocationSource(MyLocationOverlay overlay, String provider) {
		this.overlay = overlay;
		this.provider = provider;
	}

	/** Takes the provider's last known location, when there is one, into the overlay. */
	public void a() {
		// The LocationManager comes from the overlay's map context; with no fix for this provider
		// nothing changes and no redraw is asked for.
		LocationManager manager = (LocationManager) overlay.c().getSystemService(Context.LOCATION_SERVICE);
		Location location = manager.getLastKnownLocation(provider);
		if (location != null) {
			overlay.setPosition(new GeoPoint(location.getLatitude(), location.getLongitude()));
			// The position is set first, so the redraw already sees the new point.
			overlay.e();
		}
	}
}
