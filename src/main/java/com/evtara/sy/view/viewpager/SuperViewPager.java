/*
 * ViewPager whose swiping can be switched off. Programmatic page changes skip the animation when
 * they jump more than one page. noScroll starts true, so touches are ignored until
 * setNoScroll(false). setCurrentItem sets the duration flag of the MScroller taken from pageHelper
 * around the superclass call.
 */
package com.evtara.sy.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SuperViewPager extends ViewPager {

    public ViewPageHelper pageHelper;// 管理辅助类
    public boolean noScroll = true;

    public SuperViewPager(Context context) {
        this(context, null);
    }

    public SuperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageHelper = new ViewPageHelper(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {     //禁止滑动时不拦截触摸事件
        // Returning false leaves the gesture to the child views instead of starting a page drag.
        if (noScroll){
            return false;
        }else {
            return super.onInterceptTouchEvent(ev);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {        //禁止滑动时不处理触摸事件
        // Returning false declines the event, so it passes back to the parents.
        if (noScroll){
            return false;
        }else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public void setCurrentItem(int item) {      //默认平滑切换
        // The one-argument form always asks for a smooth change.
        setCurrentItem(item, true);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    /**
     * 设置滚动动画(快速移动效果无滚动动画,常移动效果保留原有效果)
     */
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        MScroller scroller = pageHelper.getScroller();
        // From page 0, item 3 is three away and jumps, while item 1 animates normally.
        if (Math.abs(getCurrentItem() - item) > 1) {
            // 2个item以上算作快速切换
            scroller.setDisableDuration(true);
            super.setCurrentItem(item, smoothScroll);
            // Cleared right after the call so later scrolls keep their normal duration.
            scroller.setDisableDuration(false);
        } else {
            scroller.setDisableDuration(false);
            super.setCurrentItem(item, smoothScroll);
        }
    }
}
