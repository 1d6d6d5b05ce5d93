/*
 * A SurfaceView driven from its own looper thread by SurfaceViewHandler: message 0 repaints a
 * frame, and message 1 ends that thread's loop.
 */
package ru.yandex.yandexmapkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.SurfaceView;

/**
 * The surface the map is drawn on from a drawing thread. Stand-in: the map renderer is not part of
 * this library, so a frame is one plain colour.
 */
public class MapSurfaceView extends SurfaceView {

	public MapSurfaceView(Context context) {
		super(context);
	}

	/** Draws a frame on the surface, when the surface gives a canvas. */
	public void doRepaint() {
		Canvas canvas = getHolder().lockCanvas();
		// lockCanvas gives null while the surface is not ready, and then the frame is skipped;
		// unlock is only called after a lock succeeded.
		if (canvas != null) {
			canvas.drawColor(Color.LTGRAY);
			getHolder().unlockCanvasAndPost(canvas);
		}
	}

	/** Called on the drawing thread: ends its loop. */
	public void doQuit() {
		// Quits the calling thread's looper, so it must run on the drawing thread and not on the
		// main one.
		Looper.myLooper().quit();
	}
}
