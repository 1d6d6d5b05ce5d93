/*
 * Holds the view a map is drawn on and hands out that view and its context to overlays.
 */
package ru.yandex.yandexmapkit;

import android.content.Context;
import android.view.View;

public class MapController {
	private final View mapView;

	public MapController(View mapView) {
		this.mapView = mapView;
	}

	public View getMapView() {
		return mapView;
	}

	public Context getContext() {
		return mapView.getContext();
	}
}
