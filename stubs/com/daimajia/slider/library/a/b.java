// Stand-in for the image slider's description animation: no animation.
package com.daimajia.slider.library.a;

public class b {
}
