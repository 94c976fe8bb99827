/*
 * Robolectric tests that drive the real list screens and adapters against the test database, then
 * read rows back through the RecyclerView. Helpers seed consults, start the consult list for one
 * country, fetch a laid-out row by position, and render drawables or views into bitmaps so images
 * can be compared pixel by pixel. Each test inherits from AppTest a fresh application that starts
 * online.
 */
package com.selbelia.antecedentespenales;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.firebase.database.FirebaseDatabase;
import com.selbelia.antecedentespenales.activities.ChooseCountryActivity;
import com.selbelia.antecedentespenales.activities.ConsultListActivity;
import com.selbelia.antecedentespenales.activities.WebViewActivity;
import com.selbelia.antecedentespenales.models.ConsultListModel;
import com.selbelia.antecedentespenales.models.CountryModel;
import com.selbelia.antecedentespenales.models.MenuItemModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Arrays;

import app.ui.loadmore.LoadMoreViewHelper;
import d.e.a.adapters.MenuAdapter;

/** List rows, letter avatars, image loading, row and child clicks, load-more views. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdapterRowsTest extends AppTest {

    private static void consults(String... names) {
        for (int i = 0; i < names.length; i++) {
            FirebaseDatabase.getInstance().getReference("paises").child("zeta").child("consults").child("c" + i)
                    .setValue(new ConsultListModel(names[i], "https://x/" + names[i], false));
        }
    }

    private static ConsultListActivity consultList() {
        // The extra says Zeta while the data sits under zeta, so rows appear only if the screen
        // maps the name to that node.
        return start(ConsultListActivity.class, new Intent(app(), ConsultListActivity.class).putExtra("pais", "Zeta"));
    }

    private static View row(RecyclerView list, int position) {
        // The list must already be laid out. Otherwise there is no holder and this throws a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Bitmap draw(Drawable d) {
        // A fixed 40 by 40 canvas, so centre always reads pixel (20, 20) of a rendering of the
        // same size.
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, 40, 40);
        d.draw(new Canvas(b));
        return b;
    }

    private static Bitmap draw(View v) {
        // Uses the view's own size. A view that has not been laid out has width 0, and
        // createBitmap throws for that.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    private static int centre(Drawable d) {
        return draw(d).getPixel(20, 20);
    }

    @Test
    public void rowsShowNameAvatarOptionsAndImages() throws Exception {
        consults("Verificación");
        View consult = row(consultList().recyclerView, 0);
        assertEquals("Verificación", name(consult, R.id.consult_name_tv));
        ImageView icon = consult.findViewById(R.id.consult_icon_iv);
        TextDrawable avatar = (TextDrawable) icon.getDrawable();
        // The avatar holds the first letter of the name, V for Verificación.
        assertEquals("V", avatar.letter);
        Bitmap round = draw(icon);
        int colour = avatar.getPaint().getColor();
        assertTrue(ColorGenerator.MATERIAL.colors.contains(colour));
        // Pixel (20, 3) lies just inside the top edge of the circle and must be the fill colour,
        // while corner (1, 1) stays transparent, which shows the shape is round rather than
        // square.
        assertEquals(colour, round.getPixel(20, 3));
        assertEquals(Color.TRANSPARENT, round.getPixel(1, 1));
        boolean letter = false;
        // Any white pixel in the middle 20 by 20 square counts as the drawn letter.
        for (int x = 10; x < 30; x++) for (int y = 10; y < 30; y++) letter |= round.getPixel(x, y) == Color.WHITE;
        assertTrue(letter);
        assertTrue(consult.findViewById(R.id.textViewOptions).isShown());

        // The flag URL is not expected to load. The icon must still match the
        // antecedentes_judiciales_placeholder drawable by its centre pixel.
        FirebaseDatabase.getInstance().getReference("paises").child("xanadu").setValue(new CountryModel("Xanadu", "http://127.0.0.1:9/flag.png"));
        View country = row(start(ChooseCountryActivity.class, null).recyclerView, 0);
        assertEquals("Xanadu", name(country, R.id.country_name_tv));
        int placeholder = centre(app().getDrawable(R.drawable.antecedentes_judiciales_placeholder));
        assertEquals(placeholder, centre(((ImageView) country.findViewById(R.id.country_icon_iv)).getDrawable()));

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new MenuAdapter(Arrays.asList(new MenuItemModel(R.drawable.certificado_judicial_chat, "Chat"))));
        host.setContentView(list);
        // Twenty rounds of a short real sleep plus a main-looper idle give the adapter's image
        // loading time to post its result back.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View menu = row(list, 0);
        assertEquals("Chat", name(menu, R.id.titleItemMain));
        assertEquals(centre(app().getDrawable(R.drawable.certificado_judicial_chat)),
                centre(((ImageView) menu.findViewById(R.id.imageItemMain)).getDrawable()));
    }

    @Test
    public void rowAndChildClicksReachTheirListenerWithTheFilteredPosition() {
        consults("Alfa", "Beta", "Beto");
        ConsultListActivity screen = consultList();
        // BET matches Beta and Beto regardless of case, so the filtered list is [Beta, Beto] and
        // position 1 is Beto. In the full list, position 1 would be Beta.
        screen.onQueryTextChange("BET");
        idle(100);
        View second = row(screen.recyclerView, 1);
        second.findViewById(R.id.textViewOptions).performClick();
        // Opening the options popup must not start any activity.
        assertNull(next(screen));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.menu_report_not_working));
        assertEquals("Beto", name(dialog().getWindow().getDecorView(), R.id.dialogConsultName));
        // The row click must use the same filtered position and open Beto's URL in
        // WebViewActivity.
        second.performClick();
        Intent opened = next(screen);
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://x/Beto", opened.getStringExtra("url_consult"));
    }

    @Test
    public void loadMoreShowsAndHidesItsViewsById() {
        LinearLayout box = new LinearLayout(app());
        int[] ids = {com.chad.library.R.id.load_more_loading_view, com.chad.library.R.id.load_more_load_fail_view, com.chad.library.R.id.load_more_load_end_view};
        for (int id : ids) {
            View v = new View(app());
            v.setId(id);
            box.addView(v);
        }
        BaseViewHolder holder = new BaseViewHolder(box);
        LoadMoreViewHelper helper = new LoadMoreViewHelper();
        // Runs once with false, then with true. Fail always gets the opposite flag, so with on
        // true, loading and end are VISIBLE and fail is GONE; hidden views use GONE, never
        // INVISIBLE.
        for (boolean on : new boolean[]{false, true}) {
            helper.showLoading(holder, on);
            helper.showLoadFail(holder, !on);
            helper.showLoadEnd(holder, on);
            int shown = on ? View.VISIBLE : View.GONE, hidden = on ? View.GONE : View.VISIBLE;
            assertEquals(shown, box.findViewById(ids[0]).getVisibility());
            assertEquals(hidden, box.findViewById(ids[1]).getVisibility());
            assertEquals(shown, box.findViewById(ids[2]).getVisibility());
        }
    }
}
