package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

/** Stand-in for AndroidX RecyclerView with a grid layout: a framework GridView does the work. */
public class RecyclerView extends GridView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        setNumColumns(layoutManager.spanCount);
    }

    public void setAdapter(final d adapter) {
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.a();
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public int getItemViewType(int position) {
                // Cells are not recycled, so a holder of another view type is never reused.
                return ITEM_VIEW_TYPE_IGNORE;
            }

            @Override
            @SuppressWarnings("unchecked")
            public View getView(int position, View convertView, ViewGroup parent) {
                z holder = adapter.e(parent, adapter.c(position));
                holder.position = position;
                adapter.d(holder, position);
                return holder.itemView;
            }
        });
    }

    /** The adapter: makes, binds and counts the cells. */
    public abstract static class d<VH extends z> {

        /** Makes a holder for the view type. */
        public abstract VH e(ViewGroup parent, int viewType);

        /** Binds the holder to the item at position. */
        public abstract void d(VH holder, int position);

        /** The item count. */
        public abstract int a();

        /** The view type of the item at position. */
        public int c(int position) {
            return 0;
        }
    }

    /** The holder of one cell. */
    public abstract static class z {
        public final View itemView;
        private int position = -1;

        public z(View itemView) {
            this.itemView = itemView;
        }

        /** The adapter position. */
        public final int e() {
            return position;
        }
    }
}
