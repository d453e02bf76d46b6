/* Stand-in for RongCloud's text input panel (the RongCloud IM service can't be had here). */
package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

public class TextInputProvider extends InputProvider {
    public TextInputProvider(RongContext context) {
        super(context);
    }
}
