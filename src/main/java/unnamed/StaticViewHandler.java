/*
 * Redraws a MapStaticView on the handler's thread when message code 0 arrives. Other codes are
 * ignored, and any exception from invalidate is caught and dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import ru.yandex.yandexmapkit.MapStaticView;

public final class StaticViewHandler extends Handler {

    private final MapStaticView view;

    public StaticViewHandler(MapStaticView view) {

        this.view = view;
    }

    public final void handleMessage(Message message) {
        try {
            switch (message.what) {
                case 0:


                    view.invalidate();


                    break;


                default:


                    break;
            }
        } catch (Exception e) {


        }
    }


}
