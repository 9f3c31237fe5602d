// Stand-in for ChatMessageView (not served by any registry): a container that draws a rounded
// chat bubble behind its children.
package me.himanshusoni.chatmessageview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ChatMessageView extends RelativeLayout {

    public ChatMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(Color.parseColor("#FFEEEEEE"));
        bubble.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        setBackground(bubble);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }
}
