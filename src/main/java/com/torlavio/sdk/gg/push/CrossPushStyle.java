/*
 * Two cross-promotion layouts chosen by Unity's 1-based index: 1 gives FullScreen and 2 gives
 * HalfScreen.
 */
package com.torlavio.sdk.gg.push;

/**
 * 交叉推广样式；Unity 发送从 1 开始的序号，请勿调整顺序
 */
public enum CrossPushStyle {
    FullScreen,
    HalfScreen
}
