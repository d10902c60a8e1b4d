/*
 * Produces the hint line for the ranking page and an Integer stream. pickTip returns a fixed
 * notice while the current clock time falls in the net-value update window; otherwise it returns
 * one of the stored tips at random. getTips hands pickTip to Observable.fromCallable as a method reference and
 * applies SchedulerTransformers.ioMainTransformer(). getCountdown builds its stream from Observable calls with the value
 * 8 and an 8-second duration.
 */
package com.evlavo.fund.rank.repository;

import android.annotation.SuppressLint;

import com.evlavo.fund.base.rx.SchedulerTransformers;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class RankRepositoryImpl implements RankRepository{
    /**
     * There are eight entries, and pickTip picks one uniformly at random by its index.
     */
    String[] tips={
            "基金的过往业绩并不预示其未来表现，相关数据仅供您参考。",
            "高收益伴随着高风险，请审慎选择与您风险承受能力及投资需求相适配的基金。",
            "个别基金排名异常可能是巨额赎回等特殊因素导致，请关注基金公告。",
            "不要只关注基金短期业绩，持续性收益才是关键。",
            "基金经理过往业绩与基金规模等因素可配合排行榜帮助您选基。",
            "短、中、长期业绩均排名靠前的基金，后期业绩优秀的可能性更大。",
            "不同类型的基金，风险与收益也有所不同。",
            "点击筛选按钮，可进行更多维度的筛选。"
    };
    /**
     * This formatter is kept at "HH:mm" so that formatting and reparsing drops both the date and
     * the seconds.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat timeFormat=new SimpleDateFormat("HH:mm");
    /**
     * The window check comes first, so during the update hours no random tip is shown. Outside the
     * window, nextInt(tips.length) yields an index from 0 to 7.
     */
    private String pickTip() throws Exception{
        boolean inUpdateWindow = isInUpdateWindow();
        if(inUpdateWindow){ //净值更新时间特殊显示
            return "交易日17:00-22:00会进行净值更新";
        }
        int randomNumber = new Random().nextInt(tips.length);
        return tips[randomNumber];
    }
    /**
     * Current time, start and end are all parsed from "HH:mm" text on the same base day, so only
     * the clock time is compared. Both comparisons are strict, so 17:00 through 22:00 count as
     * inside. For example, 16:59:59 formats to 16:59, which is not after the start, so it returns
     * false; 22:00 is before 22:01, so it returns true. A parse failure is printed and treated as
     * outside the window.
     */
    private boolean isInUpdateWindow(){
        try {
            // 去掉日期部分，只保留时间
            Date source = timeFormat.parse(timeFormat.format(System.currentTimeMillis()));
            Date start = timeFormat.parse("16:59");
            Date end = timeFormat.parse("22:01");
            return source!=null && source.after(start) && source.before(end);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    @Override
    public Observable<String> getTips() {
        return Observable.fromCallable(this::pickTip)
                .compose(SchedulerTransformers.ioMainTransformer());
    }

    @Override
    public Observable<Integer> getCountdown() {
        return Observable.just(8)
                .delay(8L, TimeUnit.SECONDS)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
}
