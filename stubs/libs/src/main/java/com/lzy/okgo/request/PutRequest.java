// Stand-in for OkGo 2.1.x (com.lzy.okgo) over OkHttp 3.8.1: PutRequest.
package com.lzy.okgo.request;

public class PutRequest extends BaseBodyRequest<PutRequest> {

    public PutRequest(String url) {
        super(url, "PUT");
    }
}
