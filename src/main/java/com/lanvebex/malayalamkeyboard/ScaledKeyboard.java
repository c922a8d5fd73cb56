/*
 * A Keyboard whose reported height and key heights come from a pixel height supplied by the caller
 * instead of from the XML layout. Every key gets a quarter of that height. The constructor
 * computes keyHeight and then calls setKeyHeight, which restacks the rows from the top.
 * getNearestKeys returns only the single key that contains the point.
 */
package com.lanvebex.malayalamkeyboard;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;

import java.util.List;

public class ScaledKeyboard extends Keyboard {
	int rowStep;
	int layoutMode = 0;
	int keyboardHeight, rowGap, keyHeight, yOffset;

	public ScaledKeyboard (Context context, int xmlLayoutResId, int kbHeight,int mode) {
		super(context, xmlLayoutResId);
		layoutMode=mode;
		keyboardHeight=kbHeight;
		if(layoutMode==0){
			// Both modes give the same height; for example, a kbHeight of 800 gives keys 200
			// pixels tall.
			keyHeight=keyboardHeight/4;	
		}else{
			keyHeight=keyboardHeight/4;	
		}
		rowGap=0;
		rowStep = getKeyHeight() + getVerticalGap();
		setKeyHeight(keyHeight); 
		getNearestKeys(0, 0);
	}

	@Override
	public int getHeight() {
		return keyboardHeight;
	}

	@Override
	public int[] getNearestKeys(int x, int y) {
		List<Key> keys = getKeys();
		int index = 0;
		for (Key key : keys) {

			if (key.isInside(x, y)) {
				return new int[] { index };
			}
			index++;
		}
		// Returns an empty array when no key contains the point.
		return new int[] {};
	}

	@Override
	protected void setKeyHeight(int height) {
		// Apply key adjustments: each new row is stacked below the previous one
		int currentY = 0;
		for (Key key : getKeys()) {

			key.height = height;
			// First-row keys (y of 0) stay put. Each time a key's original y exceeds the last
			// row's y, yOffset grows by keyHeight plus rowGap, and every key in that row takes the
			// new offset. With 200-pixel keys the rows land at 0, 200, 400 and 600.
			if (key.y != 0) {
				if (key.y - currentY > 0) {
					 yOffset += keyHeight +rowGap  ; 
					
					currentY=key.y;
				}
				key.y = yOffset;
			}
		}
		super.setKeyHeight(height);
	}


	@Override
	protected Key createKeyFromXml(Resources res, Row parent, int x, int y,
			XmlResourceParser parser) {
	

		return super.createKeyFromXml(res, parent, x, y, parser);
	}
}
