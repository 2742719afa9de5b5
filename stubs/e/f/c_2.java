// Stand-in for the obfuscated side-menu library's root transformation: changes the content view by progress.
package e.f;

import android.view.View;

public interface c_2 {
    void a(float progress, View rootView);
}
