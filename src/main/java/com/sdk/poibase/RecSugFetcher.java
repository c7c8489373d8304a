package com.sdk.poibase;

import com.sdk.poibase.model.ResultCallback;
import com.sdk.poibase.model.recsug.RpcRecSug;

/**
 * Results arrive through the listener, not as a return value.
 */
public interface RecSugFetcher {

    /**
     * 请求推荐和联想列表
     *
     * @param text 输入文本
     * @param listener 结果回调
     */
   void fetchRecSugs(String text, ResultCallback<RpcRecSug> listener);

}
