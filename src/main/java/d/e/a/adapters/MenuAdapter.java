package d.e.a.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.selbelia.antecedentespenales.R;
import com.selbelia.antecedentespenales.models.MenuItemModel;

import d.c.a.i;
import d.c.a.j;
import d.c.a.n.m;
import d.c.a.r.f_2;

import java.util.List;

public class MenuAdapter extends d.d.a.c.a.b {
    //Constructor
    public MenuAdapter(List<MenuItemModel> dataList) {
        super(R.layout.main_menu_list_item, dataList);
    }

    @Override
    public void d(d.d.a.c.a.d_2 helper, Object object) {
        // Rows must hold MenuItemModel objects; other types throw ClassCastException.
        MenuItemModel item = (MenuItemModel) object;

        helper.c(R.id.titleItemMain, item.getItemName());
        j requestManager = d.c.a.b.d(o);
        Integer itemIcon = item.getItemIcon();
        i requestBuilder = new i(requestManager.a, requestManager, Drawable.class, requestManager.b);
        i loadedRequest = requestBuilder.x(itemIcon);
        // The key is read from requestBuilder, the builder before x(itemIcon), and applied through
        // l before the placeholder options.
        m contextKey = d.c.a.s.a.c(requestBuilder.A);
        loadedRequest.a((f_2) new f_2()
                .l(contextKey)).a(new f_2()
                .h(R.drawable.antecedentes_judiciales_placeholder)
        ).w((ImageView) helper.b(R.id.imageItemMain));
    }
}
