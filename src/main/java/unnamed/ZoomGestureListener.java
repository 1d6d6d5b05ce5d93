/*
 * Adds two-finger pinch zoom, a two-finger tap and a double tap to the base listener. handleTouch
 * records pointer positions and the largest pointer count of the gesture, then offers the event to
 * the GestureDetector, which also calls the double-tap methods here. It tracks scroll and scale
 * itself when the detector leaves the event unhandled, and resets maxPointers on ACTION_UP so each
 * gesture starts fresh.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import ru.yandex.yandexmapkit.utils.Utils;

public class ZoomGestureListener extends BaseGestureListener implements GestureDetector.OnDoubleTapListener {
	protected float firstX;
	protected float firstY;
	protected float secondX;
	protected float secondY;
	protected float initialSpan;
	protected int pointerCount;
	protected int maxPointers;
	protected long scaleStartTime;
	protected boolean scaling = false;
	protected boolean quickScale = false;
	
	public ZoomGestureListener(Context c, MapGestureCallback listener) {
		super(c, listener);
	}
	
	int downX;
	int downY;
	boolean tapPending = false;
	
	
	@Override
	public void handleTouch(MotionEvent ev) {
		pointerCount = ev.getPointerCount();
		// maxPointers keeps the most fingers seen since the last up, so the tap logic can tell a
		// lone tap from one that followed a pinch.
		if (pointerCount > maxPointers) {
			maxPointers = pointerCount;
		}
		if (maxPointers >= 2 && pointerCount == 2){
			firstX = ev.getX(0);
			firstY = ev.getY(0);
			secondX = ev.getX(1);
			secondY = ev.getY(1);
		}
		if (listener == null)
			return;
		if (!gestureDetector.onTouchEvent(ev)) {
			switch (ev.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					// A zero origin means there is no origin yet: the first move only stores its
					// position, so no jump is reported.
					lastX = 0;
					lastY = 0;
					scrolling = true;
					scaling = false;
					pressed = true;
					break;
				case MotionEvent.ACTION_UP:
					// The detector drops its tap once a second finger touches down, so the up of a
					// two-finger tap arrives here.
					if (maxPointers == 2)
						onSingleTapUp(ev);
					listener.onUp(ev.getX(), ev.getY());
					scrolling = false;
					maxPointers = 1;
					break;
					
				case MotionEvent.ACTION_MOVE:
					if (scaling) {
							float deltaX = firstX - secondX;
							float deltaY = firstY - secondY;
							float span = (float)Math.sqrt(deltaX * deltaX + deltaY * deltaY); 
							float midX = (firstX + secondX)/2.0f; 
							float midY = (firstY + secondY)/2.0f; 
							// Scale is relative to the span when the second finger landed. For
							// example, 100 px then and 150 px now give 1.5 around the midpoint.
							float scale = span / initialSpan;
							listener.onScale(midX, midY, scale);
							scrolled = false;
							// A pinch still moving after 250 ms clears quickScale, so lifting it
							// no longer counts as a two-finger tap.
							if (System.currentTimeMillis() - scaleStartTime > 250) {
								quickScale = false;
							}
						} else if (scrolling) {
							// A real touch at exactly (0,0) is also taken as having no origin.
							if (lastX == lastY && lastY == 0) {
								lastX = ev.getX();
								lastY = ev.getY();
								break;
							}
							float currentX = ev.getX();
							float currentY = ev.getY();
							float dX = currentX - lastX;
							float dY = currentY - lastY;
							// Negated so the callback gets previous minus current, the same sign
							// the base class passes on from the detector.
							listener.onScroll(-dX, -dY, lastX, lastY);
							lastX = currentX;
							lastY = currentY;
							scrolled = true;
					}
					break;
					
				case MotionEvent.ACTION_POINTER_DOWN:
					if (pointerCount == 2) {
						float deltaX = firstX - secondX;
						float deltaY = firstY - secondY;
						initialSpan = (float)Math.sqrt(deltaX * deltaX + deltaY * deltaY); 
						// Keeps span / initialSpan finite when both fingers land on one point.
						if (initialSpan == 0) {
							initialSpan = 1;
						}
						float midX = (firstX + secondX)/2; 
						float midY = (firstY + secondY)/2;
						listener.onScaleBegin(midX, midY);
						scaling = true;
						scrolling = false;
						pressed = false;
						scaleStartTime = System.currentTimeMillis();
						quickScale = true;
					}
					break;
				
				case MotionEvent.ACTION_POINTER_UP:
					// POINTER_UP still counts the lifting finger, so 2 here means one finger
					// remains. Clearing the origin lets that finger's next move re-anchor without
					// a jump.
					if (pointerCount == 2) {
						scaling = false;
						scrolling = true;
						lastX = 0;
						lastY = 0;
						listener.onScaleEnd();
					}
					break;
			}
		} 
		// Runs even when the detector handled the up, so maxPointers is reset in that case too.
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_UP:
			maxPointers = 1;
			break;
		}
	}
	
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Only a scroll can fling. A scale move clears scrolled, so releasing a pinch does not
		// fling.
		if (scrolled)
			return super.onFling(e1, e2, velocityX, velocityY);
		return true;
	}


	@Override
	public boolean onDown(MotionEvent e) {
		listener.onDown(e.getX(), e.getY());
		return false;
	}
	
	@Override
	public boolean onDoubleTap(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		// The detector sends the second tap's down, moves and up here. The double tap fires on the
		// up only if the finger stayed near where it landed.
		switch (e.getAction()) {
		case MotionEvent.ACTION_UP:
			if (tapPending) {
				doubleTapped = true;
				listener.onDoubleTap(e.getX(), e.getY());
			}
			tapPending = false;
			doubleTapActive = false;
			break;
		case MotionEvent.ACTION_DOWN:
			downX = (int) e.getX();
			downY = (int) e.getY();
			tapPending = true;
			doubleTapActive = true;
			break;
		case MotionEvent.ACTION_MOVE:
			int x = (int) e.getX();
			int y = (int) e.getY();
			// moving out of a 10x10 box around the second tap cancels the double tap
			if (!Utils.a(downX - 5, downY - 5, 10, 10, x, y)) {
				tapPending = false;
				doubleTapActive = true;
			}
			return false;
		}
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		return false;
	}
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		if (listener != null) {
			// A two-finger tap needs two fingers seen, one finger left, and quickScale still set.
			// It is reported at the last two-finger midpoint, and maxPointers is reset so it fires
			// only once.
			if (maxPointers == 2 && pointerCount == 1 && quickScale) {
				maxPointers = 1;
				float midX = (firstX + secondX)/2; 
				float midY = (firstY + secondY)/2;
				listener.onTwoFingersSingleTap(midX, midY);
			} else if (maxPointers == 1) {
				float x = e.getX();
				float y = e.getY();
				listener.onSingleTapUp(x, y);
			}
		}
		return true;
	}
}
