/*
 * Sets the given text as the editor's initial surrounding text, with that text starting at offset
 * 0.
 */
package app.listeners;

import android.view.inputmethod.EditorInfo;

public final class SurroundingTextHelper {
    public static void setSurroundingSubText(EditorInfo editorInfo, CharSequence subText) {
        editorInfo.setInitialSurroundingSubText(subText, 0);
    }
}
