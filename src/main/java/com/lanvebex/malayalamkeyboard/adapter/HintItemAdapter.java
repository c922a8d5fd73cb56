/*
 * Supplies a list widget with one row per hint string, each row inflated from the hint_item layout
 * with its TextView cached in a holder stored as the view's tag. The constructor loads the asset
 * typeface once, and getView applies it or the default typeface to each row. Every row gets the
 * same fixed width, and its colour comes from KeyboardSettings.textColors at colorIndex.
 */
package com.lanvebex.malayalamkeyboard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvebex.malayalamkeyboard.R;
import com.lanvebex.malayalamkeyboard.KeyboardSettings;

import java.util.ArrayList;

public class HintItemAdapter extends BaseAdapter {

    /**
     * Raw list whose elements must be Strings, because getHint and getView cast them.
     */
    ArrayList hints;
    int colorIndex;
    int itemWidth;
    Context context = null;
    private LayoutInflater inflater;
    Typeface typeface = null;

    public HintItemAdapter(Context context, ArrayList arrayList, int colorIndex, int width) {
        this.context = context;
        this.hints = arrayList;
        this.colorIndex = colorIndex;
        // Each hint takes a third of the available width
        this.itemWidth = width / 3;
        // Loaded from the fonts/ asset folder under the file name held in KeyboardSettings, and
        // shared by every row.
        this.typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/" + KeyboardSettings.fontFileName);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public String getHint(int position) {
        // A non-String element throws ClassCastException here.
        return (String) this.hints.get(position);
    }

    @Override
    public int getCount() {
        return this.hints.size();
    }

    @Override
    public Object getItem(int position) {
        return getHint(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id holds only while the list order stays the same.
        return position;
    }

    @Override
    @SuppressLint({"ResourceAsColor"})
    public View getView(int position, View view, ViewGroup parent) {
        // Only a fresh inflation looks up the TextView and sets its text size; a recycled view
        // already carries its holder in the tag.
        if (view == null) {
            view = this.inflater.inflate(R.layout.hint_item, null);
            HintItemHolder holder = new HintItemHolder();
            holder.textView = (TextView) view.findViewById(R.id.hint_item);
            holder.textView.setTextSize(KeyboardSettings.suggestionTextSize);
            view.setTag(holder);
        }
        HintItemHolder holder = (HintItemHolder) view.getTag();
        // Set on every bind, so a recycled row follows the current fontType; the custom font is
        // used only when fontType is 0 and a typeface was loaded.
        if (KeyboardSettings.fontType != 0 || this.typeface == null) {
            holder.textView.setTypeface(Typeface.DEFAULT);
        } else {
            holder.textView.setTypeface(this.typeface);
        }
        // Fixed width with MATCH_PARENT height, e.g. a width of 1080 gives 360 per hint.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.itemWidth,
                LinearLayout.LayoutParams.MATCH_PARENT);
        holder.textView.setLayoutParams(params);
        holder.textView.setText((CharSequence) this.hints.get(position));
        // colorIndex must be a valid index into textColors, and the entry must be a colour string
        // that parseColor accepts.
        holder.textView.setTextColor(Color.parseColor(KeyboardSettings.textColors[this.colorIndex]));
        // 0 is fully transparent, so the parent's background shows through.
        view.setBackgroundColor(0);
        return view;
    }
}
