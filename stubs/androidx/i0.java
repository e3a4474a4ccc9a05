// Stand-in for AppCompat's activity: a platform Activity with the helpers that the screens call.
package androidx;

import android.app.Activity;

public class i0 extends Activity {

    public final Back a_7 = new Back();

    public ActionBarHelper a_12() {
        return new ActionBarHelper();
    }

    public class ActionBarHelper {
        public void c(boolean show) {
            getActionBar().setDisplayHomeAsUpEnabled(show);
        }
    }

    public class Back {
        public void a() {
            i0.super.onBackPressed();
        }
    }
}
