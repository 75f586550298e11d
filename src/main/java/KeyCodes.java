/**
 * Key codes of the handset, set by GMIDlet when it starts:
 * the phone's own keys, an alternative set, and the number keys.
 */
public final class KeyCodes
{
	public static int ARROW_UP;
	public static int ARROW_DOWN;
	public static int ARROW_LEFT;
	public static int ARROW_RIGHT;
	public static int SELECT;
	public static int SOFT_LEFT;
	public static int SOFT_RIGHT;

	public static int ALT_ARROW_UP;
	public static int ALT_ARROW_DOWN;
	public static int ALT_ARROW_LEFT;
	public static int ALT_ARROW_RIGHT;
	public static int ALT_SELECT;
	public static int ALT_SOFT_LEFT;
	public static int ALT_SOFT_RIGHT;

	public static int UP;
	public static int DOWN;
	public static int LEFT;
	public static int RIGHT;
	public static int FIRE;
}
