/*
 * Rounds dp times the system display density to pixels: 10 dp at density 2.75 gives 27.5 + 0.5,
 * truncated to 28.
 */
package screen;

import android.content.res.Resources;

/**
 * dp to pixel conversion with the device's display density.
 */
public class DensityUtils {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
