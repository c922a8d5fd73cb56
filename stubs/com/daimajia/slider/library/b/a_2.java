// Stand-in for the image slider's base slide: image, description, click listener, bundle.
package com.daimajia.slider.library.b;

import android.content.Context;
import android.os.Bundle;

public abstract class a_2 {

	public final Context context;
	public String description;
	public int image;
	public e listener;
	private Bundle bundle;

	protected a_2(Context context) {
		this.context = context;
	}

	public a_2 a(String description) {
		this.description = description;
		return this;
	}

	public a_2 a(int image) {
		this.image = image;
		return this;
	}

	/**
	 * Ignores the scale type, which the library applies to the slide's image.
	 */
	public a_2 a(f scale) {
		return this;
	}

	public a_2 a(e listener) {
		this.listener = listener;
		return this;
	}

	public a_2 a(Bundle bundle) {
		this.bundle = bundle;
		return this;
	}

	public Bundle g() {
		return bundle;
	}
}
