/*
 * Plays a short app run and prints each result. It sets up a laid-out 480 by 800 static map view
 * and places the logo overlay on it. It then feeds a tap and a drag to the zoom gesture listener
 * and prints the locale tag and the API host settings. Nothing is asserted; the printed lines are
 * the whole output.
 */
package example;

import android.app.Activity;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.MapStaticView;
import ru.yandex.yandexmapkit.overlay.OverlayItem;
import unnamed.ApiHosts;
import unnamed.LocaleHeaderBuilder;
import unnamed.LogoOverlay;
import unnamed.MapGestureCallback;
import unnamed.ZoomGestureListener;

/** The library's start: an app's use of it, played under Robolectric. It prints, and asserts nothing. */
@RunWith(RobolectricTestRunner.class)
public class MapExample {

	/** The app's callback: prints each gesture it gets. */
	static class PrintingCallback implements MapGestureCallback {
		/**
		 * Prints the gesture name followed by its arguments in brackets, for example onDown
		 * [100.0, 200.0].
		 */
		private static void say(String gesture, float... values) {
			System.out.println("  " + gesture + " " + Arrays.toString(values));
		}

		public void onDown(float x, float y) { say("onDown", x, y); }
		public void onUp(float x, float y) { say("onUp", x, y); }
		public void onSingleTapUp(float x, float y) { say("onSingleTapUp", x, y); }
		public void onLongPress(float x, float y) { say("onLongPress", x, y); }
		public void onDoubleTap(float x, float y) { say("onDoubleTap", x, y); }
		public void onTwoFingersSingleTap(float x, float y) { say("onTwoFingersSingleTap", x, y); }
		public void onScroll(float dx, float dy, float x, float y) { say("onScroll", dx, dy, x, y); }
		public void onFling(float vx, float vy) { say("onFling", vx, vy); }
		public void onScaleBegin(float x, float y) { say("onScaleBegin", x, y); }
		public void onScale(float x, float y, float scale) { say("onScale", x, y, scale); }
		public void onScaleEnd() { say("onScaleEnd"); }
	}

	private static MotionEvent touch(long time, int action, float x, float y) {
		// A one-pointer event with down time 0, marked as coming from the touchscreen like real
		// finger input.
		MotionEvent event = MotionEvent.obtain(0, time, action, x, y, 0);
		event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
		return event;
	}

	@Test
	public void run() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		MapStaticView mapView = new MapStaticView(activity);
		activity.setContentView(mapView);
		// Measured and laid out at 480 by 800 so the logo can be placed from the view's size.
		// MapViewsTest expects the logo 10 pixels plus half its size in from the left and bottom
		// edges.
		mapView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		mapView.layout(0, 0, 480, 800);
		MapController controller = new MapController(mapView);

		// The logo overlay's draw list holds its one logo item, which already has a screen point.
		OverlayItem logo = (OverlayItem) new LogoOverlay(controller).prepareDraw().get(0);
		System.out.println("Logo on a 480 x 800 map at " + logo.getScreenPoint().getX() + ", " + logo.getScreenPoint().getY());

		ZoomGestureListener gestures = new ZoomGestureListener(activity, new PrintingCallback());
		System.out.println("A tap at 100, 200:");
		// Going by the rules GestureListenersTest pins, this tap prints onDown and then
		// onSingleTapUp at 100, 200.
		gestures.handleTouch(touch(0, MotionEvent.ACTION_DOWN, 100, 200));
		gestures.handleTouch(touch(50, MotionEvent.ACTION_UP, 100, 200));
		System.out.println("A drag from 100, 200 to 160, 240:");
		// This down comes 950 ms after the tap's up.
		gestures.handleTouch(touch(1000, MotionEvent.ACTION_DOWN, 100, 200));
		// The first move is not scrolled.
		gestures.handleTouch(touch(1020, MotionEvent.ACTION_MOVE, 120, 210));
		// This move should print onScroll with -40, -30 at the earlier point 120, 210, and the
		// quick up that follows should give an onFling.
		gestures.handleTouch(touch(1040, MotionEvent.ACTION_MOVE, 160, 240));
		gestures.handleTouch(touch(1060, MotionEvent.ACTION_UP, 160, 240));

		// Prints the values that ApiTest checks: the locale tag built from the activity's
		// configuration, then the ApiHosts settings.
		System.out.println("Locale tag: " + LocaleHeaderBuilder.getLocaleTag(activity));
		System.out.println("API host: " + ApiHosts.getHost() + ", version " + ApiHosts.getApiVersion()
				+ ", mobile API: " + ApiHosts.isMobileApi());
	}
}
