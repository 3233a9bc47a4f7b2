/*
 * Hides a floating action button while nested content scrolls down and shows it again when the
 * content scrolls up, through the coordinator layout's nested scroll callbacks.
 * onStartNestedScroll accepts vertical scrolls so that onNestedScroll then receives each consumed
 * distance and compares it with a fixed threshold.
 */
package com.meldatro.apps.intervaltimer.custom.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FloatingScrollBehavior extends FloatingActionButton.Behavior {

    /**
     * Consumed vertical pixels per callback that must be exceeded in either direction: a
     * dyConsumed of 5 or -5 changes nothing, 6 hides the button and -6 shows it.
     */
    private final int scrollThreshold = 5;

    public FloatingScrollBehavior() {}

    public FloatingScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int axes, int type) {
        // axes 값이 SCROLL_AXIS_VERTICAL이면 항상 수락
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // 임계값을 넘는 스크롤에서는 버튼 숨김/표시 (숨길 때 GONE 대신 INVISIBLE: GONE이면 이후 스크롤 콜백이 오지 않음)
        if(dyConsumed > scrollThreshold) {
            child.hide(new FloatingActionButton.OnVisibilityChangedListener() { @Override public void onHidden(FloatingActionButton fab) { fab.setVisibility(View.INVISIBLE); } });
        } else if(dyConsumed < -scrollThreshold) {
            child.show();
        }
    }

    /**
     * Adds nothing of its own and returns whatever the base behavior reports for a dependency
     * change.
     */
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View dependency) {
        return super.onDependentViewChanged(coordinatorLayout, child, dependency);
    }
}
