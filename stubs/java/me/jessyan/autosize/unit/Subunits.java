// Stand-in for AndroidAutoSize (me.jessyan.autosize), which is not served from Maven Central.
// The secondary layout units AutoSize may adapt (one of them at a time).
package me.jessyan.autosize.unit;

public enum Subunits {
    /**
     * AndroidAutoSize also offers PT and IN.
     */
    NONE, MM
}
