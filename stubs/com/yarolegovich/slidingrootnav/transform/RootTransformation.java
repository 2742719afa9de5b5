// Stand-in for SlidingRootNav's root transformation: changes the content view by progress.
package com.yarolegovich.slidingrootnav.transform;

import android.view.View;

public interface RootTransformation {
    void transform(float dragProgress, View rootView);
}
