package com.meldatro.apps.intervaltimer.custom.behavior;

import androidx.core.view.ViewCompat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Adds a step after the default nested-scroll handling, for both the pre-scroll and the scroll
 * callbacks.
 */
public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public FixAppBarLayoutBehavior() {}

    public FixAppBarLayoutBehavior(Context context, AttributeSet attributeSet) {super(context, attributeSet);}

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, appBarLayout, target, dx, dy, consumed, type);
        // Runs after super, so currOffset below already includes any offset change from this
        // pre-scroll.
        stopNestedScrollIfNeeded(dy, appBarLayout, target, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, appBarLayout, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Only the unconsumed distance counts here, meaning what is left after the app bar and the
        // target have scrolled.
        stopNestedScrollIfNeeded(dyUnconsumed, appBarLayout, target, type);
    }

    /**
     * @desc 앱바가 완전히 펼쳐지거나 접힌 상태에서 스크롤이 이어질 때 타겟 뷰 처리
     * @param dy 스크롤양
     * @param appBarLayout 대상 앱바
     * @param target 타겟 뷰
     * @param type 트래킹타입
     */
    public final void stopNestedScrollIfNeeded(int dy, AppBarLayout appBarLayout, View target, int type) {
        // Acts only for TYPE_NON_TOUCH, the non-touch (fling) type of nested scrolling; touch drags are
        // ignored.
        if(type == ViewCompat.TYPE_NON_TOUCH) {
            int currOffset = getTopAndBottomOffset();
            // Matches an upward fling while currOffset is 0, or a downward fling while currOffset
            // is at its lowest value. For a 200px total range, that lowest value is -200.
            if((dy < 0 && currOffset == 0) || (dy > 0 && currOffset == -appBarLayout.getTotalScrollRange())) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }
}
