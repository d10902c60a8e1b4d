/*
 * Stand-in for one of the live-broadcast SDK's vhss room settings (com.pelvador.vhss.data, not in the tree, not
 * served): the type of a WebinarInfoData field that nothing reads or fills.
 */
package com.pelvador.vhss.data;

import java.io.Serializable;

public class WatermarkInfoData implements Serializable {
}
