/*
 * An overlay holding the user's latest position and an on/off state flag. Its two LocationSource
 * objects, one per provider, write the position through setPosition and then call e to redraw.
 * LocationOverlayHandlerTest drives it through handler messages.
 */
package ru.yandex.yandexmapkit.overlay.location;

import android.content.Context;
import android.location.LocationManager;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.overlay.Overlay;
import ru.yandex.yandexmapkit.utils.GeoPoint;

/** The user's position on the map, taken from the GPS and network location providers. */
public class MyLocationOverlay extends Overlay {
	/**
	 * Built during field initialisation with this; a source only stores the reference, so the
	 * partly built overlay is not used yet.
	 */
	private final LocationSource gps = new LocationSource(this, LocationManager.GPS_PROVIDER);
	private final LocationSource network = new LocationSource(this, LocationManager.NETWORK_PROVIDER);
	private boolean state;
	private GeoPoint position;

	public MyLocationOverlay(MapController mapController) {
		super(mapController);
	}

	public Context c() {
		return getMapController().getContext();
	}

	/** Redraws the map. */
	public void e() {
		// postInvalidate queues the redraw for the UI thread, so this may be called from any
		// thread.
		getMapController().getMapView().postInvalidate();
	}

	public void a(boolean state) {
		// Only stores the flag that getState reads; nothing here redraws.
		this.state = state;
	}

	public boolean getState() {
		return state;
	}

	public LocationSource i() {
		return gps;
	}

	public LocationSource j() {
		return network;
	}

	public GeoPoint getPosition() {
		return position;
	}

	void setPosition(GeoPoint position) {
		this.position = position;
	}
}
