/*
 * Paints a soft keyboard whose key labels are drawn in onDraw with a Paint rebuilt from
 * KeyboardSettings (font type, font file, theme index) on every invalidate, and shows short-lived
 * popups for pressed and long-pressed keys. The host calls handleKey with the current
 * InputConnection, which onLongPress later uses to commit text. handleKey and onLongPress both
 * search keys, which only onDraw fills, so a draw must happen first. Every popup goes through the
 * static KeyboardSettings.previewPopup, which dismissPopup closes and nulls so the next show
 * builds a fresh window. KeyboardSettings.longPressToggle is shared by dismissPopup and
 * onLongPress to decide whether a long press is consumed.
 */
package com.lanvebex.malayalamkeyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Draws key labels itself with the chosen typeface and theme colour, and runs its own key preview
 * and long-press popup through the shared KeyboardSettings.previewPopup. The built-in preview is
 * turned off in every constructor.
 */
public class MalayalamKeyboardView extends KeyboardView {
	Context context;
	/**
	 * Refilled from the current keyboard on each onDraw and searched by primary code in handleKey
	 * and onLongPress; null until the first draw.
	 */
	List<Keyboard.Key> keys = null;
	List<Keyboard.Key> allKeys = null;
	int		touchX = 0, touchY = 0;
	/**
	 * Loaded from the font asset only when fontType is 0; otherwise it keeps whatever was loaded
	 * before, possibly null.
	 */
	Typeface typeface = null;
	Paint	paint = new Paint();
	
	/**
	 * Stored by handleKey; onLongPress commits text through it.
	 */
	InputConnection inputConnection;
	boolean restarting;
	
	/**
	 * Decimal key codes kept as strings, because onLongPress looks them up with "" + keyCode; in
	 * language mode 0 these codes commit directly instead of opening the character popup.
	 */
	String keyCodeStrings[] = {	"32","33","34","35","36","37","38","39","40","41","42","43","44","45","46","47","48","49","50","51","52","53","54","55","56","57",
						        "58","59","63","64","126","177","215","247","8226","176","96","180","123","125","163","169","8364","94","174","165","91","93",
						        "95","161","60","61","62","162","124","92","191","8230","-2363","3452","3333","3453","3454","3330","3331","3451","3450","3404",
						        "3348","3334","3335","3336","3337","3338","3339","3342","3344","3346","3395","3402","3403","3343","3400","3424","3340","3425"
						        };
						        
