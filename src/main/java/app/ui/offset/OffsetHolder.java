/*
 * Holds a single offset that is fixed at 0.0 on construction.
 */
package app.ui.offset;

public class OffsetHolder {

    public final float offset;

    public OffsetHolder() {
        offset = 0.0f;
    }

}
