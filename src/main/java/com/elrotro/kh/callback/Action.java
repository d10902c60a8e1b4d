/*
 * Single-method callback taking no arguments and returning nothing.
 */
package com.elrotro.kh.callback;

public interface Action {
	void done();
}
