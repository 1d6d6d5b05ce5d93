/*
 * A map layer holding a controller, a priority and items. Drawing code asks prepareDraw for the
 * list in d and draws what it holds.
 */
package ru.yandex.yandexmapkit.overlay;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexmapkit.MapController;

/** A layer of items over the map. */
public class Overlay {
	private final MapController mapController;
	private final List items = new ArrayList();
	private byte priority;
	/** The items to draw. */
	protected List d = new ArrayList();

	public Overlay(MapController mapController) {
		this.mapController = mapController;
	}

	public MapController getMapController() {
		return mapController;
	}

	public void setPriority(byte priority) {
		this.priority = priority;
	}

	public void addOverlayItem(OverlayItem item) {
		items.add(item);
	}

	public List getPrepareDrawList() {
		// Hands back the live list d itself, so later changes to d show through to whoever holds
		// it.
		return d;
	}

	/** Places the items to draw and returns them. */
	public List prepareDraw() {
		return getPrepareDrawList();
	}
}
