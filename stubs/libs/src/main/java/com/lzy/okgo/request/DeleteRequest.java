// Stand-in for OkGo 2.1.x (com.lzy.okgo) over OkHttp 3.8.1: DeleteRequest.
package com.lzy.okgo.request;

public class DeleteRequest extends BaseBodyRequest<DeleteRequest> {

    public DeleteRequest(String url) {
        super(url, "DELETE");
    }
}
