/*
 * Shows an overlay that offers to add a fund to the optional list once that fund's page has been
 * visited often enough. recordVisit stores one timestamped row per visit in tb_common.
 * showGuideIfNeeded counts the fund's rows newer than a seven-day cutoff, shows the mask at three
 * or more, and always queues a delete of older rows. The static guideMask lets the click handlers
 * dismiss the mask.
 */
package com.evlavo.fund.simu.archive;

import android.database.Cursor;
import android.view.View;

import com.evlavo.fund.base.db.DbHelper;
import com.evlavo.fund.base.db.SqlExeObj;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.TaskRunner;
import com.evlavo.fund.simu.ProductRouter;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.mask.GuideMask;
import com.evlavo.fund.simu.archive.mask.MaskHelper;
import com.evlavo.fund.simu.archive.mask.OnMaskViewListener;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.Calendar;

public class ArchiveOptionGuide {
    /**
     * Shared by both click handlers, each of which dismisses it and resets it to null; a later
     * showGuideMask call overwrites it.
     */
    private static GuideMask guideMask;

    /**
     * Called only after the user taps the action view and the fund has been handed to
     * ProductRouter.addToOptional; a tap elsewhere on the mask does not call it.
     */
    public interface GuideCallback {
        void onGuideConfirmed();
    }

    /**
     * The count is checked only when forceShow and the stored smArchOpt flag are both false;
     * otherwise nothing is shown here. Query errors are printed and leave the guide hidden.
     */
    public static void showGuideIfNeeded(final AbsHbFrag fragment, boolean forceShow, final String fundCode, final String tbList, final String inx, final String inxNum, final GuideCallback callback) {
        boolean force = forceShow || GlobalApp.getApp().getsF().getBoolean("smArchOpt", false);
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Field 5 is Calendar.DATE, so this steps back seven days; the yyyyMMdd format then drops
        // the time of day.
        calendar.add(5, -7);
        final String earliestDate = DateUtils.format(calendar.getTimeInMillis(), "yyyyMMdd");
        if (!force) {
            Cursor cursor = null;
            try {
                cursor = DbHelper.query("select count(*) from tb_common where key=? and subkey >?",
                        new String[]{fundCode, earliestDate});
                cursor.moveToFirst();
                // Visit stamps carry a time after the day digits, so a stamp from the cutoff day
                // itself sorts above the bare cutoff string and is counted.
                boolean showGuide = cursor.getInt(0) >= 3;
                if (showGuide) {
                    if (!GlobalApp.getApp().getsF().getBoolean("smArchOpt", false)) {
                        AnalyticsHelper.trackEvent("ListenerFragment");
                    }
                    showGuideMask(fragment, fundCode, tbList, inx, inxNum, callback);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                DbHelper.closeCursor(cursor);
            }
        }

        // Prunes this fund's rows from before the cutoff day on a background task, so later counts
        // see only the recent window.
        TaskRunner.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                DbHelper.execute(new SqlExeObj("delete from tb_common where key =? and subkey < ?",
                        new Object[]{fundCode, earliestDate}));
            }
        });
    }

    public static void recordVisit(String fundCode) {
        // The stamp starts with the same yyyyMMdd day as the cutoff, so the string comparisons in
        // showGuideIfNeeded order these rows by date.
        DbHelper.execute(new SqlExeObj("insert into tb_common (key,subkey,state)values(?,?,1)",
                new Object[]{fundCode, DateUtils.format(System.currentTimeMillis(), "yyyyMMdd HHmmss")}));
    }

    private static void showGuideMask(final AbsHbFrag fragment, final String fundCode, final String tbList, final String inx, final String inxNum, final GuideCallback callback) {
        guideMask = MaskHelper.with(fragment)
                .setCancelable(false)
                .setLabel("smArchOpt")
                .setLayout(R.layout.com_details_sm_optional_guide_float_view, new int[]{R.id.lay_opt_favor})
                .setOnMaskViewListener(new OnMaskViewListener() {
                    @Override
                    public void onViewCreated(final View parent, int[] action) {
                        View action0 = parent.findViewById(action[0]);
                        // A tap on the mask outside the action view only hides and dismisses it;
                        // the fund is not added and the callback is not called.
                        parent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ViewUtils.setVisibilityIfChanged(parent, View.GONE);
                                if (guideMask != null) {
                                    guideMask.dismiss();
                                    guideMask = null;
                                }
                            }
                        });

                        action0.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ViewUtils.setVisibilityIfChanged(parent, View.GONE);
                                if (guideMask != null) {
                                    guideMask.dismiss();
                                    guideMask = null;
                                }
                                // After dismissing, the fund and the caller's list arguments go to
                                // addToOptional, then the callback runs if one was given.
                                ProductRouter.addToOptional(fundCode, 1, tbList, inx, inxNum);
                                if (callback != null) {
                                    callback.onGuideConfirmed();
                                }
                            }
                        });
                    }
                })
                .show();
    }
}
