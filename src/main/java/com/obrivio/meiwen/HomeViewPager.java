/*
 * A ViewPager whose swipe paging is off by default. Both touch hooks pass to ViewPager only while
 * pagingEnabled is true. Otherwise they neither intercept nor consume touches, so the events stay
 * with child and parent views while pages can still be changed in code.
 */
package com.obrivio.meiwen;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HomeViewPager extends ViewPager {
    // Paging by touch is only enabled while pagingEnabled is true
    private boolean pagingEnabled = false;

    /**
     * Returning false here leaves the gesture with the child views instead of the pager.
     */
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.pagingEnabled)
            return super.onInterceptTouchEvent(event);
        return false;
    }


    /**
     * Returning false marks the event as unconsumed, so it goes back up to the parent view.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (this.pagingEnabled)
            return super.onTouchEvent(event);
        return false;
    }

    public boolean isPagingEnabled() {
        return pagingEnabled;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    public HomeViewPager(Context context) {
        super(context);
    }

    public HomeViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
