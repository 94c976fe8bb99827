package d.e.a.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.selbelia.antecedentespenales.R;
import com.selbelia.antecedentespenales.models.CountryModel;

import d.c.a.i;
import d.c.a.j;
import d.c.a.r.f_2;

import java.util.List;

public class CountryAdapter extends d.d.a.c.a.b {
    public CountryAdapter(List<CountryModel> dataList) {
        super(R.layout.lista_paises_cardview, dataList);
    }

    @Override
    public void d(d.d.a.c.a.d_2 helper, Object object) {
        // Rows must hold CountryModel objects; any other type throws ClassCastException here.
        CountryModel item = (CountryModel) object;
        helper.c(R.id.country_name_tv, item.getCountryName());

        j requestManager = d.c.a.b.d(o);
        // The image comes from getCountryImgUrl, with the antecedentes_judiciales_placeholder
        // drawable passed through f_2.h, and lands in country_icon_iv.
        new i(requestManager.a, requestManager, Drawable.class, requestManager.b).x(item.getCountryImgUrl())
                .a(new f_2()
                        .h(R.drawable.antecedentes_judiciales_placeholder)
                ).w((ImageView) helper.b(R.id.country_icon_iv));
        helper.a(R.id.consultar_btn);
    }
}
