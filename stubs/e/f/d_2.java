// Stand-in for the obfuscated side-menu library's scale transformation: shrinks the content towards endScale.
package e.f;

import android.view.View;

public class d_2 implements c_2 {
    private final float endScale;

    public d_2(float endScale) {
        this.endScale = endScale;
    }

    @Override
    public void a(float progress, View rootView) {
        float scale = 1f - (1f - endScale) * progress;
        rootView.setScaleX(scale);
        rootView.setScaleY(scale);
    }
}
