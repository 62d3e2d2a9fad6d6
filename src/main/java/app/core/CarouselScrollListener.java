/*
 * Reacts to RecyclerView scrolling, with the integer kind choosing the behaviour. Kind 0 keeps a
 * calendar page's title and month index in step with the visible month. Kind 2 reports the snapped
 * adapter position to a listener. Kind 3 scales theme cards by their distance from the centre and
 * blends button colours between the snapped theme and its neighbour. On scroll-state changes, kind
 * 1 restarts a coroutine job and kind 3 forwards the state to a dispatcher. Owner and payload are
 * cast per kind, so a mismatched pair fails with ClassCastException at the first callback.
 */
package app.core;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.recyclerview.widget.SnapHelper;

import dralalio.launcher.R;
import dralalio.launcher.screen.CustomExtendedFab;
import dralalio.launcher.themes.ThemesActivity;

import com.google.android.material.button.MaterialButton;

import java.util.Calendar;

import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.Job;
import kotlin.Lazy;

/**
 * Shared scroll listener; {@code kind} selects which behaviour runs.
 */
public final class CarouselScrollListener extends RecyclerView.OnScrollListener {
   /**
    * Selects the branch in both callbacks; any value other than 0 to 3 makes both callbacks do
    * nothing, and kind 1 acts only on state changes while kind 0 and kind 2 act only on scrolls.
    */
   public final int kind;
   public final Object owner;
   /**
    * For kind 0 a MonthPager, for kind 2 a SnapRequest, for kind 1 a ThemeRequest, and for kind 3
    * the Interpolator that shapes how fast cards shrink.
    */
   public final Object payload;

   /**
    * Theme-picker listener (kind 3) using the default interpolator for the card scale falloff.
    */
   public CarouselScrollListener(ThemesActivity activity) {
      this.kind = 3;
      this.owner = activity;
      this.payload = Interpolators.DEFAULT_INTERPOLATOR;
   }

   /**
    * The caller must match kind to the types: kind 1 needs a ThemeRequest payload and a ScopeOwner
    * owner, and kind 2 needs a SnapRequest payload and a SnapListener owner.
    */
   public CarouselScrollListener(int kind, Object payload, Object owner) {
      this.kind = kind;
      this.payload = payload;
      this.owner = owner;
   }

   public CarouselScrollListener(CalendarPage page, com.google.android.material.datepicker.MonthPager picker) {
      this.kind = 0;
      this.owner = page;
      this.payload = picker;
   }

