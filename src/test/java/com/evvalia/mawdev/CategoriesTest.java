/*
 * Checks the categories page and a category's list against the bundled assets: three folders of
 * three images each. The first test opens pager page 1 and waits for the adapter. For each tile it
 * reads the name and count and checks the activity that the click started. The second test starts
 * CatListActivity on City and checks its files, the preview intent for item 1, and the back
 * button.
 */
package com.evvalia.mawdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.fragment.CategoryFragment;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

/** A tile per folder opens that folder's list, whose wallpapers open the preview. */
public class CategoriesTest extends AppTestBase {

    @Test
    public void oneTilePerFolderWithNameAndCountOpensItsList() throws Exception {
        MainActivity main = start(MainActivity.class);
        main.viewPager.setCurrentItem(1);
        CategoryFragment categories = (CategoryFragment) main.getSupportFragmentManager().getFragments().get(1);
        // Waits until the fragment has an adapter, since asserting earlier would see no list.
        await(() -> categories.adapter != null);
        RecyclerView list = categories.categoryList;
        assertEquals(3, list.getAdapter().getItemCount());
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            // Clicking first also lays the list out, so the holder looked up next is bound to
            // position i.
            clickItem(list, i, R.id.categoryIV);
            RecyclerView.ViewHolder tile = list.findViewHolderForAdapterPosition(i);
            String name = ((TextView) tile.itemView.findViewById(R.id.categoryTxt)).getText().toString();
            names.add(name);
            assertEquals("3 Images", ((TextView) tile.itemView.findViewById(R.id.catSizeTxt)).getText().toString());
            // nextStarted removes the intent it returns, so each round reads only the activity its
            // own click started.
            Intent opened = nextStarted(main);
            assertEquals(CatListActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(name, opened.getStringExtra("folder"));
        }
        // Compared as a set, because the test does not fix the order of the tiles.
        assertEquals(new HashSet<>(java.util.Arrays.asList("Abstract", "City", "Nature")), names);
    }

    @Test
    public void categoryListShowsTheFolderOpensThePreviewAndGoesBack() throws Exception {
        CatListActivity screen = start(CatListActivity.class, new Intent(app, CatListActivity.class).putExtra("folder", "City"));
        assertEquals("City", screen.titleText.getText().toString());
        await(() -> screen.wallAdapter != null);
        // Compared as sets: only which files appear is checked, not their order.
        assertEquals(new HashSet<>(java.util.Arrays.asList("city_1.png", "city_2.png", "city_3.png")), new HashSet<>(screen.wallpapers));

        clickItem(screen.recyclerView, 1, R.id.catIV);
        Intent preview = nextStarted(screen);
        assertEquals(PagerPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(screen.wallpapers, preview.getStringArrayListExtra("wallpapers"));
        assertEquals(1, preview.getIntExtra("position", -1));
        assertEquals("file:///android_asset/wallpapers/City/", preview.getStringExtra("prefix"));

        screen.backImage.performClick();
        assertTrue(screen.isFinishing());
    }
}
