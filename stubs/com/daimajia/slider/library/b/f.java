// Stand-in for the image slider's slide scale type.
package com.daimajia.slider.library.b;

public enum f {
	Fit
}
