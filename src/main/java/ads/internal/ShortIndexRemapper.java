/*
 * Reorders and selects 16-bit elements per frame using an index map. onConfigure validates the
 * pending map against the incoming layout, onActivate makes it active, processInput applies it,
 * and onReset clears both maps.
 */
package ads.internal;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Copies the 16-bit values picked by an index map out of every input frame into the output buffer.
 */
public final class ShortIndexRemapper extends RemapperBase {
    public int[] pendingIndices;
    public int[] activeIndices;

    @Override
    public final void processInput(ByteBuffer buf) {
        final var indices = Objects.requireNonNull(activeIndices);
        var position = buf.position();
        var limit = buf.limit();

        // Output size is frames times output frame size: a 12-byte input with 6-byte frames and
        // indices {2,0} gives 2 frames and 8 output bytes.
        var remap = allocateOutput((limit - position) / inputLayout.frameSize * outputLayout.frameSize);
        for (; position < limit; position += inputLayout.frameSize) {
            for (var index : indices) {
                // index + index is the byte offset of a 2-byte element; absolute getShort leaves
                // the buffer position unmoved.
                remap.putShort(buf.getShort(index + index + position));
            }
        }
        ((Buffer) buf).position(limit);
        ((Buffer) remap).flip();
    }

    @Override
    public final BufferLayout onConfigure(BufferLayout layout) throws LayoutException {
        if (pendingIndices == null) {
            return BufferLayout.UNCHANGED;
        } else if (layout.elementSize != 2) {
            throw new LayoutException(layout);
        }
        var inDataCount = layout.count;
        // Changed if the count differs or any index is not its own position: {1,0} over 2 elements
        // changes the layout, {0,1} does not.
        var changed = inDataCount != pendingIndices.length;
        for (var i = 0; i < pendingIndices.length; ++i) {
            var inIndex = pendingIndices[i];
            if (inIndex >= inDataCount) {
                throw new LayoutException(layout);
            }
            changed |= inIndex != i;
        }

        return changed
                ? new BufferLayout(layout.format, pendingIndices.length, 2)
                : BufferLayout.UNCHANGED;
    }

    @Override
    public final void onActivate() {
        activeIndices = pendingIndices;//may be null
    }

    @Override
    public final void onReset() {
        activeIndices = null;
        pendingIndices = null;
    }
}
