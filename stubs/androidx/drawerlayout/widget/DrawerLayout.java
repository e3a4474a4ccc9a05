// Stand-in for AndroidX's DrawerLayout: its child with layout_gravity start is the drawer, shown when opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isDrawerOpen(int gravity) {
        return drawer(gravity).getVisibility() == VISIBLE;
    }

    public void closeDrawer(int gravity) {
        drawer(gravity).setVisibility(GONE);
    }

    public void openDrawer(int gravity) {
        drawer(gravity).setVisibility(VISIBLE);
    }

    private View drawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            if (((LayoutParams) getChildAt(i).getLayoutParams()).gravity == gravity) {
                return getChildAt(i);
            }
        }
        // No match makes callers throw NullPointerException; DrawerLayout throws
        // IllegalArgumentException, and its isDrawerOpen gives false.
        return null;
    }
}
