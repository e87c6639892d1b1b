// Stand-in for the com.ms.banner library: a FrameLayout holding an androidx ViewPager that shows
// one page per data item (made by the given BannerViewHolder), turns pages by itself every
// 2 s while autoplay is on (a main-thread Handler loop, paused while detached from the window),
// applies the chosen page transformer and reports page taps.
package com.ms.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Setters only store settings. start() builds every page from the data and the holder, installs a
 * fresh adapter over a copy of the page list and schedules the autoplay task, so data set later
 * appears only after start() is called again. Each tick advances one page and jumps back to page 0
 * without animation after the last page. The task stops rescheduling itself when there are fewer
 * than two pages.
 */
public class Banner extends FrameLayout {

    private static final long DELAY_TIME = 2000;

    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<View> mPageViews = new ArrayList<>();
    private List<?> mDatas = Collections.emptyList();
    private BannerViewHolder<?> mHolder;
    private OnBannerClickListener mListener;
    private boolean mIsAutoPlay = true;
    private boolean mStarted;

    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            int count = mPageViews.size();
            if (count > 1) {
                int next = (mViewPager.getCurrentItem() + 1) % count;
                mViewPager.setCurrentItem(next, next != 0);
                mHandler.postDelayed(this, DELAY_TIME);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setAutoPlay(boolean isAutoPlay) {
        mIsAutoPlay = isAutoPlay;
        return this;
    }

    /** A null list shows no pages. The pages are made on start(). */
    public <T> Banner setPages(List<T> datas, BannerViewHolder<T> holder) {
        mDatas = datas == null ? Collections.<T>emptyList() : datas;
        mHolder = holder;
        return this;
    }

    /** Style 0 is "no indicator", the only style this stand-in draws. */
    public Banner setBannerStyle(int bannerStyle) {
        return this;
    }

    public Banner setBannerAnimation(ViewPager.PageTransformer transformer) {
        mViewPager.setPageTransformer(true, transformer);
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        mListener = listener;
        return this;
    }

    /** Makes the pages from the data, shows the first one and starts autoplay if it is on. */
    @SuppressWarnings("unchecked")
    public Banner start() {
        stopAutoPlay();
        mPageViews.clear();
        BannerViewHolder<Object> holder = (BannerViewHolder<Object>) mHolder;
        final List<?> datas = mDatas;
        for (int i = 0; i < datas.size(); i++) {
            View page = holder.createView(getContext());
            holder.onBind(getContext(), i, datas.get(i));
            final int position = i;
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onBannerClick(datas, position);
                    }
                }
            });
            mPageViews.add(page);
        }
        mViewPager.setAdapter(new PagesAdapter(new ArrayList<>(mPageViews)));
        mViewPager.setCurrentItem(0, false);
        mStarted = true;
        if (mIsAutoPlay) {
            startAutoPlay();
        }
        return this;
    }

    public void startAutoPlay() {
        mHandler.removeCallbacks(mTask);
        mHandler.postDelayed(mTask, DELAY_TIME);
    }

    public void stopAutoPlay() {
        mHandler.removeCallbacks(mTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mStarted && mIsAutoPlay) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private static final class PagesAdapter extends PagerAdapter {
        private final List<View> mViews;

        PagesAdapter(List<View> views) {
            mViews = views;
        }

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mViews.get(position);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
