/*
 * Immutable options value whose fields are all fixed at false or null by the constructor, so each
 * instance carries the same settings; DEFAULT is the shared instance built with everything off.
 */
package app.core;

public final class DefaultOptions implements com.google.android.gms.common.api.a.d {
    public static final DefaultOptions DEFAULT = new DefaultOptions(false, false, null, false, null, null, false, null, null, null);
    public final boolean enabledA;
    public final boolean enabledB;
    public final String nameA;
    public final boolean enabledC;
    public final boolean enabledD;
    public final String nameB;
    public final String nameC;
    public final Long idA;
    public final Long idB;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof DefaultOptions)) return false;
        boolean enabledA2 = ((DefaultOptions) obj).enabledA;
        return ObjectUtils.equal(null, null) && ObjectUtils.equal(null, null) && ObjectUtils.equal(null, null) && ObjectUtils.equal(null, null) && ObjectUtils.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes the four booleans plus five null placeholders; since the constructor fixes every
        // field, all instances get the same hash code.
        return ObjectUtils.hash(new Object[]{Boolean.valueOf(this.enabledA), Boolean.valueOf(this.enabledB), null, Boolean.valueOf(this.enabledC), Boolean.valueOf(this.enabledD), null, null, null, null});
    }

    public DefaultOptions(boolean enabledA, boolean enabledB, String nameA, boolean enabledC, String nameB, String nameC, boolean enabledD, Long idA, Long idB, ConstructorMarker marker) {
        // Every option keeps its default value; the arguments are ignored.
        this.enabledA = false;
        this.enabledB = false;
        this.nameA = null;
        this.enabledC = false;
        this.enabledD = false;
        this.nameB = null;
        this.nameC = null;
        this.idA = null;
        this.idB = null;
    }
}
