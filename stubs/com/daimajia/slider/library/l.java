// Stand-in for the image slider's transformer names (slides change without animation).
package com.daimajia.slider.library;

public enum l {
	Default, Accordion, Background2Foreground, CubeIn, DepthPage, Fade, FlipHorizontal, FlipPage,
	Foreground2Background, RotateDown, RotateUp, Stack, Tablet, ZoomIn, ZoomOutSlide, ZoomOut
}
