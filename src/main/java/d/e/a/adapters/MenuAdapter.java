/*
 * Binds each MenuItemModel to a main_menu_list_item row, with the item name as title and its icon,
 * a resource id from getItemIcon, loaded into imageItemMain through Glide.
 */
package d.e.a.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbelia.antecedentespenales.R;
import com.selbelia.antecedentespenales.models.MenuItemModel;

import java.util.List;

public class MenuAdapter extends BaseQuickAdapter {
    //Constructor
    public MenuAdapter(List<MenuItemModel> dataList) {
        super(R.layout.main_menu_list_item, dataList);
    }

    @Override
    public void convert(BaseViewHolder helper, Object object) {
        MenuItemModel item = (MenuItemModel) object;

        helper.setText(R.id.titleItemMain, item.getItemName());
        RequestManager requestManager = Glide.with(mContext);
        Integer itemIcon = item.getItemIcon();
        RequestBuilder<Drawable> requestBuilder = requestManager.as(Drawable.class);
        // Loading an Integer makes Glide treat it as a drawable resource id rather than a URL or
        // file.
        RequestBuilder<Drawable> loadedRequest = requestBuilder.load(itemIcon);
        // The key comes from the adapter's context and is applied before the placeholder options.
        Key contextKey = ApplicationVersionSignature.obtain(mContext);
        // The two apply calls merge into one set of options, so both the signature and the
        // placeholder hold for this request.
        loadedRequest.apply(new RequestOptions()
                .signature(contextKey)).apply(new RequestOptions()
                .placeholder(R.drawable.antecedentes_judiciales_placeholder)
        ).into((ImageView) helper.getView(R.id.imageItemMain));
    }
}
