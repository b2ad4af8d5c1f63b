package com.belveren.perrys.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView/GridView adapter over a mutable list: subclasses write getView only.
 */
public abstract class BaseAppListAdapter<T> extends BaseAdapter {

    List<T> data = new ArrayList<>();

    public List<T> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
