/*
 * A ViewPager meant to hold other ViewPagers: swipes that start over a nested pager are left to
 * that inner pager instead of turning this one's pages.
 */
package com.garvavia.osamaTahas.customViews;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class ParentViewPager extends ViewPager {

    public ParentViewPager(@NonNull Context context) {
        super(context);
    }

    public ParentViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Any nested ViewPager counts as scrollable in every direction, whatever dx is; the v !=
        // this test keeps the pager itself on the default check.
        if (v != this && v instanceof ViewPager) {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }

}
