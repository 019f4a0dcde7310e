// Stand-in for OkGo 2.1.x (com.lzy.okgo) over OkHttp 3.8.1: CacheMode (no cache is kept).
package com.lzy.okgo.cache;

public enum CacheMode {
    /**
     * Only NO_CACHE here; OkGo also has other modes, such as DEFAULT.
     */
    NO_CACHE
}
