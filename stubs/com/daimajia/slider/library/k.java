// Stand-in for the image slider's indicator positions (no indicator is drawn).
package com.daimajia.slider.library;

public enum k {
	Center_Bottom
}
