/*
 * Binds each SimuSoundItem to a row, looking up the row's views on every bind. A tap starts
 * FragSoundDetails in an AtyEmpty host and passes the programme's id as its "IT_ID" argument.
 */
package com.evlavo.fund.simu.sound;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SimuSoundItem;

import java.util.List;

/** The audio home's programmes, one row each (picture, title, publish time); a row opens its programme. */
public class AdpSmSoundRcyview extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<SimuSoundItem> programs;

    public AdpSmSoundRcyview(Context context, List<SimuSoundItem> programs) {
        this.context = context;
        this.programs = programs;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used; the row's
        // views are not cached in it.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.sm_history_sound_item_layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Declared final so the click listener below can capture it.
        final SimuSoundItem item = programs.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_sound_title)).setText(item.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tv_sound_play_time)).setText(item.getUpdateDate());
        // Loads the programme's logo from its URL into the row's picture.
        ImageLoader.display(item.getLogoUrl(), (ImageView) holder.itemView.findViewById(R.id.iv_sound_list_logo));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sub name goes in as buildArgs's first value, and the programme id goes under
                // the "IT_ID" key.
                ActivityLauncher.startFrag(context, AtyEmpty.class, FragSoundDetails.class.getName(),
                        ActivityLauncher.buildArgs(item.getSubName(), "IT_ID", item.getProgramId()), 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with it.
        return programs == null ? 0 : programs.size();
    }
}
