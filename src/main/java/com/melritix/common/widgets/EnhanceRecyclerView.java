/*
 * Builds its whole view tree in code and switches states only by toggling the visibility of its
 * children. Adapter change notifications run through one observer into onDataChanged, which clears
 * the loading and error states and then recomputes the empty view. Scroll events drive
 * checkLoadMore, which needs a listener from setupMoreListener and a LinearLayoutManager or
 * StaggeredGridLayoutManager; once it has asked, the caller re-arms it by changing the data or
 * calling hideMoreProgress or hideAllLoading. The error view is added last, so it covers the other
 * children, and the empty view stays hidden while it shows.
 */
package com.melritix.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melritix.common.R;
import com.melritix.recyclerview.OnMoreListener;

/**
 * A list with pull-to-refresh, load-more, and loading, empty and error states, built in code.
 * <p>
 * It starts in the loading state (a centred progress) until an adapter is set or an error is
 * shown. Any change of the adapter's data ends every loading indicator and the error state, and
 * shows the empty view (if one was set) when the adapter has no items. Pull-to-refresh is enabled
 * only once a refresh listener is set.
 */
public class EnhanceRecyclerView extends FrameLayout {

    /**
     * Children are stacked in the order initViews adds them, so later ones draw over the list.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private ProgressBar progress;
    private ProgressBar moreProgress;
    private TextView emptyView;
    private LinearLayout errorView;
    private TextView errorText;
    private Button retryButton;

    private OnMoreListener onMoreListener;
    /**
     * Load-more fires when the number of items after the last visible one is at most this; it
     * stays 0 until setupMoreListener sets it.
     */
    private int itemLeftToLoadMore;
    /**
     * Stops a new request on every scroll event; set in checkLoadMore and cleared only by
     * hideMoreProgress, which hideAllLoading and onDataChanged both call.
     */
    private boolean isLoadingMore;
    /**
     * Set by setEmptyView and never cleared, so the empty view can only appear after a text was
     * given.
     */
    private boolean hasEmptyText;
    private View.OnClickListener errorRetryListener;

