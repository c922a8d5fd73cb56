/*
 * Turns a held touch into repeated clicks. A press fires the click listener at once and schedules
 * a RepeatRunnable after the initial delay, and that runnable then reposts itself every repeat
 * interval. Release or cancel removes it. The handler, interval, listener and current view are
 * package-visible because RepeatRunnable reads them through its owner.
 */
package com.lanvebex.malayalamkeyboard;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class RepeatClickListener implements View.OnTouchListener {

	 Handler handler = new Handler();
	 private int initialDelay;
	  final int repeatInterval;   
	  final View.OnClickListener clickListener;
	 private Runnable repeatRunnable = new RepeatRunnable(this);
	  View currentView;

	  /**
	   * @param repeatInterval interval in milliseconds between repeats
	   * @param clickListener listener whose onClick() method will be called for each repeat
	   */
	  public RepeatClickListener(int initialDelay, int repeatInterval, View.OnClickListener clickListener) {
	    if (clickListener == null) throw new IllegalArgumentException("null runnable");
	    if (initialDelay < 0 || repeatInterval < 0) throw new IllegalArgumentException("negative interval");
	     this.initialDelay=initialDelay;
	    this.repeatInterval = repeatInterval;
	    this.clickListener = clickListener;
	  }


	  @Override
	  public boolean onTouch(View v, MotionEvent event) {
	    switch (event.getAction()) {
	      case MotionEvent.ACTION_DOWN:
	        // Clears any repeat still queued from an earlier press, so two repeat chains never run
	        // at once.
	        handler.removeCallbacks(repeatRunnable);
	        handler.postDelayed(repeatRunnable, initialDelay);
	        currentView = v; 
	        // currentView is set before the first click so that later repeats report the same
	        // view.
	        clickListener.onClick(v);
	        return true;
	      case MotionEvent.ACTION_UP:
	         case MotionEvent.ACTION_CANCEL:
	        handler.removeCallbacks(repeatRunnable);
	        currentView = null;  
	       return true;
	    }

	    // Other actions, such as moves, are not consumed.
	    return false;
	  }
	 
	 
	 
	 
}
