// Stand-in for the RippleSwitch widget, which no registry serves: a plain switch.
package com.jtv7.rippleswitchlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class RippleSwitch extends Switch {

    public interface c_2 {
    }

    public c_2 listener;

    public RippleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(c_2 listener) {
        this.listener = listener;
    }
}
