// Stand-in for the RippleSwitch widget, which no registry serves: a plain switch.
package com.jtv7.rippleswitchlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class RippleSwitch extends Switch {

    public interface OnCheckedChangeListener {
    }

    public OnCheckedChangeListener listener;

    public RippleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }
}
