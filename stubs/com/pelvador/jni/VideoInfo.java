/*
 * Stand-in for the live-broadcast SDK's decoded-frame description (com.pelvador.jni, native code not available).
 */
package com.pelvador.jni;

public class VideoInfo {
}
