/*
 * Pins a drawable to a geographic point; layout code stores where the drawable's centre lands on
 * screen in screenPoint.
 */
package ru.yandex.yandexmapkit.overlay;

import android.graphics.drawable.Drawable;

import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.ScreenPoint;

/** A drawable on the map; its screen point is the drawable's centre. */
public class OverlayItem {
	private final GeoPoint geoPoint;
	private final Drawable drawable;
	private ScreenPoint screenPoint;

	public OverlayItem(GeoPoint geoPoint, Drawable drawable) {
		this.geoPoint = geoPoint;
		this.drawable = drawable;
	}

	public int getOffsetCenterX() {
		// Half the intrinsic width, truncated: 25 gives 12, and a drawable with no intrinsic size
		// (-1) gives 0.
		return drawable.getIntrinsicWidth() / 2;
	}

	public int getOffsetCenterY() {
		return drawable.getIntrinsicHeight() / 2;
	}

	public ScreenPoint getScreenPoint() {
		// Null until setScreenPoint has been called.
		return screenPoint;
	}

	public void setScreenPoint(ScreenPoint screenPoint) {
		this.screenPoint = screenPoint;
	}
}
