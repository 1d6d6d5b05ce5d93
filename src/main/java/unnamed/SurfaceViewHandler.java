/*
 * Drives a MapSurfaceView from the handler's thread: code 0 calls doRepaint, code 1 calls doQuit,
 * and other codes do nothing. Exceptions from either call are caught and dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import ru.yandex.yandexmapkit.MapSurfaceView;

public final class SurfaceViewHandler extends Handler {

    private final MapSurfaceView surface;

    public SurfaceViewHandler(MapSurfaceView surface) {

        this.surface = surface;
    }

    public final void handleMessage(Message message) {
        try {
            switch (message.what) {


                default:


                    break;


                case 0:


                    surface.doRepaint();


                    break;


                case 1:


                    surface.doQuit();


                    break;


            }
        } catch (Exception e) {


        }
    }

}
