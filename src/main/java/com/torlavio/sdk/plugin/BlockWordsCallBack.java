/*
 * Callback through which getBlockedWords returns its result to the caller.
 */
package com.torlavio.sdk.plugin;

import java.util.List;

public interface BlockWordsCallBack {
    /**
     * first: the check ran; second: the text holds a blocked word; list: the blocked words found.
     */
    void selectResult(boolean first, boolean second, List<String> list);
}
