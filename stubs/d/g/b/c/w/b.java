// Stand-in for the material alert dialog builder: androidx AlertDialog.Builder does the work.
package d.g.b.c.w;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class b extends AlertDialog.Builder {
    public b(Context context, int theme) {
        super(context, theme);
    }

    public b c(View view) {
        setView(view);
        return this;
    }

    public b b(int text, DialogInterface.OnClickListener l) {
        setPositiveButton(text, l);
        return this;
    }

    public b a(int text, DialogInterface.OnClickListener l) {
        setNegativeButton(text, l);
        return this;
    }
}
