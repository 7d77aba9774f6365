/*
 * Generic ListView adapter base that holds items in a list; subclasses supply getView. refreshData
 * swaps in the caller's list, while loadMore, addItem, removeItem and clear edit the current one.
 * Each of these calls notifyDataSetChanged even when nothing changed. A null list is tolerated:
 * getCount reports 0, and getData replaces it with an empty list.
 */
package com.jalnetec.lib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    //Context
    protected Context context;

    //实际数据
    protected List<T> list = new ArrayList<T>();

    //LayoutInflater
    private LayoutInflater mInflater;

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    /**
     * 获取LayoutInflater
     * @param context Context
     * @return LayoutInflater
     */
    protected LayoutInflater getLayoutInflater(Context context){
        // Cached on the first call, so later calls return that first inflater whatever context
        // they pass.
        if (null == mInflater){
            mInflater = (LayoutInflater)context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return mInflater;
    }

    /**
     * 获取size
     */
    @Override
    public int getCount() {
        int ret = 0;
        if (list != null) {
            ret = list.size();
        }
        return ret;
    }

    /**
     * 获取item(T)
     */
    @Override
    public T getItem(int position) {
        T ret = null;
        // Positions at or past the end give null instead of throwing.
        if (list != null && list.size() > position) {
            ret = list.get(position);
        }
        return ret;
    }

    /**
     * 获取item Id position
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Returns no view; subclasses override this to render rows.
        return null;
    }

    /**
     * 刷新数据
     * @param data List<>
     */
    public void refreshData(List<T> data) {
        // The caller's list object itself is kept, so later edits through this adapter also change
        // it; null is allowed.
        list = data;
        this.notifyDataSetChanged();
    }

    /**
     * 加载更多
     *
     * @param data List<>
     */
    public void loadMore(List<T> data) {
        if (null != data && !data.isEmpty()) {
            // Uses getData rather than list, so a list nulled by refreshData is replaced before
            // appending.
            getData().addAll(data);
        }
        this.notifyDataSetChanged();
    }

    public List<T> getData (){
        if (this.list==null){
            this.list = new ArrayList<T>();
        }
        return this.list;
    }


    /**
     * 添加item
     * @param item T
     */
    public void addItem(T item) {
        if (null != list) {
            list.add(item);
        }
        this.notifyDataSetChanged();
    }

    /**
     * 添加item
     * @param position int
     * @param item T
     */
    public void addItem(int position, T item) {
        if (null != list) {
            // position must lie between 0 and the current size.
            list.add(position, item);
        }
        this.notifyDataSetChanged();
    }

    /**
     * 删除item
     * @param obj Object
     */
    public void removeItem(Object obj) {
        // Removes the first element equal to obj, if there is one.
        getData().remove(obj);
        this.notifyDataSetChanged();
    }

    /**
     * 清除所有item 并刷新
     */
    public void clear() {
        getData().clear();
        this.notifyDataSetChanged();
    }
}
