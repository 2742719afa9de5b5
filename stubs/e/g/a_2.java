// Stand-in for the obfuscated side-menu library's menu overlay: lies between menu and content and swallows
// touches while the menu is closed, so the hidden menu gets none; lets them through while it is open.
package e.g;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import e.d_2;

public class a_2 extends View {
    private d_2 host;

    public a_2(Context context) {
        super(context);
    }

    public void setMenuHost(d_2 host) {
        this.host = host;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return host == null || host.isMenuClosed();
    }
}
