/*
 * Generic RecyclerView adapter base. It owns a raw item list whose size sets the item count,
 * inflates one fixed layout per row into a BaseViewHolder, and on each bind attaches a click
 * listener that reports the row's current position to an optional OnItemClick. Row content is left
 * to subclasses through the holder's view and text helpers.
 */
package com.belveren.perrys.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter {

    List data = new ArrayList<>();
    int itemLayout;
    OnItemClick itemClick;
    ViewGroup parent = null;
    public BaseRecyclerViewAdapter(int itemLayout){
        this.itemLayout = itemLayout;
    }
    /**
     * Returns the live backing list, so edits to it change what the adapter shows once the adapter
     * is notified.
     */
    public List<T> getData(){
        return data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null root drops the layout's own root params, so full width and
        // wrap-content height are set explicitly on the next line.
        View v = LayoutInflater.from(parent.getContext()).inflate(itemLayout, null);
        v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        BaseViewHolder holder = new BaseViewHolder(v);
        // Kept so a click can hand the RecyclerView to the listener.
        this.parent = parent;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        View itemContentView = ((BaseViewHolder) holder).itemContentView;

        itemContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time rather than captured at bind time, because rows move after
                // inserts and removals; NO_POSITION means the row is no longer backed by data.
                final int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (itemClick != null){
                    itemClick.itemClick(parent,pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder{

        public View itemContentView;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            itemContentView = itemView;
        }

        public <T extends View> T getView(@IdRes int idRes){
            return (T) itemContentView.findViewById(idRes);
        }

        public String getText(@IdRes int idRes){
            TextView textView = getView(idRes);
            if (textView == null){
                return null;
            }
            return textView.getText().toString();
        }

        public void setText(@IdRes int idRes,Object data){
            TextView textView = getView(idRes);
            if (textView == null){
                return;
            }
            // An Integer goes to setText(int) and is read as a string resource id; values of any
            // other type leave the text unchanged.
            if (data instanceof Integer){
                textView.setText((Integer) data);
            } else if (data instanceof String){
                textView.setText((String)data);
            }
        }
    }

    public void setOnItemClick(OnItemClick itemClick){
        this.itemClick = itemClick;
    }

    public  interface  OnItemClick{
        void itemClick(ViewGroup parent,int pos);
    }
}
