package example;

import app.wrapper.TaggedWrapper;

import barcode.BarcodeType;

import grid.BitGrid;

/**
 * Encodes a UPC-A code through TaggedWrapper and prints its bars as a line of text.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        BitGrid bars = new TaggedWrapper(26).encodeUpcA("036000291452", BarcodeType.UPC_A, 0, 1, null);
        StringBuilder line = new StringBuilder();
        for (int x = 0; x < bars.getWidth(); x++) {
            // Only row 0 is read: each set cell prints as '#', each clear one as a space.
            line.append(bars.get(x, 0) ? '#' : ' ');
        }
        System.out.println(line);
    }
}
