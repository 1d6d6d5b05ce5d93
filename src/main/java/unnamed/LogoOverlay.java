/*
 * Shows a logo drawable as the single item of a lowest-priority overlay, pinned to the map view's
 * bottom-left corner rather than to its geographic point.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.List;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.R;
import ru.yandex.yandexmapkit.overlay.Overlay;
import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.ScreenPoint;

public class LogoOverlay extends Overlay {

	
	LogoOverlayItem logoItem;

	public LogoOverlay(MapController ctrl) {
		super(ctrl);
		setPriority(Byte.MIN_VALUE);
		
		Context ctx = ctrl.getContext();
		
		Drawable yaLogo = ctx.getResources().getDrawable(R.drawable.ya_logo);
		
		logoItem = new LogoOverlayItem(new GeoPoint(0, 0), yaLogo);
		
		addOverlayItem(logoItem);
		d.add(logoItem);
	}

	@Override
	public List prepareDraw() {
		// Recomputed on each prepareDraw so the item follows the view height. For example, a
		// height of 800 and a center offset Y of 20 put the item at y 770.
		float x = 0 + logoItem.getOffsetCenterX() + 10;
		float y = getMapController().getMapView().getMeasuredHeight() - logoItem.getOffsetCenterY() - 10;
		logoItem.setScreenPoint(new ScreenPoint(x, y));
		return getPrepareDrawList();
	}

}
