// Stand-in for the material widgets' list-dialog row listener.
package com.gc.materialdesign.a;

import android.view.View;
import android.widget.AdapterView;

public interface c {
	void a(AdapterView parent, View v, int position, long id);
}
