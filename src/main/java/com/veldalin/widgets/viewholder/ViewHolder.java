/*
 * Wraps one item view for ListView or GridView adapters and for RecyclerView, and caches the
 * children it looks up by id, so repeated setter calls on a reused row skip findViewById. The
 * constructor stores the holder in its view's tag. forListGridView relies on that tag to get the
 * holder back from a recycled view, and only inflates a new view when none is handed in. Each
 * setter resolves its view through findView, casts it to the type it needs, and returns the
 * holder.
 */
package com.veldalin.widgets.viewholder;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;

/**
 * Holds an item view and caches its child views by id. The setters return this, so calls chain.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps a view id to the child view. It is filled lazily by findView and lives as long as the
     * holder, which is reused together with its view.
     */
    private SparseArray<View> views = new SparseArray<>();
    private View convertView;
    private int currentPosition;

    private ViewHolder(View convertView) {
        super(convertView);
        this.convertView = convertView;
        // ListView hands the view back as convertView; the tag leads back to this holder.
        convertView.setTag(this);
    }

    /**
     * Reuses the holder of convertView, or inflates layoutId into a new view and holder.
     */
    public static ViewHolder forListGridView(WeakReference<Context> context, View convertView, ViewGroup parent, int layoutId, int position) {
        ViewHolder vh;
        // A null convertView means there is nothing to recycle. Otherwise its tag must be a holder
        // built here, or the cast below fails.
        if (convertView == null) {
            // With parent given and attachToRoot false, the row gets layout params from the parent
            // without being added to it.
            View itemView = LayoutInflater.from(context.get()).inflate(layoutId, parent, false);
            vh = new ViewHolder(itemView);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.setCurrentPosition(position);
        return vh;
    }

    public static ViewHolder forRecyclerView(View convertView) {
        return new ViewHolder(convertView);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setTextViewText(int viewId, CharSequence text) {
        TextView textView = findView(viewId);
        textView.setText(text);
        return this;
    }

    public ViewHolder setImageResourceId(int viewId, int resId) {
        ImageView imageView = findView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    /**
     * The view must be a SimpleDraweeView.
     */
    public ViewHolder setImage4FrescoImage(int viewId, String url) {
        SimpleDraweeView draweeView = findView(viewId);
        draweeView.setImageURI(Uri.parse(url));
        return this;
    }

    /**
     * VISIBLE
     */
    public ViewHolder showMe(int viewId) {
        findView(viewId).setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * GONE
     */
    public ViewHolder fuckOff(int viewId) {
        findView(viewId).setVisibility(View.GONE);
        return this;
    }

    public View getConvertView() {
        return convertView;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
