/*
 * Paints soft shadows in one base color at three alpha levels: drawArcShadow fills a pie slice
 * with a radial gradient, drawRectShadow a strip with a vertical linear gradient. Each draw
 * refills the static color and position arrays, shared by every instance, before building its
 * shader, and both draws alter the caller's bounds in place.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class ArcShadowRenderer {
    private static final int[] threeStopColors = new int[3];
    private static final int[] fourStopColors = new int[4];
    private static final float[] fourStopPositions;
    private static final float[] threeStopPositions;
    private int shadowEndColor;

    /**
     * Rewound and rebuilt on each non-negative arc draw.
     */
    private final Path arcPath = new Path();

    private final Paint arcPaint = new Paint();

    private final Paint solidPaint = new Paint();

    private final Paint linearPaint;

    private final Paint radialPaint;
    private int shadowMidColor;
    private int shadowStartColor;

    static {
        threeStopPositions = new float[]{0.0f, 0.5f, 1.0f};
        fourStopPositions = new float[]{0.0f, 0.0f, 0.5f, 1.0f};
    }

    public ArcShadowRenderer() {
        setShadowColor(Color.BLACK);
        this.arcPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG, smoothing gradient banding; linearPaint copies this flag
        // and the FILL style.
        Paint paint = new Paint(4);
        paint.setStyle(Paint.Style.FILL);
        this.radialPaint = paint;
        this.linearPaint = new Paint(paint);
    }

    public final void drawArcShadow(Canvas canvas, Matrix matrix, RectF bounds, int elevation, float rotation, float arc) {
        // A negative arc skips the path and the bounds growth, and reverses the color order so the
        // shadow fades the other way.
        boolean reversed = arc < 0.0f;
        Path path = this.arcPath;
        if (reversed) {
            int[] colors = fourStopColors;
            colors[0] = 0;
            colors[1] = this.shadowEndColor;
            colors[2] = this.shadowMidColor;
            colors[3] = this.shadowStartColor;
        } else {
            path.rewind();
            path.moveTo(bounds.centerX(), bounds.centerY());
            path.arcTo(bounds, rotation, arc);
            path.close();
            // Grows bounds by elevation on every side; width 40 with elevation 10 becomes 60,
            // radius 30.
            bounds.inset(-elevation, -elevation);
            int[] colors = fourStopColors;
            colors[0] = 0;
            colors[1] = this.shadowStartColor;
            colors[2] = this.shadowMidColor;
            colors[3] = this.shadowEndColor;
        }
        float radius = bounds.width() / 2.0f;
        // Also keeps the division by radius below from dividing by zero.
        if (radius <= 0.0f) {
            return;
        }
        // Inner stop fraction: radius 50 and elevation 10 give innerStop 0.8 and a middle stop at 0.9.
        float innerStop = 1.0f - (elevation / radius);
        float[] positions = fourStopPositions;
        positions[1] = innerStop;
        positions[2] = ((1.0f - innerStop) / 2.0f) + innerStop;
        RadialGradient radialGradient = new RadialGradient(bounds.centerX(), bounds.centerY(), radius, fourStopColors, positions, Shader.TileMode.CLAMP);
        Paint paint = this.radialPaint;
        paint.setShader(radialGradient);
        canvas.save();
        canvas.concat(matrix);
        // Scales y by height over width, so the circular gradient turns elliptical for non-square
        // bounds.
        canvas.scale(1.0f, bounds.height() / bounds.width());
        if (!reversed) {
            // Clipping out the wedge stops the shadow from painting under the shape itself.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, this.arcPaint);
        }
        // useCenter true draws a filled pie slice.
        canvas.drawArc(bounds, rotation, arc, true, paint);
        canvas.restore();
    }

    public final void drawRectShadow(Canvas canvas, Matrix matrix, RectF bounds, int elevation) {
        bounds.bottom += elevation;
        // Net effect moves top up by elevation and keeps bottom: top 100, bottom 120 and elevation
        // 8 give top 92, bottom 120.
        bounds.offset(0.0f, -elevation);
        int[] colors = threeStopColors;
        colors[0] = this.shadowEndColor;
        colors[1] = this.shadowMidColor;
        colors[2] = this.shadowStartColor;
        float left = bounds.left;
        float top = bounds.top;
        // Runs from the transparent end color at top to the start color at bottom, so the strip
        // fades out upward.
        this.linearPaint.setShader(new LinearGradient(left, top, left, bounds.bottom, threeStopColors, threeStopPositions, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(bounds, this.linearPaint);
        canvas.restore();
    }

    public final Paint getSolidPaint() {
        return this.solidPaint;
    }

    public final void setShadowColor(int mainColor) {
        // Alpha 68, 20 and 0 out of 255 give the start, middle and fully transparent end colors;
        // the base color's own alpha is replaced.
        this.shadowStartColor = androidx.core.graphics.ColorUtils.setAlphaComponent(mainColor, 68);
        this.shadowMidColor = androidx.core.graphics.ColorUtils.setAlphaComponent(mainColor, 20);
        this.shadowEndColor = androidx.core.graphics.ColorUtils.setAlphaComponent(mainColor, 0);
        this.solidPaint.setColor(this.shadowStartColor);
    }
}
