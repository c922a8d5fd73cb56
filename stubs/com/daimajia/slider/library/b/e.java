// Stand-in for the image slider's slide click listener.
package com.daimajia.slider.library.b;

public interface e {
	void a(a_2 slide);
}
