package com.evlavo.fund.group.recommend.njbyx;

import com.evlavo.fund.group.recommend.njbyx.model.NjbyxChartDefineModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import java.util.List;
import java.util.Map;

/**
 * The around closure of FragNjbYxCjylsy.bindKLineView: state holds the page, the points, the boxed end
 * index, the value map and the join point, and run binds the K-line chart through doBindKLineView.
 */
public class BindKLineViewClosure extends AroundClosure {
    public BindKLineViewClosure(Object[] state) {
        super(state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object run(Object[] args) {
        FragNjbYxCjylsy.doBindKLineView((FragNjbYxCjylsy) state[0], (List<NjbyxChartDefineModel>) state[1],
                Conversions.floatValue(state[2]), (Map<String, String[]>) state[3], (JoinPoint) state[4]);
        return null;
    }
}
