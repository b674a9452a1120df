// Stand-in for com.ismaeldivita.chipnavigation.ChipNavigationBar (the library is not served):
// a plain horizontal bar with one tappable item (a TextView whose view id is the menu item's id)
// for each item of the menu resource named by the layout attribute app:cnb_menuResource. Selecting
// an item, by setItemSelected or by a tap, marks it (bold on a tinted background) and tells the
// OnItemSelectedListener. Not the real library.
package com.ismaeldivita.chipnavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class ChipNavigationBar extends LinearLayout {

  public interface OnItemSelectedListener {
    void onItemSelected(int id);
  }

  private static final int SELECTED_BACKGROUND = 0x33000000;

  private OnItemSelectedListener listener;
  private int selectedId = View.NO_ID;

  public ChipNavigationBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    int attr = context.getResources().getIdentifier("cnb_menuResource", "attr", context.getPackageName());
    int menuRes = 0;
    if (attr != 0) {
      TypedArray a = context.obtainStyledAttributes(attrs, new int[] {attr});
      menuRes = a.getResourceId(0, 0);
      a.recycle();
    }
    if (menuRes != 0) {
      Menu menu = new PopupMenu(context, this).getMenu();
      new MenuInflater(context).inflate(menuRes, menu);
      for (int i = 0; i < menu.size(); i++) {
        addItem(menu.getItem(i));
      }
    }
  }

  private void addItem(final MenuItem item) {
    TextView chip = new TextView(getContext());
    chip.setId(item.getItemId());
    // The title always shows here; the real bar shows an unselected item as its icon alone.
    chip.setText(item.getTitle());
    chip.setGravity(Gravity.CENTER);
    chip.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
    int pad = (int) (8 * getResources().getDisplayMetrics().density);
    chip.setPadding(pad, pad, pad, pad);
    chip.setClickable(true);
    chip.setOnClickListener(v -> setItemSelected(item.getItemId(), true));
    addView(chip, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
  }

  public void setOnItemSelectedListener(OnItemSelectedListener listener) {
    this.listener = listener;
  }

  /** Selects (or clears) the item; the listener hears of a newly selected item. */
  public void setItemSelected(int id, boolean isSelected) {
    if (!isSelected) {
      if (id == selectedId) {
        selectedId = View.NO_ID;
        refresh();
      }
      return;
    }
    if (id == selectedId) {
      return;
    }
    selectedId = id;
    refresh();
    if (listener != null) {
      listener.onItemSelected(id);
    }
  }

  private void refresh() {
    for (int i = 0; i < getChildCount(); i++) {
      TextView chip = (TextView) getChildAt(i);
      boolean on = chip.getId() == selectedId;
      chip.setSelected(on);
      chip.setBackgroundColor(on ? SELECTED_BACKGROUND : Color.TRANSPARENT);
      chip.setTypeface(null, on ? Typeface.BOLD : Typeface.NORMAL);
    }
  }
}
