// Stand-in for OkGo 2.1.x (com.lzy.okgo) over OkHttp 3.8.1: GetRequest.
package com.lzy.okgo.request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url, "GET");
    }
}
