// Stand-in for the obfuscated side-menu library's builder (SlidingRootNavBuilder): only the fields the app
// reads and writes, with plain defaults; the app assembles the layout itself.
package e;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final Activity a;
    public ViewGroup b;
    public View c;
    public int d;
    public List<e.f.c_2> e_3 = new ArrayList<>();
    public List<e.e.a_2> f = new ArrayList<>();
    public List<e.e.b_2> g = new ArrayList<>();
    public int h;
    public int i = Gravity.LEFT;
    public boolean j;
    public boolean k = true;
    public Bundle l;

    public c_2(Activity activity) {
        this.a = activity;
        this.h = a(180);
    }

    /** Converts dp to px with the activity's display density. */
    public int a(int dp) {
        return Math.round(dp * a.getResources().getDisplayMetrics().density);
    }
}
