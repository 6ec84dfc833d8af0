/*
 * Three self-promotion layouts chosen by Unity's 1-based index: 1 gives Icon and 3 gives Inters.
 */
package com.torlavio.sdk.gg.push;

/**
 * 自主营销样式；Unity 发送从 1 开始的序号，请勿调整顺序
 */
public enum PushStyle {
    Icon,
    Banner,
    Inters
}
