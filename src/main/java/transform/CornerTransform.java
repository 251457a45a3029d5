package transform;

import com.cynemex.ai13.util.RoundedCornersTransform;

/**
 * The same rounded-corner transformation as {@link RoundedCornersTransform}, for callers without a
 * context (radius in dp at the system density).
 */
public class CornerTransform extends RoundedCornersTransform {

    public CornerTransform(int radiusDp) {
        super(null, radiusDp);
    }
}
