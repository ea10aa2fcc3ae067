/*
 * Keeps an ordered list of T items and binds them to RecyclerView rows. getItemViewType returns
 * decideLayoutIndex, onCreateViewHolder uses that view type as an index into layoutResIds to
 * inflate a row and wrap it with ViewHolder.forRecyclerView, and onBindViewHolder records the
 * position on the holder before calling the subclass's renderView. simplyAddData and addAll change
 * the list without notifying, so callers must notify themselves; addAndRender, add,
 * addAllAndRender, remove and clear notify the RecyclerView right after changing the list.
 */
package com.veldalin.widgets.adapters.recyclerview;

import android.support.annotation.NonNull;
import android.support.annotation.Size;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldalin.exceptions.NotImplementedException;
import com.veldalin.widgets.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private LayoutInflater layoutInflater;
    /**
     * Package-private; list indices are the adapter positions used by every method below.
     */
    List<T> datas=new ArrayList<>();
    private int[] layoutResIds;

    public BaseRecyclerViewAdapter(@NonNull @Size(min=1) int... layoutIds ){
        layoutResIds=layoutIds;
    }

    @Override
    public int getItemViewType(int position) {
        return decideLayoutIndex(position);
    }
    /**
     * Only a single-layout adapter may rely on this default, which returns 0 for every position.
     */
    protected int decideLayoutIndex(int position) {
        if(layoutResIds.length != 1){
            throw new NotImplementedException("使用了多个布局文件,必须要重写 decideLayoutIndex 方法 "
                    + getClass().getName());
        }
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the index returned by decideLayoutIndex, not a layout id.
        int resId = layoutResIds[viewType];
        // Created lazily from the parent's context on first use, since the constructor receives no
        // Context.
        if(layoutInflater==null)
            layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View convertView=layoutInflater.inflate(resId, parent,false);
        return ViewHolder.forRecyclerView(convertView);
    }

    @Override
    public final void onBindViewHolder(ViewHolder vh, int position) {
        T t=datas.get(position);
        // Set before renderView so the subclass can read the bound position from the holder.
        vh.setCurrentPosition(position);
        renderView(vh, t);

    }

    /**
     * 真正加载数据
     *
     * @param vh
     * @param item
     */
    protected abstract void renderView(ViewHolder vh, T item);

    public void addAndRender(int position,T object){
        simplyAddData(position,object);
        notifyItemInserted(position);
    }

    public void simplyAddData(int position,T object){
        // Null items are rejected, wrapped in a RuntimeException.
        if(object==null){
            throw new RuntimeException(new IllegalArgumentException(" object can not be null!"));
        }
        datas.add(position,object);
    }

    public void simplyAddData(T object){
        // Appends by inserting at index size, the end of the list.
        simplyAddData(datas.size(),object);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void clear(){
        datas.clear();
        notifyDataSetChanged();
    }
    public T getItem(int position){
        return datas.get(position);
    }

    public void addAll(List<T> all) {
        datas.addAll(all);
    }

    public void add(T t) {
        // Size is captured before adding, so it is the new item's index: with 3 items the insert
        // is reported at 3.
        int size = datas.size();
        datas.add(t);
        notifyItemInserted(size);
    }
    public void addAllAndRender(List<T> all){
        addAll(all);
        notifyDataSetChanged();
    }

    public T remove(int position ){
        // ArrayList.remove shifts later items down by one, matching what notifyItemRemoved tells
        // the RecyclerView.
        T t=datas.remove(position);
        notifyItemRemoved(position);
        return t;
    }


    protected RecyclerView bindedRecyclerView;
    /**
     * Only stores the reference for subclasses.
     */
    public void bindRecyclerView(RecyclerView recyclerView){
        bindedRecyclerView=recyclerView;
    }
}
