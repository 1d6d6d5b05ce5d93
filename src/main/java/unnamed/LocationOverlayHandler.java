/*
 * Runs MyLocationOverlay work on the handler's thread, chosen by message code, and swallows any
 * exception so a failing message is simply dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import ru.yandex.yandexmapkit.overlay.location.MyLocationOverlay;

public final class LocationOverlayHandler extends Handler
{


	public LocationOverlayHandler(MyLocationOverlay myLocationOverlay)
	{
		myOverlay = myLocationOverlay;
	}

	public final void handleMessage(Message message)
	{
		try
		{
			switch (message.what)
			{
			default:
				return;

			case 5:
			case 6:
				// Codes 5 and 6 share this branch; the flag is true only for 6.
				myOverlay.a(6 == message.what);
				myOverlay.e();
				break;
			case 0:
				String text = message.getData().getString("msg");
				Toast.makeText(myOverlay.c(), text, Toast.LENGTH_LONG).show();
				break;


			case 2:
				myOverlay.i().a();
				break;

			case 1:
				myOverlay.j().a();
				// Clearing queued 1s first keeps a single repeat pending, so code 1 reschedules
				// itself every 10 s.
				removeMessages(1);
				sendEmptyMessageDelayed(1, 10000L);
				break;
			case 7:
				myOverlay.e();
				break;


			}
		}
		catch (Exception exception)
		{
		}
	}


	private final MyLocationOverlay myOverlay;
}
