/*
 * Lazily creates one DialogQueue per view model, bound to the lifecycle owner that
 * getLifecycleOwner returns.
 */
package com.evlavo.fund.base.dialog;

import com.evlavo.fund.base.arch.ClearViewModel;

public class MainViewModel extends ClearViewModel {

    private DialogQueue dialogQueue;

    public DialogQueue getDialogQueue(){
        if(null == dialogQueue)
            dialogQueue = new DialogQueue(getLifecycleOwner());
        return dialogQueue;
    }

}
