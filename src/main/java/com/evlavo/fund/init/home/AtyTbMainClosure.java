package com.evlavo.fund.init.home;

/**
 * Runs AtyTbMain.loadHomeTradeData with the activity in state[0] and the join point in state[1];
 * requestHomeTradeData builds the state in that order.
 */
public class AtyTbMainClosure extends org.aspectj.runtime.internal.AroundClosure {

	public AtyTbMainClosure(Object[] state) {
		super(state);
	}

	@Override
	public java.lang.Object run(java.lang.Object[] args) {
		Object[] state = this.state;
		com.evlavo.fund.init.home.AtyTbMain.loadHomeTradeData((com.evlavo.fund.init.home.AtyTbMain) state[0],
				(org.aspectj.lang.JoinPoint) state[1]);
		return null;
	}

}
