/*
 * Two-argument function that, given a holder and an inflated view, fills two color grids: the
 * system wallpaper grid from systemColors, then the static grid from staticColors. Both calls
 * share the same map, items, selected position, callback and resolver captured at construction. It
 * returns Unit because Function2 needs an object result.
 */
package app.core;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WallpaperColorGridBinder implements Function2 {
  public final ArrayList systemColors;
  public final ArrayList staticColors;
  public final LinkedHashMap colorMap;
  public final ArrayList items;
  public final int position;
  public final ColorCallback callback;
  public final ColorResolver resources;

  public WallpaperColorGridBinder(ArrayList systemColors, ArrayList staticColors, LinkedHashMap colorMap, ArrayList items, int position, ColorCallback callback, ColorResolver resources) {
    this.systemColors = systemColors;
    this.staticColors = staticColors;
    this.colorMap = colorMap;
    this.items = items;
    this.position = position;
    this.callback = callback;
    this.resources = resources;
  }

  @Override
  public final Object invoke(Object holderObject, Object viewObject) {
    ColorGridHolder holder = (ColorGridHolder)holderObject;
    // Both casts throw ClassCastException if the function is invoked with other argument types.
    View view = (View)viewObject;
    ConstraintLayout layout = (ConstraintLayout)view.findViewById(R.id.grid_wallpaper_system_colors);
    // Only the layout and the color list change between the two populate calls; every other
    // argument is the same captured state.
    ColorGridPopulator.populate(holder, this.colorMap, this.items, this.position, this.callback, this.resources, layout, this.systemColors);
    layout = (ConstraintLayout)view.findViewById(R.id.grid_static_colors);
    ColorGridPopulator.populate(holder, this.colorMap, this.items, this.position, this.callback, this.resources, layout, this.staticColors);

    return Unit.INSTANCE;
  }
}
