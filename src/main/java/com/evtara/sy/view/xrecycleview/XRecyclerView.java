/*
 * Touch events record where a drag began, and on release they decide on a refresh; scroll-state
 * changes decide on a load-more. Both paths share the refreshing, loadingMore and noMore flags,
 * which the caller clears through the completion methods, so the listener is not called again for
 * a request still open. Every touch event still reaches RecyclerView's own handling.
 */
package com.evtara.sy.view.xrecycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView with pull-to-refresh and load-more. A downward drag that starts while the list is
 * at its top calls onRefresh; coming to rest on the last item calls onLoadMore. Each call stays
 * "in flight" until refreshComplete / loadMoreComplete; setNoMoreData stops load-more until reset.
 */
public class XRecyclerView extends RecyclerView {

    /**
     * Each callback leaves its flag set until the caller ends it with refreshComplete,
     * loadMoreComplete, setNoMoreData or reset.
     */
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /** A pull must travel this far (in dp) before it counts as a refresh. */
    private static final float PULL_DISTANCE_DP = 60f;

    /**
     * While this is null, neither refresh nor load-more fires, and both paths check it before
     * changing any flag.
     */
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * Set only by startRefresh and cleared only by refreshComplete or reset; while it is true, a
     * pull is ignored and load-more is blocked.
     */
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    /**
     * The Y of the ACTION_DOWN that can start a pull, or -1 when no pull is armed; the release
     * check treats any negative value as unarmed.
     */
    private float downY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        // Turning load-more off also drops a load in flight, so a later
        // setLoadingMoreEnabled(true) does not find loadingMore stuck at true.
        if (!enabled) {
            loadingMore = false;
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    /** Ends the page request in flight, whether a refresh or a load-more (the lists call it for both). */
    public void refreshComplete() {
        // Clears loadingMore too, so a list that only ever calls refreshComplete still unblocks
        // load-more.
        refreshing = false;
        loadingMore = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    /** Marks that there is no further page: load-more stays off until reset(). */
    public void setNoMoreData() {
        noMore = true;
        loadingMore = false;
    }

    /** Starts over: clears the no-more state and any load in flight. */
    public void reset() {
        noMore = false;
        loadingMore = false;
        refreshing = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a drag that begins with the list already at its top can be a pull.
                downY = canScrollVertically(-1) ? -1 : ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Example: at density 3 the release must be at least 180 px below the press. The
                // top is checked again because the list may have scrolled during the drag.
                if (downY >= 0 && ev.getY() - downY >= PULL_DISTANCE_DP * getResources().getDisplayMetrics().density
                        && !canScrollVertically(-1)) {
                    startRefresh();
                }
                // Disarmed on every release, so the next pull needs a fresh ACTION_DOWN at the
                // top.
                downY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
            default:
                break;
        }
        // The event always goes on to RecyclerView, so a pull also scrolls or flings as usual, and
        // the return value is RecyclerView's.
        return super.dispatchTouchEvent(ev);
    }

    private void startRefresh() {
        // A second pull while a refresh is in flight does nothing until refreshComplete or reset.
        if (!pullRefreshEnabled || loadingListener == null || refreshing) {
            return;
        }
        refreshing = true;
        loadingListener.onRefresh();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Checked only when scrolling comes to rest; a refresh in flight, a load in flight or
        // noMore blocks it.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled
                || loadingMore || noMore || refreshing) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || layoutManager.getItemCount() == 0) {
            return;
        }
        // Other layout managers never load more. GridLayoutManager extends LinearLayoutManager, so
        // it passes this check.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // Example: with 20 items, a last visible position of 19 triggers the load.
        if (lastVisible >= layoutManager.getItemCount() - 1) {
            // Set before the listener is called, so a scroll-idle event that arrives during
            // onLoadMore cannot start a second load.
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }
}
