/*
 * Drives LocationOverlayHandler with messages on the main looper. It works against a
 * MyLocationOverlay whose redraws are counted, with last-known locations set on Robolectric's
 * location manager. Message 0 shows a toast, 5 and 6 set the state, 7 redraws, 2 reads GPS, and 1
 * reads the network provider on a repeating timer.
 */
package unnamed;

import static android.location.LocationManager.GPS_PROVIDER;
import static android.location.LocationManager.NETWORK_PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.MapStaticView;
import ru.yandex.yandexmapkit.overlay.location.MyLocationOverlay;

@RunWith(RobolectricTestRunner.class)
public class LocationOverlayHandlerTest {
	private final Activity activity = Robolectric.setupActivity(Activity.class);
	private final MapStaticView view = new MapStaticView(activity);
	private int redraws;
	/**
	 * Counts every call of e, so each test can check how many redraws a message caused.
	 */
	private final MyLocationOverlay overlay = new MyLocationOverlay(new MapController(view)) {
		@Override
		public void e() {
			super.e();
			redraws++;
		}
	};
	private final LocationOverlayHandler handler = new LocationOverlayHandler(overlay);
	private final ShadowLocationManager locations =
			shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));

	{
		// Instance initialisers run in text order after the fields above, so view already exists
		// here.
		activity.setContentView(view);
	}

	private void send(Message message) {
		handler.sendMessage(message);
		// idle runs everything that is due on the main looper, so the handler has acted before the
		// next assert.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void locate(String provider, double lat) {
		Location location = new Location(provider);
		location.setLatitude(lat);
		// Longitude is always 30; only latitude varies from test to test.
		location.setLongitude(30);
		locations.setLastKnownLocation(provider, location);
	}

	@Test
	public void messageZeroShowsItsTextAsALongToast() {
		Message message = handler.obtainMessage(0);
		// The text travels in the message's data bundle under the key msg.
		message.getData().putString("msg", "No signal");
		send(message);
		assertEquals("No signal", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void stateMessagesSetTheStateAndRedrawTheMap() {
		// Clears any invalidation recorded while the view went into the activity, so the check
		// sees only the one from message 6.
		shadowOf(view).clearWasInvalidated();
		send(handler.obtainMessage(6));
		assertTrue(overlay.getState());
		assertTrue(shadowOf(view).wasInvalidated());
		send(handler.obtainMessage(5));
		assertFalse(overlay.getState());
		send(handler.obtainMessage(7));
		// Each of messages 6, 5 and 7 redrew once.
		assertEquals(3, redraws);
	}

	@Test
	public void messageTwoTakesTheGpsPositionWhenThereIsOne() {
		// No GPS fix yet, so the position stays null and nothing redraws; that is why the count
		// ends at 1.
		send(handler.obtainMessage(2));
		assertEquals(null, overlay.getPosition());
		locate(GPS_PROVIDER, 55.75);
		send(handler.obtainMessage(2));
		assertEquals(55.75, overlay.getPosition().getLat(), 0);
		assertEquals(30, overlay.getPosition().getLon(), 0);
		assertEquals(1, redraws);
	}

	@Test
	public void messageOneTakesTheNetworkPositionEveryTenSecondsOnOneTimer() {
		locate(NETWORK_PROVIDER, 59.9);
		send(handler.obtainMessage(1));
		// The second message must not start a second timer. Ten seconds later exactly one more
		// read happens: 2 immediate reads plus 1 timed read make 3 redraws, where two timers would
		// give 4.
		send(handler.obtainMessage(1));
		assertEquals(59.9, overlay.getPosition().getLat(), 0);
		locate(NETWORK_PROVIDER, 60);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(60, overlay.getPosition().getLat(), 0);
		assertEquals(3, redraws);
	}
}
