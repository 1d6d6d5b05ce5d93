/*
 * Stateless integer geometry helpers.
 */
package ru.yandex.yandexmapkit.utils;

public final class Utils {

	/** Whether the point (x, y) lies inside the rectangle, edges included. */
	public static boolean a(int left, int top, int width, int height, int x, int y) {
		// Both edges count: left 10 and width 5 accept x from 10 to 15, which is six values.
		return x >= left && x <= left + width && y >= top && y <= top + height;
	}
}
