/*
 * Lists the two barcode formats a writer can be asked for, EAN-13 and UPC-A.
 */
package barcode;

public enum BarcodeType {
    EAN_13,
    UPC_A
}
