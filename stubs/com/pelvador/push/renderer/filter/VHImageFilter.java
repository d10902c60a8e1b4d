/*
 * Stand-in for the live-broadcast SDK's GL image filter (com.pelvador.push.renderer.filter, not in the tree, not
 * served): the type a renderer keeps; no filter is drawn here.
 */
package com.pelvador.push.renderer.filter;

public class VHImageFilter {
}
