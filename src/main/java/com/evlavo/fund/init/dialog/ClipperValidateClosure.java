/*
 * Lets the AspectJ around advice run the clipboard check: state holds the helper and its join
 * point, and run passes both to judgetClipperValidateBody.
 */
package com.evlavo.fund.init.dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 把 judgetClipperValidate 的方法体交给切面执行
 */
public class ClipperValidateClosure extends AroundClosure {
   public ClipperValidateClosure(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      return DialogPriorityHelper.judgetClipperValidateBody((DialogPriorityHelper) state[0], (JoinPoint) state[1]);
   }
}
