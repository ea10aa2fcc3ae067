/*
 * Adapts ArrayAdapter items to one or more item layouts chosen per position. getItemViewType
 * returns decideLayoutIndex, getResid uses that index to pick a layout id from resourceId, and
 * getView gets a ViewHolder for that layout from ViewHolder.forListGridView, hands it with the
 * item to the subclass's convert, then returns the holder's convert view. Subclasses that pass
 * more than one layout id must override decideLayoutIndex.
 */
package com.veldalin.widgets.adapters.listview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Size;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.veldalin.exceptions.NotImplementedException;
import com.veldalin.widgets.viewholder.ViewHolder;

import java.lang.ref.WeakReference;

public  abstract class BaseListViewAdapter<T> extends ArrayAdapter {
    private SparseArray<ViewHolder> vhmap =new SparseArray<>();
    /**
     * 生成视图的具体子项的 资源id 一般是layout的id
     */
	protected int[] resourceId;
	/**
	 * 上下文
	 */
    protected WeakReference<Context> context;
	protected LayoutInflater inflater;

	/**
	 * The 0 resource given to super is never used to inflate, because getView builds rows itself;
	 * the order of itemResId fixes each layout's index, so (ctx, a, b) makes a index 0, b index 1
	 * and getViewTypeCount 2.
	 */
	public BaseListViewAdapter(@NonNull Context context, @NonNull @Size(min=1) int ... itemResId) {
		super(context, 0);
        resourceId = itemResId;
        this.context=new WeakReference<>(context);
        inflater=LayoutInflater.from(context);

	}
	
	@SuppressWarnings("unchecked")
	@Override
	public T getItem(int position) {
		// The cast is unchecked, so only T values may be added to this adapter.
		return (T) super.getItem(position);
	}
	
	@Override
	public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Resolved first because the layout id depends on decideLayoutIndex through
        // getItemViewType.
        int targetResourceId = getResid(position);
        if(parent==null){
            throw new RuntimeException("容器为空了！！！！！！！！！！！！！");
        }
        ViewHolder vh =ViewHolder.forListGridView(context, convertView, parent, targetResourceId, position);
        convert(vh, getItem(position));
        if(vh==null){
            throw new RuntimeException("粗错了111111111");
        }
        View itemView=vh.getConvertView();
        if(itemView==null){
            throw new RuntimeException("粗错了111111111 \n"
                    +" \t\t "+convertView+" \n"
                    +" \t\t \t\t  "+parent.toString());
        }
        return vh.getConvertView();
	}

    @Override
    public final int getViewTypeCount() {
        // Final so the view type count always matches the layout ids, letting ListView keep one
        // recycled pool per layout.
        return resourceId.length;
    }

    @Override
    public final int getItemViewType(int position) {
        return decideLayoutIndex(position);
    }

    /**
     * 获取具体改position使用 第几个布局文件
     *
     * 当有多个布局文件时，并且调用了 getViewTypeCount() 或 getItemViewType(int position) 方法，
     * 子类需要重新此方法
     * @return
     */
    protected int decideLayoutIndex(int position){
        // With a single layout every position maps to index 0; with several, the subclass has to
        // decide.
        if(this.getViewTypeCount() != 1){
            throw new NotImplementedException("使用了多个布局文件,必须要重写 decideLayoutIndex 方法 ");
        }
        return 0;
    }

    /**
     * Removes by looking up the item at index and passing it to ArrayAdapter.remove, which removes
     * the first element equal to it.
     */
    public T remove(int index){
        T item = getItem(index);
        super.remove(item);
        return item;
    }

    /**
     * 渲染具体数据到界面
     *
     * @param vh
     * @param item
     */
	public abstract void convert(ViewHolder vh, T item);




    private int getResid(int position) {
        // The index from decideLayoutIndex must lie in 0 to resourceId.length - 1.
        return resourceId[getItemViewType(position)];
    }
}
