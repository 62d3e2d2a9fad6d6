/*
 * Tests wallpaper category value objects and the colour grid binder against the real sheet layout.
 * One test checks that equality and hashCode cover every field, spacer included. The other runs
 * WallpaperColorGridBinder on an inflated sheet, then follows the views it puts into items through
 * an initial selection and a click that reports the colour both to the callback and to the holder.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperCategoryTest {

    /**
     * The file list and thumbnail are fixed, so only the name and the spacer can make two
     * categories differ.
     */
    private static WallpaperCategory category(String name, SpacerItem spacer) {
        return new WallpaperCategory(name, Arrays.asList("a.jpg", "b.jpg"), new CategoryHeaderItem(name),
                new CategoryThumbnailItem("a.jpg"), spacer);
    }

    @Test
    public void categoriesCompareByValue() {
        assertEquals(category("Nature", null), category("Nature", null));
        assertEquals(category("Nature", null).hashCode(), category("Nature", null).hashCode());
        // A null spacer against SpacerItem(8) makes the categories unequal, so the spacer takes
        // part in equals.
        assertFalse(category("Nature", null).equals(category("Nature", new SpacerItem(8))));
        assertFalse(category("Nature", null).equals(category("City", null)));
    }

    @Test
    public void binderFillsBothGridsAndReportsTheChosenColour() {
        ViewGroup sheet = (ViewGroup) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.sheet_wallpaper_colors, null);
        // The binder adds one view per colour to this list: two from the first list and one from
        // the second, so 3 in all.
        ArrayList items = new ArrayList();
        int[] chosen = {0};
        ColorGridHolder holder = new ColorGridHolder();
        new WallpaperColorGridBinder(new ArrayList(Arrays.asList(Color.RED, Color.GREEN)),
                new ArrayList(Arrays.asList(Color.BLUE)), new LinkedHashMap(), items, 1,
                color -> chosen[0] = color, null).invoke(holder, sheet);

        assertEquals(3, items.size());
        ViewGroup staticGrid = sheet.findViewById(R.id.grid_static_colors);
        // The third view, for the BLUE from the second list, sits in the static grid.
        assertTrue(staticGrid.indexOfChild((View) items.get(2)) >= 0);
        // Before any click the GREEN view is selected, yet the holder has no chosen colour; the
        // holder is only set by a click.
        assertTrue(((View) items.get(1)).isSelected());
        assertNull(holder.chosenColor);

        ((View) items.get(2)).performClick();
        assertEquals(Color.BLUE, chosen[0]);
        assertEquals(Integer.valueOf(Color.BLUE), holder.chosenColor);
        assertTrue(((View) items.get(2)).isSelected());
        assertFalse(((View) items.get(1)).isSelected());
    }
}
