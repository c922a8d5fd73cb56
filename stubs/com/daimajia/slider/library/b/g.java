// Stand-in for the image slider's text slide: an image with its description.
package com.daimajia.slider.library.b;

import android.content.Context;

public class g extends a_2 {

	public g(Context context) {
		super(context);
	}
}
