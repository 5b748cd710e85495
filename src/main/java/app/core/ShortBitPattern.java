/*
 * Bit pattern step whose mask and shift are narrowed to short and passed directly to the bit
 * writer by apply.
 */
package app.core;

public final class ShortBitPattern extends BitPattern {
   public final short mask;
   public final short shift;

   public ShortBitPattern(BitPattern previous, int mask, int shift) {
      super(previous);
      this.mask = (short)mask;
      this.shift = (short)shift;
   }

   @Override
   public String toString() {
      // Shows the low shift bits of mask, zero-padded: mask 5 with shift 4 gives 16|5 = 10101, and
      // dropping the leading 1 leaves <0101>.
      return "<" + Integer.toBinaryString((1 << this.shift) - 1 & this.mask | 1 << this.shift | 1 << this.shift).substring(1) + ">";
   }

   @Override
   public void apply(BitWriter bitWriter, byte[] bytes) {
      bitWriter.write(this.mask, this.shift);
   }
}
