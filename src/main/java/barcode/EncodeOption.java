package barcode;

/**
 * Options for a barcode writer. None is defined yet.
 */
public enum EncodeOption {
}
