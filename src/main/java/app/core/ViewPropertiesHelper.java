/*
 * Implements ViewPropertiesBase by forwarding each call unchanged to the View method of the same
 * name, adding no checks or state of its own. These View methods are public API only from API
 * level 29, so callers must reach this class only on such devices. For older levels,
 * ViewPropertiesBase or another subclass would have to provide the behaviour.
 */
package app.core;

import android.graphics.Matrix;
import android.view.View;

public class ViewPropertiesHelper extends ViewPropertiesBase {

    @Override
    public float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public void setAnimationMatrix(View view, Matrix matrix) {
        view.setAnimationMatrix(matrix);
    }

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

    @Override
    public void transformMatrixToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public void transformMatrixToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }
}
