/*
 * An OverlayItem subtype with no behaviour of its own; it only passes its arguments up.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.utils.GeoPoint;

public class LogoOverlayItem extends OverlayItem {

	public LogoOverlayItem(GeoPoint point, Drawable drawable) {
		super(point, drawable);
	}
}
