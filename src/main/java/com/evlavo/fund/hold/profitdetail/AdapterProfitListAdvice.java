package com.evlavo.fund.hold.profitdetail;

import androidx.recyclerview.widget.RecyclerView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the advised body of AdapterProfitList with the captured state: adapter, holder, join point.
public class AdapterProfitListAdvice extends AroundClosure {

    public AdapterProfitListAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must match how the closure was built: adapter, holder, join point; there
        // is no position here.
        AdapterProfitList.advisedBody((AdapterProfitList) state[0], (RecyclerView.ViewHolder) state[1], (JoinPoint) state[2]);
        return null;
    }
}
