/*
 * Draws a divider after every list item except the last, using one Drawable whose thickness is its
 * intrinsic height (vertical) or width (horizontal). getItemOffsets reserves that thickness below
 * or to the right of each item, and onDraw paints the drawable into the reserved strip. Both go
 * through dividerSize and isLast, so the space and the drawing always agree on size and on which
 * item is skipped. Orientation and drawable are plain fields, read on every offset and draw call.
 */
package com.melritix.common.widgets.recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider for linear lists that, unlike DividerItemDecoration, needs no Context and draws nothing
 * after the last item. Without a drawable it adds no space.
 */
public class FixLinearItemDecoration extends RecyclerView.ItemDecoration {

    private int orientation = RecyclerView.VERTICAL;
    private Drawable drawable;
    /**
     * Reused for every child in onDraw, so no Rect is allocated per frame; between calls it holds
     * only the last child's bounds.
     */
    private final Rect bounds = new Rect();

    public int getOrientation() {
        return orientation;
    }

    /**
     * @param orientation RecyclerView.HORIZONTAL or RecyclerView.VERTICAL (the same values as LinearLayout's)
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Zero offsets for the last item match onDraw skipping it, so no empty gap is left at the
        // end of the list.
        if (drawable == null || isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == RecyclerView.VERTICAL) {
            // Example: a drawable with intrinsic height 2 gives each item but the last a 2-pixel
            // bottom inset.
            outRect.set(0, 0, 0, dividerSize());
        } else {
            outRect.set(0, 0, dividerSize(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (drawable == null || parent.getLayoutManager() == null) {
            return;
        }
        canvas.save();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            // These bounds include the inset added by getItemOffsets, so their bottom (or right)
            // edge is the far edge of the divider strip.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (orientation == RecyclerView.VERTICAL) {
                // Adding the translation keeps the divider attached to its item while animations
                // move it.
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                // Example: bottom 200, translation 0 and size 2 give a strip from 198 to 200,
                // spanning the width inside the parent's horizontal padding.
                int top = bottom - dividerSize();
                drawable.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                int right = bounds.right + Math.round(child.getTranslationX());
                int left = right - dividerSize();
                drawable.setBounds(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
            }
            drawable.draw(canvas);
        }
        canvas.restore();
    }

    /**
     * The drawable's height (vertical) or width (horizontal); a drawable without one takes no space.
     */
    private int dividerSize() {
        return Math.max(0, orientation == RecyclerView.VERTICAL ? drawable.getIntrinsicHeight() : drawable.getIntrinsicWidth());
    }

    private boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        // A child with no adapter position, such as one being removed, never counts as last, so it
        // keeps its divider.
        int position = parent.getChildAdapterPosition(view);
        return position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1;
    }
}
