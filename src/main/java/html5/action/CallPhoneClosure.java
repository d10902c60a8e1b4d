/*
 * Closure whose run ignores its arguments and calls handleCallPhoneBody with state[0] as helper,
 * state[1] as Message and state[2] as join point.
 */
package html5.action;

import android.os.Message;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CallPhoneClosure extends AroundClosure {
	public CallPhoneClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		HandleActionHelper.handleCallPhoneBody((HandleActionHelper) this.state[0], (Message) this.state[1], (JoinPoint) this.state[2]);
		return null;
	}
}
