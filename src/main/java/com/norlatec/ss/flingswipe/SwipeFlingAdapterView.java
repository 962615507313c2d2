/*
 * Lays out the first cards of an Adapter as a scaled, offset stack and lets the top one be dragged
 * or flung away. setAdapter registers an observer whose change callback rebuilds the stack through
 * refresh(), except while a fling animates. Dragging the top card moves and tilts it and reports
 * progress to onFlingListener. Releasing past the threshold, or calling swipeLeft/swipeRight, runs
 * fling(). Its end action reports the exit, has the listener drop item 0 and refreshes. The
 * listener must be set before setAdapter, because refresh() calls it when three or fewer items
 * remain.
 */
package com.norlatec.ss.flingswipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * A stack of cards over an Adapter: item 0 is the top card. Dragging it past a quarter of the
 * width, or swipeLeft()/swipeRight(), flings it out; the listener then removes it from the adapter.
 */
public class SwipeFlingAdapterView extends FrameLayout {

    public interface onFlingListener {
        void removeFirstObjectInAdapter();

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        void onAdapterAboutToEmpty(int itemsInAdapter);

        void onDataListSizeListener(int dataListSize);

        void onScroll(float scrollProgressPercent, float scrollXProgress);
    }

    public interface OnItemClickListener {
        void onItemClicked(MotionEvent event, View v, Object dataObject);
    }

    private static final int MAX_VISIBLE = 4;
    /**
     * refresh() warns the listener whenever the count is at or below this, including an empty
     * adapter.
     */
    private static final int MIN_ADAPTER_STACK = 3;

    private Adapter adapter;
    private onFlingListener flingListener;
    private OnItemClickListener itemClickListener;
    private boolean isNeedSwipe = true;
    /**
     * True while a fling animates; it blocks a second fling and observer-driven rebuilds until the
     * end action clears it.
     */
    private boolean exiting;
    private View topCard;
    private float downX, downY;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Skipped during a fling so the moving card is not torn down mid-animation; fling's
            // end action refreshes afterwards.
            if (!exiting) {
                refresh();
            }
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsNeedSwipe(boolean isNeedSwipe) {
        this.isNeedSwipe = isNeedSwipe;
    }

    public void setFlingListener(onFlingListener flingListener) {
        this.flingListener = flingListener;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // A null adapter throws NullPointerException here.
        adapter.registerDataSetObserver(observer);
        refresh();
    }

    public void swipeLeft() {
        fling(false);
    }

    public void swipeRight() {
        fling(true);
    }

    /** Rebuilds the visible cards, top card last, and warns the listener when few remain. */
    private void refresh() {
        removeAllViews();
        topCard = null;
        int count = adapter.getCount();
        // Builds from the deepest card up so item 0 is added last and drawn on top. E.g. with 10
        // items, i runs 3, 2, 1, 0, and card 3 is scaled to 0.85 and moved down 72 dp.
        for (int i = Math.min(count, MAX_VISIBLE) - 1; i >= 0; i--) {
            View card = adapter.getView(i, null, this);
            card.setScaleX(1 - 0.05f * i);
            card.setScaleY(1 - 0.05f * i);
            card.setTranslationY(24 * getResources().getDisplayMetrics().density * i);
            addView(card);
            topCard = card;
        }
        if (topCard != null) {
            // Only the top card gets a touch listener, so the cards beneath ignore drags.
            topCard.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return onCardTouch(v, event);
                }
            });
        }
        if (count <= MIN_ADAPTER_STACK) {
            flingListener.onAdapterAboutToEmpty(count);
        }
    }

    private boolean onCardTouch(View card, MotionEvent event) {
        // Measured from the last ACTION_DOWN; on the down event itself these hold stale values and
        // are not used.
        float dx = event.getRawX() - downX;
        float dy = event.getRawY() - downY;
        float threshold = getWidth() / 4f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isNeedSwipe) {
                    card.setTranslationX(dx);
                    card.setTranslationY(dy);
                    // Tilt grows with the drag, e.g. a drag of half the width tilts 7.5 degrees.
                    card.setRotation(dx / getWidth() * 15);
                    // Progress is dx over the threshold, clamped to -1..1. E.g. with a 270 px
                    // threshold, dx 135 reports 0.5 and dx -400 reports -1.
                    flingListener.onScroll(Math.max(-1, Math.min(1, dx / threshold)), dx);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // CANCEL is treated like UP, so an interrupted drag past the threshold still
                // flings.
                if (isNeedSwipe && Math.abs(dx) > threshold) {
                    fling(dx > 0);
                } else {
                    card.animate().translationX(0).translationY(0).rotation(0).setDuration(150);
                    flingListener.onScroll(0, 0);
                    // A click is a release within 10 px on both axes, and only on ACTION_UP. With
                    // swiping off the card never moves, but clicks still fire.
                    if (itemClickListener != null && Math.abs(dx) < 10 && Math.abs(dy) < 10
                            && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        itemClickListener.onItemClicked(event, card, adapter.getItem(0));
                    }
                }
                return true;
            default:
                return false;
        }
    }

    /** Throws the top card off one side; the listener hears of it once it has left. */
    private void fling(final boolean right) {
        final View card = topCard;
        if (card == null || exiting) {
            return;
        }
        exiting = true;
        // Falls back to the screen width before layout so the card still leaves the screen.
        float width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        card.animate().translationX(right ? 2 * width : -2 * width).rotation(right ? 20 : -20)
                .setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Item 0 is read before the listener removes it, so the exit callbacks receive the
                // flung item.
                Object dataObject = adapter.getItem(0);
                if (right) {
                    flingListener.onRightCardExit(dataObject);
                } else {
                    flingListener.onLeftCardExit(dataObject);
                }
                // If the removal notifies the observer, that callback is skipped because exiting
                // is still true; the refresh() below then rebuilds once.
                flingListener.removeFirstObjectInAdapter();
                flingListener.onDataListSizeListener(adapter.getCount());
                exiting = false;
                refresh();
            }
        });
    }
}
