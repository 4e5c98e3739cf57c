/*
 * Computes per-item offsets in getItemOffsets from the layout manager kind, the item's adapter
 * position and the item count. In onDraw it fills the space those offsets open with the set
 * colour. Setters store sizes in pixels, converting from dp when asked, except the two grid
 * spacings, which stay in dp until getItemOffsets converts them. A grid takes the grid branch, a
 * horizontal LinearLayoutManager gets left and right offsets, and any other layout, including
 * none, gets top and bottom ones.
 */
package com.calvotix.vip.ext.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps (and, when a colour is set, lines) between RecyclerView items: between rows of a vertical
 * list, columns of a horizontal one, or rows and columns of a grid. startVisible / endVisible add
 * the gap before the first / after the last item; includeVisible adds both.
 */
public class DefaultDecoration extends RecyclerView.ItemDecoration {

    private final Context context;
    /**
     * Reused for every onDraw; only its colour is reset there.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 0 is fully transparent, so by default onDraw draws nothing and only the gaps appear.
     */
    private int color = 0;
    private DividerOrientation orientation = DividerOrientation.HORIZONTAL;
    /**
     * In pixels; it stays at 1 until setDivider changes it.
     */
    private int size = 1;
    private int marginStart = 0;
    private int marginEnd = 0;
    private boolean startVisible = false;
    private boolean endVisible = false;
    private boolean includeVisible = false;
    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;

    public DefaultDecoration(Context context) {
        this.context = context;
    }

    /**
     * Rounds dp times screen density, so 8 dp at density 2.75 gives 22 px.
     */
    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    public DividerOrientation getOrientation() { return orientation; }

    public void setOrientation(DividerOrientation orientation) { this.orientation = orientation; }

    public void setDivider(int width) { setDivider(width, false); }

    /** Gap size; in dp when dp is true, else in pixels. */
    public void setDivider(int width, boolean dp) { size = dp ? dp(width) : width; }

    public void setMargin(int start, int end) { setMargin(start, end, false); }

    /** Insets of a drawn line at its two ends; in dp when dp is true. */
    public void setMargin(int start, int end, boolean dp) {
        marginStart = dp ? dp(start) : start;
        marginEnd = dp ? dp(end) : end;
    }

    public boolean getStartVisible() { return startVisible; }

    public void setStartVisible(boolean startVisible) { this.startVisible = startVisible; }

    public boolean getEndVisible() { return endVisible; }

    public void setEndVisible(boolean endVisible) { this.endVisible = endVisible; }

    public boolean getIncludeVisible() { return includeVisible; }

    public void setIncludeVisible(boolean includeVisible) { this.includeVisible = includeVisible; }

    /** Gap between columns of a grid, in dp; 0 uses the divider size. */
    public int getHorizontalSpacing() { return horizontalSpacing; }

    public void setHorizontalSpacing(int horizontalSpacing) { this.horizontalSpacing = horizontalSpacing; }

    /** Gap between rows of a grid, in dp; 0 uses the divider size. */
    public int getVerticalSpacing() { return verticalSpacing; }

    public void setVerticalSpacing(int verticalSpacing) { this.verticalSpacing = verticalSpacing; }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Items being removed or not yet bound have no adapter position and get no offsets.
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) return;
        int count = adapter.getItemCount();
        boolean startEdge = startVisible || includeVisible;
        boolean endEdge = endVisible || includeVisible;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            int span = ((GridLayoutManager) lm).getSpanCount();
            int h = horizontalSpacing > 0 ? dp(horizontalSpacing) : size;
            int v = verticalSpacing > 0 ? dp(verticalSpacing) : size;
            // Column and row come from the position alone, as if each item fills one span; with
            // span 3, position 7 sits in column 1 of row 2.
            int column = position % span;
            int row = position / span;
            // Index of the last row: 7 items in 3 columns give rows 0 to 2, so lastRow is 2.
            int lastRow = (count - 1) / span;
            if (startEdge || endEdge) {
                // Shares are split so every item loses the same width. With edges, span 3 and h
                // 30, the columns get left/right 30/10, 20/20 and 10/30, which gives 30 at both
                // outer sides and 30 between columns. Either edge flag turns on both outer sides.
                outRect.left = h - column * h / span;
                outRect.right = (column + 1) * h / span;
            } else {
                // Without edges, in the same case the columns get 0/20, 10/10 and 20/0, so the
                // outer sides are 0 and each gap between columns is 30.
                outRect.left = column * h / span;
                outRect.right = h - (column + 1) * h / span;
            }
            outRect.top = row == 0 && startEdge ? v : 0;
            // Every row but the last gets a bottom gap, the last one only with an end edge; only
            // row 0 can get a top gap, and only with a start edge.
            outRect.bottom = row < lastRow || endEdge ? v : 0;
            return;
        }
        boolean horizontalList = lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
        // In lists the gap sits after each item. The first item gets one before it only with a
        // start edge, and the last one gets one after it only with an end edge.
        int before = position == 0 && startEdge ? size : 0;
        int after = position < count - 1 || endEdge ? size : 0;
        if (horizontalList) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Alpha is the top byte of the colour, and zero alpha means there is nothing to draw.
        // onDraw paints beneath the items.
        if ((color >>> 24) == 0 || parent.getLayoutManager() == null) return;
        paint.setColor(color);
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bounds include the offsets from getItemOffsets and the child's margins, so any
            // side where they reach past the child is a strip to fill.
            lm.getDecoratedBoundsWithMargins(child, bounds);
            int l = child.getLeft(), t = child.getTop(), r = child.getRight(), b = child.getBottom();
            // Lines across an item are inset by marginStart and marginEnd along their length; the
            // side lines below are inset at top and bottom instead.
            if (bounds.top < t) canvas.drawRect(bounds.left + marginStart, bounds.top, bounds.right - marginEnd, t, paint);
            if (bounds.bottom > b) canvas.drawRect(bounds.left + marginStart, b, bounds.right - marginEnd, bounds.bottom, paint);
            if (bounds.left < l) canvas.drawRect(bounds.left, bounds.top + marginStart, l, bounds.bottom - marginEnd, paint);
            if (bounds.right > r) canvas.drawRect(r, bounds.top + marginStart, bounds.right, bounds.bottom - marginEnd, paint);
        }
    }
}
