package d.e.a.adapters;

import android.graphics.drawable.shapes.OvalShape;
import android.widget.ImageView;

import com.selbelia.antecedentespenales.R;
import com.selbelia.antecedentespenales.models.ConsultListModel;

import java.util.List;

public class ConsultAdapter extends d.d.a.c.a.b {

    public ConsultAdapter(List<ConsultListModel> dataList) {
        super(R.layout.lista_consultas, dataList);
    }

    @Override
    public void d(d.d.a.c.a.d_2 helper, Object object) {
        ConsultListModel item = (ConsultListModel) object;
        helper.c(R.id.consult_name_tv, item.getConsultName());
        // The consult name must be non-null and non-empty, since charAt(0) throws on an empty
        // string.
        String firstLetter = Character.toString(item.getConsultName().charAt(0));
        // Round avatar showing the first letter on a randomly picked colour
        d.a.a.b.a colorGenerator = d.a.a.b.a.c;
        d.a.a.a.c_2 shapeBuilder = d.a.a.a.a();
        List<Integer> colors = colorGenerator.a;
        // The colour list must be non-empty, because nextInt(0) throws. A new pick is made on
        // every bind, so a rebound row may change colour.
        int color = colors.get(colorGenerator.b.nextInt(colors.size())).intValue();
        d.a.a.a.b builder = (d.a.a.a.b) shapeBuilder;
        builder.g = new OvalShape();
        builder.b = color;
        builder.a = firstLetter;
        d.a.a.a drawable2 = new d.a.a.a(builder, null);
        ((ImageView) helper.b(R.id.consult_icon_iv)).setImageDrawable(drawable2);
        helper.a(R.id.textViewOptions);
    }
}
