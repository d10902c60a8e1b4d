package com.evlavo.fund.hold.profitdetail;

import androidx.recyclerview.widget.RecyclerView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// Runs the advised body of AdapterGroupLastDayProfit with the captured state: adapter, holder, position, join point.
public class AdapterGroupLastDayProfitAdvice extends AroundClosure {

    public AdapterGroupLastDayProfitAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must match how the closure was built: adapter, holder, boxed int
        // position, join point.
        AdapterGroupLastDayProfit.advisedBody((AdapterGroupLastDayProfit) state[0], (RecyclerView.ViewHolder) state[1],
                Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
