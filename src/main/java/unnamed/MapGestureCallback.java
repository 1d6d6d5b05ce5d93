/*
 * Callback interface for map gestures; every coordinate is in view pixels.
 */
package unnamed;

/**
 * Receives the gestures that BaseGestureListener and ZoomGestureListener recognise; the
 * library's caller hands in the implementation.
 */
public interface MapGestureCallback {
	void onDown(float x, float y);

	void onUp(float x, float y);

	void onSingleTapUp(float x, float y);

	void onLongPress(float x, float y);

	void onDoubleTap(float x, float y);

	void onTwoFingersSingleTap(float x, float y);

	/**
	 * Distances are previous minus current position, so a drag from x 10 to 60 gives -50; x, y is
	 * the earlier point.
	 */
	void onScroll(float distanceX, float distanceY, float x, float y);

	void onFling(float velocityX, float velocityY);

	void onScaleBegin(float x, float y);

	/**
	 * scale is the finger span over the starting span, so 100 to 150 gives 1.5; x, y is the
	 * midpoint of the fingers.
	 */
	void onScale(float x, float y, float scale);

	void onScaleEnd();
}