    /**
     * contains() compares with String.equals, so a code matches only in the exact decimal form,
     * e.g. 3330 matches "3330" but not "03330".
     */
    ArrayList popupCodes = new ArrayList(Arrays.asList(keyCodeStrings));
	/**
	 * offsetX and offsetY are added to the window location the first time positionPreview runs;
	 * screenTop caches this view's screen y at that time.
	 */
	int		offsetX, offsetY, screenTop;
	/**
	 * All three constructors build the label paint at once, so KeyboardSettings.fontType,
	 * fontFileName, themeIndex and lightColors must be set before the view is created; a missing
	 * font asset or a malformed colour string throws here, outside invalidate's catch.
	 */
	public MalayalamKeyboardView(Context context) {
		super(context, null);
		this.context = context;
		this.setPreviewEnabled(false);
		updatePaint();
	}
	public MalayalamKeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.setPreviewEnabled(false);
		updatePaint();
	}
	public MalayalamKeyboardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		this.setPreviewEnabled(false);
		updatePaint();
	}

	/**
	 * These three arrays are indexed by KeyboardSettings.themeIndex and must keep the same length;
	 * themeIndex must stay within 0..6.
	 */
	int previewBackgrounds[] = {R.drawable.preview_bg,R.drawable.preview_bg1,R.drawable.preview_bg2,R.drawable.preview_bg3,R.drawable.preview_bg4,R.drawable.preview_bg5,R.drawable.preview_bg6};
	int previewLayouts[] = {R.layout.keypad_prev,R.layout.keypad_prev1,R.layout.keypad_prev2,R.layout.keypad_prev3,R.layout.keypad_prev4,R.layout.keypad_prev5,R.layout.keypad_prev6};
	int keyBackgrounds[] = {R.drawable.key_bg_xml,R.drawable.key_bg_xml1,R.drawable.key_bg_xml2,R.drawable.key_bg_xml3,R.drawable.key_bg_xml4,R.drawable.key_bg_xml5,R.drawable.key_bg_xml6};
	
	/**
	 * Closing first nulls previewPopup, so showPreviewView always starts with a new window.
	 */
	private void showPreview(int keyCode, Keyboard.Key pressedKey) {
		dismissPopup();
		showPreviewView(keyCode, pressedKey);
	}
	/**
	 * Builds a ten-button popup whose labels are the pressed character followed by each of ten
	 * string resources, gives each button a listener carrying the button and key code, and gives
	 * the close button a refresh listener. Any exception, such as a missing view id, is swallowed
	 * and no popup appears.
	 */
	private void showCharPopup(Keyboard.Key pressedKey,int keyCode) {
		dismissPopup();
		try {
			LayoutInflater layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View popupView = layoutInflater.inflate(R.layout.popup_lay, null, false);
			LinearLayout popupLayout =(LinearLayout) popupView.findViewById(R.id.popup_linear1);
			
			Button buttonA = (Button) popupView.findViewById(R.id.buttona);
			Button buttonB = (Button) popupView.findViewById(R.id.buttonb);
			Button buttonC = (Button) popupView.findViewById(R.id.buttonc);
			Button buttonD = (Button) popupView.findViewById(R.id.buttond);
			Button buttonE = (Button) popupView.findViewById(R.id.buttone);
			Button buttonF = (Button) popupView.findViewById(R.id.buttonf);
			Button buttonG = (Button) popupView.findViewById(R.id.buttong);
			Button buttonH = (Button) popupView.findViewById(R.id.buttonh);
			Button buttonI = (Button) popupView.findViewById(R.id.buttoni);
			Button buttonJ = (Button) popupView.findViewById(R.id.buttonj);
			Button buttonClose = (Button) popupView.findViewById(R.id.buttonclose);
			// The bundled font is applied only when fontType is 0; otherwise the buttons keep
			// their layout's typeface.
			if (KeyboardSettings.fontType == 0) {
				buttonA.setTypeface(typeface);
				buttonB.setTypeface(typeface);
				buttonC.setTypeface(typeface);
				buttonD.setTypeface(typeface);
				buttonE.setTypeface(typeface);
				buttonF.setTypeface(typeface);
				buttonG.setTypeface(typeface);
				buttonH.setTypeface(typeface);
				buttonI.setTypeface(typeface);
				buttonJ.setTypeface(typeface);
			}
			// The cast keeps the low 16 bits, so a key code below 65536 becomes the character it
			// names.
			char key = (char)keyCode;
			// For code 3390 each button shows the resource text alone rather than the key followed
			// by it.
			if(keyCode!=3390){
			buttonA.setText(key+ context.getResources().getString(R.string.ch11));
			buttonB.setText(key+ context.getResources().getString(R.string.ch12));
			buttonC.setText(key+ context.getResources().getString(R.string.ch13));
			buttonD.setText(key+ context.getResources().getString(R.string.ch14));
			buttonE.setText(key+ context.getResources().getString(R.string.ch15));
			buttonF.setText(key+ context.getResources().getString(R.string.ch16));
			buttonG.setText(key+ context.getResources().getString(R.string.ch17));
			buttonH.setText(key+ context.getResources().getString(R.string.ch18));
			buttonI.setText(key+ context.getResources().getString(R.string.ch19));
			buttonJ.setText(key+ context.getResources().getString(R.string.ch20));
			}else{
				buttonA.setText(context.getResources().getString(R.string.ch11));
				buttonB.setText(context.getResources().getString(R.string.ch12));
				buttonC.setText(context.getResources().getString(R.string.ch13));
				buttonD.setText(context.getResources().getString(R.string.ch14));
				buttonE.setText(context.getResources().getString(R.string.ch15));
				buttonF.setText(context.getResources().getString(R.string.ch16));
				buttonG.setText(context.getResources().getString(R.string.ch17));
				buttonH.setText(context.getResources().getString(R.string.ch18));
				buttonI.setText(context.getResources().getString(R.string.ch19));
				buttonJ.setText(context.getResources().getString(R.string.ch20));
			}
			buttonClose.setOnClickListener(new ViewRefreshClickListener(this));
			buttonA.setOnClickListener(new KeyPressNoDoubleListener(this,buttonA,keyCode));
			buttonB.setOnClickListener(new KeyCommitListener(this,buttonB,keyCode));
			buttonC.setOnClickListener(new KeyInputListener(this,buttonC,keyCode));
			buttonD.setOnClickListener(new KeyEntryListener(this,buttonD,keyCode));
			buttonE.setOnClickListener(new KeyStrokeListener(this,buttonE,keyCode));
			buttonF.setOnClickListener(new KeyTouchListener(this,buttonF,keyCode));
			buttonG.setOnClickListener(new KeySelectListener(this,buttonG,keyCode));
			buttonH.setOnClickListener(new KeyCharListener(this,buttonH,keyCode));
			buttonI.setOnClickListener(new KeyPressListener(this,buttonI,keyCode));
			buttonJ.setOnClickListener(new KeyTapListener(this,buttonJ,keyCode));
			
			// Width basis in dp, picked by exact density bucket; a density between buckets, e.g.
			// 420 dpi, matches no case and keeps the default of 28.
			double xHeight = 28;
			DisplayMetrics dm = getResources().getDisplayMetrics();
			int densityDpi = dm.densityDpi;
			switch (densityDpi) {
			case DisplayMetrics.DENSITY_LOW:
				xHeight=18;
				break;
			case DisplayMetrics.DENSITY_MEDIUM:
				xHeight=20;
				break;
			case DisplayMetrics.DENSITY_HIGH:
				xHeight=22;
				break;
			case DisplayMetrics.DENSITY_XHIGH:
				xHeight=26;
				break;
			case DisplayMetrics.DENSITY_XXHIGH:
				xHeight=28;
				break;
			case DisplayMetrics.DENSITY_XXXHIGH:
				xHeight=30;
				break;
				
			}
			
			// Width is the pixel size of xHeight dp times 13.8; e.g. if dpToPx(context, 22)
			// returns 33, the width is (int)(33 * 13.8) = 455. dismissPopup has just nulled the
			// field, so this window is built on each call.
			if (KeyboardSettings.previewPopup == null)
				KeyboardSettings.previewPopup = new PopupWindow(popupView, (int)(KeyboardSettings.dpToPx(context, (int) xHeight) * 13.8), (int) getResources().getDimension(R.dimen.show_preview_height));
			KeyboardSettings.previewPopup.setAnimationStyle(R.style.PreviewPopupAnimation);
			int x = pressedKey.x + (int) getResources().getDimension(R.dimen.show_preview_x);
			int y = pressedKey.y + (int) getResources().getDimension(R.dimen.show_preview_y);
			// Placed against KeyboardSettings.popupAnchorView, not this view, with dimen offsets from
			// the key's origin.
			KeyboardSettings.previewPopup.showAtLocation(KeyboardSettings.popupAnchorView, Gravity.NO_GRAVITY, x, y);
		} catch (Exception e) {
		}
	}
	/**
	 * Sizes the preview to at least the key plus padding, grows it by the given offsets, centres
	 * it over the key and places it above, then shifts by the window location. Example: key x=100,
	 * width 60, height 80, text measured 50, padding 10+10: width max(50, 80)+15 = 95, height
	 * 80+40 = 120, popupX = 100-(35/2) = 83, popupY = y-120+verticalOffset.
	 */
	private void positionPreview(TextView previewText, Keyboard.Key pressedKey, int offsetHeight,int offsetWidth) {
		if (pressedKey != null) {
			// A spec of 0 is UNSPECIFIED with size 0, so the text measures at its natural size.
			previewText.measure(MeasureSpec.makeMeasureSpec(0, 0),MeasureSpec.makeMeasureSpec(0, 0));
			int previewWidth = Math.max(previewText.getMeasuredWidth(), pressedKey.width+ previewText.getPaddingLeft()+ previewText.getPaddingRight())+ offsetWidth;
			int previewHeight = pressedKey.height+ offsetHeight;
			ViewGroup.LayoutParams lp = previewText.getLayoutParams();
			// A view inflated without a parent has no LayoutParams, so the size applied in that
			// case comes from the popup's setWidth, setHeight or update below.
			if (lp != null) {
				lp.width = previewWidth;
				lp.height = previewHeight;
			}
			int popupX = pressedKey.x- (previewWidth - pressedKey.width) / 2;
			int popupY = pressedKey.y- previewHeight + verticalOffset;
			// The window offset and screen top are computed on the first call and reused for every
			// later preview.
			if (windowLocation == null) {
				windowLocation = new int[2];
				getLocationInWindow(windowLocation);
				windowLocation[0] += offsetX;
				windowLocation[1] += offsetY;
				int[] screenLocation = new int[2];
				getLocationOnScreen(screenLocation);
				screenTop = screenLocation[1];
			}
			popupX += windowLocation[0];
			popupY += windowLocation[1];
			// Preview would leave the top of the screen: move it beside the key instead
			if (screenTop + popupY < 0) {
				// A key ending in the left half pushes the preview 2.5 key widths right, any other
				// key pushes it left; e.g. width 60 shifts by 150 px, and popupY drops by the
				// preview height so it sits level with the key.
				if (pressedKey.x + pressedKey.width <= getWidth() / 2) {
					popupX += (int)(pressedKey.width * 2.5);
				} else {
					popupX -= (int)(pressedKey.width * 2.5);
				}
				popupY += previewHeight;
			}
			// A popup already showing is moved and resized in place; otherwise the size is set
			// before it is shown against this view.
			if (KeyboardSettings.previewPopup.isShowing()) {
				KeyboardSettings.previewPopup.update(popupX, popupY, previewWidth,previewHeight);
			} else {
				KeyboardSettings.previewPopup.setWidth(previewWidth);
				KeyboardSettings.previewPopup.setHeight(previewHeight);
				KeyboardSettings.previewPopup.showAtLocation(this, Gravity.NO_GRAVITY, popupX,popupY);
			}
		}
	}
	int[] windowLocation = null;
	/**
	 * Added to every preview's y; a positive value moves it down.
	 */
	int verticalOffset = 0;
	/**
	 * Inflates the theme's preview layout, sets its colour, label and typeface, and passes it to
	 * positionPreview with 40 px extra height and 15 px extra width. A null label or a themeIndex
	 * outside the arrays throws, the catch swallows it and no preview shows.
	 */
	private void showPreviewView(int keyCode, Keyboard.Key pressedKey) {
		try {
			LayoutInflater layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			TextView previewView = (TextView) layoutInflater.inflate(
					previewLayouts[KeyboardSettings.themeIndex], null, false);
			previewView.setTextColor(Color.parseColor(KeyboardSettings.previewTextColors[KeyboardSettings.themeIndex]));
			// With fontType 1 the label follows MalayalamKeypad.isShifted, e.g. "a" shows as "A"
			// while shifted; otherwise the label is shown as is.
			if(KeyboardSettings.fontType==1){
				if(MalayalamKeypad.isShifted)
					previewView.setText(pressedKey.label.toString().toUpperCase());
				else
					previewView.setText(pressedKey.label.toString().toLowerCase());
			}
			else{
				previewView.setText(pressedKey.label.toString());
			}
			
			if (KeyboardSettings.fontType == 0){
				previewView.setTypeface(typeface);
			}else{
				previewView.setTypeface(Typeface.DEFAULT_BOLD);
			}
	
			// Created with no content size; positionPreview supplies width and height before
			// showing.
			if (KeyboardSettings.previewPopup == null)
				KeyboardSettings.previewPopup = new PopupWindow(context);
			KeyboardSettings.previewPopup.setAnimationStyle(R.style.PreviewPopupAnimation);
			KeyboardSettings.previewPopup.setContentView(previewView);
			// A null background removes the popup frame, so only the inflated layout's own
			// background shows.
			KeyboardSettings.previewPopup.setBackgroundDrawable(null);
			positionPreview(previewView, pressedKey, 40,15);
		} catch (Exception e) {
		}
	}

	/**
	 * Reloads the font from assets on every call while fontType is 0; because invalidate calls
	 * this, every redraw request re-reads the font file.
	 */
	public void updatePaint()
	{
		if (KeyboardSettings.fontType == 0){
			typeface = Typeface.createFromAsset(getContext().getAssets(),"fonts/"+KeyboardSettings.fontFileName);
			paint.setTypeface(typeface);
		}
		else{
			paint.setTypeface(Typeface.DEFAULT);
		}
		paint.setTextAlign(Paint.Align.CENTER);
		// themeIndex picks this colour as well as the preview layout and text colour, so all the
		// theme arrays must cover it.
		paint.setColor(Color.parseColor(KeyboardSettings.lightColors[KeyboardSettings.themeIndex]));
		paint.setStrokeWidth(0.3f);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
	}

	/**
	 * Stores the connection for later long presses, closes any popup, and for a code outside the
	 * excluded set shows a preview over the first key whose primary code matches; a code found on
	 * no key shows nothing. keys must already be filled by onDraw.
	 */
	public void handleKey(int keyCode,InputConnection inputConnection,boolean restarting)
	{
		this.inputConnection = inputConnection;
		this.restarting = restarting;
		dismissPopup();
		// Function keys get no preview
		if (keyCode != Keyboard.KEYCODE_SHIFT && keyCode != Keyboard.KEYCODE_DELETE && keyCode != -978903
				&& keyCode != Keyboard.KEYCODE_DONE && keyCode != 32 && keyCode != -2830 && keyCode != -2831
				&& keyCode != -6002 && keyCode != -6003 && keyCode != -1762 && keyCode != -1763
				&& keyCode != -97890 && keyCode != -9789001 && keyCode != -972550
				&& keyCode != -978901 && keyCode != -978902 && keyCode != -9789020
				&& keyCode != -99255 && keyCode != -97255 && keyCode != -5000) {
			// Only codes[0] is compared, and the first matching key wins.
			for (Keyboard.Key key : keys) {
				if (key.codes[0] == keyCode) {
					showPreview(keyCode, key);
					break;
				}
			}
		}

	}
	/**
	 * Closes and forgets the shared popup; longPressToggle is reset only when a popup existed, so
	 * it keeps its value when nothing was open.
	 */
	public void dismissPopup() {
		try{
			if (KeyboardSettings.previewPopup != null) {
				if (KeyboardSettings.previewPopup.isShowing())
					KeyboardSettings.previewPopup.dismiss();
				KeyboardSettings.previewPopup = null;
				KeyboardSettings.longPressToggle = false;
			}
		}catch(Exception e){}
	}
	/**
	 * Refreshes paint from the current font and theme settings, then redraws. Failures of the
	 * refresh are ignored.
	 */
	@Override
	public void invalidate(){
		try{
			updatePaint();
		}catch(Exception e){}
		super.invalidate();
	}
	/**
	 * Lets the base class draw the keys, then paints the text of every labelled key except delete,
	 * shift, done, space and -978903. The same loop sets repeatable, so among labelled keys only
	 * delete auto-repeats; keys without a label are left untouched.
	 */
	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Refreshing keys here lets handleKey and onLongPress find the keys of the keyboard now
		// shown.
		keys = getKeyboard().getKeys();
		allKeys = getKeyboard().getKeys();

		for (Keyboard.Key key : keys) {
			if (key.label != null) {
				switch (key.codes[0]) {
				case Keyboard.KEYCODE_DELETE:
					key.repeatable = true;
					break;
				case -978903:
					key.repeatable = false;
					break;
				case Keyboard.KEYCODE_SHIFT:
					key.repeatable = false;
					break;
				case Keyboard.KEYCODE_DONE:
					key.repeatable = false;
					break;
				case 32:
					key.repeatable = false;
					break;
				default:
					key.repeatable = false;
					// The paint is shared, so the text size is set again for each key; "?123" and
					// "sym" labels get their own sizes.
					if (key.label.toString().equals("?123")){
						paint.setTextSize((int) getResources().getDimension(R.dimen.key123_text_size));
					}
					else if (key.label.toString().equals("sym")){
						paint.setTextSize((int) getResources().getDimension(R.dimen.keysym_text_size));
					}
					else{
						paint.setTextSize((int) getResources().getDimension(R.dimen.key_text_size));
					}
					String value=key.label.toString();
					// Apart from codes -2830 and -6003, labels follow the shift state when
					// languageMode is not 0 and are drawn as written in mode 0; e.g. "a" draws "A"
					// while shifted.
					if(key.codes[0] != -2830 && key.codes[0] != -6003){
						if(KeyboardSettings.languageMode!=0){
							if(MalayalamKeypad.isShifted){
								value = value.toUpperCase();
							}
							else{
								value = value.toLowerCase();
							}
						}
					}
					else if(KeyboardSettings.languageMode==0 && key.codes[0] == -2830){
						value=context.getResources().getString(R.string.abc);
					}
					else if(KeyboardSettings.languageMode==0 && key.label.toString().equals("?123")){
						value=context.getResources().getString(R.string.num);
					}
					// Centre alignment puts the text mid-key horizontally, and its baseline sits
					// at the key's vertical middle plus text_top_margin; e.g. y=0, height 80,
					// margin 10 gives baseline 50.
					canvas.drawText(value,key.x + key.width / 2, key.y+ key.height/2+ (int) getResources().getDimension(R.dimen.text_top_margin), paint);
					break;
				}
			}
		}
	}
	@Override
	protected boolean onLongPress(Keyboard.Key pressedKey) {
		try {
			int keyCode = pressedKey.codes[0];
			dismissPopup();
			if (keyCode != Keyboard.KEYCODE_SHIFT && keyCode != Keyboard.KEYCODE_DELETE && keyCode != -978903
					&& keyCode != Keyboard.KEYCODE_DONE && keyCode != 32 && keyCode != -2830 && keyCode != -2831
					&& keyCode != -6002 && keyCode != -6003 && keyCode != -1762 && keyCode != -1763
					&& keyCode != -97890 && keyCode != -9789001 && keyCode != -972550
					&& keyCode != -978901 && keyCode != -978902 && keyCode != -9789020
					&& keyCode != -99255 && keyCode != -97255 && keyCode != -5000) {
				
				for (Keyboard.Key key : keys) {
					if (key.codes[0] == keyCode) {
						if(KeyboardSettings.languageMode == 0 && !popupCodes.contains(""+ keyCode)){
							showCharPopup(key,keyCode);
							// When the toggle is already set this branch does not return; the loop
							// goes on, and the code below clears the toggle and returns true, so
							// the press is consumed either way.
							if (!KeyboardSettings.longPressToggle){
								KeyboardSettings.longPressToggle = true;
								return true;
							}
						}else{

							if (MalayalamKeypad.isShifted||MalayalamKeypad.isCapsLock) {
								// Character.toUpperCase maps a code point, e.g. 97 becomes 65, and
								// leaves codes with no upper-case form unchanged.
								keyCode = Character.toUpperCase(keyCode);
							}
							// A negative code does not cast to its label, so key -2363 commits its
							// label text instead.
							String text = String.valueOf((char)keyCode);
							if (keyCode == -2363) {
								text = key.label.toString();
							}
							inputConnection.commitText(text, 1);
							// A shift not yet consumed is cleared after one committed character;
							// caps lock is left as it is.
							if (!MalayalamKeypad.shiftConsumed){
								MalayalamKeypad.isShifted = false;
								MalayalamKeypad.shiftConsumed = true;
								setShifted(false);
							}
							// Consumed, so the base class does not deliver the key again on release.
							return true;
						}
					}

				}
			}
		} catch (Exception e) {
		}
		// Alternates between consuming the long press and passing it on
		if (KeyboardSettings.longPressToggle) {
			KeyboardSettings.longPressToggle = false;
			return true;
		}
		KeyboardSettings.longPressToggle = true;
		return false;
	}

    @Override
    public boolean onTouchEvent (MotionEvent me)
    {
    	touchX = (int)me.getX();
    	touchY = (int)me.getY();
		postInvalidate();
		
		return super.onTouchEvent (me);
    }
}
