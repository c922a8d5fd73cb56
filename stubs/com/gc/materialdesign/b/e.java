// Stand-in for the material widgets' message dialog: shows the message; a tap closes it.
package com.gc.materialdesign.b;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

public class e extends Dialog {

	public e(Context context, String message) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		TextView text = new TextView(context);
		text.setText(message);
		text.setTextSize(18);
		text.setPadding(48, 48, 48, 48);
		text.setOnClickListener(v -> dismiss());
		setContentView(text);
	}
}
