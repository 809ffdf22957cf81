// Stand-in for androidx.recyclerview RecyclerView: a LinearLayout holding one bound item view per adapter position (no recycling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import java.util.ArrayList;

public class RecyclerView extends LinearLayout {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    /** Position that p1 asked for, scrolled to on the next layout; -1 when none. */
    private int scrollTarget = -1;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager manager) {
        layoutManager = manager;
        if (manager instanceof LinearLayoutManager) setOrientation(((LinearLayoutManager) manager).orientation);
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) adapter.attached.remove(this);
        adapter = newAdapter;
        if (adapter != null) adapter.attached.add(this);
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** Brings the item's view to the start of the list. */
    public void scrollToPosition(int position) {
        scrollTarget = position;
        requestLayout();
    }

    private int spanCount() {
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
    }

    private boolean reversed() {
        return layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).reverseLayout;
    }

    /** Creates and binds a view for every position; a grid puts them in rows of spanCount. Nothing shows without a layout manager. */
    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        if (adapter == null || layoutManager == null) return;
        int span = spanCount();
        LinearLayout row = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            View item = holder.itemView;
            if (span == 1) {
                addView(item, reversed() ? 0 : getChildCount());
                continue;
            }
            if (i % span == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(span);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            ViewGroup.LayoutParams src = item.getLayoutParams();
            LayoutParams lp = new LayoutParams(0, src != null ? src.height : LayoutParams.WRAP_CONTENT, 1f);
            if (src instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) src;
                lp.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
            row.addView(item, lp);
        }
    }

    /** Items are measured at their full length along the list; the list itself keeps the size its parent allows. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The stub has no touch scrolling, so items past the measured size are reached only
        // through scrollToPosition; the real RecyclerView also scrolls by drag and fling.
        boolean vertical = getOrientation() == VERTICAL;
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        super.onMeasure(vertical ? widthMeasureSpec : unspecified, vertical ? unspecified : heightMeasureSpec);
        setMeasuredDimension(vertical ? getMeasuredWidth() : resolveSize(getMeasuredWidth(), widthMeasureSpec),
                vertical ? resolveSize(getMeasuredHeight(), heightMeasureSpec) : getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int count = getChildCount();
        if (scrollTarget < 0 || count == 0) return;
        int index = Math.min(scrollTarget / spanCount(), count - 1);
        scrollTarget = -1;
        View target = getChildAt(reversed() ? count - 1 - index : index);
        View last = getChildAt(count - 1);
        if (getOrientation() == VERTICAL) {
            int max = last.getBottom() + getPaddingBottom() - getHeight();
            scrollTo(0, Math.max(0, Math.min(target.getTop() - getPaddingTop(), max)));
        } else {
            int max = last.getRight() + getPaddingRight() - getWidth();
            scrollTo(Math.max(0, Math.min(target.getLeft() - getPaddingLeft(), max)), 0);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final ArrayList<RecyclerView> attached = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** Every change rebuilds the attached lists' item views. */
        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(attached)) {
                view.rebuild();
            }
        }

        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        /**
         * Both position getters return the index bound at the last rebuild; the real RecyclerView
         * can report differing adapter and layout positions while changes are pending, which
         * cannot happen here because every notify rebuilds at once.
         */
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getLayoutPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
    }
}
