package com.evlavo.fund.indexrank.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import butterknife.ButterKnife;

/**
 * The rows of one ranking list: the list shown, the page's context, and the view models of the
 * page's screen (the watch-list updates go through its RankIndexViewModel).
 */
public abstract class BaseRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List list;
    protected Context context;
    protected ViewModelProvider viewModelProvider;

    public BaseRankAdapter(List list, Context context) {
        this.list = list;
        this.context = context;
        this.viewModelProvider = new ViewModelProvider((ViewModelStoreOwner) context);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /** A row whose fields ButterKnife binds from the row view. */
    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
