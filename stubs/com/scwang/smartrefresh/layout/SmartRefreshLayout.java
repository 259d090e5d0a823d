/*
 * Shares one drag state between the intercept and touch handlers: ACTION_DOWN records downY, a
 * move past touchSlop where the RecyclerView can scroll no further sets dragging and pullDown,
 * later moves set offset to half the finger's travel, and release compares offset with trigger to
 * start refreshing or loading.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (1.x is not served by Maven Central): a FrameLayout around
 * its content. Pulling the content down at the top of the RecyclerView inside past the header
 * height and letting go calls onRefresh; pulling it up at its end, or scrolling the RecyclerView
 * to its end, calls onLoadMore. The header or footer stays open until
 * finishRefresh()/finishLoadMore().
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    /** Height of header and footer; a pull past it triggers on release. */
    private final int trigger;
    private final TextView header;
    private final TextView footer;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    /** The first RecyclerView inside: its scroll position decides whether a pull may start. */
    private RecyclerView recyclerView;
    private boolean refreshing;
    private boolean loading;
    private boolean dragging;
    private boolean pullDown;
    private float downY;
    private float offset;

    /**
     * Only the XML constructor exists in this stub, unlike the library, which can also be built
     * from a Context alone.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (60 * getResources().getDisplayMetrics().density);
        header = edge(Gravity.TOP);
        footer = edge(Gravity.BOTTOM);
        setOffset(0);
    }

    private TextView edge(int gravity) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#666666"));
        addView(tv, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, trigger, gravity));
        return tv;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        return this;
    }

    /**
     * The header snaps shut here at once, where the library animates it closed.
     */
    public RefreshLayout finishRefresh() {
        refreshing = false;
        settle();
        return this;
    }

    public RefreshLayout finishLoadMore() {
        loading = false;
        settle();
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (recyclerView != null) return;
        // Only a RecyclerView is searched for as content in this stub, while the library also
        // drives other scrolling views such as ListView or ScrollView.
        recyclerView = findRecyclerView(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy > 0 && !rv.canScrollVertically(1) && !refreshing && !loading) {
                    loading = true;
                    settle();
                    onLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private boolean startDrag(float y) {
        if (refreshing || loading) return false;
        float dy = y - downY;
        if (dy > touchSlop && !recyclerView.canScrollVertically(-1)) {
            pullDown = true;
        } else if (dy < -touchSlop && !recyclerView.canScrollVertically(1)) {
            pullDown = false;
        } else {
            return false;
        }
        dragging = true;
        downY = y;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragging || startDrag(ev.getY());
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !startDrag(ev.getY())) return true;
                float pulled = (ev.getY() - downY) / 2;
                setOffset(pullDown ? Math.max(0, pulled) : Math.min(0, pulled));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return true;
                dragging = false;
                refreshing = pullDown && offset >= trigger;
                loading = !pullDown && offset <= -trigger;
                settle();
                if (refreshing) onRefreshListener.onRefresh(this);
                if (loading) onLoadMoreListener.onLoadMore(this);
                return true;
            default:
                return true;
        }
    }

    /** Moves the content to rest: header open while refreshing, footer open while loading. */
    private void settle() {
        setOffset(refreshing ? trigger : loading ? -trigger : 0);
    }

    private void setOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header) {
                child.setTranslationY(value - trigger);
            } else if (child == footer) {
                child.setTranslationY(value + trigger);
            } else {
                child.setTranslationY(value);
            }
        }
        header.setText(refreshing ? "正在刷新..." : value >= trigger ? "释放立即刷新" : "下拉刷新");
        footer.setText(loading ? "正在加载..." : value <= -trigger ? "释放立即加载" : "上拉加载更多");
    }
}
