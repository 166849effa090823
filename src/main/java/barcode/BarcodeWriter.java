/*
 * Encodes UPC-A contents into a bit grid of the requested size.
 */
package barcode;

import grid.BitGrid;

import java.util.Map;

public interface BarcodeWriter {
    BitGrid encodeUpcA(String contents, BarcodeType format, int width, int height, Map<EncodeOption, ?> hints);
}
