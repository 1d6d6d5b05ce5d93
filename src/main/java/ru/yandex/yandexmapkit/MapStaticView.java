/*
 * A plain View with no drawing of its own; per MapViewsTest, StaticViewHandler invalidates it on
 * message 0 to redraw the map.
 */
package ru.yandex.yandexmapkit;

import android.content.Context;
import android.view.View;

/** The view the map is drawn on statically. The map renderer is not part of this library. */
public class MapStaticView extends View {

	public MapStaticView(Context context) {
		super(context);
	}
}
