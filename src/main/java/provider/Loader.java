/*
 * Runs a query and returns its result as an Object holding a map.
 */
package provider;

public interface Loader {
    Object queryToMap();
}
