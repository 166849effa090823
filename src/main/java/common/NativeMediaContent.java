package common;

import content.MediaContent;

/**
 * Media content that comes from a native ad itself, the only kind its delegate accepts.
 */
public class NativeMediaContent implements MediaContent {
}
