/*
 * Stand-in for the Tencent live/VOD player SDK's on-demand player (com.tencent.rtmp, not served): the
 * audio focus manager names it only as a parameter type and calls none of its members.
 */
package com.tencent.rtmp;

public class TXVodPlayer {
}
