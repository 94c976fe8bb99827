/*
 * Binds each ConsultListModel to a lista_consultas row, with the name as text, a round letter
 * avatar, and a child click hook on the options view.
 */
package d.e.a.adapters;

import android.graphics.drawable.shapes.OvalShape;
import android.widget.ImageView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbelia.antecedentespenales.R;
import com.selbelia.antecedentespenales.models.ConsultListModel;

import java.util.List;

public class ConsultAdapter extends BaseQuickAdapter {

    public ConsultAdapter(List<ConsultListModel> dataList) {
        super(R.layout.lista_consultas, dataList);
    }

    @Override
    public void convert(BaseViewHolder helper, Object object) {
        ConsultListModel item = (ConsultListModel) object;
        helper.setText(R.id.consult_name_tv, item.getConsultName());
        // Takes the first character of the name, so each item needs a non-empty name or charAt(0)
        // throws.
        String firstLetter = Character.toString(item.getConsultName().charAt(0));
        // Round avatar showing the first letter on a randomly picked colour
        ColorGenerator colorGenerator = ColorGenerator.MATERIAL;
        TextDrawable.IShapeBuilder shapeBuilder = TextDrawable.builder();
        List<Integer> colors = colorGenerator.colors;
        // A colour is picked afresh on every bind: with n colours in the MATERIAL list, nextInt(n)
        // gives an index from 0 to n-1, so a recycled row may change colour.
        int color = colors.get(colorGenerator.random.nextInt(colors.size())).intValue();
        TextDrawable.Builder builder = (TextDrawable.Builder) shapeBuilder;
        builder.shape = new OvalShape();
        builder.color = color;
        builder.text = firstLetter;
        TextDrawable drawable = new TextDrawable(builder, null);
        ((ImageView) helper.getView(R.id.consult_icon_iv)).setImageDrawable(drawable);
        // Registers the options view with BaseQuickAdapter so its taps reach the adapter's
        // child-click listener rather than the row click.
        helper.addOnClickListener(R.id.textViewOptions);
    }
}
