package com.evlavo.fund.simu.archive.sdjd;

import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.simu.entity.SceneItem;
import com.evlavo.fund.simu.entity.SimuDTHC;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that runs the woven FragSmDthc body with the scene item and its views.
 */
public class FragSmDthcDataViewJoinPoint extends AroundClosure {

  public FragSmDthcDataViewJoinPoint(Object[] state) {
    super(state);
  }

  @Override public Object run(Object[] args) {
    Object[] state = this.state;
    // The six state slots must match this order exactly: fragment, data, scene item, view, text
    // view and join point.
    FragSmDthc.applySceneItem((FragSmDthc) state[0], (SimuDTHC) state[1], (SceneItem) state[2], (View) state[3], (TextView) state[4], (JoinPoint) state[5]);
    return null;
  }
}
