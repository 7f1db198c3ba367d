package Torvovel;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

import animation.InterpolatorHolder;

import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorSlideDrawer extends com.google.android.material.tabs.bTtvq_2 {
    @Override
    public final void lpueRzCgW(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        RectF rectF = com.google.android.material.tabs.bTtvq_2.bTtvq(tabLayout, view);
        RectF rectF2 = com.google.android.material.tabs.bTtvq_2.bTtvq(tabLayout, view2);
        float leftFraction;
        float rightFraction;
        // The edge facing the direction of travel moves ahead of the other one, so the indicator stretches.
        if (rectF.left < rectF2.left) {
            // At f = 0.5 the angle is π/4, so sin ≈ 0.707 and 1 − cos ≈ 0.293. The leading edge
            // has covered about 71% of its distance and the trailing edge about 29%. Both are 0 at
            // f = 0 and 1 at f = 1.
            double angle = f * Math.PI / 2.0;
            leftFraction = (float) (1.0 - Math.cos(angle));
            rightFraction = (float) Math.sin(angle);
        } else {
            double angle = f * Math.PI / 2.0;
            leftFraction = (float) Math.sin(angle);
            rightFraction = (float) (1.0 - Math.cos(angle));
        }
        // Edges are truncated to int before interpolation, and the results are rounded.
        int startLeft = (int) rectF.left;
        int endLeft = (int) rectF2.left;
        LinearInterpolator interpolator = InterpolatorHolder.LINEAR;
        int left = Math.round(leftFraction * (endLeft - startLeft)) + startLeft;
        // Only the horizontal bounds change. Top and bottom are kept from the drawable.
        int top = drawable.getBounds().top;
        int startRight = (int) rectF.right;
        drawable.setBounds(
                left,
                top,
                Math.round(rightFraction * ((int) rectF2.right - startRight)) + startRight,
                drawable.getBounds().bottom);
    }
}
