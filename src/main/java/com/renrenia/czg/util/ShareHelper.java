/*
 * Opens a share panel for a titled link. Each call initialises the share SDK and fills a one-key
 * share request with the title, text, image and URL. It also adds a custom entry that copies the
 * URL to the clipboard, then shows the panel on the stored context.
 */
package com.renrenia.czg.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.renrenia.czg.R;

@NBSInstrumented
public class ShareHelper {

    /**
     * Used for resources, strings, the clipboard service and showing the panel, so it must stay
     * valid until the panel closes.
     */
    Context context;

    public ShareHelper(Context context) {
        this.context = context;
    }

    /**
     * 打开分享列表
     */
    public void share(final String title, String content, String iconUrl, final String url) {

        // Runs on every share call, using the application context.
        com.mob.MobSDK.init(context.getApplicationContext());
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 标题的内容
        oks.setTitle(title);
        // The same url serves as the title link, the content link and the site link.
        oks.setTitleUrl(url);
        // text是分享文本
        oks.setText(content);
        oks.setImageUrl(iconUrl);
        oks.setUrl(url);
        // site是分享此内容的网站名称
        oks.setSite(context.getString(R.string.app_name));

        oks.setSiteUrl(url);


        // Icon for the extra copy-link entry, decoded from resources on each call.
        Bitmap enableLogo = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.share_to);
        String label = "复制链接";
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                android.text.ClipboardManager cm = (android.text.ClipboardManager)
                        context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the url captured from the share arguments, using the platform's older
                // text ClipboardManager.
                cm.setText(url);
                NBSEventTraceEngine.onClickEventExit();
            }
        };

        oks.setCustomerLogo(enableLogo, label, listener);

        // 启动分享GUI
        oks.show(context);

    }
}
