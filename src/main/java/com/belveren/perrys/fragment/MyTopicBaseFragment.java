package com.belveren.perrys.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belveren.perrys.BaseFragment;
import com.belveren.perrys.R;
import com.belveren.perrys.view.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base of the topic lists (layout fragment_mytopic_signup): a pull-to-refresh list with a
 * vertical layout manager. initViews runs in onCreateView, before the subclass's onViewCreated,
 * and is where subclasses set the adapter.
 */
public class MyTopicBaseFragment extends BaseFragment {

    protected SmartRefreshLayout refreshLayout;
    protected EmptyRecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mytopic_signup, container, false);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setEmptyView(rootView.findViewById(R.id.listEmptyViewLayout));
        initViews();
        return rootView;
    }

    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
