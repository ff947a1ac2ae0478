/*
 * Pages through a fixed array of layout resource ids in a ViewPager. It inflates a fresh view for
 * each page when the page is instantiated and removes it when the page is destroyed.
 * instantiateItem returns the inflated view itself as the page key, so isViewFromObject can
 * compare by identity.
 */
package com.garvavia.osamaTahas.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SlidingAdapter extends PagerAdapter {
    private int[] layouts;
    private Context context;
    private LayoutInflater layoutInflater;

    public SlidingAdapter(Context c, int[] layouts) {
        this.context = c;
        this.layouts = layouts;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The inflater is fetched from the context on every call; position indexes layouts
        // directly, so it must be below layouts.length.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(layouts[position], container, false);
        // PagerAdapter does not attach pages itself, so adding the view here and removing it in
        // destroyItem keeps the container in step with the pager.
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return layouts.length;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View v = (View) object;
        container.removeView(v);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the same view it added to the container.
        return view == object;
    }
}
