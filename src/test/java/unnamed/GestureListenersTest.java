/*
 * Feeds hand-built touch sequences to BaseGestureListener and ZoomGestureListener and checks the
 * exact gesture callbacks, in order, through a recording proxy. Event times are set by hand. Only
 * the pinch test also waits on the wall clock, and the long-press test advances the main looper's
 * virtual clock. expect checks and then clears the record, so one test can check in stages. JUnit
 * makes a new instance for each test, so zoom and calls start fresh every time.
 */
package unnamed;

import static android.view.MotionEvent.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GestureListenersTest {
	/**
	 * Pointer index 1 going down, which is the second finger; SECOND_UP is the same finger
	 * lifting.
	 */
	private static final int SECOND_DOWN = ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT;
	private static final int SECOND_UP = ACTION_POINTER_UP | 1 << ACTION_POINTER_INDEX_SHIFT;

	/** Each callback, as its name and arguments. */
	private final List<String> calls = new ArrayList<>();
	/**
	 * Records each call as its method name plus arguments, for example onDown[10.0, 20.0].
	 * onScaleEnd has no arguments, so args is null and only the name is kept. Returning null fits
	 * because every callback method is void.
	 */
	private final MapGestureCallback recorder = (MapGestureCallback) Proxy.newProxyInstance(
			getClass().getClassLoader(), new Class<?>[] {MapGestureCallback.class}, (proxy, method, args) -> {
				calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
				return null;
			});
	private final ZoomGestureListener zoom = new ZoomGestureListener(RuntimeEnvironment.getApplication(), recorder);

	/** A touch at time t whose pointers stand at the (x, y) pairs given. */
	private static MotionEvent event(long t, int action, float... xy) {
		// Two values make one pointer, so an odd last value is dropped by the integer division.
		// Pointer ids run 0, 1, ... in order.
		PointerProperties[] properties = new PointerProperties[xy.length / 2];
		PointerCoords[] coords = new PointerCoords[xy.length / 2];
		for (int i = 0; i < properties.length; i++) {
			properties[i] = new PointerProperties();
			properties[i].id = i;
			coords[i] = new PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		return MotionEvent.obtain(0, t, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0,
				InputDevice.SOURCE_TOUCHSCREEN, 0);
	}

	private static void feed(BaseGestureListener listener, MotionEvent... events) {
		for (MotionEvent event : events) {
			listener.handleTouch(event);
		}
	}

	private void expect(String... expected) {
		// Compares the whole record in order, so an extra or missing callback fails the test just
		// like a wrong one.
		assertEquals(Arrays.asList(expected), calls);
		calls.clear();
	}

	@Test
	public void baseReportsTapThenDoubleTapOnQuickSecondDown() {
		// The second down comes 100 ms after the up. The base listener reports the double tap on
		// that down and gives no onDown for it.
		feed(new BaseGestureListener(RuntimeEnvironment.getApplication(), recorder),
				event(0, ACTION_DOWN, 10, 20), event(50, ACTION_UP, 10, 20), event(150, ACTION_DOWN, 10, 20));
		expect("onDown[10.0, 20.0]", "onSingleTapUp[10.0, 20.0]", "onDoubleTap[10.0, 20.0]");
	}

	@Test
	public void baseReportsSlowDragWithUpAndSkipsAMissingCallback() {
		// The finger moves 50 px in the first 20 ms and then rests 380 ms. The -50 is 10 minus 60,
		// reported at the down point, and the calls end with onUp and no onFling.
		MotionEvent[] drag = {event(0, ACTION_DOWN, 10, 20), event(20, ACTION_MOVE, 60, 20),
				event(400, ACTION_MOVE, 60, 20), event(460, ACTION_UP, 60, 20)};
		// A null callback must be tolerated: the whole drag runs through without recording
		// anything.
		feed(new BaseGestureListener(RuntimeEnvironment.getApplication(), null), drag);
		feed(new BaseGestureListener(RuntimeEnvironment.getApplication(), recorder), drag);
		expect("onDown[10.0, 20.0]", "onScroll[-50.0, 0.0, 10.0, 20.0]", "onUp[60.0, 20.0]");
	}

	@Test
	public void pinchScalesAtTheMidpointAndEndsWhenAFingerLifts() throws InterruptedException {
		// The midpoint of 100 and 200 is 150, which is where scaling begins.
		feed(zoom, event(0, ACTION_DOWN, 100, 100), event(10, SECOND_DOWN, 100, 100, 200, 100));
		Thread.sleep(300); // still moving after 250 ms: no two-finger tap at the end
		// The span grows from 100 to 150 px, giving scale 1.5 at the new midpoint 175.
		feed(zoom, event(400, ACTION_MOVE, 100, 100, 250, 100), event(410, SECOND_UP, 100, 100, 250, 100),
				event(420, ACTION_UP, 100, 100));
		expect("onDown[100.0, 100.0]", "onScaleBegin[150.0, 100.0]", "onScale[175.0, 100.0, 1.5]", "onScaleEnd",
				"onUp[100.0, 100.0]");
	}

	@Test
	public void quickTwoFingerTapReportsItsMidpoint() {
		// The second finger is down only 20 ms and does not move. The scale begin and end pair is
		// therefore followed by a two-finger tap at its midpoint 150, 100.
		feed(zoom, event(0, ACTION_DOWN, 100, 100), event(10, SECOND_DOWN, 100, 100, 200, 100),
				event(30, SECOND_UP, 100, 100, 200, 100), event(40, ACTION_UP, 100, 100));
		expect("onDown[100.0, 100.0]", "onScaleBegin[150.0, 100.0]", "onScaleEnd",
				"onTwoFingersSingleTap[150.0, 100.0]", "onUp[100.0, 100.0]");
	}

	@Test
	public void dragScrollsNegatedAfterTheFirstMoveAndOnlyThenFlings() {
		// With a single move nothing is scrolled, and the quick up gives no fling either.
		feed(zoom, event(0, ACTION_DOWN, 100, 100), event(10, ACTION_MOVE, 130, 100), event(20, ACTION_UP, 130, 100));
		expect("onDown[100.0, 100.0]");
		// The scroll comes from the second move, 110 to 130: -20 wide, y negated from 0 to -0.0,
		// at the earlier point 110. The fling velocity is not pinned; expect reuses the recorded
		// string, so only its prefix is checked.
		feed(zoom, event(1000, ACTION_DOWN, 100, 100), event(1010, ACTION_MOVE, 110, 100),
				event(1020, ACTION_MOVE, 130, 100), event(1030, ACTION_UP, 130, 100));
		assertEquals(3, calls.size());
		assertTrue(calls.get(2).startsWith("onFling["));
		expect("onDown[100.0, 100.0]", "onScroll[-20.0, -0.0, 110.0, 100.0]", calls.get(2));
	}

	@Test
	public void doubleTapOnlyWhenTheSecondTapStaysInItsBox() {
		// The second tap drifts 4 px. The fourth call is the double tap, at the up point 104, 100.
		feed(zoom, event(0, ACTION_DOWN, 100, 100), event(50, ACTION_UP, 100, 100), event(150, ACTION_DOWN, 100, 100),
				event(170, ACTION_MOVE, 104, 100), event(200, ACTION_UP, 104, 100));
		assertEquals("onDoubleTap[104.0, 100.0]", calls.get(3));
		calls.clear();
		// A 6 px drift leaves the box, so the second tap gives only onDown, with no tap, double
		// tap or up after it.
		feed(zoom, event(1000, ACTION_DOWN, 100, 100), event(1050, ACTION_UP, 100, 100),
				event(1150, ACTION_DOWN, 100, 100), event(1170, ACTION_MOVE, 106, 100), event(1200, ACTION_UP, 106, 100));
		expect("onDown[100.0, 100.0]", "onSingleTapUp[100.0, 100.0]", "onDown[100.0, 100.0]");
	}

	@Test
	public void heldPressReportsLongPress() {
		feed(zoom, event(0, ACTION_DOWN, 30, 40));
		// The long-press timer is posted on the main looper; idling a second of virtual time fires
		// it with the down point.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		expect("onDown[30.0, 40.0]", "onLongPress[30.0, 40.0]");
	}
}
