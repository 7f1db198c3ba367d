/*
 * Builds in outMatrix the transform from a view's local coordinates to those of its ancestor
 * viewParent.
 */
package app.ads.request;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

public final class ViewUtils {

    public static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();

    public static final ThreadLocal<RectF> rectCache = new ThreadLocal<>();

    public static void concatParentMatrix(ViewParent viewParent, View view, Matrix outMatrix) {
        ViewParent parent = view.getParent();
        if ((parent instanceof View) && parent != viewParent) {
            View parentView = (View) parent;
            // Recursing first applies the outer ancestors' offsets before the inner ones. It stops
            // at viewParent or at a parent that is not a View.
            concatParentMatrix(viewParent, parentView, outMatrix);
            outMatrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }
        outMatrix.preTranslate(view.getLeft(), view.getTop());
        Matrix matrix = view.getMatrix();
        if (!matrix.isIdentity()) {
            outMatrix.preConcat(matrix);
        }
    }
}
