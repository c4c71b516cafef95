/*
 * Parses the "Format:" line of an SSA subtitle events section into the column positions of the
 * start, end, style and text fields plus the total field count. Callers can then index split event
 * lines by these positions; style may be absent and stays -1.
 */
package ads.internal;

import android.text.TextUtils;

import app.common.Checks;
import app.task.LifecycleScopes;

public final class SsaEventFormat {
  public final int startIndex;
  public final int endIndex;
  public final int styleIndex;
  public final int textIndex;
  public final int fieldCount;

  public SsaEventFormat(int startIndex, int endIndex, int styleIndex, int textIndex, int fieldCount) {
    this.startIndex = startIndex;
    this.endIndex = endIndex;
    this.styleIndex = styleIndex;
    this.textIndex = textIndex;
    this.fieldCount = fieldCount;
  }

  public static SsaEventFormat parse(String line) {
    // The line must begin with the exact "Format:" prefix; LifecycleScopes.checkArgument handles a
    // failing check.
    LifecycleScopes.checkArgument(line.startsWith("Format:"));
    String[] parts = TextUtils.split(line.substring("Format:".length()), ",");
    int startIndex = -1, endIndex = -1, styleIndex = -1, textIndex = -1;
    for (int i = 0; i < parts.length; i++) {
      // Each name is trimmed, passed through Checks.normalize and matched; unrecognised columns
      // are skipped but still count toward fieldCount.
      String key = Checks.normalize(parts[i].trim());
      switch (key) {
        case "start":
          startIndex = i;
          break;
        case "end":
          endIndex = i;
          break;
        case "style":
          styleIndex = i;
          break;
        case "text":
          textIndex = i;
          break;
      }
    }
    // A missing style column alone still succeeds, while a missing start, end or text column
    // returns null; an empty remainder splits into no parts, so it also returns null.
    if (startIndex == -1 || endIndex == -1 || textIndex == -1) {
      return null;
    }
    return new SsaEventFormat(startIndex, endIndex, styleIndex, textIndex, parts.length);
  }
}
