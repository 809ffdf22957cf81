// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder: a RecyclerView.ViewHolder with view-by-id setters.
package com.chad.library.adapter.base.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        // Unlike the library's holder, which keeps each view it finds by id, this searches the row
        // again on every call.
        View view = itemView.findViewById(id);
        if (view == null) throw new IllegalStateException("No view with id " + id + " in this row");
        return (V) view;
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        this.<TextView>getView(id).setText(text);
        return this;
    }

    public BaseViewHolder setImageResource(int id, int res) {
        this.<ImageView>getView(id).setImageResource(res);
        return this;
    }

    public BaseViewHolder setBackgroundColor(int id, int color) {
        getView(id).setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder setGone(int id, boolean gone) {
        getView(id).setVisibility(gone ? View.GONE : View.VISIBLE);
        return this;
    }
}
