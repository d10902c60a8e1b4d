/*
 * Subclasses the AtyEmpty imported from com.evlavo.fund.base.aty and adds no members.
 */
package com.evlavo.aty;

import com.evlavo.fund.base.aty.AtyEmpty;

public class AtyWebView extends AtyEmpty{
}
