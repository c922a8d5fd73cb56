/*
 * Lets the user drag, pinch-zoom and rotate the crop image by rewriting the ImageView's matrix on
 * each touch event, keeping gesture state on the activity. ACTION_DOWN and ACTION_POINTER_DOWN
 * copy savedMatrix into matrix as the base and record the start point, or the finger spacing,
 * midpoint and angle. Each ACTION_MOVE rebuilds savedMatrix from that base plus the whole gesture
 * so far, so successive moves do not stack.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class PhotoCropTouchListener implements View.OnTouchListener {
	final MalayalamPhotoCropActivity activity;

	PhotoCropTouchListener(MalayalamPhotoCropActivity activity) {

		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ImageView view = (ImageView) v;
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			activity.matrix.set(activity.savedMatrix);
			activity.startPoint.set(event.getX(), event.getY());
			activity.mode = activity.modeDrag;
			activity.matrixValues = null;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			activity.mode = activity.modeNone;
			activity.matrixValues = null;
			break;
		case MotionEvent.ACTION_UP:
			activity.mode = activity.modeNone;
			activity.matrixValues = null;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// The spacing when the second finger lands is the reference: if the fingers later
			// spread from 100 to 150 apart, the image is scaled 1.5 times about the recorded
			// midpoint.
			activity.scale = MalayalamPhotoCropActivity.spacing(event);
			activity.matrix.set(activity.savedMatrix);
			MalayalamPhotoCropActivity.midPoint(activity.midPoint, event);
			activity.mode = activity.modeZoom;
			activity.matrixValues = new float[4];
			activity.matrixValues[0] = event.getX(0);
			activity.matrixValues[1] = event.getX(1);
			activity.matrixValues[2] = event.getY(0);
			activity.matrixValues[3] = event.getY(1);
			activity.startRotation = MalayalamPhotoCropActivity
					.rotation(event);
			break;
		case MotionEvent.ACTION_MOVE:
			if (activity.mode == activity.modeDrag) {
				activity.savedMatrix.set(activity.matrix);
				activity.savedMatrix.postTranslate(event.getX()
						- activity.startPoint.x, event.getY()
						- activity.startPoint.y);
			} else if (activity.mode == activity.modeZoom
					&& event.getPointerCount() == 2) {
				float newScale = MalayalamPhotoCropActivity.spacing(event);
				activity.savedMatrix.set(activity.matrix);
				// Moves with the fingers 10 or fewer units apart apply no scaling.
				if (newScale > 10f) {
					float tempScale = newScale / activity.scale;
					activity.savedMatrix.postScale(tempScale, tempScale,
							activity.midPoint.x, activity.midPoint.y);
				}
				if (activity.matrixValues != null) {
					activity.rotation = MalayalamPhotoCropActivity
							.rotation(event);
					// Rotation is the angle change since the second finger landed, applied about
					// the view's centre rather than the finger midpoint.
					float tempRotation = activity.rotation
							- activity.startRotation;
					activity.savedMatrix.postRotate(tempRotation,
							view.getMeasuredWidth() / 2,
							view.getMeasuredHeight() / 2);
				}
			}
			break;
		}
		// Returning true for every event keeps the rest of the gesture coming to this listener.
		view.setImageMatrix(activity.savedMatrix);
		return true;
	}

}
