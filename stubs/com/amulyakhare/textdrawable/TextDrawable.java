// Stand-in for the letter avatar drawable: the shape filled in one colour, the text centred on it.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

public class TextDrawable extends ShapeDrawable {

    /**
     * This interface declares nothing here, unlike the library's IShapeBuilder, which offers
     * beginConfig and build methods such as buildRound.
     */
    public interface IShapeBuilder {}

    public static class Builder implements IShapeBuilder {
        public String text;
        public int color;
        public Shape shape;
    }

    public static IShapeBuilder builder() {
        return new Builder();
    }

    public final String letter;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextDrawable(Builder builder, Object unused) {
        super(builder.shape);
        getPaint().setColor(builder.color);
        // No size of its own: an ImageView then fits it to the view.
        setIntrinsicWidth(-1);
        setIntrinsicHeight(-1);
        letter = builder.text;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        textPaint.setTextSize(Math.min(r.width(), r.height()) / 2f);
        canvas.drawText(letter, r.exactCenterX(), r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
