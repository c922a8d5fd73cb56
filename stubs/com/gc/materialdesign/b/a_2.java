// Stand-in for the material widgets' progress dialog: a spinner beside its title.
package com.gc.materialdesign.b;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class a_2 extends Dialog {

	public a_2(Context context, String title, int color) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout root = new LinearLayout(context);
		root.setPadding(32, 32, 32, 32);
		root.setGravity(android.view.Gravity.CENTER_VERTICAL);
		root.addView(new ProgressBar(context));
		TextView text = new TextView(context);
		text.setText(title);
		// The colour goes to the title here, while the library's progress dialog colours its
		// spinner with it.
		text.setTextColor(color);
		text.setTextSize(18);
		text.setPadding(32, 0, 0, 0);
		root.addView(text);
		setContentView(root);
	}
}
