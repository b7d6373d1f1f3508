package cn.com.eldaria.hotbit.custom.mzbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import cn.com.eldaria.hotbit.custom.mzbanner.holder.BannerViewHolder;
import cn.com.eldaria.hotbit.custom.mzbanner.holder.HolderCreator;
import cn.com.eldaria.hotbit.databinding.MzBannerNormalLayoutBinding;

/**
 * Banner carousel: one page per data item built by the HolderCreator, page clicks reported with
 * the item position, optional dot indicator, and auto-scroll between start() and pause().
 */
public class MZBannerView extends RelativeLayout {
    private static final long SCROLL_INTERVAL_MS = 3000;

    private final MzBannerNormalLayoutBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<View> indicators = new ArrayList<>();
    private BannerPageClickListener pageClickListener;
    private int pageCount;
    private boolean running;

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (!running || pageCount < 2) return;
            binding.bannerPager.setCurrentItem((binding.bannerPager.getCurrentItem() + 1) % pageCount, true);
            handler.postDelayed(this, SCROLL_INTERVAL_MS);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = MzBannerNormalLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.bannerPager.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.bannerIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        binding.bannerIndicatorContainer.setLayoutParams(lp);
        binding.bannerIndicatorContainer.bringToFront();
        binding.bannerIndicatorContainer.setVisibility(GONE);
        binding.bannerPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < indicators.size(); i++) {
                    indicators.get(i).setAlpha(i == position ? 1f : 0.4f);
                }
            }
        });
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        this.pageClickListener = listener;
    }

    /** Replaces the pages; a null list shows none. */
    public <T> void setPages(List<T> data, final HolderCreator<? extends BannerViewHolder<T>> creator) {
        final List<T> items = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        pageCount = items.size();
        binding.bannerPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                BannerViewHolder<T> holder = creator.createHolder();
                View view = holder.createView(container.getContext());
                holder.bindView(container.getContext(), position, items.get(position));
                view.setOnClickListener(v -> {
                    if (pageClickListener != null) pageClickListener.onPageClick(v, position);
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        buildIndicators();
    }

    private void buildIndicators() {
        binding.bannerIndicatorContainer.removeAllViews();
        indicators.clear();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pageCount; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(Color.WHITE);
            dot.setBackground(shape);
            dot.setAlpha(i == binding.bannerPager.getCurrentItem() ? 1f : 0.4f);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, size, size / 2, size);
            binding.bannerIndicatorContainer.addView(dot, lp);
            indicators.add(dot);
        }
    }

    public void setIndicatorVisible(boolean visible) {
        binding.bannerIndicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Starts auto-scrolling (only with two or more pages). */
    public void start() {
        pause();
        running = true;
        handler.postDelayed(scrollTask, SCROLL_INTERVAL_MS);
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(scrollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        pause();
        super.onDetachedFromWindow();
    }
}
