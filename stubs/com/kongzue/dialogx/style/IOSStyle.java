/**
 * Stand-in for DialogX's IOSStyle (the separate DialogXIOSStyle artifact is not served): the served
 * MaterialStyle look under the name the code asks for.
 */
package com.kongzue.dialogx.style;

public class IOSStyle extends MaterialStyle {

    public static IOSStyle style() {
        return new IOSStyle();
    }
}
