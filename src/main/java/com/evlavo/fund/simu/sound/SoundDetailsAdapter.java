/*
 * Lists the programmes of an audio detail screen, with a status icon on each row marking which one
 * is current and whether it is playing. The screen calls updatePlaying when the current programme
 * changes and setPlaying when only the play state changes. Both calls store the state and then
 * call notifyDataSetChanged, so every visible row is rebound. SoundDetailsHolder compares each
 * row's programme id with the stored id to pick one of three icons.
 */
package com.evlavo.fund.simu.sound;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SimuSoundItem;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * 音频详情列表
 *
 */
public class SoundDetailsAdapter extends AdapterProvider<SimuSoundItem> {

    /**
     * Programme id of the current item. It may be null, in which case bindData compares null
     * against each row's id.
     */
    private String mPlayingId;
    private boolean mPlaying;

    public SoundDetailsAdapter(Context context, List<SimuSoundItem> list) {
        super(context, list);
    }

    @Override
    protected View createView(int pos, ViewGroup viewGroup) {
        return mInflater.inflate(R.layout.adp_sound_details_child1_item_layout, null);
    }

    @Override
    protected com.evlavo.lib.adp.BaseViewHolder<SimuSoundItem> createViewHolder() {
        return new SoundDetailsHolder();
    }

    /**
     * Changes both the current item and its state, then rebinds all rows.
     */
    public void updatePlaying(String id, boolean playing) {
        mPlayingId = id;
        mPlaying = playing;
        notifyDataSetChanged();
    }

    /**
     * Keeps the current item and changes only its play state.
     */
    public void setPlaying(boolean playing) {
        mPlaying = playing;
        notifyDataSetChanged();
    }

    class SoundDetailsHolder extends BaseViewHolder<SimuSoundItem> {
        private ImageView mStatusView;
        private TextView mTitleView;

        @Override
        protected void initView(View rootView, int viewType) {
            mStatusView=rootView.findViewById(R.id.iv_sound_play_status);
            mTitleView=rootView.findViewById(R.id.tv_sound_play_title);
        }

        @Override
        protected void bindData(SimuSoundItem bean, boolean isItemClickEvtRegion) {
            String programId = bean.getProgramId();
            // Only the row whose id equals mPlayingId shows a play or pause icon. Every other row
            // shows the neutral icon.
            if (StringUtils.isEqual(mPlayingId, programId)) {
                if (mPlaying) {
                    mStatusView.setImageResource(R.drawable.voice_list_playicon);
                } else {
                    mStatusView.setImageResource(R.drawable.voice_list_playicon_play);
                }
            } else {
                mStatusView.setImageResource(R.drawable.voice_list_playicon2);
            }
            mTitleView.setText(bean.getTitle());
        }
    }
}
