// Replacement (stand-in source) for com.zhy.view.flowlayout.TagAdapter, which no registry here serves.
// Written from the app's calls: holds the tag data, makes one view per tag, and tells its TagFlowLayout
// to rebuild when notifyDataChanged() is called.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.onDataChanged();
        }
    }

    void attach(TagFlowLayout layout) {
        mLayout = layout;
    }
}
