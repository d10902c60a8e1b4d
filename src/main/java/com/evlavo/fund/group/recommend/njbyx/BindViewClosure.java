package com.evlavo.fund.group.recommend.njbyx;

import com.evlavo.fund.group.recommend.njbyx.model.CompnjbqgxChartModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The around closure of FragNjbYxCjylsy.bindView: state holds the page, the chart model and the join
 * point, in that order, and run binds the model through doBindView.
 */
public class BindViewClosure extends AroundClosure {
    public BindViewClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        FragNjbYxCjylsy.doBindView((FragNjbYxCjylsy) state[0], (CompnjbqgxChartModel) state[1], (JoinPoint) state[2]);
        return null;
    }
}
