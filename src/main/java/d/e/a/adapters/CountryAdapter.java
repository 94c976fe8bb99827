/*
 * Binds each CountryModel to a lista_paises_cardview card, showing the country name and loading
 * its image from a URL through Glide.
 */
package d.e.a.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbelia.antecedentespenales.R;
import com.selbelia.antecedentespenales.models.CountryModel;

import java.util.List;

public class CountryAdapter extends BaseQuickAdapter {
    public CountryAdapter(List<CountryModel> dataList) {
        super(R.layout.lista_paises_cardview, dataList);
    }

    @Override
    public void convert(BaseViewHolder helper, Object object) {
        CountryModel item = (CountryModel) object;
        helper.setText(R.id.country_name_tv, item.getCountryName());

        // Glide.with uses mContext, the adapter's context inherited from BaseQuickAdapter.
        RequestManager requestManager = Glide.with(mContext);
        // The image comes from getCountryImgUrl, with the antecedentes_judiciales_placeholder
        // drawable as the placeholder, and lands in country_icon_iv.
        requestManager.as(Drawable.class).load(item.getCountryImgUrl())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.antecedentes_judiciales_placeholder)
                ).into((ImageView) helper.getView(R.id.country_icon_iv));
        // Taps on consultar_btn are registered as child clicks, so the listener set on the adapter
        // can tell a button press apart from a tap on the rest of the card.
        helper.addOnClickListener(R.id.consultar_btn);
    }
}
