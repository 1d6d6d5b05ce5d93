/*
 * Translates Android touch events into MapGestureCallback calls. handleTouch passes each event to
 * a GestureDetector, which calls back into the methods here. It tracks down, move and up itself
 * only for events the detector leaves unhandled. The pressed flag and lastX/lastY are shared
 * between that raw path and onLongPress, and each callback is skipped when no listener is set.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class BaseGestureListener implements GestureDetector.OnGestureListener {
	protected GestureDetector gestureDetector;
	protected MapGestureCallback listener;

	protected boolean pressed = false;
	protected boolean scrolling = false;
	protected boolean scrolled = false;
	protected boolean doubleTapped = false;
	protected float lastX = 0;
	protected float lastY = 0;
	private long lastTapTime;
	
	public BaseGestureListener(Context c, MapGestureCallback listener) {
		gestureDetector = new GestureDetector(c, this);
		this.listener = listener;
		
	}

	public void handleTouch(MotionEvent ev) {
		if (listener == null)
			return;
		if (!gestureDetector.onTouchEvent(ev)) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				pressed = true;
				break;
			case MotionEvent.ACTION_UP:
				float currentX = ev.getX();
				float currentY = ev.getY();
				listener.onUp(currentX, currentY);
				scrolling = false;
				pressed = false;
				break;
			case MotionEvent.ACTION_MOVE:
				// Moves count only after a press. Each delta is measured from the point that the
				// previous move or onLongPress left in lastX/lastY.
				if (pressed) {
					currentX = ev.getX();
					currentY = ev.getY();
					float dX = currentX - lastX;
					float dY = currentY - lastY;
					scrolling = true;
					listener.onScroll(dX, dY, lastX, lastY);
					lastX = currentX;
					lastY = currentY;
				}
				break;
			}
		}
	}

	@Override
	public boolean onDown(MotionEvent e) {
		if (listener != null && !doubleTapped) {
			float x = e.getX();
			float y = e.getY();
			// Downs less than 200 ms apart make a double tap. A down at 1000 ms followed by one at
			// 1150 ms gives 150, which calls onDoubleTap and leaves lastTapTime unchanged.
			if (System.currentTimeMillis()  - lastTapTime < 200 ) {
				doubleTapped = true;
				listener.onDoubleTap(e.getX(), e.getY());
			} else {
				listener.onDown(x, y);
				lastTapTime = System.currentTimeMillis();
			}
		}
		// Cleared on every down, so a doubleTapped flag set between downs suppresses tap handling
		// for the next down only.
		doubleTapped = false;
		return true;
	}

	/**
	 * Set by the subclass while a double tap is in progress; onLongPress does nothing while it is
	 * true.
	 */
	boolean doubleTapActive = false;
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if (listener != null) {
			listener.onFling(velocityX, velocityY);
		}
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		if (listener != null && !doubleTapActive && pressed) {
			float x = e.getX();
			float y = e.getY();
			listener.onLongPress(x, y);
			lastX = x;
			lastY = y;
		}

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		if (listener != null) {
			scrolling = true;
			listener.onScroll(distanceX, distanceY, e1.getX(), e1.getY());
		}
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}
	
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		if (listener != null) {
			float x = e.getX();
			float y = e.getY();
			listener.onSingleTapUp(x, y);
		}
		return true;
	}


}
