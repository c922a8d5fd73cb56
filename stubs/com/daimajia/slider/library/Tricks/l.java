// Stand-in for the image slider's page-change listener.
package com.daimajia.slider.library.Tricks;

public interface l {
	void a(int position, float offset, int offsetPixels);

	void a(int position);

	void b(int state);
}
