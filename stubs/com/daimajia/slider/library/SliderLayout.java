// Stand-in for the image slider's SliderLayout: one slide at a time, next one every duration ms.
package com.daimajia.slider.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.slider.library.b.a_2;

import java.util.ArrayList;

public class SliderLayout extends FrameLayout {

	private final ArrayList<a_2> slides = new ArrayList<a_2>();
	private final ImageView image;
	private final TextView text;
	private com.daimajia.slider.library.Tricks.l pageListener;
	private long duration = 4000;
	private int current;
	private final Runnable next = () -> {
		if (!slides.isEmpty()) {
			show((current + 1) % slides.size());
			if (pageListener != null) {
				pageListener.a(current);
			}
		}
		postDelayed(this.next, duration);
	};

	public SliderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(image, new LayoutParams(-1, -1));
		text = new TextView(context);
		text.setTextColor(Color.WHITE);
		text.setBackgroundColor(0x80000000);
		text.setPadding(16, 8, 16, 8);
		addView(text, new LayoutParams(-1, -2, Gravity.BOTTOM));
		setOnClickListener(v -> {
			if (!slides.isEmpty() && slides.get(current).listener != null) {
				slides.get(current).listener.a(slides.get(current));
			}
		});
	}

	private void show(int index) {
		current = index;
		a_2 slide = slides.get(index);
		image.setImageResource(slide.image);
		text.setText(slide.description);
	}

	public void a(com.daimajia.slider.library.b.g slide) {
		slides.add(slide);
		if (slides.size() == 1) {
			show(0);
		}
	}

	public void a(com.daimajia.slider.library.Tricks.l listener) {
		pageListener = listener;
	}

	public void setDuration(long duration) {
		this.duration = duration;
		removeCallbacks(next);
		postDelayed(next, duration);
	}

	/**
	 * Ignores the transformer; the library's SliderLayout animates page changes with it, but here
	 * slides swap with no animation.
	 */
	public void setPresetTransformer(l transformer) {
	}

	public void setPresetTransformer(String transformer) {
	}

	/**
	 * Ignores the position; the library shows a page indicator there, and this stub draws none.
	 */
	public void setPresetIndicator(k indicator) {
	}

	public void setCustomAnimation(com.daimajia.slider.library.a.b animation) {
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		setDuration(duration);
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(next);
		super.onDetachedFromWindow();
	}
}
