// Stand-in for Material's NavigationView: lists the items of its app:menu, one clickable row
// each, and hands a tapped item to its listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.evnelia.telanganajobalert.R;

import v4.OnNavigationItemSelectedListener;

public class NavigationView extends LinearLayout {
    private final Menu menu;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.menu = new PopupMenu(context, this).getMenu();
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.menu});
        new MenuInflater(context).inflate(a.getResourceId(0, 0), this.menu);
        a.recycle();
        for (int i = 0; i < this.menu.size(); i++) {
            MenuItem item = this.menu.getItem(i);
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setPadding(48, 32, 48, 32);
            // Taps call the listener unchecked for null and drop its result; Material skips an
            // unset listener and checks items it accepts.
            row.setOnClickListener(v -> this.listener.onNavigationItemSelected(item));
            addView(row);
        }
    }

    public Menu getMenu() {
        return this.menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }
}
