// Stand-in for the obfuscated side-menu library's composite transformation: applies each one in order.
package e.f;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class a_2 implements c_2 {
    private final List<c_2> transformations;

    public a_2(List<c_2> transformations) {
        this.transformations = new ArrayList<>(transformations);
    }

    @Override
    public void a(float progress, View rootView) {
        for (c_2 transformation : transformations) {
            transformation.a(progress, rootView);
        }
    }
}
