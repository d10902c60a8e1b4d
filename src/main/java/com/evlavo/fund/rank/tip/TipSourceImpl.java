/*
 * Builds the rank-screen tip: inside the net-worth update window it returns a fixed notice,
 * otherwise a random entry from tips. It also emits a countdown value after a delay, and both
 * streams go through the shared scheduler transformer.
 */
package com.evlavo.fund.rank.tip;

import com.evlavo.fund.base.rx.SchedulerTransformers;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class TipSourceImpl implements TipSource {
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    String[] tips = {"基金的过往业绩并不预示其未来表现，相关数据仅供您参考。",
            "高收益伴随着高风险，请审慎选择与您风险承受能力及投资需求相适配的基金。",
            "个别基金排名异常可能是巨额赎回等特殊因素导致，请关注基金公告。",
            "不要只关注基金短期业绩，持续性收益才是关键。",
            "基金经理过往业绩与基金规模等因素可配合排行榜帮助您选基。",
            "短、中、长期业绩均排名靠前的基金，后期业绩优秀的可能性更大。",
            "不同类型的基金，风险与收益也有所不同。",
            "点击筛选按钮，可进行更多维度的筛选。",
    };

    @Override
    public Observable<String> getTip() {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                if(isTradingHours()) {
                    return "交易日17:00-22:00会进行净值更新";
                }
                // nextInt(tips.length) gives an index from 0 to length-1, so any entry added to
                // tips can be picked.
                return tips[new Random().nextInt(tips.length)];
            }
        }).compose(SchedulerTransformers.ioMainTransformer());
    }

    @Override
    public Observable<Integer> getCountdown() {
        // Emits the single value 8 once, eight seconds after subscription, then completes.
        return Observable.just(8).delay(8, TimeUnit.SECONDS).compose(SchedulerTransformers.ioMainTransformer());
    }

    private boolean isTradingHours() {
        try {
            // The current time is formatted to HH:mm and parsed back, so only hour and minute are
            // compared. Because both bounds are exclusive, 17:00 and 22:00 count as inside while
            // 16:59 and 22:01 do not; a parse failure is printed and yields false.
            Date currentTime = timeFormat.parse(timeFormat.format(System.currentTimeMillis()));
            Date dateStart = timeFormat.parse("16:59");
            Date dateEnd = timeFormat.parse("22:01");
            if(currentTime.after(dateStart) && currentTime.before(dateEnd)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


}
