package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for org.sufficientlysecure.htmltextview.HtmlTextView (html-textview, not served): a
 * TextView that shows HTML as styled text through android.text.Html.
 */
public class HtmlTextView extends TextView {
    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html, Html.ImageGetter imageGetter) {
        // This stub passes no tag handler and sets no link movement method, unlike html-textview,
        // whose links are clickable.
        setText(Html.fromHtml(html, imageGetter, null));
    }
}
