package com.evlavo.fund.base.adapter.group;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of data rows between header and footer rows. Each header or footer is a view given with
 * its own view type (which must differ from the data rows' types); headers come first, then the
 * data rows, then the footers.
 */
public abstract class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Slot> headers = new ArrayList<>();
    private final List<Slot> footers = new ArrayList<>();

    private static final class Slot {
        final int type;
        final View view;

        Slot(int type, View view) {
            this.type = type;
            this.view = view;
        }
    }

    public void addHeaderView(int type, View view, boolean notify) {
        headers.add(new Slot(type, view));
        if (notify) {
            notifyItemInserted(headers.size() - 1);
        }
    }

    public void addFooterView(int type, View view, boolean notify) {
        footers.add(new Slot(type, view));
        if (notify) {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public void removeFooter(int type, boolean notify) {
        for (int i = footers.size() - 1; i >= 0; i--) {
            if (footers.get(i).type == type) {
                footers.remove(i);
                if (notify) {
                    notifyItemRemoved(getHeaderCount() + getDataCount() + i);
                }
            }
        }
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getFooterCount() {
        return footers.size();
    }

    /** The number of data rows. */
    public abstract int getDataCount();

    /** The view type of the data row at dataPosition (0 for every row unless overridden). */
    protected int getDataViewType(int dataPosition) {
        return 0;
    }

    protected abstract RecyclerView.ViewHolder onCreateDataHolder(ViewGroup parent, int viewType);

    protected abstract void onBindDataHolder(RecyclerView.ViewHolder holder, int dataPosition);

    @Override
    public int getItemCount() {
        return headers.size() + getDataCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return headers.get(position).type;
        }
        int dataPosition = position - headers.size();
        if (dataPosition < getDataCount()) {
            return getDataViewType(dataPosition);
        }
        return footers.get(dataPosition - getDataCount()).type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        for (Slot slot : headers) {
            if (slot.type == viewType) {
                return slotHolder(slot.view);
            }
        }
        for (Slot slot : footers) {
            if (slot.type == viewType) {
                return slotHolder(slot.view);
            }
        }
        return onCreateDataHolder(parent, viewType);
    }

    private static RecyclerView.ViewHolder slotHolder(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int dataPosition = position - headers.size();
        if (dataPosition >= 0 && dataPosition < getDataCount()) {
            onBindDataHolder(holder, dataPosition);
        }
    }

    /** The older name for {@link #addHeaderView}. */
    public void addHeader(int type, View view, boolean notify) {
        addHeaderView(type, view, notify);
    }

    /** A view kept under its own view type (a slot) after the data rows, as a footer. */
    public void addSlotView(int type, View view, boolean notify) {
        addFooterView(type, view, notify);
    }

    /** Removes the header or footer views of this slot type. */
    public void removeSlot(int type, boolean notify) {
        for (int i = headers.size() - 1; i >= 0; i--) {
            if (headers.get(i).type == type) {
                headers.remove(i);
                if (notify) {
                    notifyItemRemoved(i);
                }
            }
        }
        removeFooter(type, notify);
    }

    /** The header or footer view of this slot type, or null when there is none. */
    public View getSlotView(int type) {
        for (Slot slot : headers) {
            if (slot.type == type) {
                return slot.view;
            }
        }
        for (Slot slot : footers) {
            if (slot.type == type) {
                return slot.view;
            }
        }
        return null;
    }
}
