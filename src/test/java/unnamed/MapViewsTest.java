/*
 * Checks three things: the logo's placement on a 480 by 800 view, that StaticViewHandler redraws
 * only for message 0, and that SurfaceViewHandler repaints once and then ends its own looper
 * thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.MapStaticView;
import ru.yandex.yandexmapkit.MapSurfaceView;
import ru.yandex.yandexmapkit.R;
import ru.yandex.yandexmapkit.overlay.OverlayItem;

@RunWith(RobolectricTestRunner.class)
public class MapViewsTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void logoSitsTenPixelsOffTheLeftAndBottomEdges() {
		MapStaticView view = new MapStaticView(context);
		// The view is only measured, never laid out, yet the expected y is based on 800, so the
		// placement is taken from the measured size.
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		Drawable logo = context.getDrawable(R.drawable.ya_logo);
		LogoOverlay overlay = new LogoOverlay(new MapController(view));

		OverlayItem item = (OverlayItem) overlay.prepareDraw().get(0);

		// A second prepareDraw gives the same one-item list, so repeat calls do not add the logo
		// again.
		assertEquals(Collections.singletonList(item), overlay.prepareDraw());
		// x is half the logo width plus 10, so the centre sits 10 px in from the left edge; y
		// likewise sits 10 px up from the bottom.
		assertEquals(logo.getIntrinsicWidth() / 2 + 10, item.getScreenPoint().getX(), 0);
		assertEquals(800 - logo.getIntrinsicHeight() / 2 - 10, item.getScreenPoint().getY(), 0);
	}

	@Test
	public void staticViewRedrawsOnMessageZeroOnly() {
		MapStaticView view = new MapStaticView(context);
		StaticViewHandler handler = new StaticViewHandler(view);
		handler.sendEmptyMessage(3);
		shadowOf(Looper.getMainLooper()).idle();
		// Message 3 is ignored, so the view is not invalidated.
		assertFalse(shadowOf(view).wasInvalidated());
		handler.sendEmptyMessage(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(view).wasInvalidated());
	}

	@Test
	public void surfaceRepaintsThenQuitsItsDrawingThread() throws Exception {
		AtomicInteger repaints = new AtomicInteger();
		MapSurfaceView view = new MapSurfaceView(context) {
			@Override
			public void doRepaint() {
				super.doRepaint();
				repaints.incrementAndGet();
			}
		};
		// A one-slot array lets the lambda set the handler. The handler is created after
		// Looper.prepare so that it binds to the drawing thread's looper.
		SurfaceViewHandler[] handler = new SurfaceViewHandler[1];
		Thread drawing = new Thread(() -> {
			Looper.prepare();
			handler[0] = new SurfaceViewHandler(view);
			handler[0].sendEmptyMessage(0);
			// Message 1 runs doQuit on this thread, which ends Looper.loop after message 0's
			// repaint.
			handler[0].sendEmptyMessage(1);
			Looper.loop();
		});
		drawing.start();
		// Waits at most 5 s; a thread still alive after that means the loop never quit.
		drawing.join(5000);
		assertFalse(drawing.isAlive());
		// Exactly one repaint, from message 0 only.
		assertEquals(1, repaints.get());
	}
}
