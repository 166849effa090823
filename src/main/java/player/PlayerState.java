package player;

/**
 * The states of an ad player.
 */
public enum PlayerState {
    /**
     * Constant names reach the page as text, such as "EXPANDED", so renaming one changes the
     * output.
     */
    MINIMIZED,
    COLLAPSED,
    NORMAL,
    EXPANDED,
    FULLSCREEN
}
