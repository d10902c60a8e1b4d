/*
 * AspectJ around-closure that forwards to RecommendGroupAnalysis.fillPieCharts, passing the
 * analysis, the group info and the join point from its state array, and returns null.
 */
package com.evlavo.fund.group.recommend;

import com.evlavo.fund.entity.RecommendGroupInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecommendGroupAnalysisInvoker extends AroundClosure {
    public RecommendGroupAnalysisInvoker(Object[] tempState) {
        super(tempState);
    }

    @Override
    public Object run(Object[] args) {
        RecommendGroupAnalysis.fillPieCharts((RecommendGroupAnalysis) state[0], (RecommendGroupInfo) state[1],(JoinPoint) (state[2]));
        return null;
    }
}
