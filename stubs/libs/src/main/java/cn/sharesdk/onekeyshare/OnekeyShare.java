// Stand-in for ShareSDK's OnekeyShare: no share platforms here; show() lists the custom entries the caller
// added (logo and label) in a dialog with the share title and text, and a tap runs the entry's listener.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class OnekeyShare {
    private String title;
    private String text;
    private final List<Bitmap> logos = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();
    private final List<View.OnClickListener> listeners = new ArrayList<>();

    /** No platform client to sign in through here. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** The links and the image are for the platforms, which are not here. */
    public void setTitleUrl(String titleUrl) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
        logos.add(logo);
        labels.add(label);
        listeners.add(listener);
    }

    public void show(Context context) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(text).setView(list).create();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < labels.size(); i++) {
            TextView item = new TextView(context);
            item.setText(labels.get(i));
            item.setPadding(padding, padding, padding, padding);
            item.setCompoundDrawablePadding(padding);
            if (logos.get(i) != null) {
                item.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(context.getResources(), logos.get(i)), null, null, null);
            }
            final View.OnClickListener listener = listeners.get(i);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    listener.onClick(v);
                }
            });
            list.addView(item);
        }
        dialog.show();
    }
}
