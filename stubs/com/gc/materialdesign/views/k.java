// Stand-in for the material widgets' list dialog: a title over the rows; a tapped row goes to the listener.
package com.gc.materialdesign.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class k extends Dialog {

	private final TextView title;
	private com.gc.materialdesign.a.c listener;
	String first, second;

	public k(Context context, String[] items) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		title = new TextView(context);
		title.setTextSize(20);
		title.setPadding(32, 32, 32, 16);
		root.addView(title);
		ListView list = new ListView(context);
		list.setAdapter(new ArrayAdapter<String>(context,
				android.R.layout.simple_list_item_1, items));
		list.setOnItemClickListener((parent, v, position, id) -> {
			if (listener != null) {
				listener.a(parent, v, position, id);
			}
		});
		root.addView(list);
		setContentView(root);
	}

	public k c(String text) {
		title.setText(text);
		return this;
	}

	public k a(int color) {
		title.setTextColor(color);
		return this;
	}

	public k a(String text) {
		first = text;
		return this;
	}

	public k b(String text) {
		second = text;
		return this;
	}

	public void a(com.gc.materialdesign.a.c listener) {
		this.listener = listener;
	}
}
