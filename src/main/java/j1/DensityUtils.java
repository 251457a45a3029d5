package j1;

/**
 * Same as screen.DensityUtils.
 */
public class DensityUtils {

    public static int dp2px(float dp) {
        return screen.DensityUtils.dp2px(dp);
    }
}
