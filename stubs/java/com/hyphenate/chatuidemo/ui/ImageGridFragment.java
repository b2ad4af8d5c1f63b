// Stand-in for the chat-demo video picker (com.hyphenate.chatuidemo.ui): the stand-in chat carries text messages only,
// so the grid of videos to send is empty.
package com.hyphenate.chatuidemo.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

public class ImageGridFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = new GridView(inflater.getContext());
        grid.setNumColumns(3);
        return grid;
    }
}
