// Stand-in for SlidingRootNav's composite transformation: applies each one in order.
package com.yarolegovich.slidingrootnav.transform;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CompositeTransformation implements RootTransformation {
    private final List<RootTransformation> transformations;

    public CompositeTransformation(List<RootTransformation> transformations) {
        this.transformations = new ArrayList<>(transformations);
    }

    @Override
    public void transform(float dragProgress, View rootView) {
        for (RootTransformation transformation : transformations) {
            transformation.transform(dragProgress, rootView);
        }
    }
}