   @Override
   public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      switch(this.kind) {
      case 0: {
         MonthList months = ((com.google.android.material.datepicker.MonthPager)this.payload).months;
         CalendarPage page = (CalendarPage)this.owner;
         int monthOffset;
         // Scrolling back (dx < 0) follows the first visible month and scrolling forward follows
         // the last one, so the title changes as soon as a new month enters view; dx == 0 also
         // takes the last.
         if (dx < 0) {
            monthOffset = ((LinearLayoutManager)page.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
         } else {
            monthOffset = ((LinearLayoutManager)page.recyclerView.getLayoutManager()).findLastVisibleItemPosition();
         }

         Calendar calendar = months.first.calendar;
         calendar = CalendarUtils.copy(calendar);
         // The visible position is a month offset from the first month: a January start with
         // offset 3 gives April.
         calendar.add(Calendar.MONTH, monthOffset);
         MonthInfo monthInfo = new MonthInfo(calendar);
         page.monthInfo = monthInfo;
         TextView titleView = page.titleView;
         Calendar startCalendar = months.first.calendar;
         Calendar monthStart = CalendarUtils.copy(startCalendar);
         monthStart.add(Calendar.MONTH, monthOffset);
         // Pinning the day to 1 makes the formatted title describe the start of the month rather
         // than the start date's day.
         monthStart.set(Calendar.DAY_OF_MONTH, 1);
         Calendar monthCopy = CalendarUtils.copy(monthStart);
         monthCopy.get(2);
         monthCopy.get(1);
         monthCopy.getMaximum(7);
         monthCopy.getActualMaximum(5);
         monthCopy.getTimeInMillis();
         String title = DateFormatter.format(monthCopy.getTimeInMillis());
         titleView.setText(title);
         // The page receives the position of the new MonthInfo within the month list, not the raw
         // adapter position.
         page.updateMonth(months.first.indexOf(monthInfo));
         break;
      }
      case 1:
      default:
         break;
      case 2: {
         SnapRequest request = (SnapRequest)this.payload;
         View snapView = ((SnapHelper)request.snapHelper).findSnapView(request.getLayoutManager());
         // findSnapView returns null when there is nothing to snap to, and then no position is
         // reported.
         if (snapView != null) {
            int position = request.getLayoutManager().getPosition(snapView);
            ((SnapListener)this.owner).onSnapped(position);
         }
         break;
      }
      case 3: {
         ThemesActivity activity = (ThemesActivity)this.owner;
         LayoutManager layoutManager = recyclerView.getLayoutManager();
         // Without a layout manager nothing is scaled or recoloured.
         if (layoutManager != null) {
            View snapView = activity.snapHelper.findSnapView(layoutManager);
            if (snapView != null) {
               int position = layoutManager.getPosition(snapView);
               int snapOffset = activity.snapHelper.calculateSnapOffsets(layoutManager, snapView)[0];
               OrientationHelper orientationHelper = activity.snapHelper.getOrientationHelper(layoutManager);
               // Element 0 is the horizontal distance to the snap point, as a fraction of the card
               // width: an offset of -54 on a 216-pixel card gives -0.25, so direction is 1, the
               // neighbour is position + 1, and blend is the interpolation of 0.25.
               float fraction = snapOffset / (float)orientationHelper.getDecoratedMeasurement(snapView);
               int direction;
               if (fraction < 0.0F) {
                  direction = 1;
               } else if (fraction > 0.0F) {
                  direction = -1;
               } else {
                  // An exact snap makes the neighbour the snapped item itself, so the colours
                  // blend with themselves.
                  direction = 0;
               }

               int neighborPosition = position + direction;
               float blend = activity.interpolator.getInterpolation(Math.abs(fraction));
               float center = (float)recyclerView.getWidth() / 2.0F;
               float baseScale = ((ShadowUpdate)activity.themeHolder.shadowLazy.getValue()).scale;
               int childCount = recyclerView.getChildCount();

               // Shrink children as they move away from the horizontal center
               for(int index = 0; index < childCount; ++index) {
                  View child = recyclerView.getChildAt(index);
                  int left = child.getLeft();
                  // Distance from the child's centre to the list's centre; range is half the list
                  // width plus half the child width.
                  float distance = Math.abs(center - (child.getRight() + left) / 2.0F);
                  float range = center + (float)orientationHelper.getDecoratedMeasurement(child) / 2.0F;
                  float ratio = Math.min(1.0F, distance / range);
                  // Scale drops by at most 12% of baseScale, reached once ratio is clamped to 1.
                  // Example: centre 540 and a 300-wide child centred at 390 give distance 150,
                  // range 690 and ratio of about 0.217; if the interpolation returned 0.217, the
                  // scale would be about 0.974 times baseScale.
                  float scale = ((1.0F - ((Interpolator)this.payload).getInterpolation(ratio) * 0.120000005F) * baseScale);
                  child.setScaleX(scale);
                  child.setScaleY(scale);
               }

               // A neighbour outside the list (before the first card or after the last) skips both
               // the colour blend and the selection update.
               if (neighborPosition >= 0) {
                  ThemeCatalog catalog = activity.themeHolder;
                  if (neighborPosition < catalog.items.count) {
                     ThemeColors currentColors = catalog.items.get(position).colors;
                     ThemeCatalog nextCatalog = activity.themeHolder;
                     ThemeColors nextColors = nextCatalog.items.get(neighborPosition).colors;
                     // Blend button colors between the snapped theme and its neighbour
                     int primaryColor = ColorEvaluator.evaluate(blend, currentColors.primary, nextColors.primary);
                     int accentColor = ColorEvaluator.evaluate(blend, currentColors.accent, nextColors.accent);
                     float rippleAlpha = 0.15F;
                     ColorStateList backgroundTint = ColorStateList.valueOf(primaryColor);
                     ColorStateList iconTint = ColorStateList.valueOf(accentColor);
                     // 0.15 times 255 truncates to 38, so the clamps leave it unchanged.
                     int alpha = (int)(rippleAlpha * 255.0F);
                     if (alpha < 0) {
                        alpha = 0;
                     } else if (alpha > 255) {
                        alpha = 255;
                     }

                     // Keeps the accent's RGB and replaces its alpha with 38; 0xFF3366AA becomes
                     // 0x263366AA.
                     ColorStateList rippleColor = ColorStateList.valueOf(accentColor & 16777215 | alpha << 24);
                     MaterialButton primaryButton = activity.primaryButton;
                     primaryButton.setBackgroundTintList(backgroundTint);
                     primaryButton.setIconTint(iconTint);
                     primaryButton.setRippleColor(rippleColor);
                     MaterialButton secondaryButton = activity.secondaryButton;
                     secondaryButton.setBackgroundTintList(backgroundTint);
                     secondaryButton.setIconTint(iconTint);
                     secondaryButton.setRippleColor(rippleColor);
                     CustomExtendedFab fab = activity.fab;
                     fab.setBackgroundTintList(backgroundTint);
                     fab.setIconTint(iconTint);
                     fab.setRippleColor(rippleColor);
                     fab.setTextColor(accentColor);
                     // The secondary button visibility, the FAB label and icon, and the stored
                     // selection are redone only when the snapped position changes, not on every
                     // scroll frame.
                     if (position != activity.selectedPosition) {
                        ThemeCatalog selectedCatalog = activity.themeHolder;
                        ThemeItem item = selectedCatalog.items.get(position);
                        int visibility;
                        if (activity.isActionVisible(item)) {
                           visibility = View.VISIBLE;
                        } else {
                           visibility = View.GONE;
                        }

                        activity.secondaryButton.setVisibility(visibility);
                        ThemeAction action = item.action;
                        if (action instanceof ApplyAction) {
                           activity.fab.setText(activity.getString(R.string.theme_button_apply));
                           activity.fab.setIconResource(R.drawable.ic_ip_act_done);
                        } else if (action instanceof ProAction) {
                           activity.fab.setText(((ProviderHolder)((Lazy)activity.textProvider).getValue()).getText(6, false).text);
                           activity.fab.setIconResource(R.drawable.ic_ip_act_niagara_pro);
                        } else {
                           // Only ApplyAction, ProAction and DownloadAction are handled; any other
                           // action type throws here.
                           if (!(action instanceof DownloadAction)) {
                              throw new NoWhenBranchMatchedException();
                           }

                           activity.fab.setText(activity.getString(R.string.theme_button_get_missing_icon_pack));
                           activity.fab.setIconResource(R.drawable.ic_ip_act_download);
                        }

                        activity.selectedPosition = position;
                        // Runs after selectedPosition is updated, so the adapter is refreshed with
                        // the new selection already stored.
                        activity.adapter.setRecyclerView(activity.themeList);
                     }
                  }
               }
            }
         }
         break;
      }
      }

   }

   @Override
   public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      switch(this.kind) {
      case 1: {
         ThemeRequest request = (ThemeRequest)this.payload;
         Job job = request.job;
         // Every state change cancels the previous job, so at most one launched job is tracked per
         // request.
         if (job != null) {
            job.cancel(null);
         }

         Job launched;
         // A job is launched only once scrolling settles to idle; any other state stores null, so
         // the next change has no stale job to cancel.
         if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ScopeOwner scopeOwner = (ScopeOwner)this.owner;
            launched = CoroutineLauncher.launch(scopeOwner.scope, null, 0, new ApplyThemeBlock(request, scopeOwner, recyclerView, null, 8), 3);
         } else {
            launched = null;
         }

         request.job = launched;
         break;
      }
      case 2:
      default:
         break;
      case 3: {
         ThemeHolder holder = ((ThemesActivity)this.owner).themeHolder;
         HolderDispatcher dispatcher = holder.scrollStateDispatcher;
         // The state is boxed and dispatched with a null first argument on every change, including
         // idle.
         Integer state = newState;
         dispatcher.dispatch(null, state);
         break;
      }
      }

   }
}
