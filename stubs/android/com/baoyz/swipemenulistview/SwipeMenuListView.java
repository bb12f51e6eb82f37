/*
 * Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview), which no registry serves: the
 * members the app calls, written from its callers. A ListView whose rows, swiped to the left,
 * show the buttons of the menu the creator fills beside the row; a tap on a button is reported to
 * the menu-item listener, and the menu closes unless the listener returns true. A swipe to the
 * right closes it. The swipe and menu-state listeners are taken and not called: the app's do nothing.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    public interface OnMenuStateChangeListener {
        void onMenuOpen(int position);

        void onMenuClose(int position);
    }

    private final int slop;
    private SwipeMenuCreator creator;
    private OnMenuItemClickListener menuItemClickListener;
    private float downX;
    private float downY;
    private int touchPosition = INVALID_POSITION;
    private boolean swiping;
    private Row openRow;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
    }

    public void setOnMenuStateChangeListener(OnMenuStateChangeListener listener) {
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // A touch on another row leaves an open menu as it is, while the library closes the
            // open menu on that touch.
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                swiping = false;
                touchPosition = pointToPosition((int) downX, (int) downY);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (!swiping && touchPosition != INVALID_POSITION && Math.abs(dx) > slop
                        && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    swiping = true;
                }
                if (swiping) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    View row = getChildAt(touchPosition - getFirstVisiblePosition());
                    // The menu opens only once the finger lifts, all at once; the library slides
                    // it out under the finger as it moves and then snaps it open or shut by how
                    // far it went.
                    if (event.getX() < downX && row instanceof Row) {
                        open((Row) row);
                    } else {
                        closeMenu();
                    }
                    // the list itself takes the swipe for no tap or scroll
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private void open(final Row row) {
        closeMenu();
        final SwipeMenu menu = new SwipeMenu();
        // The creator builds the menu each time a row opens, while the library builds each row's
        // menu when the adapter first makes that row.
        creator.create(menu);
        for (int i = 0; i < menu.items.size(); i++) {
            SwipeMenuItem item = menu.items.get(i);
            ImageView button = new ImageView(getContext());
            button.setBackground(item.background);
            button.setImageResource(item.icon);
            button.setScaleType(ImageView.ScaleType.CENTER);
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no item listener set, a tap on a button throws here; the library then
                    // just closes the menu.
                    if (!menuItemClickListener.onMenuItemClick(row.position, menu, index)) {
                        closeMenu();
                    }
                }
            });
            // Each button shows only the item's background and icon at its width, while the
            // library also draws the item's title beside the icon.
            row.menu.addView(button, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
        }
        row.menu.setVisibility(VISIBLE);
        openRow = row;
    }

    private void closeMenu() {
        if (openRow != null) {
            openRow.hideMenu();
            openRow = null;
        }
    }

    /** A row: the adapter's view and, beside it, the menu's buttons while it is open. */
    private static class Row extends LinearLayout {
        final LinearLayout menu;
        View content;
        int position;

        Row(Context context) {
            super(context);
            menu = new LinearLayout(context);
            menu.setVisibility(GONE);
            addView(menu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }

        void bind(int position, View view) {
            this.position = position;
            hideMenu();
            if (content != view) {
                if (content != null) {
                    removeView(content);
                }
                content = view;
                addView(view, 0, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }

        void hideMenu() {
            menu.removeAllViews();
            menu.setVisibility(GONE);
        }
    }

    /** Puts each of the app's rows in a Row, and passes on its changes. */
    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    closeMenu();
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = convertView instanceof Row ? (Row) convertView : new Row(getContext());
            row.bind(position, adapter.getView(position, row.content, row));
            return row;
        }
    }
}
