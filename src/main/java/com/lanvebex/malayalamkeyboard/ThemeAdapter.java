/*
 * Supplies the theme picker list in ApplyKeypadTheme, with one row per entry in the activity's
 * themeImages list and item ids equal to positions. Each getView call builds a fresh nested
 * layout: an outer LinearLayout padded by itemPadding, a RelativeLayout with a theme_box
 * background, and an inner frame of keyboard height holding the preview. Universal Image Loader
 * loads the preview asynchronously and ImageLoadListener fades it in. The row whose position
 * equals KeyboardSettings.selectedTheme also gets a translucent dark overlay and a centered check
 * mark.
 */
package com.lanvebex.malayalamkeyboard;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

class ThemeAdapter extends BaseAdapter {
	final ApplyKeypadTheme activity;

	ThemeAdapter(ApplyKeypadTheme activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.themeImages.size();
	}

	@Override
	public Object getItem(int i) {
		return activity.themeImages.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int i, View view, ViewGroup viewgroup) {

		// The convertView argument is ignored, so every call builds a new view tree.
		LinearLayout l1 = new LinearLayout(activity.getApplicationContext());
		l1.setPadding(0, activity.itemPadding, 0, activity.itemPadding);
		RelativeLayout l2 = new RelativeLayout(activity.getApplicationContext());
		RelativeLayout r1 = new RelativeLayout(activity.getApplicationContext());

		RelativeLayout r2 = new RelativeLayout(activity.getApplicationContext());
		// Fixes the height of r2 to the keyboard_height dimension, so every row is that tall.
		r2.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				(int) activity.getResources().getDimension(
						R.dimen.keyboard_height)));
		r1.setBackgroundResource(R.drawable.theme_box);
		l2.setGravity(Gravity.CENTER);

		ImageView image1 = new ImageView(activity.getApplicationContext());
		ImageView image2 = new ImageView(activity.getApplicationContext());
		image1.setScaleType(ImageView.ScaleType.FIT_XY);
		image2.setScaleType(ImageView.ScaleType.FIT_XY);
		RelativeLayout.LayoutParams imageparams1 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				(int) activity.getResources().getDimension(
						R.dimen.keyboard_height));
		RelativeLayout.LayoutParams imageparams2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);

		// The one-pixel margin on each side leaves a thin edge of r1's theme_box background
		// visible around the preview.
		imageparams1.setMargins(1, 1, 1, 1);
		// r1 is inset on the left and right by preview_left_right_margin and gets no vertical
		// margin.
		imageparams2.setMargins(
				(int) activity.getResources().getDimension(
						R.dimen.preview_left_right_margin), 0,
				(int) activity.getResources().getDimension(
						R.dimen.preview_left_right_margin), 0);

		l2.setLayoutParams(imageparams1);
		r1.setLayoutParams(imageparams2);

		image1.setLayoutParams(new LinearLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		image2.setLayoutParams(new LinearLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));

		// Each themeImages element is cast to String and used as the image URI. The load finishes
		// later, so image1 is blank when the row is first returned.
		ImageLoader.getInstance().displayImage((String) activity.themeImages.get(i),
				image1, activity.displayOptions,
				new ImageLoadListener(this));

		ImageView check = new ImageView(activity.getApplicationContext());
		check.setBackgroundResource(R.drawable.selectarrow);
		RelativeLayout.LayoutParams paramscheck = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		paramscheck.addRule(RelativeLayout.CENTER_IN_PARENT);
		check.setLayoutParams(paramscheck);

		RelativeLayout r3 = new RelativeLayout(activity.getApplicationContext());
		RelativeLayout.LayoutParams paramsoverlay = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);

		r3.setBackgroundColor(Color.parseColor("#66000000"));
		r3.setLayoutParams(paramsoverlay);

		// image2 never receives an image here. Because it is added before image1, it is drawn
		// beneath image1.
		l2.addView(image2);
		l2.addView(image1);
		// The overlay and check mark are added after the images so they draw on top. The #66 alpha
		// makes the overlay about 40% opaque black.
		if (i == KeyboardSettings.selectedTheme) {
			l2.addView(r3);
			l2.addView(check);
		}
		r1.addView(l2);
		r2.addView(r1);
		l1.addView(r2);
		return l1;
	}

}
