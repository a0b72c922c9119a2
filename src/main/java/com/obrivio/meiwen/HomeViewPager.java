package com.obrivio.meiwen;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HomeViewPager extends ViewPager {
    // Paging by touch is only enabled while result is true
    private boolean result = false;

    /**
     * Intercepts only while enabled. While disabled, child views keep every touch.
     */
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean enabled = this.result;
        boolean intercepted = false;
        if (enabled)
            intercepted = super.onInterceptTouchEvent(event);
        return intercepted;
    }


    /**
     * Returning false while disabled declines the gesture, so the pager never pages by swipe.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (this.result)
            return super.onTouchEvent(event);
        return false;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public HomeViewPager(Context context) {
        super(context);
    }

    public HomeViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
