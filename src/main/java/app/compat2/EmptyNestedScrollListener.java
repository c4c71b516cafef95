/*
 * Implements NestedScrollView.c_2 with no fields or methods of its own.
 */
package app.compat2;

import androidx.core.widget.NestedScrollView;

public final class EmptyNestedScrollListener implements NestedScrollView.c_2 {
    public EmptyNestedScrollListener() {
        super();
        return;
    }
}
