/*
 * Around-advice closure for storagePageEntitie. Its state holds the instance, request list, page
 * status, boxed end time, page name, boxed start time and join point, in the order RepositoryImpl
 * packs them; it unboxes the longs and returns null because the body returns nothing.
 */
package com.evlavo.fund.base.frag.repository;

import com.evlavo.fund.logupload.report.PerformanceReport.PageStatus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import java.util.List;

public class StoragePageClosure extends AroundClosure {
  public StoragePageClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    RepositoryImpl.storagePageEntitieBody((RepositoryImpl)state[0], (List)state[1], (PageStatus)state[2], Conversions.longValue(state[3]), (String)state[4], Conversions.longValue(state[5]), (JoinPoint)state[6]);
    return null;
  }
}
