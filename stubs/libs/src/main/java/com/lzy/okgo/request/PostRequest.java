// Stand-in for OkGo 2.1.x (com.lzy.okgo) over OkHttp 3.8.1: PostRequest.
package com.lzy.okgo.request;

public class PostRequest extends BaseBodyRequest<PostRequest> {

    public PostRequest(String url) {
        super(url, "POST");
    }
}
