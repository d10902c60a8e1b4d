/*
 * Receiver to which MediaCamera hands each preview frame's bytes together with its size.
 */
package com.ixlevia.imagepick;

public interface IPreviewCamera {
	public abstract void onPreviewFrame(byte[] data, int nImageWaid,
										int nImageHeight);
}
