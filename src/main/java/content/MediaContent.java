package content;

/**
 * The media of a native ad.
 */
public interface MediaContent {
}
