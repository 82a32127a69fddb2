// Stand-in for the link-preview view of the com.qkopy.richlink library (not available to this
// build): an empty frame that the chat bubble layout can hold.
package com.qkopy.richlink;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RichLinkViewQkopy extends FrameLayout {
    public RichLinkViewQkopy(Context context) {
        super(context);
    }

    public RichLinkViewQkopy(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
