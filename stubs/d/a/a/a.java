// Stand-in for the letter avatar drawable: the shape filled in one colour, the text centred on it.
package d.a.a;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

public class a extends ShapeDrawable {

    public interface c_2 {}

    public static class b implements c_2 {
        public String a;
        public int b;
        public Shape g;
    }

    public static c_2 a() {
        return new b();
    }

    public final String letter;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public a(b builder, Object unused) {
        super(builder.g);
        getPaint().setColor(builder.b);
        // No size of its own: an ImageView then fits it to the view.
        setIntrinsicWidth(-1);
        setIntrinsicHeight(-1);
        letter = builder.a;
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
