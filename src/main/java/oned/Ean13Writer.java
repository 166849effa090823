package oned;

import barcode.BarcodeType;
import barcode.EncodeOption;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.oned.EAN13Writer;

import grid.BitGrid;

import java.util.Map;

/**
 * Encodes EAN-13 barcodes with ZXing.
 */
public class Ean13Writer {
    /**
     * ZXing's EAN13Writer accepts only the EAN_13 format.
     */
    private final Writer writer = new EAN13Writer();

    /**
     * format must name a ZXing BarcodeFormat; any type other than EAN_13 is rejected.
     */
    public BitGrid encode(String contents, BarcodeType format, int width, int height, Map<EncodeOption, ?> hints) {
        try {
            // EncodeOption has no constants, so there is no hint to hand on.
            return new BitGrid(writer.encode(contents, BarcodeFormat.valueOf(format.name()), width, height, null));
        } catch (WriterException e) {
            // WriterException is checked, so callers see it as an IllegalArgumentException
            // instead.
            throw new IllegalArgumentException(e);
        }
    }
}
