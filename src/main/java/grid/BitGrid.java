package grid;

import com.google.zxing.common.BitMatrix;

/**
 * The bars of an encoded barcode: true where a bar is drawn.
 */
public class BitGrid {
    /**
     * Wraps the ZXing matrix directly, so later changes to it show through.
     */
    private final BitMatrix bits;

    public BitGrid(BitMatrix bits) {
        this.bits = bits;
    }

    public int getWidth() {
        return bits.getWidth();
    }

    public int getHeight() {
        return bits.getHeight();
    }

    /**
     * x is the column and y the row.
     */
    public boolean get(int x, int y) {
        return bits.get(x, y);
    }
}