    /**
     * Range updates that keep the item count, and moves, count as well, so any notify ends the
     * loading and error states.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onDataChanged();
        }
    };

    public EnhanceRecyclerView(Context context) {
        this(context, null);
    }

    public EnhanceRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnhanceRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Nothing is read from attrs; every child is built here, before any setter can run.
        initViews(context);
    }

    private void initViews(Context context) {
        recyclerView = new RecyclerView(context);
        recyclerView.setClipToPadding(false);
        // INVISIBLE keeps the list laid out but unseen during the first load; setAdapter makes it
        // VISIBLE.
        recyclerView.setVisibility(View.INVISIBLE);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        // A pull does nothing until setRefreshListener enables it.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextColor(getResources().getColor(R.color.common_widgets_text_secondary));
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        emptyView.setVisibility(View.GONE);
        addView(emptyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        moreProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        moreProgress.setVisibility(View.GONE);
        LayoutParams moreParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // dp(8) gives 16 px at density 2.0.
        moreParams.bottomMargin = dp(8);
        addView(moreProgress, moreParams);

        errorView = new LinearLayout(context);
        errorView.setOrientation(LinearLayout.VERTICAL);
        errorView.setGravity(Gravity.CENTER);
        errorView.setVisibility(View.GONE);
        errorText = new TextView(context);
        errorText.setGravity(Gravity.CENTER);
        errorText.setTextColor(getResources().getColor(R.color.common_widgets_text_secondary));
        errorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        errorText.setPadding(dp(24), 0, dp(24), 0);
        errorView.addView(errorText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        retryButton = new Button(context);
        retryButton.setText(R.string.common_widgets_retry);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back to the loading state, then let the screen request again.
                errorView.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
                if (errorRetryListener != null) {
                    errorRetryListener.onClick(v);
                }
            }
        });
        LinearLayout.LayoutParams retryParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        retryParams.topMargin = dp(12);
        errorView.addView(retryButton, retryParams);
        // MATCH_PARENT lets the error view cover the whole list, not only the centre.
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    /**
     * Converts dp to pixels for this display and truncates toward zero; for example 12 dp at
     * density 1.5 gives 18 px, and 8 dp at density 1.75 gives 14 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return recyclerView.getAdapter();
    }

    /**
     * Shows the list in place of the loading state and follows the adapter's data from then on.
     */
    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        // The observer moves from the old adapter to the new one, so changes on a replaced adapter
        // no longer reset the states.
        RecyclerView.Adapter<?> old = recyclerView.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(dataObserver);
        }
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        recyclerView.setVisibility(View.VISIBLE);
        // Called directly so the loading state ends even if the adapter never notifies; with a
        // null adapter the empty view stays hidden.
        onDataChanged();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    /**
     * Enables pull-to-refresh; the listener runs on each pull.
     */
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(listener);
    }

    /**
     * Asks for more when the list is scrolled to within max items of its end. It asks once, then
     * not again until the data changes or the load-more progress is hidden.
     */
    public void setupMoreListener(OnMoreListener listener, int max) {
        onMoreListener = listener;
        itemLeftToLoadMore = max;
    }

    private void checkLoadMore() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Nothing to do without a listener or layout manager, or while an earlier request is
        // pending.
        if (onMoreListener == null || isLoadingMore || layoutManager == null) {
            return;
        }
        int total = layoutManager.getItemCount();
        int lastVisible = findLastVisiblePosition(layoutManager);
        // An empty list, or a layout manager this class can't query (NO_POSITION), never asks.
        if (total == 0 || lastVisible == RecyclerView.NO_POSITION) {
            return;
        }
        // With total 20, lastVisible 15 and max 5, 20 - 1 - 15 = 4 ≤ 5, so it asks; with
        // lastVisible 13 the result is 6 and it waits.
        if (total - 1 - lastVisible <= itemLeftToLoadMore) {
            isLoadingMore = true;
            // The progress is shown before the call, so a listener that finishes at once and calls
            // hideMoreProgress leaves it hidden.
            moreProgress.setVisibility(View.VISIBLE);
            onMoreListener.onMoreAsked(total, itemLeftToLoadMore, lastVisible);
        }
    }

    private int findLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        // GridLayoutManager extends LinearLayoutManager, so it takes this branch too.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // A staggered grid reports one last position per span, and the largest is used: spans
            // ending at 17 and 19 give 19. If every span reports NO_POSITION, max stays
            // NO_POSITION.
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int max = RecyclerView.NO_POSITION;
            for (int position : positions) {
                max = Math.max(max, position);
            }
            return max;
        }
        return RecyclerView.NO_POSITION;
    }

    public void hideMoreProgress() {
        moreProgress.setVisibility(View.GONE);
        // Re-arms load-more, so the next qualifying scroll asks again.
        isLoadingMore = false;
    }

    /**
     * Ends the first-load progress, the pull-to-refresh spinner and the load-more progress.
     */
    public void hideAllLoading() {
        progress.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        hideMoreProgress();
    }

    /**
     * The text shown when the adapter has no items.
     */
    public void setEmptyView(String emptyText) {
        emptyView.setText(emptyText);
        hasEmptyText = true;
        updateEmptyView();
    }

    /**
     * Shows the error state with errMsg (a generic text when null or blank) and the retry button,
     * over the list.
     */
    public void showErrorView(String errMsg, Throwable error) {
        // Only the first-load progress and the empty view are hidden here; the refresh spinner and
        // load-more progress keep their state.
        progress.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        if (errMsg == null || errMsg.trim().isEmpty()) {
            errorText.setText(R.string.common_widgets_load_error);
        } else {
            errorText.setText(errMsg);
        }
        // The button is shown again each time, undoing an earlier hideRetryButton.
        retryButton.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.VISIBLE);
    }

    public void hideRetryButton() {
        // Lasts only until the next showErrorView.
        retryButton.setVisibility(View.GONE);
    }

    /**
     * Runs when the error view's retry button is tapped, after the view returns to loading.
     */
    public void setErrorRetryListener(View.OnClickListener listener) {
        errorRetryListener = listener;
    }

    private void onDataChanged() {
        progress.setVisibility(View.GONE);
        // The error view must be hidden before updateEmptyView, which won't show the empty view
        // while the error view is visible.
        errorView.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        hideMoreProgress();
        updateEmptyView();
    }

    private void updateEmptyView() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // A null adapter counts as not empty, so no empty text appears before setAdapter.
        boolean empty = adapter != null && adapter.getItemCount() == 0;
        emptyView.setVisibility(hasEmptyText && empty && errorView.getVisibility() != View.VISIBLE
                ? View.VISIBLE : View.GONE);
    }
}
