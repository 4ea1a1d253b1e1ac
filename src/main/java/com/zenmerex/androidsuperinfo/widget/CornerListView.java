/*
 * ListView that picks a selector drawable on each touch down, based on where the touched row sits,
 * so the highlight matches the rounded-corner styling. A single-row list gets all corners rounded,
 * the first row gets top corners, the last row gets bottom corners and middle rows get a plain
 * shape. The selector is swapped before the event goes on to the normal interception, so the
 * highlight about to be shown already uses it.
 */
package com.zenmerex.androidsuperinfo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenmerex.androidsuperinfo.R;

public class CornerListView extends ListView {

    public CornerListView(Context context) {
        super(context);
    }

    public CornerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CornerListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                int itemNumber = pointToPosition(x, y);
                // A touch outside any row leaves the current selector unchanged.
                if (itemNumber == AdapterView.INVALID_POSITION) {
                    break;
                } else if (itemNumber == 0) {
                    // Being both the first and the last row means the list has exactly one row.
                    if (itemNumber == (getAdapter().getCount() - 1)) {
                        setSelector(R.drawable.app_list_corner_round);
                    } else {
                        setSelector(R.drawable.app_list_corner_round_top);
                    }
                } else if (itemNumber == (getAdapter().getCount() - 1)) {
                    setSelector(R.drawable.app_list_corner_round_bottom);
                } else {
                    setSelector(R.drawable.app_list_corner_shape);
                }
                break;

        }
        return super.onInterceptTouchEvent(ev);
    }

}
