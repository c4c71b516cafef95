/*
 * Implements ContentFrameLayout.a_2 and only keeps the AppCompatDelegateImpl passed to its
 * constructor, adding no behavior of its own.
 */
package app.compat2;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.widget.ContentFrameLayout;

public final class ContentFrameListener implements ContentFrameLayout.a_2 {
    public final AppCompatDelegateImpl delegate;

    public ContentFrameListener(AppCompatDelegateImpl delegate) {
        super();
        this.delegate = delegate;
        return;
    }
}
