/*
 * Corner size that adds a fixed offset to a wrapped corner size and never returns less than zero.
 * Nested offsets are flattened at construction, so equality and hashing compare the innermost
 * wrapped size and the summed offset.
 */
package app.core;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize
    implements CornerSize
{

    public final CornerSize wrapped;
    public final float offset;

    public OffsetCornerSize(float offsetAmount, CornerSize base)
    {
        // Nested offsets are folded into a single one
        while(base instanceof OffsetCornerSize)
        {
            OffsetCornerSize inner = (OffsetCornerSize)base;
            // For example, offset 2 wrapping offset 3 wrapping B becomes offset 5 wrapping B, so
            // equals and hashCode see only the flat form.
            offsetAmount += inner.offset;
            base = inner.wrapped;
        }

        wrapped = base;
        offset = offsetAmount;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        if(!(obj instanceof OffsetCornerSize))
        {
            return false;
        } else
        {
            OffsetCornerSize other = (OffsetCornerSize)obj;
            return wrapped.equals(other.wrapped) && offset == other.offset;
        }
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new Object[] {
            wrapped, Float.valueOf(offset)
        });
    }

    @Override
    public float getCornerSize(RectF bounds)
    {
        // The result is clamped at zero: a wrapped size of 4 with offset -6 gives 0, not -2.
        return Math.max(0.0F, wrapped.getCornerSize(bounds) + offset);
    }
}
