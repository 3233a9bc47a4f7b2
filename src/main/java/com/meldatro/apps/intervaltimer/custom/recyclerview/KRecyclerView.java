/*
 * RecyclerView that turns off motion event splitting and attaches a data observer, built with this
 * view, to each adapter it is given. It also carries a view-pager flag and empty-state data, which
 * this class only stores and returns.
 */
package com.meldatro.apps.intervaltimer.custom.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import recyclerdata.RecyclerEmptyData;

import recyclerobserver.RecyclerDataObserver;

public final class KRecyclerView extends RecyclerView {

    public boolean isViewPager;
    public RecyclerEmptyData recyclerEmptyData;
    /**
     * One observer per view, kept in a field so the same instance can be unregistered from an
     * adapter that is being replaced.
     */
    public final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerDataObserver(this);

    public KRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMotionEventSplitting(context);
    }

    public final void initMotionEventSplitting(Context context) {
        // With splitting off, the touch events of a gesture are not divided among several
        // children.
        setMotionEventSplittingEnabled(false);
    }

    public final RecyclerEmptyData getRecyclerEmptyData() {
        return recyclerEmptyData;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The observer leaves the adapter it replaces, where it may not have been registered.
        if(getAdapter() != null && getAdapter() != adapter) try { getAdapter().unregisterAdapterDataObserver(adapterDataObserver); } catch (IllegalStateException notRegistered) { }
        // Registers only when the adapter has no observers at all, so an adapter already observed
        // elsewhere, or set a second time, gets no extra registration. This runs before
        // super.setAdapter, which registers the RecyclerView's own observer.
        if(adapter != null && !adapter.hasObservers()) adapter.registerAdapterDataObserver(adapterDataObserver);
        super.setAdapter(adapter);
    }

    public final void setIsViewPager(boolean isViewPager) {
        this.isViewPager = isViewPager;
    }

    public final void setRecyclerEmptyData(RecyclerEmptyData recyclerEmptyData) {
        this.recyclerEmptyData = recyclerEmptyData;
    }
}
