/*
 * Supplies the operating system's language setting as a string.
 */
package values;

public interface ValueSource {
    String getOsLanguage();
}
