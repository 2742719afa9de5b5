// Stand-in for the obfuscated side-menu library's elevation transformation: lifts the content up to endElevation px.
package e.f;

import android.view.View;

public class b_2 implements c_2 {
    private final float endElevation;

    public b_2(float endElevation) {
        this.endElevation = endElevation;
    }

    @Override
    public void a(float progress, View rootView) {
        rootView.setElevation(endElevation * progress);
    }
}
